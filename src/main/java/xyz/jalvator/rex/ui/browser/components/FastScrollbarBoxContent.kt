/*
 * Lays out the fast-scrollbar track and thumb inside a constrained box. It sizes the thumb from
 * the track height. The thumb is placed from scroll progress, or from the live drag offset while a
 * drag is active. It also wires a pointer handler that shares state with this layout through
 * updated-state holders.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Takes its dragging flag and drag offset as shared mutable state, so the pointer handler can
 * write them and this layout can read them.
 */
class FastScrollbarBoxContent(
  private val density: Density,
  private val listState: LazyListState,
  private val gridState: LazyGridState,
  private val coroutineScope: CoroutineScope,
  private val minThumbHeight: Dp,
  private val isDragging: MutableState<Boolean>,
  private val dragOffsetY: MutableFloatState,
  private val thumbColor: Color,
  private val thumbAlpha: State<Float>,
  private val thumbWidth: State<Dp>
) {
  @Composable
  operator fun BoxWithConstraintsScope.invoke() {
    val totalHeightPx = constraints.maxHeight.toFloat()
    // With no measured height there is no track, so nothing is drawn and no pointer handling is
    // installed.
    if (totalHeightPx <= 0) return

    // The thumb is at least the minimum height and at most 35% of the track
    val minThumbHeightPx = with(density) { minThumbHeight.toPx() }
    val maxThumbHeightPx = totalHeightPx * 0.35f
    val calculatedThumbHeightPx = minThumbHeightPx.coerceIn(
      minThumbHeightPx,
      if (maxThumbHeightPx < minThumbHeightPx) minThumbHeightPx else maxThumbHeightPx
    )

    // The track length the thumb top can travel; for example, a 1000 px track with a 48 px thumb
    // gives 952 px.
    val maxScrollableDistancePx = (totalHeightPx - calculatedThumbHeightPx).coerceAtLeast(0f)
    val calculatedThumbHeightDp = with(density) { calculatedThumbHeightPx.toDp() }

    // A derived state recomputes progress only when the scroll states it reads change, and the
    // remember keys rebuild it when the states or the height change.
    val calculatedProgress by remember(listState, gridState, totalHeightPx) {
      derivedStateOf {
        calculateScrollProgress(listState, gridState)
      }
    }
    // While dragging, the thumb follows the finger directly instead of waiting for the launched
    // scroll to update progress.
    val calculatedThumbOffsetY =
      if (isDragging.value) dragOffsetY.floatValue else calculatedProgress * maxScrollableDistancePx

    // These holders keep the same identity across recompositions, so the handler remembered below
    // survives and still reads the newest offset, height and distance.
    val currentThumbOffsetYState = rememberUpdatedState(calculatedThumbOffsetY)
    val maxScrollableDistancePxState = rememberUpdatedState(maxScrollableDistancePx)
    val effectiveThumbHeightPxState = rememberUpdatedState(calculatedThumbHeightPx)
    // The hit area reaches 16 dp beyond each end of the thumb, which makes a thin thumb easier to
    // grab.
    val touchMarginPx = with(density) { 16.dp.toPx() }

    val pointerInputEventHandler = remember(
      currentThumbOffsetYState, effectiveThumbHeightPxState, maxScrollableDistancePxState,
      touchMarginPx, coroutineScope, listState, gridState
    ) {
      FastScrollbarPointerHandler(
        touchMarginPx = touchMarginPx,
        coroutineScope = coroutineScope,
        currentThumbOffsetYState = currentThumbOffsetYState,
        effectiveThumbHeightPxState = effectiveThumbHeightPxState,
        maxScrollableDistancePxState = maxScrollableDistancePxState,
        isDragging = isDragging,
        dragOffsetY = dragOffsetY,
        listState = listState,
        gridState = gridState
      )
    }

    // A 48 dp strip on the right edge receives touches even when the thumb itself is narrow or
    // hidden.
    Box(
      modifier = Modifier
        .fillMaxHeight()
        .width(48.dp)
        .align(Alignment.CenterEnd)
        .pointerInput(listState, gridState, pointerInputEventHandler)
    ) {
      // The thumb is skipped when it is fully faded, or when the content leaves no distance to
      // scroll.
      if (thumbAlpha.value > 0f && maxScrollableDistancePx > 0f) {
        Box(
          modifier = Modifier
            .offset { IntOffset(0, calculatedThumbOffsetY.roundToInt()) }
            .align(Alignment.TopEnd)
            .padding(end = 4.dp)
            .size(thumbWidth.value, calculatedThumbHeightDp)
            .alpha(thumbAlpha.value)
            .clip(RoundedCornerShape(thumbWidth.value / 2))
            .background(if (isDragging.value) thumbColor else thumbColor.copy(alpha = 0.65f))
        )
      }
    }
  }
}
