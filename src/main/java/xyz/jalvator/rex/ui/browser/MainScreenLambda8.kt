/*
 * Callbacks that write value pairs into two shared MutableState holders. Most variants set the
 * first to false and the second to true, false, an empty string, null or an empty set. Variant 1
 * reads the holders instead: it expects LayoutCoordinates in the first and an Offset in the
 * second, and returns a quadrant number. Every other variant returns Unit.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import xyz.jalvator.rex.ui.browser.selection.SelectionState

// Shared body of several callbacks; [variant] selects which one runs.
class MainScreenLambda8(
  val isSearchActive: MutableState<Any?>,
  val sheetTargetPath: MutableState<Any?>,
  val variant: Int,
) : () -> Any {
  public override operator fun invoke(): Any {
    when(variant) {
      0 -> {
        isSearchActive.value = true
        sheetTargetPath.value = false
      }
      1 -> {
        // 1 to 4 by where the stored offset lies relative to the layout's screen origin; 0 while either is unset
        var it: Int = 0
        if (isSearchActive.value != null && sheetTargetPath.value != null) {
          // These casts assume the holders hold LayoutCoordinates and an Offset; localToScreen
          // gives the layout's origin in screen coordinates.
          val windowPos: LayoutCoordinates = isSearchActive.value as LayoutCoordinates
          val rootPos: Offset = windowPos.localToScreen(Offset.Zero)
          val clickLocal: Offset = sheetTargetPath.value as Offset
          val cx: Float = clickLocal.x
          val cy: Float = clickLocal.y
          val originX: Float = rootPos.x
          val originY: Float = rootPos.y
          // With origin (100, 200), offset (50, 150) gives 1 and (150, 250) gives 4; an x equal to
          // the origin counts as left, and a y equal to it counts as below.
          it = if (cx <= originX) if (cy < originY) 1 else 3 else if (cy < originY) 2 else 4
        }
        return it
      }
      2 -> {
        isSearchActive.value = false
        sheetTargetPath.value = true
      }
      3 -> {
        isSearchActive.value = false
        sheetTargetPath.value = true
      }
      4 -> {
        isSearchActive.value = false
        sheetTargetPath.value = true
      }
      5 -> {
        isSearchActive.value = false
        sheetTargetPath.value = ""
      }
      6 -> {
        isSearchActive.value = false
        sheetTargetPath.value = ""
      }
      7 -> {
        isSearchActive.value = false
        sheetTargetPath.value = ""
      }
      8 -> {
        isSearchActive.value = false
        sheetTargetPath.value = false
      }
      9 -> {
        isSearchActive.value = false
        sheetTargetPath.value = true
      }
      10 -> {
        isSearchActive.value = false
        sheetTargetPath.value = true
      }
      11 -> {
        sheetTargetPath.value = null
        isSearchActive.value = false
      }
      12 -> {
        isSearchActive.value = ""
        sheetTargetPath.value = false
      }
      13 -> {
        isSearchActive.value = false
        sheetTargetPath.value = emptySet<Any>()
      }
      14 -> {
        // Stores whatever clear() returns back into the same holder, then sets the second holder
        // to false.
        isSearchActive.value = (isSearchActive.value as SelectionState<*>).clear()
        sheetTargetPath.value = false
      }
      else -> {
        // Resets the second holder only while the first is false; the cast throws if the first
        // does not hold a Boolean.
        if (!(isSearchActive.value as Boolean)) {
          sheetTargetPath.value = false
        }
      }
    }
    return Unit
  }
}
