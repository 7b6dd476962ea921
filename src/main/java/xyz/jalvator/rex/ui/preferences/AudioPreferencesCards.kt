/*
 * Builds the five audio settings cards in a fixed order and tags them FIRST, MIDDLE and LAST so
 * the group is drawn as one block. Four cards delegate to AudioPreferenceItem with a selector code
 * that must match the State's type: 0 for the String languages, 3 and 4 for the Boolean switches,
 * and 2 for the Int boost cap. The channels card uses the private AudioChannelsPreference list
 * instead.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.ListPreference
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.preferences.AudioChannels

@Composable
fun AudioPreferencesCards(
    landscapeColor: Color,
    preferences: AudioPreferences,
    preferredLanguages: State<String>,
    audioPitchCorrection: State<Boolean>,
    volumeNormalization: State<Boolean>,
    context: Context,
    audioChannels: State<AudioChannels>,
    volumeBoostCap: State<Int>,
) {
    GroupedPreferenceCard(
        position = GroupPosition.FIRST,
        title = listOf(
            R.string.pref_audio,
            R.string.pref_preferred_languages,
        ),
        containerColor = landscapeColor,
        elevation = 0.dp,
    ) {
        // Code 0 selects the text field branch, which casts state.value to String.
        AudioPreferenceItem(
            preferences = preferences,
            state = preferredLanguages,
            other = 0,
        )
    }
    GroupedPreferenceCard(
        position = GroupPosition.MIDDLE,
        title = R.string.pref_audio_pitch_correction_title,
        containerColor = landscapeColor,
        elevation = 0.dp,
    ) {
        AudioPreferenceItem(
            preferences = preferences,
            state = audioPitchCorrection,
            other = 3,
        )
    }
    GroupedPreferenceCard(
        position = GroupPosition.MIDDLE,
        title = R.string.pref_audio_volume_normalization_title,
        containerColor = landscapeColor,
        elevation = 0.dp,
    ) {
        // Code 4 has no branch of its own in AudioPreferenceItem and reaches the normalization
        // switch through its else case.
        AudioPreferenceItem(
            preferences = preferences,
            state = volumeNormalization,
            other = 4,
        )
    }
    GroupedPreferenceCard(
        position = GroupPosition.MIDDLE,
        title = R.string.pref_audio_channels,
        containerColor = landscapeColor,
        elevation = 0.dp,
    ) {
        // Here channels are shown as a ListPreference and not through branch 1 of
        // AudioPreferenceItem, which would draw them as chips.
        AudioChannelsPreference(
            preferences = preferences,
            context = context,
            state = audioChannels,
        )
    }
    GroupedPreferenceCard(
        position = GroupPosition.LAST,
        title = R.string.pref_audio_volume_boost_cap,
        containerColor = landscapeColor,
        elevation = 0.dp,
    ) {
        // Code 2 gives a slider from 0 to 200 whose summary reads as disabled at 0.
        AudioPreferenceItem(
            preferences = preferences,
            state = volumeBoostCap,
            other = 2,
        )
    }
}

/**
 * Shows the stored AudioChannels value and offers every entry in declaration order; choosing one
 * writes it to preferences.audioChannels. Both the summary and each option label come from
 * titleRes through context.getString, so the summary always matches the label of the chosen
 * option.
 */
@Composable
private fun AudioChannelsPreference(
    preferences: AudioPreferences,
    context: Context,
    state: State<AudioChannels>,
) {
    ListPreference(
        value = state.value,
        onValueChange = { preferences.audioChannels.set(it) },
        values = AudioChannels.entries,
        title = { Text(text = stringResource(R.string.pref_audio_channels)) },
        summary = {
            Text(
                text = context.getString(state.value.titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        },
        valueToText = { AnnotatedString(context.getString(it.titleRes)) },
    )
}
