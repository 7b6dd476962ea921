/*
 * The player's seek bar: the position timer, the bar and the duration timer in one row. The bar
 * runs from 0 to the duration in the style chosen in Settings → Appearance; dragging or tapping
 * it reports the new position through onValueChange, and the end of the drag through
 * onValueChangeFinished. Also the volume and brightness levels shown while a swipe changes them.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.shape.RoundedCornerShape
import xyz.jalvator.rex.preferences.preference.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.preferences.GesturePreferences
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
 * and whether the timers show tenths of a second. The bar reports a tap as one change and its
 * end, a drag as more: a tap seeks unless Prevent seekbar tap is on; a drag seeks to the finger,
 * or, in [relativeMode], by the finger's distance from where the drag began.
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
  val preventTap by koinInject<GesturePreferences>().preventSeekbarTap.collectAsState()
  val gesture = remember { SeekbarGesture() }
  // The bar's handlers stay the same objects from one composition to the next, reading the latest
  // arguments: the squiggly bar's gesture detectors restart, mid-drag, whenever its handlers change.
  val read: () -> Float = rememberUpdatedState(readPosition).let { latest -> remember { { latest.value() } } }
  val onChange: (Float) -> Unit = rememberUpdatedState<(Float) -> Unit> { value ->
    gesture.changes++
    if (gesture.changes == 1) {
      gesture.first = value
      gesture.start = readPosition()
    } else {
      onValueChange(if (relativeMode) (gesture.start + value - gesture.first).coerceIn(0f, duration.coerceAtLeast(0f)) else value)
    }
  }.let { latest -> remember { { value -> latest.value(value) } } }
  val onFinished: () -> Unit = rememberUpdatedState {
    if (gesture.changes > 1) {
      onValueChangeFinished()
    } else if (gesture.changes == 1 && !preventTap) {
      onValueChange(gesture.first)
      onValueChangeFinished()
    }
    gesture.changes = 0
  }.let { latest -> remember { { latest.value() } } }
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    if (timersEnabled) {
      SeekbarTimer(formatPlayerTime(position, precise), onPositionTimerClick)
    }
    StandardSeekbar(
      read,
      duration,
      readBufferedPosition,
      chapters,
      style,
      onChange,
      onFinished,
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

/** The bar's gesture so far: its count of value changes, the first one and the position then. */
private class SeekbarGesture {
  var changes = 0
  var first = 0f
  var start = 0f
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

/**
 * The bar itself over 0..[duration] in the [style] chosen: Standard is a slider whose track
 * (SeekbarLambda3) shows the read-ahead [readBufferedPosition], the A-B loop from [rangeStart] to
 * [rangeEnd] and the glass background; Circular and Squiggly are the SquigglySeekbar, whose line
 * waves while playing in the Squiggly style. Each chapter start and bookmark ([markers]) cuts a gap.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
  val bookmarks = markers.orEmpty().filterIsInstance<BookmarkEntity>().map { it.positionMs / 1000f }
  val chapterList = chapters.orEmpty().filterIsInstance<Segment>()
  val color = MaterialTheme.colorScheme.primary
  if (style != SeekbarStyle.Standard) {
    val stops = (chapterList.map { it.start } + bookmarks).map { SquigglyStop(it) }.toImmutableList()
    SquigglySeekbar(
      readPosition, max, readBufferedPosition, stops, enabled, true, true, style, false,
      onValueChange, onValueChangeFinished, persistentListOf(), modifier,
    )
    return
  }
  val state = remember(max) { SliderState(valueRange = 0f..(if (max > 0f) max else 1f)) }
  state.value = readPosition().coerceIn(0f, max)
  state.onValueChange = onValueChange
  state.onValueChangeFinished = onValueChangeFinished
  val segments = (chapterList + bookmarks.map { Segment("", it) }).toImmutableList()
  val shown = remember { mutableStateOf(true) }
  val isDragging = remember { mutableStateOf(false) }
  val dragValue = remember { mutableFloatStateOf(0f) }
  val thumbScale = remember { mutableFloatStateOf(1f) }
  Slider(
    state = state,
    modifier = modifier,
    enabled = enabled && max > 0f,
    thumb = { SeekbarLambda2(thumbScale, 20f, color, RoundedCornerShape(3.dp))(it) },
    track = { SeekbarLambda3(8f, readBufferedPosition, true, shown, max, segments, shown, color, rangeStart, rangeEnd, isDragging, dragValue)(it) },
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

/**
 * The volume level beside the video while it changes: the system volume in [range], and above it
 * mpv's boost (the part of [mpvVolume] over 100) within [boostRange] when boosting is possible.
 * [onChange] null makes it display only; [displayAsPercentage] shows percent instead of steps.
 */
@Composable
fun VolumeSlider(
  volume: Int,
  mpvVolume: Int,
  range: IntRange,
  boostRange: IntRange?,
  onChange: ((Int) -> Unit)?,
  displayAsPercentage: Boolean,
  pillHeight: Boolean,
) {
  val span = (range.last - range.first).coerceAtLeast(1)
  val fraction = (volume - range.first).toFloat() / span
  val boost = (mpvVolume - 100).coerceAtLeast(0)
  val text =
    when {
      boostRange != null && boost > 0 -> "+$boost%"
      displayAsPercentage -> "${(fraction * 100).toInt()}%"
      else -> volume.toString()
    }
  LevelPill(fraction, text, Icons.AutoMirrored.Filled.VolumeUp, pillHeight)
}

/** The brightness level beside the video while it changes, as a percentage of [range]. */
@Composable
fun BrightnessSlider(
  brightness: Float,
  range: ClosedFloatingPointRange<Float>,
  onChange: ((Float) -> Unit)?,
  pillHeight: Boolean,
) {
  val span = (range.endInclusive - range.start).takeIf { it > 0f } ?: 1f
  // A negative brightness is the system's own level, shown as unknown.
  val fraction = ((brightness - range.start) / span).coerceIn(0f, 1f)
  val text = if (brightness < range.start) "-" else "${(fraction * 100).toInt()}%"
  LevelPill(fraction, text, Icons.Filled.BrightnessMedium, pillHeight)
}

/** A rounded bar filled to [fraction], with the level's text and icon; taller while [pillHeight]. */
@Composable
private fun LevelPill(
  fraction: Float,
  text: String,
  icon: androidx.compose.ui.graphics.vector.ImageVector,
  pillHeight: Boolean,
) {
  androidx.compose.foundation.layout.Column(
    modifier =
      Modifier
        .background(Color.Black.copy(alpha = 0.45f), androidx.compose.foundation.shape.RoundedCornerShape(20.dp))
        .padding(horizontal = 8.dp, vertical = 12.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    Text(text, color = Color.White, style = MaterialTheme.typography.labelMedium)
    androidx.compose.foundation.layout.Box(
      modifier =
        Modifier
          .size(6.dp, if (pillHeight) 160.dp else 120.dp)
          .background(Color.White.copy(alpha = 0.3f), androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
      contentAlignment = Alignment.BottomCenter,
    ) {
      androidx.compose.foundation.layout.Box(
        modifier =
          Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction.coerceIn(0f, 1f))
            .background(MaterialTheme.colorScheme.primary, androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
      )
    }
    androidx.compose.material3.Icon(icon, contentDescription = null, tint = Color.White)
  }
}
