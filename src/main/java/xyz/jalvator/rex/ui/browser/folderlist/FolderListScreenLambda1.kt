/*
 * Maps a fixed integer selector to a value: a fresh Compose state holder (int counters starting at
 * 0, boolean flags starting false, or strings starting empty), the shared Unit, an
 * ObjectSerializer for the FolderListScreen or NetworkStreamingScreen object, or NoTrackSwipe. The
 * classId given at construction decides which branch runs on every call. Each call builds a new
 * holder, so callers that need stable state must remember the result themselves.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer
import xyz.jalvator.rex.ui.browser.miniplayer.NoTrackSwipe
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen
import xyz.jalvator.rex.utils.media.CopyPasteOps

class FolderListScreenLambda1(
    private val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    val id: Int = classId
    val unit: Unit = Unit
    return when(id) {
      0 -> mutableIntStateOf(0)
      1 -> mutableIntStateOf(0)
      2 -> mutableIntStateOf(0)
      3 -> mutableStateOf(false)
      4 -> mutableStateOf(false)
      5 -> mutableStateOf(false)
      6 -> mutableStateOf(false)
      7 -> mutableStateOf(false)
      8 -> mutableStateOf(false)
      9 -> mutableStateOf(false)
      10 -> {
        // Selector 10 is the only branch with a side effect: it sets the shared
        // CopyPasteOps.isCancelled flag to true and then yields Unit.
        CopyPasteOps.isCancelled.set(true)
        unit
      }
      11 -> unit
      // The serializer names the object by its fully qualified class name and has no annotations;
      // selector 26 does the same for NetworkStreamingScreen.
      12 -> ObjectSerializer("xyz.jalvator.rex.ui.browser.folderlist.FolderListScreen", FolderListScreen, arrayOf<Annotation>())
      13 -> mutableStateOf(false)
      14 -> mutableStateOf(false)
      15 -> mutableStateOf(false)
      16 -> mutableStateOf("")
      17 -> mutableStateOf(false)
      18 -> unit
      19 -> unit
      20 -> mutableStateOf(false)
      21 -> NoTrackSwipe
      22 -> unit
      23 -> unit
      24 -> mutableStateOf(false)
      25 -> unit
      26 -> ObjectSerializer("xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen", NetworkStreamingScreen, arrayOf<Annotation>())
      27 -> unit
      // Selector 28, and any id outside 0 to 28 including negatives, yields a new state holding an
      // empty string.
      28 -> mutableStateOf("")
      else -> mutableStateOf("")
    }
  }
}
