/*
 * The player's seek bar: the position timer, the bar and the duration timer in one row. The bar
 * runs from 0 to the duration; dragging or tapping it reports the new position through
 * onValueChange, and the end of the drag through onValueChangeFinished.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.SeekbarStyle

/**
 * [timerFlags] holds whether the right timer shows the remaining time instead of the duration,
 * and whether the timers show tenths of a second.
 */
@Composable
fun SeekbarWithTimers(
  readPosition: () -> Float,
  duration: Float,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
  timerFlags: Pair<Boolean, Boolean>,
  onPositionTimerClick: () -> Unit,
  onDurationTimerClick: () -> Unit,
  chapters: ImmutableList<*>?,
  enabled: Boolean,
  readBufferedPosition: () -> Float,
  style: SeekbarStyle,
  rangeStart: Float?,
  rangeEnd: Float?,
  relativeMode: Boolean,
  timersEnabled: Boolean,
  markers: ImmutableList<*>?,
  readSeekSpeed: () -> Float,
  draggable: Boolean,
  modifier: Modifier = Modifier,
) {
  val (showRemaining, precise) = timerFlags
  val position = readPosition()
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    if (timersEnabled) {
      SeekbarTimer(formatPlayerTime(position, precise), onPositionTimerClick)
    }
    StandardSeekbar(
      readPosition,
      duration,
      readBufferedPosition,
      chapters,
      style,
      onValueChange,
      onValueChangeFinished,
      rangeStart,
      rangeEnd,
      enabled && draggable,
      markers,
      Modifier.weight(1f),
    )
    if (timersEnabled) {
      // The remaining time counts down from the duration and is shown with a leading minus.
      val right = if (showRemaining) "-" + formatPlayerTime((duration - position).coerceAtLeast(0f), precise) else formatPlayerTime(duration, precise)
      SeekbarTimer(right, onDurationTimerClick)
    }
  }
}

@Composable
private fun SeekbarTimer(text: String, onClick: () -> Unit) {
  Text(
    text = text,
    color = Color.White,
    style = MaterialTheme.typography.labelMedium,
    modifier = Modifier.clickable(onClick = onClick).padding(4.dp),
  )
}

/** The bar itself, a slider over 0..[duration] (a duration of 0 gives an empty bar). */
@Composable
fun StandardSeekbar(
  readPosition: () -> Float,
  duration: Float,
  readBufferedPosition: () -> Float,
  chapters: ImmutableList<*>?,
  style: SeekbarStyle,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
  rangeStart: Float?,
  rangeEnd: Float?,
  enabled: Boolean,
  markers: ImmutableList<*>?,
  modifier: Modifier = Modifier,
) {
  val max = duration.coerceAtLeast(0f)
  Slider(
    value = readPosition().coerceIn(0f, max),
    onValueChange = onValueChange,
    onValueChangeFinished = onValueChangeFinished,
    valueRange = 0f..max,
    enabled = enabled && max > 0f,
    colors =
      SliderDefaults.colors(
        thumbColor = MaterialTheme.colorScheme.primary,
        activeTrackColor = MaterialTheme.colorScheme.primary,
        inactiveTrackColor = Color.White.copy(alpha = 0.3f),
      ),
    modifier = modifier,
  )
}

/** Seconds as m:ss or h:mm:ss, with tenths when [precise]. Negative values count as 0. */
fun formatPlayerTime(seconds: Float, precise: Boolean = false): String {
  val total = seconds.coerceAtLeast(0f)
  val whole = total.toInt()
  val hours = whole / 3600
  val minutes = (whole % 3600) / 60
  val secs = whole % 60
  val base = if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%02d:%02d".format(minutes, secs)
  return if (precise) base + ".%d".format(((total - whole) * 10).toInt()) else base
}
