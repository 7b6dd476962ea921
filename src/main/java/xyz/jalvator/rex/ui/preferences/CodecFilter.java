/*
 * Defines four constant filter choices; the enum holds no data or behavior.
 */
package xyz.jalvator.rex.ui.preferences;

public enum CodecFilter {
    ALL,
    VIDEO,
    AUDIO,
    HW_ONLY
}
