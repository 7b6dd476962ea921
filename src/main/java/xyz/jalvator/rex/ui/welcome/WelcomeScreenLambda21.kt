/*
 * Acts as a click handler whose behaviour depends on classId. With 1, it copies text to the
 * clipboard and shows a toast. With any other value, it applies a language and clears a dialog
 * flag. The two MutableState fields are untyped and cast to whatever each branch needs.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.locale.LocaleHelper

class WelcomeScreenLambda21(
    @JvmField val context: Context,
    @JvmField val selection: MutableState<*>,
    @JvmField val showMpvRestartDialog: MutableState<*>,
    @JvmField val classId: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                // Here selection must hold a String language code, and showMpvRestartDialog must
                // hold a Boolean, or the casts throw.
                LocaleHelper.setAppLanguage(context, selection.value as String)
                (showMpvRestartDialog as MutableState<Boolean>).value = false
            }
            1 -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // In the copy branch, selection supplies the format argument for the clip label,
                // and showMpvRestartDialog holds the String that gets copied.
                val label = context.getString(R.string.media_info_clipboard_label, selection.value as String)
                val text = showMpvRestartDialog.value as String
                clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
                Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            else -> {
                LocaleHelper.setAppLanguage(context, selection.value as String)
                (showMpvRestartDialog as MutableState<Boolean>).value = false
            }
        }
    }
}
