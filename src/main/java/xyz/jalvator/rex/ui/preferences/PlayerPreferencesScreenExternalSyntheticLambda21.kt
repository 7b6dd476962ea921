/*
 * Draws one player preference row from a single state, chosen by variant: 0 to 9 each draw a
 * SwitchPreference bound to one Boolean preference, and any other value draws the seek-time
 * slider. Each switch reads its checked value from state but writes through the matching
 * preference's setter. The row therefore changes only after the caller's state reflects the write.
 * state must hold a Boolean for 0 to 9 and a Number otherwise, or the cast throws.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import me.zhanghai.compose.preference.SliderPreference
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

class PlayerPreferencesScreenExternalSyntheticLambda21(
  @JvmField val preferences: PlayerPreferences,
  @JvmField val state: State<*>,
  @JvmField val variant: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The rows differ only in preference, title and summary. Cases 0, 6, 8 and 9 pass a fixed
    // summary. Cases 1, 3 and 4 build the summary from state through a composable lambda. Cases 2,
    // 5 and 7 have no summary.
    when (variant) {
      0 -> {
        val checked = state.value as Boolean
        val rememberVideoAspect = preferences.rememberVideoAspect
        SwitchPreference(
          checked,
          rememberVideoAspect::set,
          CodecUtils.rememberVideoAspectTitle,
          CodecUtils.rememberVideoAspectSummary,
        )
      }
      1 -> {
        val checked = state.value as Boolean
        val autoResumeOnAsk = preferences.autoResumeOnAsk
        SwitchPreference(
          checked,
          autoResumeOnAsk::set,
          CodecUtils.autoResumeOnAskTitle,
          { YtdlSettingsScreenExternalSyntheticLambda49(state, 7)() },
        )
      }
      2 -> {
        val checked = state.value as Boolean
        val closeAfterReachingEndOfVideo = preferences.closeAfterReachingEndOfVideo
        SwitchPreference(
          checked,
          closeAfterReachingEndOfVideo::set,
          CodecUtils.closeAfterReachingEndOfVideoTitle,
        )
      }
      3 -> {
        val checked = state.value as Boolean
        val autoplayOnOpen = preferences.autoplayOnOpen
        SwitchPreference(
          checked,
          autoplayOnOpen::set,
          CodecUtils.autoplayOnOpenTitle,
          { YtdlSettingsScreenExternalSyntheticLambda49(state, 6)() },
        )
      }
      4 -> {
        val checked = state.value as Boolean
        val playlistMode = preferences.playlistMode
        SwitchPreference(
          checked,
          playlistMode::set,
          CodecUtils.playlistModeTitle,
          { YtdlSettingsScreenExternalSyntheticLambda49(state, 9)() },
        )
      }
      5 -> {
        val checked = state.value as Boolean
        val rememberBrightness = preferences.rememberBrightness
        SwitchPreference(
          checked,
          rememberBrightness::set,
          CodecUtils.rememberBrightnessTitle,
        )
      }
      6 -> {
        val checked = state.value as Boolean
        val autoPiPOnNavigation = preferences.autoPiPOnNavigation
        SwitchPreference(
          checked,
          autoPiPOnNavigation::set,
          CodecUtils.autoPiPOnNavigationTitle,
          CodecUtils.autoPiPOnNavigationSummary,
        )
      }
      7 -> {
        val checked = state.value as Boolean
        val usePreciseSeeking = preferences.usePreciseSeeking
        SwitchPreference(
          checked,
          usePreciseSeeking::set,
          CodecUtils.usePreciseSeekingTitle,
        )
      }
      8 -> {
        val checked = state.value as Boolean
        val showSeekBarWhenSeeking = preferences.showSeekBarWhenSeeking
        SwitchPreference(
          checked,
          showSeekBarWhenSeeking::set,
          CodecUtils.showSeekBarWhenSeekingTitle,
          CodecUtils.showSeekBarWhenSeekingSummary,
        )
      }
      9 -> {
        val checked = state.value as Boolean
        val hideOsdText = preferences.hideOsdText
        SwitchPreference(
          checked,
          hideOsdText::set,
          CodecUtils.hideOsdTextTitle,
          CodecUtils.hideOsdTextSummary,
        )
      }
      else -> {
        // The stored number is cut to an Int before it becomes a Float, so a state of 12.7 shows
        // as 12.0. Both slider values use that same result.
        val seekTime = (state.value as Number).toInt().toFloat()
        val sliderSeekTime = (state.value as Number).toInt().toFloat()
        // Separate callbacks, built with 14 and 15, handle the two change events.
        // remember(preferences) keeps them the same across recompositions and rebuilds them only
        // when a different preferences instance arrives.
        val onValueChange = remember(preferences) { PlayerPreferencesScreenExternalSyntheticLambda35(preferences, 14) }
        val onSliderValueChange = remember(preferences) { PlayerPreferencesScreenExternalSyntheticLambda35(preferences, 15) }
        SliderPreference(
          seekTime,
          onValueChange,
          sliderSeekTime,
          onSliderValueChange,
          CodecUtils.seekTimeTitle,
          valueRange = 5.0f..180.0f,
          summary = { YtdlSettingsScreenExternalSyntheticLambda49(state, 8)() },
        )
      }
    }
  }
}
