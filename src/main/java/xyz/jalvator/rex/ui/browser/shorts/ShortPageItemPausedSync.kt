/*
 * Mirrors the player's paused flag into UI state only while playing, and otherwise forces it to
 * false.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.MutableState

internal suspend fun syncPausedState(
    isPlaying: Boolean,
    playbackPaused: Boolean,
    isPaused: MutableState<Boolean>,
) {
    if (isPlaying) {
        isPaused.value = playbackPaused
    } else {
        isPaused.value = false
    }
}
