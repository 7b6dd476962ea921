/*
 * Three horizontal tap zones; a new TapChromeEngine's region starts at Center.
 */
package xyz.jalvator.rex.ui.player.controls;

public enum TapRegion {
    Left,
    Center,
    Right
}
