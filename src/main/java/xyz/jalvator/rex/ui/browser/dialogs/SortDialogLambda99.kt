/*
 * Replays a stored modifier and content lambda into one of three composables picked by classId.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

// Restart lambdas for SegmentedOptionGroup (classId 0), SelectionContainer (1) and SimpleLayout.
class SortDialogLambda99(modifier: Modifier, content: ComposableLambdaImpl, changed: Int, classId: Int) : Function2<Any?, Any?, Any?> {
    private val classId: Int
    private val modifier: Modifier
    private val content: ComposableLambdaImpl

    /**
     * classId is kept as given, so any value other than 0 or 1 falls through to SimpleLayout.
     */
    init {
        this.classId = classId
        this.modifier = modifier
        this.content = content
    }

    /**
     * Each branch sends a fixed mask through updateChangedFlags, one for SegmentedOptionGroup and
     * one shared by both SimpleLayoutKt calls; p2 is not read, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val content = this.content
        val modifier = this.modifier
        val composer = p1 as GapComposer
        when (this.classId) {
            0 -> {
                SortDialogKt.SegmentedOptionGroup(modifier, content, composer, Updater.updateChangedFlags(55))
                return unit
            }
            1 -> {
                SimpleLayoutKt.SelectionContainer(modifier, content, composer, Updater.updateChangedFlags(49))
                return unit
            }
            else -> {
                SimpleLayoutKt.SimpleLayout(modifier, content, composer, Updater.updateChangedFlags(49))
                return unit
            }
        }
    }
}
