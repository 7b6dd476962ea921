/*
 * Hands a file selection to a callback in one of two modes chosen by classId.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

import java.io.File

class FilePickerDialogLambda14(
    private val function: ((Any?) -> Unit)?,
    private val done: MutableState<Any?>,
    private val values: MutableState<Any?>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Mode 0 runs at most once because done is set to true before the callback, and
                // values must then hold a List<File>.
                if (!(done.value as Boolean)) {
                    done.value = true
                    if (function != null) function.invoke(values.value as List<File>)
                }
            }
            else -> {
                // Other modes need a non-null callback and a Set<File> in done, and reset values
                // to false afterwards.
                function!!.invoke(done.value as Set<File>)
                values.value = false
            }
        }
    }
}
