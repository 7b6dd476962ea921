/*
 * Builds a fresh initial value for whichever variant is asked for: serializers for two object
 * screens, Compose Boolean and Int state holders starting at false or 0, a zero Dp, empty sets, or
 * Unit. Each call creates a new holder, so two callers of the same variant do not share state.
 * Variant 13 is the only one with a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import kotlinx.serialization.internal.ObjectSerializer
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserRootScreen
import xyz.jalvator.rex.utils.media.CopyPasteOps

// Shared body of several initializers; [variant] selects which one runs.
class MainScreenLambda3(val variant: Int) : () -> Any {
  public override operator fun invoke(): Any {
    when(variant) {
      // Serializer for the MainScreen object, built with its fully qualified name and no
      // annotations.
      0 -> return ObjectSerializer(
        "xyz.jalvator.rex.ui.browser.MainScreen",
        MainScreen,
        arrayOf<Annotation>(),
      )
      1 -> return mutableStateOf<Boolean>(value = false)
      2 -> return Dp(value = 0f)
      3 -> return Unit
      4 -> return Unit
      5 -> return mutableStateOf<Boolean>(value = false)
      6 -> return emptySet<Any>()
      7 -> return emptySet<Any>()
      8 -> return Unit
      9 -> return ObjectSerializer(
        "xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserRootScreen",
        FileSystemBrowserRootScreen,
        arrayOf<Annotation>(),
      )
      // Int state holder starting at 0, used instead of a Boolean holder for variants 10, 11 and
      // 20 to 23.
      10 -> return ParcelableSnapshotMutableIntState(value = 0)
      11 -> return ParcelableSnapshotMutableIntState(value = 0)
      12 -> return mutableStateOf<Boolean>(value = false)
      13 -> return run {
        // Raises the shared cancellation flag on CopyPasteOps, then returns Unit like the other
        // no-value variants.
        CopyPasteOps.isCancelled.set(true)
        Unit
      }
      14 -> return mutableStateOf<Boolean>(value = false)
      15 -> return mutableStateOf<Boolean>(value = false)
      16 -> return mutableStateOf<Boolean>(value = false)
      17 -> return mutableStateOf<Boolean>(value = false)
      18 -> return mutableStateOf<Boolean>(value = false)
      19 -> return mutableStateOf<Boolean>(value = false)
      20 -> return ParcelableSnapshotMutableIntState(value = 0)
      21 -> return ParcelableSnapshotMutableIntState(value = 0)
      22 -> return ParcelableSnapshotMutableIntState(value = 0)
      23 -> return ParcelableSnapshotMutableIntState(value = 0)
      24 -> return mutableStateOf<Boolean>(value = false)
      25 -> return mutableStateOf<Boolean>(value = false)
      26 -> return mutableStateOf<Boolean>(value = false)
      27 -> return mutableStateOf<Boolean>(value = false)
      // Variant 28 and any unmatched variant, negative ones included, fall through to the same
      // false Boolean state.
      28 -> return mutableStateOf<Boolean>(value = false)
      else -> return mutableStateOf<Boolean>(value = false)
    }
  }
}
