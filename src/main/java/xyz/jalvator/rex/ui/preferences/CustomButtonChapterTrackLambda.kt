/*
 * Bundles the arguments of one of two composable calls into a single two-argument function object,
 * which Compose can invoke as a (Composer, Int) -> Unit lambda. Each secondary constructor fixes
 * classId and stores its arguments in shared fields whose meaning depends on that id. invoke casts
 * those fields back to their real types and forwards them, together with the composer, to the
 * matching composable.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import dev.vivvvek.seeker.Segment
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt

// Shared holder for two composable lambdas; classId picks which one runs.
class CustomButtonChapterTrackLambda private constructor(
    val classId: Int,
    val textOrSegment: Any?, val textOrModifier: Any?, val isEnabled: Boolean,
    val onClick: () -> Unit, val changedOrIndex: Int, val defaultsOrChanged: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets classId 0: the two strings go into textOrSegment and textOrModifier, changed into
     * changedOrIndex and defaults into defaultsOrChanged.
     */
    constructor(
        containerHintTitle: String, luaCode: String, isEnabled: Boolean,
        onLuaEditorClick: () -> Unit, changed: Int, defaults: Int,
    ) : this(0, containerHintTitle, luaCode, isEnabled, onLuaEditorClick, changed, defaults)

    /**
     * Sets classId 1, but in a different order from the fields: the segment index goes into
     * changedOrIndex and the modifier into textOrModifier.
     */
    constructor(
        item: Segment, currentSegmentIndex: Int, isPressed: Boolean,
        onChapterClick: () -> Unit,
        modifier: Modifier, changed: Int,
    ) : this(1, item, modifier, isPressed, onChapterClick, currentSegmentIndex, changed)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> { // LuaEditorEntryCard -> (Composer, Int) -> Unit
                val composer = composerArg as GapComposer
                // Setting bit 0 of the stored changed value before updateChangedFlags marks the
                // call as forced, so the callee recomposes instead of skipping.
                CodecUtils.LuaEditorEntryCard(
                    textOrSegment as String, textOrModifier as String, isEnabled, onClick, composer,
                    Updater.updateChangedFlags(changedOrIndex or 1), defaultsOrChanged,
                )
                return Unit
            }
            else -> { // ChapterTrack -> (Composer, Int) -> Unit
                val composer = composerArg as GapComposer
                ChaptersSheetKt.ChapterTrack(
                    textOrSegment as Segment,
                    changedOrIndex,
                    isEnabled,
                    onClick,
                    textOrModifier as Modifier,
                    composer,
                    Updater.updateChangedFlags(defaultsOrChanged or 1),
                )
                return Unit
            }
        }
    }
}
