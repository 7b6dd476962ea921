/*
 * Wraps BrightnessSlider and SlideToUnlock around a shared vertical-gesture flag: SlideToUnlock
 * writes it through onChange, and BrightnessSlider reads it as pillHeight.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.BrightnessSlider
import xyz.jalvator.rex.ui.player.controls.components.SlideToUnlock

@Composable
fun BrightnessSliderContent(
    brightness: () -> Float,
    isVerticalGestureActive: State<Boolean>,
) {
    // Passing null for onChange makes the slider display-only over 0 to 1.
    BrightnessSlider(
        brightness = brightness(),
        range = 0f..1f,
        onChange = null,
        pillHeight = isVerticalGestureActive.value
    )
}

@Composable
fun SlideToUnlockContent(
    viewModel: PlayerViewModel,
    isVerticalGestureActive: MutableState<Boolean>,
) {
    // A completed slide unpauses playback through the view model.
    SlideToUnlock(
        onUnlock = viewModel::unpause,
        onChange = { isVerticalGestureActive.value = it },
    )
}
