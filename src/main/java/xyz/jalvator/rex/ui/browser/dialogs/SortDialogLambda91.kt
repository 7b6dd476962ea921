/*
 * Replays one of two composables with a stored modifier, content lambda, changed mask and defaults
 * mask, chosen by classId.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

import xyz.jalvator.rex.presentation.components.SliderItemKt

// Restart lambdas for SectionCard (classId 0) and GroupedListColumn.
class SortDialogLambda91(modifier: Modifier, content: ComposableLambdaImpl, changed: Int, defaults: Int, classId: Int) : Function2<Any?, Any?, Any?> {
    private val classId: Int
    private val modifier: Modifier
    private val content: ComposableLambdaImpl
    /**
     * changed and defaults come from the original call; only changed is adjusted when replayed.
     */
    private val changed: Int
    private val defaults: Int

    init {
        this.classId = classId
        this.modifier = modifier
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Both branches set the lowest changed bit before updateChangedFlags, which Compose treats as
     * a forced call, so the restart does not skip; for example changed 6 becomes 7, and defaults
     * passes through as stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val defaults = this.defaults
        val changed = this.changed
        val content = this.content
        val modifier = this.modifier
        val composer = p1 as GapComposer
        when (this.classId) {
            0 -> {
                SortDialogKt.SectionCard(modifier, content, composer, Updater.updateChangedFlags(changed or 1), defaults)
                return unit
            }
            else -> {
                SliderItemKt.GroupedListColumn(modifier, content, composer, Updater.updateChangedFlags(changed or 1), defaults)
                return unit
            }
        }
    }
}
