/*
 * Lists the tap kinds; a new TapChromeEngine starts with First.
 */
package xyz.jalvator.rex.ui.player.controls;

public enum TapChromeEngine$Kind {
    First,
    SecondOfDouble,
    Continuation,
    Swallowed,
    Locked
}
