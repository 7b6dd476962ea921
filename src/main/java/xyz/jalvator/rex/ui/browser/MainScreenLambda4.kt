/*
 * Two unrelated callbacks share one class. The private constructor stores arguments in generic
 * fields, and each public constructor fixes the variant and decides which argument lands in which
 * field. Variant 0 picks a path index from a cached selection or a fallback and writes it into a
 * state holder. Variant 1 finds the word around an offset, clamps it to the current line and
 * returns a selection anchor at one of its edges. invoke casts the fields back to the types each
 * public constructor passed, so instances must come only from those constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

// Shared body of two callbacks; [variant] selects which one runs.
class MainScreenLambda4 private constructor(
  val variant: Int,
  val position: Int,
  val source: Any?,
  val otherPosition: Int,
  val primary: Any?,
  val secondary: Any?,
) : () -> Any {

  /**
   * Variant 0 maps index to position, selection to source, fallbackIndex to otherPosition, and the
   * two state holders to primary and secondary.
   */
  constructor(
    index: Int,
    selection: List<*>,
    fallbackIndex: Int,
    cachedSelectionState: ParcelableSnapshotMutableIntState,
    cachedPathIndex: ParcelableSnapshotMutableIntState,
  ) : this(0, index, selection, fallbackIndex, cachedSelectionState, cachedPathIndex)

  /**
   * Variant 1 maps offset to position, previousOffset to otherPosition, info to source, layout to
   * primary and the lazy line to secondary.
   */
  constructor(
    info: SelectableInfo,
    offset: Int,
    previousOffset: Int,
    layout: SelectionLayout,
    currentLine: Lazy<Int>,
  ) : this(1, offset, info, previousOffset, layout, currentLine)

  public override operator fun invoke(): Any {
    return when (variant) {
      0 -> {
        val selection = source as List<*>
        val cachedSelectionState = primary as ParcelableSnapshotMutableIntState
        val cachedPathIndex = secondary as ParcelableSnapshotMutableIntState
        // The cached index is reused only if it differs from position and lies within the list;
        // with position 2 and size 3, cached 1 is kept, while cached 2 or 5 falls back.
        if (cachedSelectionState.intValue != position && cachedSelectionState.intValue >= 0 && cachedSelectionState.intValue < selection.size) {
          cachedPathIndex.intValue = cachedSelectionState.intValue
        } else {
          // -1 picks the first index other than [position], or 0 when there is none
          val fallback: Int = if (otherPosition == -1) {
            // With indices 0 to 2 and position 0 this gives 1; an empty list, or one whose only
            // index equals position, gives 0.
            selection.indices.firstOrNull { it != position } ?: 0
          } else {
            otherPosition
          }
          cachedPathIndex.intValue = fallback
        }
        Unit
      }
      else -> {
        val info = source as SelectableInfo
        val layout = primary as SelectionLayout
        // Reading the Lazy forces its computation here; its value must be a Number.
        val currentLine: Int = ((secondary as Lazy<*>).value as Number).toInt()
        val isStartHandle: Boolean = layout.isStartHandle
        val crossed: Boolean = layout.crossStatus == CrossStatus.CROSSED
        val wordBoundary = info.textLayoutResult.getWordBoundary(position)
        val textLayoutResult = info.textLayoutResult
        val multiParagraph = textLayoutResult.multiParagraph
        var start: Int = wordBoundary.start
        val lineCount: Int = multiParagraph.lineCount
        // Keep the word bounds on the current line
        if (multiParagraph.getLineForOffset(start) != currentLine) {
          // A current line at or past the line count uses the start of the last line.
          start = if (currentLine >= lineCount) {
            textLayoutResult.getLineStart(lineCount - 1)
          } else {
            textLayoutResult.getLineStart(currentLine)
          }
        }
        var end: Int = wordBoundary.end
        if (multiParagraph.getLineForOffset(end) != currentLine) {
          // Same clamp for the end: past the last line, the last line's end is used.
          end = if (currentLine >= lineCount) {
            multiParagraph.getLineEnd(lineCount - 1, false)
          } else {
            multiParagraph.getLineEnd(currentLine, false)
          }
        }
        when {
          // When one word edge already equals the previous offset, the anchor goes to the other
          // edge.
          start == otherPosition -> info.anchorForOffset(end)
          // Otherwise, with isStartHandle xor crossed, the anchor is end only when position is
          // past end, else start when position is before start; for the word 4 to 9 at position 6,
          // a start handle not crossed gets 4 and an end handle gets 9.
          end == otherPosition -> info.anchorForOffset(start)
          else -> info.anchorForOffset(
            if (if (isStartHandle xor crossed) position > end else position >= start) end else start
          )
        }
      }
    }
  }
}
