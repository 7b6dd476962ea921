/*
 * Four constants that name where an element sits in a group. The enum has no fields or behaviour
 * of its own.
 */
package xyz.jalvator.rex.presentation.components;

public enum GroupPosition {
    FIRST,
    MIDDLE,
    LAST,
    ONLY;

    GroupPosition() {}
}
