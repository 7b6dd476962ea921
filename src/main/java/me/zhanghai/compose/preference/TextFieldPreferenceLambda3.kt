/*
 * Adapts a one-argument function and its stored argument into a no-argument function; invoke picks
 * its behaviour by classId, and every variant calls the function exactly once with subject.
 */
package me.zhanghai.compose.preference

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldPreferenceLambda3(
    val function: (Any?) -> Any?,
    val subject: Any?,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                val text = function.invoke(subject) as String
                // The collapsed selection at text.length puts the cursor after the last character;
                // for "abc" it is TextRange(3, 3).
                mutableStateOf(
                    TextFieldValue(
                        text = text,
                        selection = TextRange(text.length, text.length)
                    )
                )
            }
            1 -> {
                function.invoke(subject)
                Unit
            }
            else -> {
                function.invoke(subject)
                Unit
            }
        }
    }
}
