package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** A captured snapshot of the layout editor state. */
data class LayoutEditorSnapshot(
  val layout: PlayerLayout,
  val isPortrait: Boolean,
  val viewModel: PlayerViewModel,
  val mediaTitle: String?,
  val buttonContext: PlayerButtonContext,
)
