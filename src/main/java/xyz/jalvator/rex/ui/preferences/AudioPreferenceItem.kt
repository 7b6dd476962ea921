/*
 * Draws one audio setting chosen by an integer code. It reads the value from an untyped State and
 * writes changes straight to the matching AudioPreferences entry. The caller must pair each code
 * with the State's type: String for 0, AudioChannels for 1, a Number for 2, and Boolean for 3 and
 * any other code. A mismatch throws at the cast. New values reach a control only through the State
 * the caller collected. The text field and the slider take their summaries from PreferenceSummary.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.SliderPreference
import me.zhanghai.compose.preference.TextFieldPreference
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

/**
 * FlowRow in the chip branch is an experimental layout API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AudioPreferenceItem(
    preferences: AudioPreferences,
    state: State<Any?>,
    other: Int,
) {
    // Any code other than 0 to 3 falls through to the volume normalization switch.
    when (other) {
        0 -> {
            TextFieldPreference(
                value = state.value as String,
                onValueChange = remember(preferences) { { value: String -> preferences.preferredLanguages.set(value) } },
                title = { Text(text = stringResource(R.string.pref_preferred_languages)) },
                textToValue = { it },
                summary = { PreferenceSummary(state = state, other = 0) },
            )
        }
        1 -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
            ) {
                Text(
                    text = stringResource(R.string.pref_audio_channels),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(8.dp))
                FlowRow(
                    horizontalArrangement =
                        Arrangement
                            .spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Each AudioChannels entry gets one chip. Only the entry equal to the stored
                    // value shows as selected, and tapping a chip writes that entry.
                    AudioChannels.entries.forEach { channels ->
                        FilterChip(
                            selected = state.value == channels,
                            onClick = { preferences.audioChannels.set(channels) },
                            label = { Text(text = stringResource(channels.titleRes)) },
                        )
                    }
                }
            }
        }
        2 -> {
            // Both the committed value and the dragged value come from the stored Int. Every drag
            // step is written at once and truncated by toInt, so 149.7 is saved as 149.
            SliderPreference(
                value = (state.value as Number).toInt().toFloat(),
                onValueChange = remember(preferences) { { value: Float -> preferences.volumeBoostCap.set(value.toInt()) } },
                sliderValue = (state.value as Number).toInt().toFloat(),
                onSliderValueChange = remember(preferences) { { value: Float -> preferences.volumeBoostCap.set(value.toInt()) } },
                title = { Text(text = stringResource(R.string.pref_audio_volume_boost_cap)) },
                valueRange = 0f..200f,
                summary = { PreferenceSummary(state = state, other = 9) },
            )
        }
        3 -> {
            SwitchPreference(
                value = state.value as Boolean,
                onValueChange = remember(preferences) { { value: Boolean -> preferences.audioPitchCorrection.set(value) } },
                title = { Text(text = stringResource(R.string.pref_audio_pitch_correction_title)) },
                summary = { Text(text = stringResource(R.string.pref_audio_pitch_correction_summary)) },
            )
        }
        else -> {
            SwitchPreference(
                value = state.value as Boolean,
                onValueChange = remember(preferences) { { value: Boolean -> preferences.volumeNormalization.set(value) } },
                title = { Text(text = stringResource(R.string.pref_audio_volume_normalization_title)) },
                summary = { Text(text = stringResource(R.string.pref_audio_volume_normalization_summary)) },
            )
        }
    }
}
