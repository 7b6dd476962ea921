/*
 * Called by the composer with a new changed value, which it ignores, and calls AmbientGlowOverlay
 * again with the stored model, modifier and flags.
 */
package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent
import xyz.jalvator.rex.ui.player.PlayerViewModel

class AmbientGlowOverlayLambda0(
    private val model: PlayerViewModel,
    private val modifier: Modifier,
    private val flags: Int,
    ) : Function2<GapComposer?, Int, Unit> {
  override fun invoke(composer: GapComposer?, changed: Int) {
    // Bit 0 is set before the flags pass through updateChangedFlags.
    KoinJavaComponent.AmbientGlowOverlay(this.model, this.modifier, composer, Updater.updateChangedFlags(flags or 1))
  }
}
