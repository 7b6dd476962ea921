/*
 * Serves two callers through one two-argument callback. Branch 0 stores a profile name and image
 * path in the appearance preferences and then closes the edit dialog. Any other classId is the
 * body of a composable slot that draws a text button, whose click handler is built once from the
 * same preferences and dialog flag and then remembered.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda30

/** Two-argument callback: [classId] 0 saves the profile name and image path, any other id renders a text button. */
class YouScreenLambda16(
    val preferences : AppearancePreferences,
    val showEditDialog : MutableState<Boolean>,
    val classId : Int
) : (Any?, Any?) -> Unit {

    /**
     * Arguments are untyped: branch 0 expects two Strings, and the other branch expects a
     * GapComposer and an Int change mask.
     */
    override fun invoke(first : Any?, second : Any?) {
        when (this.classId) {
            0 -> {
                val name = first as String
                val imagePath = second as String
                this.preferences.customProfileName.set(name)
                this.preferences.customProfileImagePath.set(imagePath)
                // The dialog closes only after both values are saved.
                this.showEditDialog.value = false
            }
            else -> {
                val composer = first as GapComposer
                val changed = second as Int
                // When the mask says nothing changed and skipping is allowed, the body is not run
                // and the composer jumps to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reuse the remembered click handler unless the preferences instance changed
                    val changedInstance = composer.changedInstance(this.preferences)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = WelcomeScreenLambda30(15, this.preferences, this.showEditDialog)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button's content comes from the shared CodecUtils.textButtonContent, and
                    // the click handler is the remembered one.
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, CodecUtils.textButtonContent, composer, 0x30000000, 0x1fe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
