/*
 * Forwards list-item moves to onReorder as plain indices, but only while reorder mode is on.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.CoroutineScope

private class ReorderMoveHandler(
    private val isReorderMode: Boolean,
    private val onReorder: ((from: Int, to: Int) -> Unit)?,
) : suspend CoroutineScope.(from: LazyListItemInfo, to: LazyListItemInfo) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        from: LazyListItemInfo,
        to: LazyListItemInfo,
    ) {
        // Indices are lazy-list positions, so dragging the row at 2 onto 5 calls onReorder(2, 5).
        // With reorder mode off or no callback, the move is dropped.
        if (isReorderMode) onReorder?.invoke(from.index, to.index)
    }
}
