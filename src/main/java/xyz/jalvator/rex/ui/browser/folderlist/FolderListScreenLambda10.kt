/*
 * Derives scroll facts from a LazyListState, picked by classId: 0 tells whether the list has moved
 * from the top, 1 gives the total item count from the current layout, and any other id tells
 * whether the list sits exactly at the top.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState

class FolderListScreenLambda10(
    private val `$listState`: LazyListState,
    private val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    val id: Int = classId
    return when(id) {
      0 -> `$listState`.firstVisibleItemIndex > 0 || `$listState`.firstVisibleItemScrollOffset > 0
      1 -> `$listState`.layoutInfo.totalItemsCount
      else -> `$listState`.firstVisibleItemIndex == 0 && `$listState`.firstVisibleItemScrollOffset == 0
    }
  }
}
