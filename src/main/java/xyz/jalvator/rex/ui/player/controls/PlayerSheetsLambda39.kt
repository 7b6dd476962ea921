/*
 * Stores every argument of one PlayerSheets call as a field so that the Compose runtime can run
 * that same call again when its scope is invalidated. The values are fixed at construction, and
 * only the composer changes; it arrives as the first invoke argument. changedFlags38 is the
 * caller's changed mask and is the one value adjusted on replay. flags33 travels through unchanged
 * as an ordinary argument. The callbacks and lists are passed as the same instances that were
 * captured, not rebuilt.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem

/* Recomposition entry that calls PlayerSheets again with the captured arguments. */
class PlayerSheetsLambda39(
    private val sheets: Sheets,
    private val model: PlayerViewModel,
    private val items2: ImmutableList<Any?>,
    private val onChange3: (Any?) -> Unit,
    private val onChange4: (Any?) -> Unit,
    private val onChange5: (Any?) -> Unit,
    private val onChange6: (Any?) -> Unit,
    private val items7: ImmutableList<Any?>,
    private val onChange8: (Any?) -> Unit,
    private val onChange9: (Any?) -> Unit,
    private val items10: ImmutableList<Any?>,
    private val onChange11: (Any?) -> Unit,
    private val segment: Segment,
    private val items13: ImmutableList<Any?>,
    private val onChange14: (Any?) -> Unit,
    private val index: Int?,
    private val chapter: ChapterSheetItem,
    private val onClick17: () -> Unit,
    private val onChange18: (Any?) -> Unit,
    private val onEvent19: (Any?, Any?) -> Unit,
    private val onChange20: (Any?) -> Unit,
    private val decoder: Decoder,
    private val onChange22: (Any?) -> Unit,
    private val value23: Float,
    private val lists24: List<Any?>,
    private val lists25: List<Any?>,
    private val onChange26: (Any?) -> Unit,
    private val onChange27: (Any?) -> Unit,
    private val onChange28: (Any?) -> Unit,
    private val onChange29: (Any?) -> Unit,
    private val onClick30: () -> Unit,
    private val onChange31: (Any?) -> Unit,
    private val onClick32: () -> Unit,
    private val flags33: Int,
    private val onChange34: (Any?) -> Unit,
    private val onChange35: (Any?) -> Unit,
    private val onChange36: (Any?) -> Unit,
    private val onClick37: () -> Unit,
    private val changedFlags38: Int
) : Function2<GapComposer, Int, Unit> {
    // Runs whenever the runtime replays this scope. PlayerSheets draws into the composer given
    // here, not into any earlier one.
    override fun invoke(p1: GapComposer, p2: Int) {
        // Arguments go out in the captured order, with the composer and then the changed mask
        // last. The mask is ORed with 1 and passed through Updater.updateChangedFlags. Under
        // Compose's changed-flag convention, the low bit marks the call as forced, so the replay
        // is not skipped just because its inputs look unchanged.
        PlayerSheets(
            sheets,
            model,
            items2,
            onChange3,
            onChange4,
            onChange5,
            onChange6,
            items7,
            onChange8,
            onChange9,
            items10,
            onChange11,
            segment,
            items13,
            onChange14,
            index,
            chapter,
            onClick17,
            onChange18,
            onEvent19,
            onChange20,
            decoder,
            onChange22,
            value23,
            lists24,
            lists25,
            onChange26,
            onChange27,
            onChange28,
            onChange29,
            onClick30,
            onChange31,
            onClick32,
            flags33,
            onChange34,
            onChange35,
            onChange36,
            onClick37,
            p1,
            Updater.updateChangedFlags(this.changedFlags38 or 1)
        )
    }
}
