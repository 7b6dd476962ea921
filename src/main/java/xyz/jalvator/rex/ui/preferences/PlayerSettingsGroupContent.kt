/*
 * Builds the player section of the settings screen as a vertical run of grouped preference cards,
 * where only the orientation card is marked FIRST, only the keep-screen-on card is marked LAST,
 * and every card in between is MIDDLE. Each card wraps a content object that receives
 * playerPreferences, one State holding the current value and an integer that picks which setting
 * that content renders. The class keeps no values of its own. Whatever it shows comes from the
 * State objects it is given, and reading their values during composition makes the cards recompose
 * when those states change. The resume-mode state is read twice: once to choose the resume card's
 * titles and once to decide whether the auto-resume switch card exists at all.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.content.Context
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.ResumePlaybackMode

/**
 * Each State is read without a type and cast where it is used, so the caller must supply states
 * holding the types the chosen variants expect, or composition throws a ClassCastException.
 */
@Suppress("FunctionNaming")
class PlayerSettingsGroupContent(
  private val containerColor: Color,
  private val playerPreferences: PlayerPreferences,
  private val context: Context,
  private val orientationState: State<*>,
  private val aspectRatioState: State<*>,
  private val rememberAspectRatioState: State<*>,
  private val resumePlaybackModeState: State<*>,
  private val resumeOnAskState: State<*>,
  private val closeAfterEofState: State<*>,
  private val autoplayOnOpenState: State<*>,
  private val autoplayState: State<*>,
  private val rememberBrightnessState: State<*>,
  private val autoPipState: State<*>,
  private val pipOnHomeState: State<*>,
  private val keepScreenOnState: State<*>
) {
  /**
   * Cards are emitted in a fixed order, and their FIRST/MIDDLE/LAST positions are hard-coded, so a
   * card added before the first or after the last card also needs the neighbouring positions
   * changed.
   */
  @Composable
  fun invoke() {
    // Variant 3 of PlayerListPreferenceContent is the orientation list, so orientationState must
    // hold a PlayerOrientation.
    GroupedPreferenceCard(
      position = GroupPosition.FIRST,
      title = listOf(R.string.pref_player, R.string.pref_player_orientation),
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerListPreferenceContent(playerPreferences, context, orientationState, 3).invoke() }
    // Variant 4 is the VideoAspect list, so aspectRatioState must hold a VideoAspect.
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_player_default_aspect_ratio,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerListPreferenceContent(playerPreferences, context, aspectRatioState, 4).invoke() }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_player_remember_aspect_ratio,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, rememberAspectRatioState, 0).invoke() }
    // Variant 5 has no branch of its own in PlayerListPreferenceContent and falls into its else
    // branch, which renders the ResumePlaybackMode list.
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      // the auto-resume title belongs to this card only while its own card is hidden
      title = if ((resumePlaybackModeState.value as ResumePlaybackMode) != ResumePlaybackMode.Ask)
           listOf(
             R.string.pref_player_resume_playback_title,
             R.string.pref_player_auto_resume_on_ask_title,
           )
         else
           R.string.pref_player_resume_playback_title,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerListPreferenceContent(playerPreferences, context, resumePlaybackModeState, 5).invoke() }
    // With Never or Always selected, this card is not composed, and the resume card above carries
    // both titles instead. Once the state changes to Ask, this check recomposes and the switch
    // card appears below the resume card.
    if ((resumePlaybackModeState.value as ResumePlaybackMode) == ResumePlaybackMode.Ask) {
      GroupedPreferenceCard(
        position = GroupPosition.MIDDLE,
        title = R.string.pref_player_auto_resume_on_ask_title,
        containerColor = containerColor,
        tonalElevation = 0.dp,
      ) { PlayerSwitchPreferenceContent(playerPreferences, resumeOnAskState, 1).invoke() }
    }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_player_close_after_eof,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, closeAfterEofState, 2).invoke() }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = listOf(
        R.string.pref_player_autoplay_on_open,
        R.string.pref_autoplay_on_open_title,
      ),
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, autoplayOnOpenState, 3).invoke() }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_autoplay_title,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, autoplayState, 4).invoke() }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_player_remember_brightness,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, rememberBrightnessState, 5).invoke() }
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = listOf(
        R.string.pref_player_auto_pip,
        R.string.pref_auto_pip_title,
      ),
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerSwitchPreferenceContent(playerPreferences, autoPipState, 6).invoke() }
    // This switch also receives autoPipState, so it is given the auto-PiP value alongside its own
    // state.
    GroupedPreferenceCard(
      position = GroupPosition.MIDDLE,
      title = R.string.pref_player_pip_on_home,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerDependentSwitchContent(playerPreferences, pipOnHomeState, autoPipState, 0).invoke() }
    // This is the only LAST card, which closes the group.
    GroupedPreferenceCard(
      position = GroupPosition.LAST,
      title = R.string.pref_player_keep_screen_on_when_paused_title,
      containerColor = containerColor,
      tonalElevation = 0.dp,
    ) { PlayerPreferenceContent(playerPreferences, keepScreenOnState, 29).invoke() }
  }
}
