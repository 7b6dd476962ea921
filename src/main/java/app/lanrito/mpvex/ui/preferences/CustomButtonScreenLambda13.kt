/*
 * Builds the callbacks for one slot's expanded editing panel and passes them to
 * CardPreferencesKt.ButtonExpandedContent, together with the current values of the title, the
 * three content fields and the enabled flag. Each callback is kept in the composer's slot table.
 * The title and enabled setters are rebuilt when their state object changes, and the save action
 * when any of its seven inputs changes. The collapse and editor-field callbacks are created once.
 * There is no skip check, so every call reads the five state values and emits the content again.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import me.zhanghai.compose.preference.`TextFieldPreferenceKt$$ExternalSyntheticLambda10`

class CustomButtonScreenLambda13(val side: String, val buttonId: String, val hasButton: Boolean, val titleState: MutableState<String>, val enabledState: MutableState<Boolean>, val onSave: (Any?) -> Unit, val contentState: MutableState<String>, val secondaryContentState: MutableState<String>, val tertiaryContentState: MutableState<String>, val expandedState: MutableState<Boolean>, val editorFieldState: MutableState<String>) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val content = titleState.value
        val content2 = contentState.value
        val content3 = secondaryContentState.value
        val content4 = tertiaryContentState.value
        val content5 = enabledState.value
        // Remembered slots are positional: the five rememberedValue reads must stay in this order
        // on every run, or each one would receive another callback's instance.
        val titleChanged = composer.changed(titleState)
        var content6 = composer.rememberedValue()
        val empty = `Composer$Companion`.Empty
        if (titleChanged || content6 === empty) {
            content6 = `TextFieldPreferenceKt$$ExternalSyntheticLambda10`(1, titleState)
            composer.updateRememberedValue(content6)
        }
        val enabledChanged = composer.changed(enabledState)
        var content7 = composer.rememberedValue()
        if (enabledChanged || content7 === empty) {
            content7 = `TextFieldPreferenceKt$$ExternalSyntheticLambda10`(2, enabledState)
            composer.updateRememberedValue(content7)
        }
        val saveInputsChanged = composer.changed(onSave) or composer.changed(buttonId) or composer.changed(titleState) or
            composer.changed(contentState) or composer.changed(secondaryContentState) or
            composer.changed(tertiaryContentState) or composer.changed(enabledState)
        var content8 = composer.rememberedValue()
        // expandedState is captured by the save action but is not one of its keys, so replacing
        // only that state object keeps the old capture.
        if (saveInputsChanged || content8 === empty) {
            val saveAction = CustomButtonScreenLambda9(onSave, buttonId, titleState, contentState, secondaryContentState, tertiaryContentState, enabledState, expandedState, 1)
            composer.updateRememberedValue(saveAction)
            content8 = saveAction
        }
        var content9 = composer.rememberedValue()
        // classId 24 of CustomButtonScreenLambda7 sets its state to false, so this callback closes
        // the panel. Because it has no keys, it keeps the expandedState it was first given.
        if (content9 === empty) {
            content9 = CustomButtonScreenLambda7(24, expandedState as MutableState<Any?>)
            composer.updateRememberedValue(content9)
        }
        var content10 = composer.rememberedValue()
        if (content10 === empty) {
            // The editor-field callback is also created once with no keys and stays bound to the
            // first editorFieldState it received.
            content10 = `TextFieldPreferenceKt$$ExternalSyntheticLambda10`(3, editorFieldState)
            composer.updateRememberedValue(content10)
        }
        CardPreferencesKt.ButtonExpandedContent(
            side, buttonId, hasButton, content, content2, content3, content4, content5,
            content6 as (String) -> Unit, content7 as (Boolean) -> Unit, content8 as () -> Unit,
            content9 as () -> Unit, content10 as (String) -> Unit, composer, 0
        )
        return Unit
    }
}
