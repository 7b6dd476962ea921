/*
 * Holds one-argument callbacks that share one MutableState and one forwarding function, with
 * classId deciding how the argument is cast and what is stored and passed on. Depending on the
 * case, the state holds a Boolean flag, a TextLayoutResult or the text typed so far, and an
 * argument of the wrong type throws at the cast.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class PlayerSheetsKtExternalSyntheticLambda16(
    @JvmField val state: MutableState<Any?>,
    @JvmField val function: (Any?) -> Any?,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : (Any?) -> Unit {

    constructor(
        function: (Any?) -> Any?,
        state: MutableState<Any?>,
        classId: Int,
    ) : this(state, function, classId)

    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val path = o as String
                state.value = false
                val uri = Uri.parse("file://" + Uri.encode(path, "/"))
                function.invoke(uri)
            }
            1 -> {
                val result = o as TextLayoutResult
                state.value = result
                function.invoke(result)
            }
            2 -> {
                val offset = o as Offset
                // This case expects the state to hold a layout like the one case 1 stores, and
                // while it is null the offset is dropped.
                val layout = state.value as TextLayoutResult?
                if (layout != null) {
                    function.invoke(layout.multiParagraph.getOffsetForPosition(offset))
                }
            }
            3 -> {
                val text = o as String
                // Blank text reports 0.0 here, and the parse below then throws on the blank string
                // and the exception is swallowed.
                if (text.isBlank()) {
                    state.value = text
                    function.invoke(0.0f)
                }
                try {
                    if (!text.startsWith('.')) {
                        // A lone "-" reports -0.0 so that a sign can be typed before any digits,
                        // while text starting with "." is neither parsed nor stored.
                        function.invoke(if (text.trimStart() == "-") -0.0f else text.toFloat())
                        state.value = text
                    }
                } catch (e: Throwable) {
                    // Input that is not a number yet is ignored.
                }
            }
            4 -> {
                val path = o as String
                state.value = false
                val uri = Uri.parse("file://" + Uri.encode(path, "/"))
                function.invoke(uri)
            }
            else -> {
                o as Offset
                state.value = true
                function.invoke(true)
            }
        }
    }
}
