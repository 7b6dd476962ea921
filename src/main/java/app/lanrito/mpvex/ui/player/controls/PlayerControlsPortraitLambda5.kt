/*
 * Re-runs one of four control-bar layout functions with the same fifteen captured values. A
 * classId of 0 selects the portrait bottom bar, 1 the landscape bottom-left, 2 the landscape
 * bottom-right, and any other value the landscape top-right bar. Every branch passes the same
 * arguments in the same order, so adding a field means updating all four calls.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import app.lanrito.mpvex.ui.player.Decoder
import app.lanrito.mpvex.ui.player.PlayerActivity
import app.lanrito.mpvex.ui.player.PlayerViewModel
import app.lanrito.mpvex.ui.player.VideoAspect

class PlayerControlsPortraitLambda5(
    @JvmField val allowedButtons: List<*>,
    @JvmField val activeButtons: List<*>,
    @JvmField val selected: Int?,
    @JvmField val chapterSeek: Boolean,
    @JvmField val size: Float,
    @JvmField val video: VideoAspect,
    @JvmField val title: String,
    @JvmField val expanded: Boolean,
    @JvmField val decoder: Decoder,
    @JvmField val alpha: Float,
    @JvmField val onTap: Function0<*>,
    @JvmField val onSwipe: Function1<*, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val activity: PlayerActivity,
    changed: Int,
    // Selects which layout function this instance re-invokes.
    @JvmField val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, changed: Int) {
        // Any classId outside 0 to 2, including negative values, falls through to the top-right
        // layout.
        when (classId) {
            0 -> {
                // The changed argument of invoke and the changed constructor value are never read;
                // each branch derives its flags from the constant 1.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                PlayerSheetsKt.BottomPlayerControlsPortrait(
                    allowedButtons, activeButtons, selected, chapterSeek, size, video, title, expanded, decoder,
                    alpha, onTap, onSwipe, onSelect, viewModel, activity, composer, updateChangedFlags
                )
            }
            1 -> {
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // The arguments match the portrait call; only the target layout differs.
                PlayerSheetsKt.BottomLeftPlayerControlsLandscape(
                    allowedButtons, activeButtons, selected, chapterSeek, size, video, title, expanded, decoder,
                    alpha, onTap, onSwipe, onSelect, viewModel, activity, composer, updateChangedFlags
                )
            }
            2 -> {
                val updateChangedFlags = Updater.updateChangedFlags(1)
                PlayerSheetsKt.BottomRightPlayerControlsLandscape(
                    allowedButtons, activeButtons, selected, chapterSeek, size, video, title, expanded, decoder,
                    alpha, onTap, onSwipe, onSelect, viewModel, activity, composer, updateChangedFlags
                )
            }
            else -> {
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // TopRightPlayerControlsLandscape takes this full button argument set, not the
                // title-only set used by the other top layouts.
                PlayerSheetsKt.TopRightPlayerControlsLandscape(
                    allowedButtons, activeButtons, selected, chapterSeek, size, video, title, expanded, decoder,
                    alpha, onTap, onSwipe, onSelect, viewModel, activity, composer, updateChangedFlags
                )
            }
        }
    }
}
