/*
 * Maps a selection-menu action code to one SelectionManager call: 0 selects all, 1 inverts, 2
 * clears, 3 plays the selection in the mini player, 4 shares it.
 */
package xyz.jalvator.rex.ui.browser.videolist

import xyz.jalvator.rex.ui.browser.selection.SelectionManager

internal class VideoListScreenLambda54(
  private val manager: SelectionManager,
  private val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      0 -> {
        manager.selectAll()
      }
      1 -> {
        manager.invertSelection()
      }
      2 -> {
        manager.clear()
      }
      3 -> {
        manager.playSelectedInMiniPlayer()
      }
      4 -> {
        manager.shareSelected()
      }
      else -> {
        // Any code outside 0 to 4 falls back to clearing, the same as code 2.
        manager.clear()
      }
    }
  }
}
