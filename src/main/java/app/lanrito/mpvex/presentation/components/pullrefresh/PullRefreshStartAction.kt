/*
 * Starts a refresh when called as a plain function: if the checks pass, it sets refreshing to true
 * and launches, in the stored scope, the block that dragStarted builds from onDragStarted,
 * velocity and refreshing.
 */
package app.lanrito.mpvex.presentation.components.pullrefresh

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PullRefreshStartAction(
    private val enabled: Boolean,
    private val lazyListState: LazyListState?,
    private val refreshing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val isRefreshing: State<Boolean>,
    private val onDragStarted: (startedPosition: Float) -> Unit,
    private val velocity: Long,
) : () -> Unit {
    override fun invoke() {
        // Without a list the refresh starts at once; with one, only when the state allows it
        if (enabled && (lazyListState == null || isRefreshing.value)) {
            // Set before the launch, so the flag is already true when the dragStarted block begins
            // to run.
            refreshing.value = true
            scope.launch(block = dragStarted(onDragStarted, velocity, refreshing))
        }
    }
}
