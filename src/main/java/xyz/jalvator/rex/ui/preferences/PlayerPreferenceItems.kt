/*
 * Shows one player setting as a Compose preference row, with an integer classId choosing which
 * setting and which row type. Each branch reads the current value from the caller's State, casts
 * it to the type that row expects, and passes changes straight to the matching PlayerPreferences
 * entry through its set. The row never changes its own value: what it shows comes only from state,
 * so a change appears on screen only once that State holds the new value and the row recomposes.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlin.math.roundToInt
import me.zhanghai.compose.preference.SliderPreference
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

// Renders one player preference row; classId selects which preference is shown.
@Composable
fun PlayerPreferenceItem(
    preferences: PlayerPreferences,
    state: State<Any?>,
    classId: Int,
) {
    // Any classId outside 0 to 11, negative values included, falls to the else branch and shows
    // the autoPiPOnNavigation switch. Every branch casts state.value without checking it first, so
    // the State must hold a Boolean for switch rows and a Number for row 4. Any other type throws
    // ClassCastException while the row is being composed.
    when (classId) {
        // remember, keyed on the preference object, caches the bound set reference. The callback
        // therefore keeps the same identity across recompositions and is rebuilt only when a
        // different preference instance is passed in.
        0 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.usePreciseSeeking) { preferences.usePreciseSeeking::set },
            title = CodecUtils.`lambda$1094108916`,
        )
        1 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.showSeekBarWhenSeeking) { preferences.showSeekBarWhenSeeking::set },
            title = CodecUtils.`_lambda$_1283482955`,
            summary = CodecUtils.`_lambda$_1716636460`,
        )
        2 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.whiteSeekBar) { preferences.whiteSeekBar::set },
            title = CodecUtils.`lambda$633892470`,
            summary = CodecUtils.`lambda$200738965`,
        )
        3 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.hideOsdText) { preferences.hideOsdText::set },
            title = CodecUtils.`_lambda$_1743699401`,
            summary = CodecUtils.`lambda$2118114390`,
        )
        // Slider row: toInt truncates the Number before it becomes a Float, so a stored 10 shows
        // as 10.0. Dragging to 12.6 rounds to 13, and 13 is stored. Both the drag callback and the
        // change callback write to customSkipDuration, and each is remembered against the whole
        // preferences object. The slider runs from 5 to 180, and the summary prints the stored
        // value as text.
        4 -> SliderPreference(
            value = (state.value as Number).toInt().toFloat(),
            onValueChange =
                remember(preferences) {
                    { v: Float -> preferences.customSkipDuration.set(v.roundToInt()) }
                },
            sliderValue = (state.value as Number).toInt().toFloat(),
            onSliderValueChange =
                remember(preferences) {
                    { v: Float -> preferences.customSkipDuration.set(v.roundToInt()) }
                },
            valueRange = 5f..180f,
            title = CodecUtils.`_lambda$_37886807`,
            summary = { Text(state.value.toString()) },
        )
        // Here the summary is the text of the switch's own value, so it reads true or false. Rows
        // 7, 9 and 10 do the same.
        5 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.keepScreenOnWhenPaused) { preferences.keepScreenOnWhenPaused::set },
            title = CodecUtils.`_lambda$_1945243394`,
            summary = { Text(state.value.toString()) },
        )
        6 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.rememberVideoAspect) { preferences.rememberVideoAspect::set },
            title = CodecUtils.`lambda$1812997815`,
            summary = CodecUtils.`lambda$1379844310`,
        )
        7 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.autoResumeOnAsk) { preferences.autoResumeOnAsk::set },
            title = CodecUtils.`_lambda$_1442739686`,
            summary = { Text(state.value.toString()) },
        )
        8 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.closeAfterReachingEndOfVideo) { preferences.closeAfterReachingEndOfVideo::set },
            title = CodecUtils.`lambda$1352781369`,
        )
        9 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.autoplayOnOpen) { preferences.autoplayOnOpen::set },
            title = CodecUtils.`_lambda$_1024810502`,
            summary = { Text(state.value.toString()) },
        )
        10 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.playlistMode) { preferences.playlistMode::set },
            title = CodecUtils.`lambda$892564923`,
            summary = { Text(state.value.toString()) },
        )
        11 -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.rememberBrightness) { preferences.rememberBrightness::set },
            title = CodecUtils.`_lambda$_1485026948`,
        )
        else -> SwitchPreference(
            value = state.value as Boolean,
            onValueChange = remember(preferences.autoPiPOnNavigation) { preferences.autoPiPOnNavigation::set },
            title = CodecUtils.`lambda$432348477`,
            summary = CodecUtils.`_lambda$_805028`,
        )
    }
}
