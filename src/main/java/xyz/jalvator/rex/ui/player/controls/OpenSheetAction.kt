/*
 * Toggles either the frame-navigation panel (type 0) or the A-B loop panel (any other type) on the
 * view model.
 */
package xyz.jalvator.rex.ui.player.controls

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets

internal class OpenSheetAction(
  private val viewModel: PlayerViewModel,
  private val onOpenSheet: Function1<Any?, Unit>,
  private val type: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> {
        viewModel.toggleFrameNavigationExpanded()
        // After the toggle, onOpenSheet receives Sheets.None in both branches, so any open sheet
        // is dismissed.
        onOpenSheet.invoke(Sheets.None)
        return
      }
      else -> {
        viewModel.toggleABLoopExpanded()
        onOpenSheet.invoke(Sheets.None)
        return
      }
    }
  }
}
