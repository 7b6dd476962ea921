/*
 * Reports scroll facts of a LazyListState, with the fact chosen once by classId.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState

class FolderListScreenLambda9(private val state: LazyListState, private val classId: Int) : () -> Any {
    override fun invoke(): Any = when(classId) {
        // True once the list has moved off its very top; the else branch returns the exact
        // negation.
        0 -> state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0
        1 -> state.layoutInfo.totalItemsCount
        else -> state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0
    }
}
