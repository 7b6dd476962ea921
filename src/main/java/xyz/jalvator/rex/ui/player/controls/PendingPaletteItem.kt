/*
 * What the layout editor's palette is about to place: one player button, or a new empty group.
 * (Kotlin form of PendingPaletteItem.java and its two decompiled nested classes.)
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.PlayerButton

sealed interface PendingPaletteItem {
  data class Button(val button: PlayerButton) : PendingPaletteItem

  data object Group : PendingPaletteItem
}
