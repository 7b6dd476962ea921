/*
 * The subtitle delay panel: mpv's sub-delay in seconds, changed by the chooser or the step chips
 * and written straight to the engine; the value shown is the property's own. The delay can be kept
 * as the default for new files.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import kotlin.math.roundToInt
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.OutlinedNumericChooser
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R

@Composable
fun SubtitleDelayPanel(onDismissRequest: () -> Unit) {
  val preferences = koinInject<SubtitlesPreferences>()
  val delayValue by MPVLib.propDouble["sub-delay"].collectAsState()
  val delay = (delayValue ?: 0.0).toFloat()
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.player_sheets_sub_delay_card_delay)) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      OutlinedNumericChooser(
        value = delay,
        onChange = { MPVLib.setPropertyDouble("sub-delay", it.toDouble()) },
        max = 100f,
        min = -100f,
        suffix = { Text("s") },
      )
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each chip adds its step to the delay; the middle one resets it.
        listOf(-0.5f, -0.1f, 0f, 0.1f, 0.5f).forEach { amount ->
          FilterChip(
            selected = false,
            onClick = { MPVLib.setPropertyDouble("sub-delay", if (amount != 0f) (delay + amount).toDouble() else 0.0) },
            label = { Text(if (amount > 0) "+${"%.1f".format(amount)}" else "%.1f".format(amount), maxLines = 1) },
          )
        }
      }
      // Stored in milliseconds, as the setting keeps it.
      Button(onClick = { preferences.defaultSubDelay.set((delay * 1000f).roundToInt()) }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.player_sheets_delay_set_as_default))
      }
    }
  }
}
