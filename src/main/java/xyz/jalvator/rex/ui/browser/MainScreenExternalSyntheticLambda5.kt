/*
 * Two parameterless callbacks selected by `$r8$classId`. Id 0 writes into resultState the index to
 * select after an entry is removed. Id 1 returns the selection anchor for a text offset after
 * snapping it to word bounds on a given line. Each constructor stores its arguments in the shared
 * f$ fields in its own order, and invoke casts them back per branch.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import coil.size.Dimension
import kotlin.ranges.IntProgressionIterator

class `MainScreen$$ExternalSyntheticLambda5` : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$0`: Int

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Int

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$4`: Any?

    constructor(
        removedIndex: Int,
        items: List<*>,
        fallbackIndex: Int,
        selectedState: ParcelableSnapshotMutableIntState,
        resultState: ParcelableSnapshotMutableIntState
    ) {
        `$r8$classId` = 0
        `f$0` = removedIndex
        `f$1` = items
        `f$2` = fallbackIndex
        `f$3` = selectedState
        `f$4` = resultState
    }

    /**
     * Here offset goes to f$0 and previousOffset to f$2; lineIndex is a Lazy, so its value is
     * computed only when invoke runs.
     */
    constructor(info: SelectableInfo, offset: Int, previousOffset: Int, layout: SelectionLayout, lineIndex: Lazy<*>) {
        `$r8$classId` = 1
        `f$1` = info
        `f$0` = offset
        `f$2` = previousOffset
        `f$3` = layout
        `f$4` = lineIndex
    }

    override fun invoke(): Any? {
        var index = 0
        val fourth = `f$4`
        val third = `f$3`
        val secondIndex = `f$2`
        val firstIndex = `f$0`
        val first = `f$1`
        return when (`$r8$classId`) {
            0 -> {
                val items: Collection<*> = first as List<*>
                val selectedState = third as ParcelableSnapshotMutableIntState
                val resultState = fourth as ParcelableSnapshotMutableIntState
                // Keep the current selection if it is not the removed index and still in range
                if (selectedState.intValue != firstIndex) {
                    val size = items.size
                    val current = selectedState.intValue
                    if (current >= 0 && current < size) {
                        index = selectedState.intValue
                        resultState.intValue = index
                        return Unit
                    }
                }
                // A fallbackIndex of -1 requests the search below; any other value is written as
                // is, with no range check.
                if (secondIndex == -1) {
                    // Fall back to the first index other than the removed one
                    val iterator = Dimension.getIndices(items).iterator()
                    var candidate: Int?
                    do {
                        val progressionIterator = iterator as IntProgressionIterator
                        if (!progressionIterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = progressionIterator.next()
                    } while (candidate == firstIndex)
                    if (candidate != null) {
                        index = candidate
                    }
                } else {
                    index = secondIndex
                }
                resultState.intValue = index
                Unit
            }
            else -> {
                val info = first as SelectableInfo
                val layout = third as SelectionLayout
                val lineIndex = ((fourth as Lazy<*>).value as Number).toInt()
                val startHandle = layout.isStartHandle
                val crossed = layout.crossStatus == CrossStatus.CROSSED
                // The word boundary arrives packed in one Long, with the start in the high 32 bits
                // and the end in the low 32.
                val wordBoundary = info.textLayoutResult.getWordBoundary__jx7JFs(firstIndex)
                val textLayoutResult: TextLayoutResult = info.textLayoutResult
                val multiParagraph: MultiParagraph = textLayoutResult.multiParagraph
                var start = (wordBoundary shr 32).toInt()
                val lineCount = multiParagraph.lineCount
                // A word start on another line is clamped to lineIndex: it becomes that line's
                // start, or the last line's start when lineIndex is past the final line.
                if (multiParagraph.getLineForOffset(start) != lineIndex) {
                    if (lineIndex >= lineCount) {
                        start = textLayoutResult.getLineStart(lineCount - 1)
                    } else {
                        start = textLayoutResult.getLineStart(lineIndex)
                    }
                }
                var end = (wordBoundary and 0xffffffffL).toInt()
                // The end gets the same clamp using the line end, with visibleEnd false, so
                // trailing whitespace counts.
                if (multiParagraph.getLineForOffset(end) != lineIndex) {
                    if (lineIndex >= lineCount) {
                        end = multiParagraph.getLineEnd(lineCount - 1, false)
                    } else {
                        end = multiParagraph.getLineEnd(lineIndex, false)
                    }
                }
                // When one edge of the word equals previousOffset, the anchor goes to the opposite
                // edge.
                if (start == secondIndex) {
                    info.anchorForOffset(end)
                } else if (end == secondIndex) {
                    info.anchorForOffset(start)
                } else {
                    // Otherwise the handle direction decides. For word 10..15 and offset 12: when
                    // startHandle xor crossed is true, 12 > 15 fails and start 10 is used; when it
                    // is false, 12 >= 10 holds and end 15 is used.
                    info.anchorForOffset(
                        if (if (startHandle xor crossed) firstIndex > end else firstIndex >= start) end else start
                    )
                }
            }
        }
    }
}
