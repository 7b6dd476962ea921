/*
 * Single-argument handlers share one MutableState and one forwarding callback, and classId picks
 * the behaviour: path to file Uri, caching or querying a text layout, parsing typed numbers, or
 * reacting to a tap. Id 2 reads the layout that id 1 stores, so both need the same state object.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import java.io.File
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class PlayerSheetsLambda10(
    private val state: MutableState<Any?>,
    private val function: (Any?) -> Unit,
    private val classId: Int
) : (Any?) -> Unit {
    constructor(
        function: (Any?) -> Unit,
        state: MutableState<Any?>,
        classId: Int
    ) : this(state, function, classId)

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val path = p1 as String
                state.value = false
                function(Uri.fromFile(File(path)))
            }
            1 -> {
                val layout = p1 as TextLayoutResult
                state.value = layout
                function(layout)
            }
            2 -> {
                val offset = p1 as Offset
                // With no layout stored yet, the value is null and the position is dropped.
                val layout = state.value as TextLayoutResult?
                if (layout != null) {
                    function(layout.multiParagraph.getOffsetForPosition(offset))
                }
            }
            3 -> {
                val input = p1 as String
                if (input.isBlank()) {
                    state.value = input
                    function(0f)
                }
                // Input that does not parse as a number is ignored.
                runCatching {
                    if (!input.startsWith('.')) {
                        // Blank input also reaches here, where toFloat throws and is caught, so ""
                        // sends only the 0f above. "-" sends -0f, "2.5" sends 2.5f and ".5" sends
                        // nothing. An exception from function is swallowed too, which leaves state
                        // on the old text.
                        val number = if (input.trimStart() == "-") -0f else input.toFloat()
                        function(number)
                        state.value = input
                    }
                }
            }
            4 -> {
                val path = p1 as String
                state.value = false
                function(Uri.fromFile(File(path)))
            }
            else -> {
                p1 as Offset
                state.value = true
                function(true)
            }
        }
    }
}
