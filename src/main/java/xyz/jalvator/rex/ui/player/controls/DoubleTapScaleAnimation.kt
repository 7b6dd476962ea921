package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

// Briefly enlarges the target scale while a seek amount is shown, then restores it.
internal suspend fun pulseSeekScale(amount: Int, scaleTarget: MutableState<Float>) {
    // A zero amount resets the scale at once without a pulse, so a cleared indicator never stays
    // enlarged.
    if (amount == 0) {
        scaleTarget.value = 1f
        return
    }
    scaleTarget.value = 1.15f
    // The peak is held for 100 ms. Any smoothing of this jump depends on how scaleTarget is read.
    delay(100)
    scaleTarget.value = 1f
}

// Same as pulseSeekScale, with a larger peak.
internal suspend fun pulseSeekScaleStrong(amount: Int, scaleTarget: MutableState<Float>) {
    if (amount == 0) {
        scaleTarget.value = 1f
        return
    }
    scaleTarget.value = 1.2f
    delay(100)
    scaleTarget.value = 1f
}
