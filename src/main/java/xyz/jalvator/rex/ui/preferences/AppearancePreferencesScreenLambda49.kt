/*
 * Composes one of two switch rows, chosen by classId, whose checked state a separate State can
 * force on. Both branches follow the same path. They read forcedState and valueState, remember a
 * checked-change callback bound to the preferences and a click callback bound to the context, and
 * then pass both to SwitchPreference. Each remembered callback is recreated only when its own
 * captured instance changes. A new context therefore rebuilds the click handler and leaves the
 * checked-change one untouched. Both branches skip their group when the change flags report
 * unchanged inputs.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import xyz.jalvator.rex.MainActivityLambda5
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogLambda22
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

// classId picks which of the merged lambda bodies runs.
@Suppress("UNCHECKED_CAST")
class AppearancePreferencesScreenLambda49(
    val preferences: AppearancePreferences,
    val context: Context,
    val forcedState: State<*>,
    val valueState: State<*>,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        val policy = Composer.Empty
        when (classId) {
            0 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // While forced on, the switch shows as checked and cannot be toggled.
                val checked = (forcedState.value as Boolean) || (valueState.value as Boolean)
                // For example, forced true with value false gives checked true and enabled false,
                // while forced false with value false gives checked false and enabled true.
                val enabled = !(forcedState.value as Boolean)
                val preferencesChanged = composer.changedInstance(preferences)
                var onCheckedChange = composer.rememberedValue()
                if (preferencesChanged || onCheckedChange === policy) {
                    onCheckedChange = SortDialogLambda22(preferences, 16)
                    composer.updateRememberedValue(onCheckedChange)
                }
                val checkedChangeCallback = onCheckedChange as Function1<Boolean, Unit>
                val title = CodecUtils.`lambda$1834064064`
                val summary = CodecUtils.`lambda$1687135199`
                // The click callback depends on the context alone, whether or not the preferences
                // changed above.
                val contextChanged = composer.changedInstance(context)
                var onClick = composer.rememberedValue()
                if (contextChanged || onClick === policy) {
                    onClick = MainActivityLambda5(context, 8)
                    composer.updateRememberedValue(onClick)
                }
                // The click handler goes in the slot after enabled, so the row carries a click
                // action beside its checked-change callback.
                SwitchPreference(
                    checked, checkedChangeCallback, title, summary, null, enabled, onClick as Function0<Unit>,
                    null, null, null, null, composer, 3456, 1936,
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val checked = (forcedState.value as Boolean) || (valueState.value as Boolean)
                val enabled = !(forcedState.value as Boolean)
                val preferencesChanged = composer.changedInstance(preferences)
                var onCheckedChange = composer.rememberedValue()
                if (preferencesChanged || onCheckedChange === policy) {
                    onCheckedChange = SortDialogLambda22(preferences, 23)
                    composer.updateRememberedValue(onCheckedChange)
                }
                val checkedChangeCallback = onCheckedChange as Function1<Boolean, Unit>
                val title = CodecUtils.`_lambda$_1880884253`
                val summary = CodecUtils.`_lambda$_1691941980`
                val contextChanged = composer.changedInstance(context)
                var onClick = composer.rememberedValue()
                if (contextChanged || onClick === policy) {
                    onClick = MainActivityLambda5(context, 11)
                    composer.updateRememberedValue(onClick)
                }
                SwitchPreference(
                    checked, checkedChangeCallback, title, summary, null, enabled, onClick as Function0<Unit>,
                    null, null, null, null, composer, 3456, 1936,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
