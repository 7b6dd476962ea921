/*
 * Renders one of three preference rows, chosen by classId: a slider that holds whole numbers from
 * 1 to 30, or one of two switches. Each branch reads its current value and its enabled flag from
 * the two State objects, so a change in either state recomposes the row. The callbacks that write
 * back to the preferences are kept in the composer's remembered slots. They are rebuilt only when
 * the preferences instance changes, so the same callback objects last across recompositions. When
 * the composer reports that the inputs have not changed, the branch skips its group and emits
 * nothing new.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import me.zhanghai.compose.preference.SliderPreference
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogLambda22
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

// classId picks which of the merged lambda bodies runs.
@Suppress("UNCHECKED_CAST")
class AppearancePreferencesScreenLambda34(
    val preferences: AppearancePreferences,
    val valueState: State<*>,
    val enabledState: State<*>,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The runtime calls this with the composer and the change flags, and it always returns Unit.
     * Only the branch that matches classId is composed, and any classId other than 0 or 1 falls
     * through to the last switch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        val policy = Composer.Empty
        when (classId) {
            // When the low two bits of changed equal 2, the caller reports no input change, so
            // shouldExecute may let the composer skip this row.
            0 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The state value is truncated to an integer before it becomes a float, so a
                // stored 12.7 shows as 12.0 and the slider only ever starts at a whole number.
                val value = (valueState.value as Number).toInt().toFloat()
                val range = 1.0f..30.0f
                val sliderValue = (valueState.value as Number).toInt().toFloat()
                val enabled = enabledState.value as Boolean
                val preferencesChanged = composer.changedInstance(preferences)
                var onValueChange = composer.rememberedValue()
                // On first composition rememberedValue returns Composer.Empty, so the callback is
                // built then, and again whenever a different preferences instance arrives.
                if (preferencesChanged || onValueChange === policy) {
                    onValueChange = SortDialogLambda22(preferences, 21)
                    composer.updateRememberedValue(onValueChange)
                }
                val valueChangeCallback = onValueChange as Function1<Float, Unit>
                val preferencesChangedAgain = composer.changedInstance(preferences)
                var onSliderValueChange = composer.rememberedValue()
                // A separate remembered slot holds the second callback. It is built with selector
                // 22 and refreshed under the same rule as the first.
                if (preferencesChangedAgain || onSliderValueChange === policy) {
                    onSliderValueChange = SortDialogLambda22(preferences, 22)
                    composer.updateRememberedValue(onSliderValueChange)
                }
                SliderPreference(
                    value, valueChangeCallback, sliderValue, onSliderValueChange as Function1<Float, Unit>,
                    CodecUtils.`lambda$855386408`, null, range, 0, enabled,
                    rememberComposableLambda(-367999947, AboutScreenLambda24(valueState, 10), composer),
                    composer, 24576, 2720,
                )
            } else {
                // Skipping keeps the row that was emitted before, without recomposing it.
                composer.skipToGroupEnd()
            }
            // The two switch branches differ only in the callback selector (13 or 26) and in the
            // title and summary texts they pass.
            1 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val checked = valueState.value as Boolean
                val enabled = enabledState.value as Boolean
                val preferencesChanged = composer.changedInstance(preferences)
                var onCheckedChange = composer.rememberedValue()
                if (preferencesChanged || onCheckedChange === policy) {
                    onCheckedChange = SortDialogLambda22(preferences, 13)
                    composer.updateRememberedValue(onCheckedChange)
                }
                SwitchPreference(
                    checked, onCheckedChange as Function1<Boolean, Unit>, CodecUtils.`_lambda$_1164537026`,
                    CodecUtils.`_lambda$_1311465891`, null, enabled, null, null, null, null, null,
                    composer, 3456, 2000,
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val checked = valueState.value as Boolean
                val enabled = enabledState.value as Boolean
                val preferencesChanged = composer.changedInstance(preferences)
                var onCheckedChange = composer.rememberedValue()
                if (preferencesChanged || onCheckedChange === policy) {
                    onCheckedChange = SortDialogLambda22(preferences, 26)
                    composer.updateRememberedValue(onCheckedChange)
                }
                SwitchPreference(
                    checked, onCheckedChange as Function1<Boolean, Unit>, CodecUtils.`_lambda$_1177487996`,
                    CodecUtils.`_lambda$_988545723`, null, enabled, null, null, null, null, null,
                    composer, 3456, 2000,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
