/*
 * Runs one deferred action picked by classId: forwarding a view mode choice, or reading a line
 * index from a text layout.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.text.selection.SelectableInfo

import kotlin.jvm.functions.Function0

// classId 0 reports a view mode choice, otherwise looks up the line of a text offset.
class SortDialogLambda96(target: Any?, value: Int, classId: Int) : Function0<Any?> {
    private val classId: Int
    private val target: Any?
    private val value: Int

    init {
        this.classId = classId
        this.target = target
        this.value = value
    }

    /**
     * For classId 0, value 0 sends true and any other value false; otherwise value is a text
     * offset and its line index is returned.
     */
    override fun invoke(): Any? {
        val value = this.value
        val target = this.target
        when (this.classId) {
            0 -> {
                (target as ViewModeSelector).onViewModeChange.invoke(value == 0)
                return Unit
            }
            else -> return (target as SelectableInfo).textLayoutResult.multiParagraph.getLineForOffset(value)
        }
    }
}
