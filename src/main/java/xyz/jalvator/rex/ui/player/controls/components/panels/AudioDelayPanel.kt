/*
 * Builds a player sheet for viewing and changing mpv's audio-delay property. The property is read
 * as Compose state, and every control writes its new value straight back through MPVLib: the
 * numeric chooser, the step chips, the reset button and the sync assistant. The value on screen
 * comes only from that property state, never from a local copy. The sync assistant keeps its own
 * remembered direction and step. A final button stores the current delay in the audio preferences,
 * and AudioDelayPanel wraps the content in a titled PlayerSheet.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.presentation.components.OutlinedNumericChooser
import xyz.jalvator.rex.preview.R
import kotlin.math.roundToInt

@Composable
fun AudioDelayContent(modifier: Modifier = Modifier) {
  // The preferences are used only by the set-as-default button at the bottom of the panel.
  val preferences = koinInject<AudioPreferences>()
  val delayState = MPVLib.propDouble["audio-delay"].collectAsState()
  // A null property value shows as 0, so the chooser and the chips always get a number; for
  // example, null becomes 0.0f. Wrapping this in remember and derivedStateOf recomputes the float
  // only when the property state changes.
  val delay by remember {
    derivedStateOf { (delayState.value ?: 0.0).toFloat() }
  }

  Column(
    modifier = modifier
      .fillMaxWidth()
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 16.dp)
      .padding(bottom = 24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Header
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Row(
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            Icons.Default.Audiotrack,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary,
          )
          Text(
            stringResource(R.string.player_sheets_sub_delay_card_delay),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
          )
        }
        // Reset writes zero straight to mpv, and the shown delay follows from the property state.
        TextButton(onClick = { MPVLib.setPropertyDouble("audio-delay", 0.0) }) {
          Text(stringResource(R.string.pref_gestures_double_tap_seek_area_reset))
        }
      }

      // Both the bounds and isValid limit the delay to plus or minus 100 seconds. Each accepted
      // change is converted back to a double before it is written.
      OutlinedNumericChooser(
        value = delay,
        onChange = { MPVLib.setPropertyDouble("audio-delay", it.toDouble()) },
        max = 100f,
        min = -100f,
        suffix = { Text("s") },
        isValid = { it in -100f..100f },
      )

      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
      ) {
        // Each chip adds its amount to the current delay, so a delay of 1.2 with the +0.5 chip
        // gives 1.7. The labels are formatted to one decimal and only positive amounts get a plus
        // sign, giving labels such as "+0.1", "-0.5" and "0.0".
        listOf(-0.5f, -0.1f, 0f, 0.1f, 0.5f).forEach { amount ->
          FilterChip(
            selected = false,
            onClick = {
              // A zero step resets the delay instead of adding to it
              val newDelay = if (amount != 0f) (delay + amount).toDouble() else 0.0
              MPVLib.setPropertyDouble("audio-delay", newDelay)
            },
            label = {
              Text(
                if (amount > 0) "+${"%.1f".format(amount)}" else "%.1f".format(amount),
                maxLines = 1,
                softWrap = false,
              )
            },
          )
        }
      }
    }

    HorizontalDivider(
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.25f),
    )

    // Sync Assistant Section
    OutlinedCard(
      shape = MaterialTheme.shapes.extraLarge,
      colors = CardDefaults.outlinedCardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.5f)
      )
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
      ) {
        Row(
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Icon(Icons.Default.Sync, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
          Text("A/V Sync Assistant", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        }

        // Null means no direction has been chosen yet. The buttons below disable whichever
        // direction is current, so this key only changes on a flip, and only a flip re-runs the
        // effect.
        var audioBehind by remember { mutableStateOf<Boolean?>(null) }
        // Stays null until the first nudge, then holds the step used, which is 0.1 seconds by
        // default.
        var adjustment by remember { mutableStateOf<Float?>(null) }
        // Records the delay as it was just before each nudge.
        var lastDelay by remember { mutableStateOf(delay) }

        // Nudges the delay whenever the chosen direction changes
        LaunchedEffect(audioBehind) {
          // Behind moves the delay down and ahead moves it up by the step. For example, a delay of
          // 0.3 with "Audio Behind" becomes 0.2, and then pressing "Audio Ahead" brings it back to
          // 0.3. A null direction does nothing, so the first composition sends no change.
          audioBehind?.let { behind ->
            val step = adjustment ?: 0.1f
            lastDelay = delay
            val newDelay = delay + if (behind) -step else step
            MPVLib.setPropertyDouble("audio-delay", newDelay.toDouble())
            adjustment = step
          }
        }

        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.Top
        ) {
          // Enabled while the direction is null or false, so it cannot be pressed twice in a row.
          Button(
            onClick = {
              audioBehind = true
            },
            modifier = Modifier.weight(1f),
            enabled = audioBehind != true
          ) { Text("Audio Behind") }
          Button(
            onClick = {
              audioBehind = false
            },
            modifier = Modifier.weight(1f),
            enabled = audioBehind != false
          ) { Text("Audio Ahead") }
        }
      }
    }

    HorizontalDivider(
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.25f),
    )

    // Stored in milliseconds, as the setting keeps it.
    Button(
      onClick = { preferences.defaultAudioDelay.set((delay * 1000f).roundToInt()) },
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(stringResource(R.string.pref_gestures_set_as_default_brightness))
    }
  }
}

@Composable
fun AudioDelayPanel(onDismissRequest: () -> Unit) {
  // Shows the delay content inside a PlayerSheet and passes dismissal straight through to the
  // caller.
  PlayerSheet(
    onDismissRequest = onDismissRequest,
    title = stringResource(R.string.player_sheets_audio_delay_card_title),
  ) { AudioDelayContent() }
}
