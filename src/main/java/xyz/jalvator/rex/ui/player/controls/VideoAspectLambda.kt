/*
 * Wraps a stored aspect and the player view model in a no-argument callback that, when run,
 * applies a new video aspect picked from the stored aspect's ordinal.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.preferences.VideoAspect

class VideoAspectLambda(private val aspect: VideoAspect, private val model: PlayerViewModel, private val variant: Int) : () -> Unit {
    // Every variant picks the new aspect from the position of the current one
    override fun invoke() {
        // Ordinal 0 sets Fit, 1 sets Stretch and 2 sets Crop, each with all three flags true; any
        // other ordinal throws, so new aspects need a branch here.
        when (aspect.ordinal) {
            0 -> model.changeVideoAspect(VideoAspect.Fit, true, true, true)
            1 -> model.changeVideoAspect(VideoAspect.Stretch, true, true, true)
            2 -> model.changeVideoAspect(VideoAspect.Crop, true, true, true)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
