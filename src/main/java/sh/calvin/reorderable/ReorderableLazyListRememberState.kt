/*
 * Derives drag values from a LazyListState's current layout info: a threshold sized to the
 * viewport along the list's axis, and the list's orientation. Both read layoutInfo on each call,
 * so they follow viewport changes.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState

internal object ReorderableLazyListRememberState {

  // 5% of the viewport size along the list's main axis.
  fun threshold(state: LazyListState): Float {
    val layoutInfo = state.layoutInfo
    return when (layoutInfo.orientation) {
      Orientation.Vertical -> {
        // A 1200 px tall viewport gives 60 px.
        layoutInfo.viewportSize.height * 0.05f
      }
      Orientation.Horizontal -> {
        layoutInfo.viewportSize.width * 0.05f
      }
    }
  }

  fun orientation(state: LazyListState): Orientation {
    return state.layoutInfo.orientation
  }
}
