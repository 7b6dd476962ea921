/*
 * Composable body that draws the player volume slider inside an AnimatedVisibility. It reads the
 * boost-cap and percentage-display preferences as state, then builds the optional boost range from
 * them and the current mpv volume.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.jvm.functions.Function3
import kotlin.math.max

import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.SeekbarKt
import xyz.jalvator.rex.utils.media.MediaFormatter

class PlayerControlsVolumeSlider(
    private val audioPreferences: AudioPreferences,
    private val playerPreferences: PlayerPreferences,
    private val viewModel: PlayerViewModel,
    private val mpvVolume: MutableState<Int?>,
    private val volume: MutableState<Int>,
    private val isVerticalGestureActive: State<Boolean>,
) : Function3<AnimatedVisibilityScope, GapComposer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: GapComposer,
        changed: Int,
    ) {
        // Runs the body unless Compose reports unchanged inputs and allows skipping, in which case
        // the whole group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val volumeBoostCap = MediaFormatter.collectAsState(audioPreferences.volumeBoostCap, composer)
            val displayVolumeAsPercentage = MediaFormatter.collectAsState(playerPreferences.displayVolumeAsPercentage, composer)

            // Any mpv volume above 100 counts as boost: 130 gives superBoost 30. A null volume is
            // treated as 100, which gives 0.
            val superBoost = (mpvVolume.value ?: 100) - 100
            val hasBoost = (volumeBoostCap.value > 0) || (superBoost > 0)
            // The boost range reaches the larger of the preference cap and the current boost. A
            // cap of 20 with volume 130 still gives 0..30. When both are zero, no boost range is
            // passed.
            val sliderCap = max(volumeBoostCap.value, superBoost)

            SeekbarKt.VolumeSlider(
                volume.value,
                mpvVolume.value ?: 100,
                0..viewModel.maxVolume,
                if (hasBoost) 0..sliderCap else null,
                null,
                displayVolumeAsPercentage.value,
                isVerticalGestureActive.value,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
