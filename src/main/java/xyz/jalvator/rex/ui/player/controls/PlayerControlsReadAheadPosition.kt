/*
 * Estimates the furthest buffered position in seconds, reading every state afresh on each call.
 * Null states count as zero or as not seeking. Any cache-based estimate is capped at
 * effectiveDuration.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PlayerControlsReadAheadPosition(
  private val effectiveDuration: Float,
  private val positionState: State<Int?>,
  private val demuxerCacheDurationState: State<Float?>,
  private val cacheBufferingState: State<Int?>,
  private val seekingState: State<Boolean?>,
  private val isLoadingFileState: State<Boolean>,
  private val isSeekingState: MutableState<Boolean>,
) : () -> Float {
  override fun invoke(): Float {
    val currentPos = positionState.value ?: 0
    val cachedSecs = demuxerCacheDurationState.value ?: 0.0f
    val cachePercent = cacheBufferingState.value ?: 0
    var positionSeconds = currentPos.toFloat()
    // While a seek or file load is in progress, the estimate stays at the current position.
    if (seekingState.value != true && !isLoadingFileState.value && !isSeekingState.value) {
      // Example: position 100 with 12.5 cached seconds and duration 110 gives 112.5, which is
      // capped to 110.
      if (cachedSecs > 0.1f) {
        positionSeconds = currentPos + cachedSecs
        if (positionSeconds > effectiveDuration) {
          positionSeconds = effectiveDuration
        }
      } else if (1 <= cachePercent && cachePercent < 100) {
        // Without a cache duration, estimate up to a minute ahead from the buffering percentage
        positionSeconds = currentPos + (cachePercent / 100.0f) * 60.0f
        if (positionSeconds > effectiveDuration) {
          positionSeconds = effectiveDuration
        }
      }
    }
    return positionSeconds
  }
}
