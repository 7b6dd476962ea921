/*
 * Renders one single-choice list preference for the player settings, picked by an integer variant:
 * 0 is background playback, 1 is long-press speed memory, 2 is controls position, 3 is
 * orientation, 4 is aspect ratio, and any other value is resume playback. Every branch follows the
 * same steps: remember a setter into the matching preference, remember a function that turns a
 * value into a label, then pass both to ListPreference with the enum's entries as the choices. The
 * shown value always comes from valueState and never from the preference itself. A pick is written
 * to the preference, and the list shows it only once the caller's state reflects the stored
 * change.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import me.zhanghai.compose.preference.ListPreference
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.BackgroundPlaybackMode
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.VideoAspect

@Suppress("FunctionNaming")
class PlayerListPreferenceContent(
  private val preferences: PlayerPreferences,
  private val context: Context,
  private val valueState: State<*>,
  private val variant: Int
) {
  @Composable
  fun invoke() {
    // Any variant outside 0..4, such as 5 or -1, lands in the else branch, which is the
    // resume-playback list.
    when (variant) {
      0 -> {
        // The setter is a method reference bound to the preference object and is keyed on it, so
        // the same callback instance is reused across recompositions until a different preference
        // object is passed in.
        val onChange = remember(preferences.backgroundPlayback) {
          preferences.backgroundPlayback::set
        }
        // The label function is keyed on context, so labels are looked up again only when the
        // context changes. Any value other than Always or Never gets the pip-only label.
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                BackgroundPlaybackMode.Always -> context.getString(R.string.pref_player_background_play_mode_always)
                BackgroundPlaybackMode.Never -> context.getString(R.string.pref_player_background_play_mode_never)
                else -> context.getString(R.string.pref_player_background_play_mode_pip_only)
              }
            )
          }
        }
        // Both the value and the summary cast valueState.value to BackgroundPlaybackMode, and the
        // summary recomputes its label from the current state on each recomposition, reusing the
        // same function the dialog uses for its options.
        ListPreference(
          value = valueState.value as BackgroundPlaybackMode,
          onValueChange = onChange,
          values = BackgroundPlaybackMode.entries,
          title = { Text(stringResource(R.string.pref_player_background_play_mode)) },
          summary = { Text(onValueToString(valueState.value as BackgroundPlaybackMode)) },
          valueToText = onValueToString,
        )
      }
      1 -> {
        // A lambda keyed on the whole preferences object is used here instead of a bound
        // reference, but it still yields one stable callback for as long as preferences stays the
        // same.
        val onChange = remember(preferences) {
          { value: LongPressSpeedMemoryMode -> preferences.longPressSpeedMemoryMode.set(value) }
        }
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                // Any value that is neither Always nor Manual is labelled as never.
                LongPressSpeedMemoryMode.Always -> context.getString(R.string.pref_player_long_press_speed_memory_always)
                LongPressSpeedMemoryMode.Manual -> context.getString(R.string.pref_player_long_press_speed_memory_manual)
                else -> context.getString(R.string.pref_player_long_press_speed_memory_never)
              }
            )
          }
        }
        ListPreference(
          value = valueState.value as LongPressSpeedMemoryMode,
          onValueChange = onChange,
          values = LongPressSpeedMemoryMode.entries,
          title = { Text(stringResource(R.string.pref_player_long_press_speed_memory)) },
          summary = { Text(onValueToString(valueState.value as LongPressSpeedMemoryMode)) },
          valueToText = onValueToString,
        )
      }
      2 -> {
        val onChange = remember(preferences) {
          { value: PlaybackControlsPosition -> preferences.playbackControlsPosition.set(value) }
        }
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                // Any value that is neither Top nor Middle is labelled as bottom.
                PlaybackControlsPosition.Top -> context.getString(R.string.pref_player_controls_top)
                PlaybackControlsPosition.Middle -> context.getString(R.string.pref_player_controls_middle)
                else -> context.getString(R.string.pref_player_controls_bottom)
              }
            )
          }
        }
        ListPreference(
          value = valueState.value as PlaybackControlsPosition,
          onValueChange = onChange,
          values = PlaybackControlsPosition.entries,
          title = { Text(stringResource(R.string.pref_player_controls_position)) },
          summary = { Text(onValueToString(valueState.value as PlaybackControlsPosition)) },
          valueToText = onValueToString,
        )
      }
      3 -> {
        val onChange = remember(preferences.orientation) {
          preferences.orientation::set
        }
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                // Seven orientations are matched by name, and any other entry is labelled as
                // sensor landscape.
                PlayerOrientation.Free -> context.getString(R.string.video_orientation_free)
                PlayerOrientation.Video -> context.getString(R.string.video_orientation_video)
                PlayerOrientation.Portrait -> context.getString(R.string.video_orientation_portrait)
                PlayerOrientation.ReversePortrait -> context.getString(R.string.video_orientation_reverse_portrait)
                PlayerOrientation.SensorPortrait -> context.getString(R.string.video_orientation_sensor_portrait)
                PlayerOrientation.Landscape -> context.getString(R.string.video_orientation_landscape)
                PlayerOrientation.ReverseLandscape -> context.getString(R.string.video_orientation_reverse_landscape)
                else -> context.getString(R.string.video_orientation_sensor_landscape)
              }
            )
          }
        }
        ListPreference(
          value = valueState.value as PlayerOrientation,
          onValueChange = onChange,
          values = PlayerOrientation.entries,
          title = { Text(stringResource(R.string.pref_player_orientation)) },
          summary = { Text(onValueToString(valueState.value as PlayerOrientation)) },
          valueToText = onValueToString,
        )
      }
      4 -> {
        val onChange = remember(preferences) {
          { value: VideoAspect -> preferences.videoAspect.set(value) }
        }
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                // Any value other than BEST_FIT, FILLED or CROPPED is labelled as original.
                VideoAspect.BEST_FIT -> context.getString(R.string.video_aspect_transform_best_fit)
                VideoAspect.FILLED -> context.getString(R.string.video_aspect_transform_filled)
                VideoAspect.CROPPED -> context.getString(R.string.video_aspect_transform_crop)
                else -> context.getString(R.string.video_aspect_transform_original)
              }
            )
          }
        }
        ListPreference(
          value = valueState.value as VideoAspect,
          onValueChange = onChange,
          values = VideoAspect.entries,
          title = { Text(stringResource(R.string.pref_player_default_aspect_ratio)) },
          summary = { Text(onValueToString(valueState.value as VideoAspect)) },
          valueToText = onValueToString,
        )
      }
      else -> {
        val onChange = remember(preferences.resumePlaybackMode) {
          preferences.resumePlaybackMode::set
        }
        val onValueToString = remember(context) {
          { it: Any ->
            AnnotatedString(
              when (it) {
                // Any value that is neither Never nor Ask is labelled as always.
                ResumePlaybackMode.Never -> context.getString(R.string.pref_player_resume_playback_never)
                ResumePlaybackMode.Ask -> context.getString(R.string.pref_player_resume_playback_ask)
                else -> context.getString(R.string.pref_player_resume_playback_always)
              }
            )
          }
        }
        // PlayerSettingsGroupContent passes the same resumePlaybackModeState here, so choosing Ask
        // in this list makes the auto-resume switch card appear once that state updates.
        ListPreference(
          value = valueState.value as ResumePlaybackMode,
          onValueChange = onChange,
          values = ResumePlaybackMode.entries,
          title = { Text(stringResource(R.string.pref_player_resume_playback_title)) },
          summary = { Text(onValueToString(valueState.value as ResumePlaybackMode)) },
          valueToText = onValueToString,
        )
      }
    }
  }
}
