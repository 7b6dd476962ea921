/*
 * A deferred zero-argument action whose argument and result types depend on classId: it toggles a
 * view mode, builds a pager state or looks up a text line.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.text.selection.SelectableInfo

class SortDialogAction : () -> Any {
  val i: Any
  val x: Int
  val classId: Int

  constructor(isGrid: Any, onViewModeChange: Int, classId: Int) {
    this.classId = classId
    this.i = isGrid
    this.x = onViewModeChange
  }

  /**
   * Always selects the pager case, with row as the initial page.
   */
  constructor(row: Int, textLayoutResult: () -> Int) {
    this.classId = 1
    this.x = row
    this.i = textLayoutResult
  }

  override fun invoke(): Any {
    return when (classId) {
      // Passes true only when x is 0.
      0 -> (i as ViewModeSelector).onViewModeChange.invoke(x == 0)
      1 -> DefaultPagerState(x, 0f, i as () -> Int)
      else -> (i as SelectableInfo).textLayoutResult.multiParagraph.getLineForOffset(x)
    }
  }
}
