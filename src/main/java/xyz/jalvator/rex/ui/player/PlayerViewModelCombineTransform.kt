/*
 * Reorders button lists after a drag between two measured lazy-list or lazy-grid items, and builds
 * triples for flow combining. Each mover reads positions from the measured items it is given and
 * then updates the supplied state, so Compose readers of that state see the new order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.preferences.CustomButton

fun <T1, T2, T3> toTriple(a: T1, b: T2, c: T3): Triple<T1, T2, T3> = Triple(a, b, c)

fun swapIndices(from: LazyListMeasuredItem?, to: LazyListMeasuredItem?, onMove: (Int, Int) -> Unit) {
    // Both items must be non-null, because the !! operators throw NullPointerException otherwise.
    onMove(from!!.index, to!!.index)
}

fun moveButton(from: LazyGridMeasuredItem?, to: LazyGridMeasuredItem?, currentButtons: MutableState<List<PlayerButton?>>) {
    // Keys that are not PlayerButton become null, and indexOf then returns -1 unless the list
    // holds a null entry.
    val fromButton = from?.key as? PlayerButton
    val toButton = to?.key as? PlayerButton

    ControlLayoutEditorScreen.Companion.run {
      val fromIndex = currentButtons.value.indexOf(fromButton)
      val toIndex = currentButtons.value.indexOf(toButton)

      // Only a move between two distinct positions that were both found changes anything; moving
      // index 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it to give [B, C, A].
      if (fromIndex in currentButtons.value.indices &&
        toIndex in currentButtons.value.indices &&
        fromIndex != toIndex
      ) {
        val buttons = currentButtons.value.toMutableList()
        val movedItem = buttons.removeAt(fromIndex)
        buttons.add(toIndex, movedItem)
        // Assigning a new list, rather than mutating the old one, is what lets state observers see
        // the change.
        currentButtons.value = buttons
      }
    }
}

fun moveCustomButton(from: LazyListMeasuredItem?, to: LazyListMeasuredItem?, view: SnapshotStateList<CustomButton?>) {
    // List positions are one ahead of the button indices
    val fromIdx = (from!!.index - 1).coerceIn(view.indices)
    val toIdx = (to!!.index - 1).coerceIn(view.indices)

    val item = view.removeAt(fromIdx)
    // The size bound allows insertion at the end of the shrunken list; list indices 1 and 3 on [A,
    // B, C] map to 0 and 2 and give [B, C, A].
    view.add(toIdx.coerceIn(0, view.size), item)
}
