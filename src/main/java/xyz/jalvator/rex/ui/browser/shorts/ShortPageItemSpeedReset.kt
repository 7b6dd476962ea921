/*
 * Resets mpv playback to normal speed and clears both speed flags, or makes the long-press flag
 * follow the lock flag.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.MutableState
import `is`.xyz.jalvator.MPVLib

internal suspend fun resetShortPageSpeed(
    isSpeedLocked: MutableState<Boolean>,
    isLongPressSpeedActive: MutableState<Boolean>,
) {
    isSpeedLocked.value = false
    isLongPressSpeedActive.value = false
    MPVLib.setPropertyFloat("speed", 1f)
}

internal suspend fun syncLongPressSpeedState(
    isSpeedLocked: MutableState<Boolean>,
    isLongPressSpeedActive: MutableState<Boolean>,
) {
    // After this, long-press speed counts as active exactly when the lock is set.
    isLongPressSpeedActive.value = isSpeedLocked.value
}
