/*
 * Marker with no members; PendingPaletteItem$Button and PendingPaletteItem$Group implement it.
 */
package xyz.jalvator.rex.ui.player.controls;

public interface PendingPaletteItem {
}
