/*
 * Holds a full scrollbar configuration so that invoking the instance in a composition renders
 * FastScrollbar, passing every stored value in constructor order.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * All properties are fixed at construction, so changing any setting, such as auto-hide or thumb
 * width, needs a new instance.
 */
class FastScrollbarRecompose(
  private val modifier: Modifier,
  private val listState: LazyListState,
  private val gridState: LazyGridState,
  private val thumbColor: Color,
  private val thumbWidth: Dp,
  private val minThumbHeight: Dp,
  private val touchMargin: Dp,
  private val autoHide: Boolean,
  private val hideDelayMillis: Long
) {
  @Composable
  operator fun invoke() {
    FastScrollbar(
      modifier,
      listState,
      gridState,
      thumbColor,
      thumbWidth,
      minThumbHeight,
      touchMargin,
      autoHide,
      hideDelayMillis
    )
  }
}
