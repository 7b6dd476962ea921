/*
 * Empty marker interface that declares no methods for implementers.
 */
package xyz.jalvator.rex.utils.storage;

public interface FolderAggregateSource {
}
