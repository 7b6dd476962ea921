/*
 * Sealed row types for a subtitle list: a titled header, a track node, or a divider.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import xyz.jalvator.rex.ui.player.TrackNode

sealed class SubtitleItem {
    data class Header(val title: String) : SubtitleItem()

    data class Track(val node: TrackNode) : SubtitleItem()

    object Divider : SubtitleItem()
}
