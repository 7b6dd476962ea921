/*
 * Runs one of three suspend actions picked by classId, casting the untyped constructor slots to
 * whatever that action needs. Id 0 ends a seek by writing Compose states, id 1 may launch two
 * coroutines in scope, and any other id applies a Result<String> to text states. The field names
 * only describe id 0; the other branches reuse the same slots for unrelated types, so callers must
 * fill each slot to match the id.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidFontResourceLoader
import coil.intercept.`EngineInterceptor$intercept$2`
import `is`.xyz.jalvator.MPVLib
import kotlin.Result
import kotlin.text.trim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.shorts.`ShortsScreenKt$ShortPageItem$10$3$1$1`

class PlayerControlsSeekCoroutine(
  private val classId: Int,
  @JvmField val wasPlayingBeforeSeek: Any,
  @JvmField val isSeeking: Any,
  @JvmField val dragStartValue: Any,
  @JvmField val changeCount: Any,
  @JvmField val isCloseToStart: Any,
  @JvmField val scope: CoroutineScope? = null,
  @JvmField val `result`: Any? = null,
) {
  suspend fun run(): Any? =
    when (classId) {
      // Ends a seek: resumes playback if it was playing and resets the seek state.
      0 -> {
        val state = wasPlayingBeforeSeek
        if ((state as MutableState<*>).value as Boolean) {
          // Unpauses only if playback was running when the seek began. Errors from the native call
          // are swallowed so the state reset below still runs.
          try {
            MPVLib.setPropertyBoolean("pause", false)
          } catch (_: Throwable) {
          }
        }
        (isSeeking as MutableState<Boolean>).value = false
        (dragStartValue as MutableState<Float>).value = -1f
        (isCloseToStart as MutableState<Boolean>).value = false
        (changeCount as MutableState<Int>).value = 0
        (wasPlayingBeforeSeek as MutableState<Boolean>).value = false
        Unit
      }

      // Starts both animations unless the context already carries the key.
      1 -> {
        val owner = wasPlayingBeforeSeek as Animatable<*, *>
        val timestamp = isSeeking as List<*>
        val keyframeTimestamp = dragStartValue as ParcelableSnapshotMutableIntState
        val seekText = isCloseToStart as ParcelableSnapshotMutableFloatState
        val keyframeText = changeCount as Animatable<*, *>
        // This branch needs scope; with the default null, the !! throws.
        val localScope = scope!!
        // Both blocks are launched only when the scope's context has no element under this key.
        // Otherwise the helper is called and the branch returns null instead of Unit.
        if (localScope.coroutineContext.get(AndroidFontResourceLoader.`$$INSTANCE`) == null) {
          localScope.launch(
            block = `EngineInterceptor$intercept$2`(owner, timestamp, keyframeTimestamp, seekText, null, 2)
              as suspend CoroutineScope.() -> Unit,
          )
          localScope.launch(
            block = `ShortsScreenKt$ShortPageItem$10$3$1$1`(keyframeText, null, 1)
              as suspend CoroutineScope.() -> Unit,
          )
          Unit
        } else {
          `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`.m()
          null
        }
      }

      // Applies a text result, or shows its error message with the fallback text.
      else -> {
        val outcome = `result` as Result<String>
        val seekText = wasPlayingBeforeSeek
        val holdText = isSeeking
        // On success the first state gets the raw text and the second gets it trimmed, so " 1.5 "
        // gives " 1.5 " and "1.5"; the Boolean flag in dragStartValue is then cleared.
        if (outcome.isSuccess) {
          val text = outcome.getOrThrow()
          (seekText as MutableState<String>).value = text
          (holdText as MutableState<String>).value = text.trim()
          (dragStartValue as MutableState<Boolean>).value = false
        }
        val currentSpeed = changeCount as String
        val error = outcome.exceptionOrNull()
        // On failure the error state shows the exception message, or the string in changeCount
        // when that message is null, and the flag is cleared.
        if (error != null) {
          val message = error.message
          (isCloseToStart as MutableState<String>).value = message ?: currentSpeed
          (dragStartValue as MutableState<Boolean>).value = false
        }
        // The Result is returned as it was passed in.
        outcome
      }
    }
}
