@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Runs one of four suspend behaviours chosen by classId: building a duration and A-B loop triple,
 * or reordering items after a drag in a lazy list or grid. invoke creates a fresh instance and
 * loads its arguments into firstValue and secondValue. That instance keeps thirdValue from the
 * constructor, except for id 0, and then runs invokeSuspend. invokeSuspend casts the three slots
 * to the types each id expects.
 */
package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.ui.preferences.CustomButton

/**
 * Several suspend lambdas sharing one implementation; [classId] selects which one runs.
 */
class PlayerViewModelMergedLambda(
  private val classId: Int,
  lambdaVariable2Captured: Any?
) {
  /** Used as first captured variable
   *
   * classId == 0:  Int?
   * classId == 1:  LazyListMeasuredItem
   * classId == 2:  LazyGridMeasuredItem
   * classId == 3:  LazyListMeasuredItem
   */
  private var firstValue: Any? = null

  /** Used as second captured variable
   *
   * classId == 0:  Double?
   * classId == 1:  LazyListMeasuredItem
   * classId == 2:  LazyGridMeasuredItem
   * classId == 3:  LazyListMeasuredItem
   */
  private var secondValue: Any? = null

  /** Used as third captured variable
   *
   * classId == 0:  Double?
   * classId == 1:  ((Int, Int) -> Unit)
   * classId == 2:  MutableState<List<PlayerButton?>>
   * classId == 3:  SnapshotStateList<CustomButton>
   */
  private var thirdValue: Any?

  init {
    // thirdValue is the only slot set at construction; for ids 1 to 3 it carries the callback,
    // state or list that invoke hands on to each fresh instance.
    thirdValue = lambdaVariable2Captured
  }

  /**
   * For ids other than 0, variable1 is ignored and the two dragged items come from variable2 and
   * variable3.
   */
  suspend operator fun invoke(variable1: Any?, variable2: Any?, variable3: Any?): Any? {
    when (classId) {
      0 -> {
        val int = variable1 as Int?
        val doubleA = variable2 as Double?
        val doubleB = variable3 as Double?
        return PlayerViewModelMergedLambda(0, null).run {
          firstValue = int
          secondValue = doubleA
          thirdValue = doubleB
          invokeSuspend(Unit)
        }
      }

      else -> {
        PlayerViewModelMergedLambda(classId, thirdValue).apply {
          firstValue = variable2
          secondValue = variable3
        }.invokeSuspend(Unit)
        // Ids 1 to 3 always return Unit; only id 0 returns the result of invokeSuspend.
        return Unit
      }
    }
  }

  suspend fun invokeSuspend(variable5: Any?): Any? {
    when (classId) {
      0 -> {
        // Example: invoke(120, 10.0, null) yields Triple(120, 10.0, null).
        return Triple<Int?, Double?, Double?>(firstValue as Int?, secondValue as Double?, thirdValue as Double?)
      }
      1 -> {
        val onMove = thirdValue as ((Int, Int) -> Unit)
        // onMove receives raw lazy-list indices, not keys or button positions.
        val fromIndex = (firstValue as LazyListMeasuredItem).index
        val toIndex = (secondValue as LazyListMeasuredItem).index
        onMove(fromIndex, toIndex)
        return Unit
      }
      2 -> {
        fun PlayerButton?.move(
          other: PlayerButton?,
          state: MutableState<List<PlayerButton?>>,
        ) {
          val items = state.value
          // indexOf compares by equality, so a null key or a button missing from the list gives -1
          // and the move is skipped; with duplicates the first match is used.
          val fromIndex = items.indexOf(this)
          val toIndex = items.indexOf(other)

          // Equal indices skip the write, so the state is not reassigned for a drop on the same
          // slot.
          if (fromIndex >= 0 && fromIndex < items.size && toIndex >= 0 && toIndex < items.size && fromIndex != toIndex) {
            val newItems = items.toMutableList()
            val item = newItems.removeAt(fromIndex)
            // Removing first shifts later items left. Example: moving A in [A, B, C] to index 2
            // removes it to [B, C] and then appends it, giving [B, C, A].
            newItems.add(toIndex, item)
            state.value = newItems
          }
        }

        ((firstValue as LazyGridMeasuredItem).key as? PlayerButton)
          .move(
            (secondValue as LazyGridMeasuredItem).key as? PlayerButton,
            thirdValue as MutableState<List<PlayerButton?>>,
          )
        return Unit
      }
      else -> {
        // convert positions to indices
        val (fromIndex, toIndex) =
          ((firstValue as LazyListMeasuredItem).index - 1) to ((secondValue as LazyListMeasuredItem).index - 1)

        // Position 0 becomes -1 after the minus one and is clamped to 0 below. Positions 1 and 3
        // become indices 0 and 2.
        val items = thirdValue as SnapshotStateList<CustomButton>
        // clamp results
        val (clampedFrom, clampedTo) =
          fromIndex.coerceIn(0, items.size - 1) to toIndex.coerceIn(0, items.size - 1)

        // With an empty list, coerceIn(0, -1) above throws IllegalArgumentException, so at least
        // one item must be present.
        val item = items.removeAt(clampedFrom)
        // clampedTo is at most the original size minus one, which equals the new size, so this
        // clamp also allows appending. Example: with 3 items, moving index 0 to 2 leaves 2 items
        // and inserts at the end.
        items.add(clampedTo.coerceIn(0, items.size), item)
        return Unit
      }
    }
  }
}
