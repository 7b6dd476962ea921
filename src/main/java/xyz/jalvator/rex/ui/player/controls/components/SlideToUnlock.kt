/*
 * A handle to slide across a track: dragged past most of the track it calls onUnlock, released
 * short of that it slides back. onChange reports when a drag starts and ends.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun SlideToUnlock(
  onUnlock: () -> Unit,
  onChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  val handleSize = 48.dp
  val handlePx = with(LocalDensity.current) { handleSize.toPx() }
  val containerWidthPx = remember { mutableFloatStateOf(0f) }
  val isDragging = remember { mutableStateOf(false) }
  // The handle's x offset in px, remembered across recompositions so an animation or drag position
  // is not lost when the composable redraws.
  val offsetX = remember { Animatable(0f) }
  val scope = rememberCoroutineScope()
  // The width stays 0 until onSizeChanged reports it, and coerceAtLeast keeps maxOffset from going
  // negative meanwhile. Example: a 480 px track with a 96 px handle gives maxOffset 384 and
  // unlockThreshold 307.2 px.
  val maxOffset = (containerWidthPx.floatValue - handlePx).coerceAtLeast(0f)
  // Unlocks at 80 % of the way across.
  val unlockThreshold = maxOffset * 0.8f
  Box(
    modifier =
      modifier
        .size(240.dp, handleSize)
        .background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(handleSize / 2))
        .onSizeChanged(SlideToUnlockFloatUpdater(containerWidthPx, 0))
        .pointerInput(containerWidthPx.floatValue) {
          // The handler captures maxOffset and unlockThreshold from this composition. The
          // pointerInput block above is keyed on the container width, so it restarts with fresh
          // limits once the real width arrives instead of keeping the values computed from width
          // 0.
          with(
            SlideToUnlockDragHandler(containerWidthPx, onChange, isDragging, offsetX, unlockThreshold, onUnlock, scope, maxOffset),
          ) { invoke() }
        },
    contentAlignment = Alignment.CenterStart,
  ) {
    // The offset lambda reads offsetX during placement, so the handle moves as the Animatable
    // changes without recomposing this Box.
    Box(
      modifier =
        Modifier
          .offset { IntOffset(offsetX.value.roundToInt(), 0) }
          .size(handleSize)
          .background(MaterialTheme.colorScheme.primary, CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      Icon(Icons.Filled.LockOpen, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
    }
  }
}
