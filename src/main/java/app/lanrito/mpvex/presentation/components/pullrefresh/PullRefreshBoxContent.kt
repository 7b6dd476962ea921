/*
 * Stores every argument of a PullRefreshBox call so the call can be repeated later as a (Composer,
 * Int) -> Unit function. Each invocation passes the stored values back to PullRefreshBox with the
 * given composer. The stored changed flags get bit 0x1 set and pass through updateChangedFlags.
 */
package app.lanrito.mpvex.presentation.components.pullrefresh

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class PullRefreshBoxContent(
    private val refreshing: MutableState<Boolean>,
    private val onDragStarted: (startedPosition: Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val lazyListState: LazyListState?,
    private val refreshThreshold: Float,
    private val refreshingOffset: Float,
    private val velocity: Long,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val flags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        canonicalChanged: Int,
    ) {
        // Arguments are passed by position, so their order here must follow PullRefreshBox's
        // parameter list.
        PullRefreshBox(
            refreshing,
            onDragStarted,
            modifier,
            enabled,
            lazyListState,
            refreshThreshold,
            refreshingOffset,
            velocity,
            content,
            composer,
            updateChangedFlags(changed or 0x1),
            flags,
        )
    }
}
