/*
 * The sleep timer sheet: minutes to pick (5 to 180) before playback stops, or, while a timer runs,
 * the time left, which each change sets anew. Its body is sleepTimerSheetContent.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R

private val sleepTimerPresets = listOf(15, 30, 45, 60, 90, 120)

/**
 * [remainingSeconds] is the running timer's time left (0 while none runs); [onChange] gets the
 * minutes to stop in (0 stops the timer) and [onConfirm] closes the sheet.
 */
@Composable
fun SleepTimerSheet(
  remainingSeconds: Int,
  onChange: (Int) -> Unit,
  onConfirm: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val minutes = remember { mutableIntStateOf(if (remainingSeconds > 0) ((remainingSeconds + 59) / 60).coerceIn(5, 180) else 30) }
  PlayerSheet(onDismissRequest = onConfirm, modifier = modifier) {
    sleepTimerSheetContent(sleepTimerPresets, minutes, remainingSeconds > 0, onChange, remainingSeconds, onConfirm)(it)
  }
}

/** One minute less, not under 5; a running timer takes the change at once. */
internal fun sleepTimerDecrement(state: MutableIntState, onChange: (Int) -> Unit, isElapsed: Boolean) {
  state.intValue = (state.intValue - 1).coerceAtLeast(5)
  if (isElapsed) onChange(state.intValue)
}

/** One minute more, not over 180; a running timer takes the change at once. */
internal fun sleepTimerIncrement(state: MutableIntState, onChange: (Int) -> Unit, isElapsed: Boolean) {
  state.intValue = (state.intValue + 1).coerceAtMost(180)
  if (isElapsed) onChange(state.intValue)
}

internal val sleepTimerDecreaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Remove, contentDescription = null) }
internal val sleepTimerIncreaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
internal val sleepTimerCloseLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
internal val sleepTimerStopLabel: @Composable RowScope.() -> Unit = { Text("Stop") }
internal val sleepTimerStartLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.timer_start)) }
internal val sleepTimerDismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
