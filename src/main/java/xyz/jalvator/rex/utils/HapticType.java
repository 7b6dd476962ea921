/*
 * Four haptic feedback kinds: three strengths and a double click.
 */
package xyz.jalvator.rex.utils;

public enum HapticType {
    LIGHT,
    MEDIUM,
    HEAVY,
    DOUBLE_CLICK
}
