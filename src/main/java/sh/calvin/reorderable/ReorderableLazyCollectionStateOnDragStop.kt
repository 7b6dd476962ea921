/*
 * Groups suspend helpers that each take one target object and one Long, read as a packed offset, a
 * time, a velocity or a position depending on the helper. One settles a dragged item's previous
 * offset back to zero and then clears its key, and another springs a magnifier animatable toward a
 * packed offset. Another times out a pending pointer wait, and another forwards a pre-fling
 * velocity. The last two push playback state outward, either reporting progress to a remote client
 * or refreshing session metadata and playlist items. The helpers share no state beyond a fixed
 * delay constant.
 */
package sh.calvin.reorderable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.delay
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader

internal object ReorderableLazyCollectionStateOnDragStop {

  suspend fun resetDraggingItemState(state: ReorderableLazyCollectionState, startOffset: Long) {
    val draggingItemOffset: Animatable<Offset, *> = state.previousDraggingItemOffset

    // Snapping first makes the spring start from the offset packed in the Long, not from wherever
    // the animatable last stopped.
    draggingItemOffset.snapTo(Offset(startOffset))
    val animationSpec =
      spring(
        stiffness = 400.0f,
        visibilityThreshold = Offset(1.0f, 1.0f),
      )

    draggingItemOffset.animateTo(
      targetValue = Offset.Zero,
      animationSpec = animationSpec,
    )

    // The key is cleared only after animateTo returns, so it stays set while the item settles; if
    // the animation is cancelled, animateTo throws and this line never runs.
    state.previousDraggingItemKey = null
  }

  suspend fun animateMagnifier(animatable: Animatable<Offset, *>, startOffset: Long) {
    val target = Offset(startOffset)

    animatable.animateTo(
      targetValue = target,
      animationSpec = MagnifierSpringSpec,
    )
  }

  suspend fun timeoutPointerAwait(coroutine: PointerEventHandlerCoroutine, startOffset: Long) {
    // Wait in two steps, the last 8 ms separately, before timing out the pending pointer await.
    delay(startOffset - 8L)
    // The total wait is startOffset ms, so 500 waits 492 ms and then 8 ms.
    delay(8L)

    // Resuming with a failure makes the awaiting handler throw the timeout exception; with no
    // awaiter, the ?. call skips it.
    coroutine.pointerAwaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(startOffset)))
  }

  suspend fun dispatchPreFling(holder: AndroidViewHolder, startOffset: Long) {
    holder.dispatcher.dispatchPreFling(Velocity(startOffset))
  }

  suspend fun reportRemoteProgress(client: JellyfinRemoteClient, startOffset: Long) {
    // A missing server URL, token or current item ends the call without reporting; the device ID
    // and media source ID are not checked.
    val serverUrl = client.prefs.getServerUrl() ?: return
    val baseUrl = serverUrl.trimEnd('/')
    val accessToken = client.prefs.getAccessToken() ?: return
    val deviceId = client.prefs.getDeviceId()
    val itemId = client.currentRemoteItemId ?: return
    // The report always says not paused, with startOffset sent as the position in milliseconds.
    client.reportProgress(
      baseUrl = baseUrl,
      accessToken = accessToken,
      deviceId = deviceId,
      itemId = itemId,
      mediaSourceId = client.currentRemoteMediaSourceId,
      positionMs = startOffset,
      isPaused = false,
    )
  }

  suspend fun refreshPlaylistAfterDelay(loader: PlayerPlaylistLoader, startOffset: Long) {
    val activity = loader.activity
    // The fixed 100 ms wait runs before the duration is read.
    delay(DelayMs)

    val duration = MPVLib.getPropertyDouble("duration")
    // A duration of 12.5 seconds gives 12500 ms; a null, zero or negative duration falls back to
    // startOffset.
    val durationMs = if (duration != null && duration > 0.0) (duration * 1000.0).toLong() else startOffset

    activity.updateMediaSessionMetadata(durationMs, activity.fileName)
    // Metadata is updated before the playlist items are refreshed.
    activity.viewModel.refreshPlaylistItems()
  }

  private const val DelayMs = 100L
}
