/*
 * Shows two grouped preference cards, each holding one checkbox bound to a PlayerPreferences
 * entry, and picks the pair by classId. Checkbox changes go either to an
 * AutomaticBackgroundPlayback handler built from context or into the caller-owned state1 and
 * state2.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R

// classId selects which pair of preference cards is shown
@Composable
internal fun PlayerPreferenceCards(classId: Int, preferences: PlayerPreferences, context: Context, state1: MutableState<Boolean>, state2: MutableState<Boolean>) {
  when (classId) {
    0 -> {
      // The FIRST and then LAST positions mark these two cards as the start and end of one group,
      // so their order matters.
      GroupedPreferenceCard(
        GroupPosition.FIRST,
        titleRes = R.string.pref_player_background_playback
      ) {
        PreferenceCheckbox(
          title = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true -> stringResource(R.string.pref_player_background_playback) + "*"
            false -> stringResource(R.string.pref_player_background_playback)
          },
          subtitle = stringResource(R.string.background_playback_title),
          preference = preferences.automaticBackgroundPlayback,
          onCheckedChagne = AutomaticBackgroundPlayback(context)::onCheckedChange,
        )
      }
      GroupedPreferenceCard(
        GroupPosition.LAST,
        titleRes = R.string.pref_player_play_in_mini_player
      ) {
        PreferenceCheckbox(
          titleRes = R.string.pref_player_play_in_mini_player,
          preference = preferences.shouldStartMiniPlayer,
          onCheckedChagne = { state2.value = it }
        )
      }

    }
    else -> {
      GroupedPreferenceCard(
        GroupPosition.FIRST,
        titleRes = R.string.pref_playback_controls_position_title
      ) {
        PreferenceCheckbox(
          titleRes = R.string.pref_playback_controls_position_title,
          preference = preferences.shouldPlayerRenderNextToSystemUi,
          onCheckedChagne = { state1.value = it }
        )
      }
      GroupedPreferenceCard(
        GroupPosition.LAST,
        titleRes = R.string.pref_controls_layout_below_seekbar_title
      ) {
        PreferenceCheckbox(
          titleRes = R.string.pref_controls_layout_below_seekbar_title,
          preference = preferences.bottomControlsBelowSeekbar,
          onCheckedChagne = { state2.value = it }
        )
      }
    }
  }
}
