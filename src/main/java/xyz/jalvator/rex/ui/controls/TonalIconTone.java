/*
 * Five constant tones with no fields or behavior; their ordinals follow the order declared below.
 */
package xyz.jalvator.rex.ui.controls;

public enum TonalIconTone {
    Secondary,
    Primary,
    Error,
    Active,
    Muted
}
