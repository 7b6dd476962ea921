/*
 * Calls ImageLoaders.AmbientGlowOverlay again with the view model and modifier captured at
 * construction, using the composer handed in on each call. `classId` selects a branch, but every
 * branch makes the same call with the same arguments.
 */
package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import coil.ImageLoaders

import xyz.jalvator.rex.ui.player.PlayerViewModel

/** Recomposition callback that re-invokes the ambient glow overlay. */
class AmbientGlowOverlayComposable(
    val viewModel: PlayerViewModel,
    val modifier: Modifier,
    val changed: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, forceArg: Any?): Any? {
        val composer = composerArg as GapComposer
        when (classId) {
            0 -> {
                // `changed or 1` sets the lowest bit of the captured flags before
                // Updater.updateChangedFlags adjusts them for this call.
                ImageLoaders.AmbientGlowOverlay(viewModel, modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            1 -> {
                ImageLoaders.AmbientGlowOverlay(viewModel, modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            else -> {
                ImageLoaders.AmbientGlowOverlay(viewModel, modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
