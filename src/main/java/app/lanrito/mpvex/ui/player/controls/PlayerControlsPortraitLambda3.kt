/*
 * Re-runs a top-bar layout function with the captured title, enabled flag, callbacks and
 * viewModel. A classId of 0 selects the portrait bar, and any other value selects the landscape
 * top-left bar.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import app.lanrito.mpvex.ui.player.PlayerViewModel

class PlayerControlsPortraitLambda3(
    @JvmField val title: String,
    @JvmField val enabled: Boolean,
    @JvmField val onTap: Function0<*>,
    @JvmField val onSwipe: Function1<*, *>,
    @JvmField val viewModel: PlayerViewModel,
    changed: Int,
    // Selects which layout function this instance re-invokes.
    @JvmField val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // The changed argument of invoke and the changed constructor value are never read;
                // both branches derive their flags from the constant 1.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                PlayerSheetsKt.TopPlayerControlsPortrait(title, enabled, onTap, onSwipe, viewModel, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = Updater.updateChangedFlags(1)
                PlayerSheetsKt.TopLeftPlayerControlsLandscape(title, enabled, onTap, onSwipe, viewModel, composer, updateChangedFlags)
            }
        }
    }
}
