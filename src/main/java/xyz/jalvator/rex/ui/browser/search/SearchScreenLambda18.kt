/*
 * Starts executeDelete on the given coroutine scope, passing both selection managers and the
 * context. Every index does the same thing, and invoke returns Unit at once while the deletion
 * runs in the launched coroutine.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda18(
  val coroutineScope: CoroutineScope,
  val folderSelection: SelectionManager<*, *>,
  val videoSelection: SelectionManager<*, *>,
  val context: Context,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        // launch does not wait for executeDelete, so the caller cannot tell from the return value
        // whether the deletion finished.
        coroutineScope.launch {
          executeDelete(
            folderSelection,
            videoSelection,
            context
          )
        }
      }

      else -> {
        coroutineScope.launch {
          executeDelete(
            folderSelection,
            videoSelection,
            context
          )
        }
      }
    }
    return Unit
  }
}
