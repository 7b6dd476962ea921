/*
 * Bundles five callbacks whose three generic slots are cast back to concrete types on invoke. Each
 * slot must therefore hold the type its index expects, or a ClassCastException is thrown. The
 * secondary constructors fix the slot layout for indexes 1, 4 and 2, and indexes 0 and 3 come only
 * from the primary constructor. Index 2 builds and returns a SheetState; every other index returns
 * Unit.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Several callbacks share this class; [index] picks the one to run,
// and what [first], [second] and [third] hold depends on that callback.
class SearchScreenLambda2(
  val index: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val flag: Boolean
) : () -> Any? {

  constructor(
    state: MutableState<Any?>,
    text: String,
    onFlagChange: (Boolean) -> Unit,
    flag: Boolean
  ) : this(1, state, text, onFlagChange, flag)

  constructor(
    state: MutableState<Any?>,
    flag: Boolean,
    folderSelection: SelectionManager,
    videoSelection: SelectionManager
  ) : this(4, folderSelection, videoSelection, state, flag)

  constructor(
    flag: Boolean,
    positionalThreshold: () -> Float,
    velocityThreshold: () -> Float,
    initialValue: SheetValue,
    confirmValueChange: (SheetValue) -> Boolean
  ) : this(2, positionalThreshold, initialValue, confirmValueChange, flag)

  override fun invoke(): Any? {
    when (index) {
      0 -> {
        val folderSelection = first as SelectionManager
        val videoSelection = second as SelectionManager
        val backStack = third as NavBackStack<NavKey>
        // With flag set, both selections are cleared and the back stack is left as it is;
        // otherwise navigateBack is called on the back stack and the selections are kept.
        if (flag) {
          folderSelection.clear()
          videoSelection.clear()
        } else {
          OpenDocumentTreeContract.navigateBack(backStack)
        }
        return Unit
      }

      1 -> {
        val state = first as MutableState<Any?>
        val text = second as String
        val onFlagChange = third as (Boolean) -> Unit
        state.value = ExposedDropdownMenuAnchorType(text)
        // The callback gets the inverse of the flag captured at construction. A callback built
        // with false is always called with true, whatever has changed since.
        onFlagChange(!flag)
        return Unit
      }

      2 -> {
        return SheetState(
          flag,
          first as () -> Float,
          second as SheetValue,
          third as (SheetValue) -> Boolean
        )
      }

      3 -> {
        val onTrue = first as (Any?) -> Any?
        val onFalse = third as (Any?) -> Any?
        if (flag) {
          // second is the argument handed to whichever of the two functions flag selects; the
          // other function is never called.
          onTrue(second)
        } else {
          onFalse(second)
        }
        return Unit
      }

      else -> {
        val state = third as MutableState<Any?>
        val folderSelection = first as SelectionManager
        val videoSelection = second as SelectionManager
        // The state value is tested first. If it is true, it is reset and the selections are kept;
        // both selections are cleared only when it is false and flag is set.
        when {
          state.value as Boolean -> {
            state.value = false
          }

          flag -> {
            folderSelection.clear()
            videoSelection.clear()
          }
        }
        return Unit
      }
    }
  }
}
