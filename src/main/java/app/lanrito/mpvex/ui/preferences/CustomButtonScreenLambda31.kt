/*
 * Repeats a call to one of two composables with arguments captured earlier, chosen by classId:
 * LuaEditorEntryCard for the first constructor and ChaptersSheetKt.ChapterTrack for the second.
 * Each call passes the composer and changed flags built by updateChangedFlags, so these objects
 * are stored re-invocations of a composable with fixed inputs.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import app.lanrito.mpvex.ui.player.controls.components.sheets.ChaptersSheetKt
import dev.vivvvek.seeker.Segment

class CustomButtonScreenLambda31 : Function2<Any?, Any?, Any?> {
    val classId: Int
    val firstValue: Any?
    val secondValue: Any?
    val flag: Boolean
    val action: () -> Unit
    /**
     * The two branches swap the roles of the Int fields. In branch 0, firstInt feeds the changed
     * flags and secondInt is passed last. In branch 1, secondInt feeds the flags and firstInt is
     * ChapterTrack's second argument.
     */
    val firstInt: Int
    val secondInt: Int

    constructor(
        content: String,
        l_onContentChange: String,
        editorView: Boolean,
        baseOnClickRow: () -> Unit,
        title: Int,
        icon: Int
    ) {
        classId = 0
        firstValue = content
        secondValue = l_onContentChange
        flag = editorView
        action = baseOnClickRow
        firstInt = title
        secondInt = icon
    }

    constructor(
        modifier: Segment,
        colors: Int,
        padding: Boolean,
        onClick: () -> Unit,
        textPaint: Modifier,
        iconPaint: Int
    ) {
        classId = 1
        firstValue = modifier
        firstInt = colors
        flag = padding
        action = onClick
        secondValue = textPaint
        secondInt = iconPaint
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val content = firstValue as String
                val onContentChange = secondValue as String
                val composer = composerArg as GapComposer
                val updatedFlags = Updater.updateChangedFlags(firstInt or 1)
                CardPreferencesKt.LuaEditorEntryCard(content, onContentChange, flag, action, composer, updatedFlags, secondInt)
            }
            else -> {
                val segment = firstValue as Segment
                val modifier = secondValue as Modifier
                val composer = composerArg as GapComposer
                val entry = Updater.updateChangedFlags(secondInt or 1)
                ChaptersSheetKt.ChapterTrack(segment, firstInt, flag, action, modifier, composer, entry)
            }
        }
        return Unit
    }
}
