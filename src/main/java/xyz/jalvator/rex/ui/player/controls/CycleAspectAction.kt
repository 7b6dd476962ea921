/*
 * Switches the player to a video aspect picked from the ordinal of the stored aspect, by calling
 * changeVideoAspect on the view model with three true flags.
 */
package xyz.jalvator.rex.ui.player.controls

import kotlin.Unit
import kotlin.jvm.functions.Function0
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.preferences.VideoAspect

internal class CycleAspectAction(
  private val state: VideoAspect,
  private val viewModel: PlayerViewModel,
  private val type: Int,
) : Function0<Unit> {
  override fun invoke() {
    // The type field selects a branch, and both branches map ordinals in the same way.
    when (type) {
      0 -> {
        // Next aspect by the position of the current one
        when (this.state.ordinal) {
          // Ordinal 0 requests Fit, ordinal 1 requests Stretch and ordinal 2 requests Crop.
          0 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Fit, true, true, true)
          }
          1 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Stretch, true, true, true)
          }
          2 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Crop, true, true, true)
          }
          else -> {
            // Any ordinal above 2 ends here with NoWhenBranchMatchedException instead of a change.
            throw NoWhenBranchMatchedException()
          }
        }
        return
      }
      else -> {
        when (this.state.ordinal) {
          0 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Fit, true, true, true)
          }
          1 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Stretch, true, true, true)
          }
          2 -> {
            this.viewModel.changeVideoAspect(VideoAspect.Crop, true, true, true)
          }
          else -> {
            throw NoWhenBranchMatchedException()
          }
        }
        return
      }
    }
  }
}
