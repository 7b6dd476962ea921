package xyz.jalvator.rex.ui.player.controls.components.sheets

import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle

/**
 * A closed set of online-subtitle list rows: a titled header, a row wrapping one WyzieSubtitle, or
 * a divider.
 */
sealed class OnlineSubtitleItem {
  data class Header(val title: String) : OnlineSubtitleItem()

  data class OnlineTrack(val subtitle: WyzieSubtitle) : OnlineSubtitleItem()

  object Divider : OnlineSubtitleItem()
}
