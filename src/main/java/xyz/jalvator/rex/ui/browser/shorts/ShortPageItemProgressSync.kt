/*
 * Copies player progress into the UI progress state while playing, except during a user seek, and
 * resets it to zero when not playing.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal suspend fun syncPlaybackProgress(
    isPlaying: Boolean,
    playbackProgress: Float,
    isSeeking: MutableState<Boolean>,
    progress: MutableFloatState,
) {
    if (isPlaying) {
        if (!isSeeking.value) {
            progress.floatValue = playbackProgress
        }
    } else {
        progress.floatValue = 0f
    }
}
