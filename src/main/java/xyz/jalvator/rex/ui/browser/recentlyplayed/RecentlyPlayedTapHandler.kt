/*
 * Tap detection for the play FAB, installed through pointerInput. A long press sets isFabExpanded,
 * and the next tap (the FAB's onClick, onFabTap) clears it instead of starting playback.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles taps on the play FAB: a tap collapses the expanded FAB, or plays when it is collapsed.
 */
internal suspend fun PointerInputScope.detectFabTaps(
    isFabExpanded: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    context: Context,
) {
    detectTapGestures(
        onLongPress = { isFabExpanded.value = true },
        onTap = { onFabTap(isFabExpanded, coroutineScope, context) },
    )
}

/** A tap on the play FAB (its onClick): collapses the expanded FAB, or plays when it is collapsed. */
internal fun onFabTap(isFabExpanded: MutableState<Boolean>, coroutineScope: CoroutineScope, context: Context) {
    if (isFabExpanded.value) {
        isFabExpanded.value = false
    } else {
        // A click handler is not a suspending lambda, so playLastPlayedVideo is launched on the
        // scope passed in by the screen.
        coroutineScope.launch { playLastPlayedVideo(context) }
    }
}
