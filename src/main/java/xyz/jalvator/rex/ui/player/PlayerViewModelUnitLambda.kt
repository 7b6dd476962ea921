@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Only checks that its two arguments have the types its classId expects and returns nothing; a
 * mismatched or null argument throws. Ids 0 to 3 expect Boolean and String, scope and Offset,
 * scope and number, and press-gesture scope and Offset. Any other id expects FolderSortType and
 * SortOrder.
 */
package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

/**
 * Several no-op suspend lambdas sharing one implementation; only the argument types are checked.
 */
class PlayerViewModelUnitLambda(private val classId: Int) {
  suspend operator fun invoke(variable1: Any?, variable2: Any?) {
    when (classId) {
      0 -> {
        variable1 as Boolean
        variable2 as String
      }
      1 -> {
        variable1 as CoroutineScope
        variable2 as Offset
      }
      2 -> {
        variable1 as CoroutineScope
        (variable2 as Number).toFloat()
      }
      3 -> {
        variable1 as PressGestureScopeImpl
        variable2 as Offset
      }
      else -> {
        variable1 as FolderSortType
        variable2 as SortOrder
      }
    }
  }
}
