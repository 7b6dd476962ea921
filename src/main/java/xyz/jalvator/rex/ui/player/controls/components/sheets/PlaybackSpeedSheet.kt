/*
 * The playback speed sheet: the speed now, a slider from 0.25x to 4x, and the preset chips (a tap
 * plays at the preset, a long press adds it to or drops it from the speeds the speed button cycles
 * through). The speed can be reset to 1x or kept as the default for new files.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.pow
import kotlin.math.roundToInt
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R

/** [value] rounded half up to [digits] decimals: toFixed(1.256f, 2) is 1.26f. */
fun toFixed(value: Float, digits: Int): Float {
  val factor = 10.0.pow(digits)
  return ((value * factor).roundToInt() / factor).toFloat()
}

@JvmName("toFixedOf")
fun Float.toFixed(digits: Int): Float = toFixed(this, digits)

@Composable
fun PlaybackSpeedSheet(
  speed: Float,
  onSpeedChange: (Float) -> Unit,
  speedPresets: List<Float>,
  speedCyclePresets: List<Float>,
  onToggleSpeedCyclePreset: (Float) -> Unit,
  onMakeDefault: (Float) -> Unit,
  onDismissRequest: () -> Unit,
) {
  val haptics = LocalHapticFeedback.current
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.playback_speed)) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Text("${toFixed(speed, 2)}x", style = MaterialTheme.typography.headlineSmall)
      Slider(
        value = speed.coerceIn(0.25f, 4f),
        onValueChange = { onSpeedChange(toFixed(it, 2)) },
        valueRange = 0.25f..4f,
      )
      LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SpeedItemsContent(speedPresets, speedCyclePresets, speed, haptics, onToggleSpeedCyclePreset, onSpeedChange).invoke(this)
      }
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        TextButton(onClick = { onSpeedChange(1f) }) { Text(stringResource(R.string.generic_reset)) }
        TextButton(onClick = { onMakeDefault(speed) }) { Text(stringResource(R.string.player_sheets_speed_make_default)) }
      }
    }
  }
}
