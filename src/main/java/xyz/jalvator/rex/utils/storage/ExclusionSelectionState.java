/*
 * Four plain constants with no fields or behavior of their own.
 */
package xyz.jalvator.rex.utils.storage;

public enum ExclusionSelectionState {
  NONE,
  SELECTED,
  INHERITED,
  PARTIAL,
}
