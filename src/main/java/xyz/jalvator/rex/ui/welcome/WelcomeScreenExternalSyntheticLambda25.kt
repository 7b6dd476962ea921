/*
 * Runs one of two actions, chosen by classId. One applies the language held in valueState and then
 * sets a Boolean flag in targetState to false. The other copies the String in targetState to the
 * clipboard, with a label built from valueState, and shows a short toast. The two states hold
 * different types for each action, so an instance must be built with states that match its
 * classId.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function0

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.locale.LocaleHelper

/**
 * Applies a chosen language or copies a value to the clipboard; [classId] selects the lambda body.
 */
class WelcomeScreenExternalSyntheticLambda25(
    @JvmField val context: Context,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val targetState: MutableState<Any?>,
    @JvmField val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // valueState may hold null. Once the language has been set, the flag becomes
                // false.
                LocaleHelper.setAppLanguage(context, valueState.value as String?)
                targetState.value = false
                return Unit
            }
            1 -> {
                // "clipboard" is the clipboard service name.
                val manager = context.getSystemService("clipboard") as ClipboardManager
                val label = context.getString(R.string.media_info_clipboard_label, valueState.value as String?)
                // targetState must hold a non-null String here, or the cast throws.
                val value = targetState.value as String
                manager.setPrimaryClip(ClipData.newPlainText(label, value))
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.copied_to_clipboard, 0).show()
                return Unit
            }
            else -> {
                LocaleHelper.setAppLanguage(context, valueState.value as String?)
                targetState.value = false
                return Unit
            }
        }
    }
}
