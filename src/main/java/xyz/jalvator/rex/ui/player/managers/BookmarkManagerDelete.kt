/*
 * Suspend extension helpers that run small steps for other classes. Bookmark deletion shows its
 * message on the Main dispatcher. The other helpers drive Compose animations and pointer and fling
 * handling, report Jellyfin playback progress, and check whether a media index is up to date. No
 * state is kept here; each helper works only on the receiver it extends.
 */
package xyz.jalvator.rex.ui.player.managers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import sh.calvin.reorderable.ReorderableLazyCollectionState

import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.storage.MediaTreeStore

internal suspend inline fun BookmarkManager.deleteBookmark(id: Long) {
    repository.delete(id)
    // The message is shown once delete returns, whatever the repository did with the id.
    withContext(Dispatchers.Main) { onShowText(context.getString(R.string.bookmark_deleted)) }
}

internal suspend inline fun Animatable<Offset, *>.moveTo(value: Offset) {
    // Suspends until the MagnifierSpringSpec spring settles at the target or the animation is
    // cancelled.
    animateTo(value, MagnifierSpringSpec)
}

internal suspend inline fun ScrollingLogic.scrollToBookmark(id: Long) {
    outerStateScope.performScroll(Offset(id), NestedScrollSource.UserInput)
}

internal inline suspend fun SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>.timeoutPointer(timeMillis: Long) {
    // Waits in two steps, the last 8 ms separately, before failing the pending pointer await.
    delay(timeMillis - 8L)
    // A timeMillis below 8 makes the first delay non-positive, so it returns at once and the total
    // wait is still 8 ms.
    delay(8L)
    // If no await is pending, nothing is resumed. Otherwise the waiter fails with an exception
    // carrying the original timeout.
    pointerAwaiter?.resumeWith(
        Result.failure(
            PointerEventTimeoutCancellationException(timeMillis)
        )
    )
}

internal inline suspend fun AndroidViewHolder.dispatchPreFling(velocity: Velocity) {
    dispatcher.dispatchPreFling(velocity)
}

internal inline suspend fun ReorderableLazyCollectionState.resetDraggingItem(startOffset: Offset) {
    // Snapping first makes the spring start from the item's drop offset rather than its last
    // animated value.
    previousDraggingItemOffset.snapTo(startOffset)
    previousDraggingItemOffset.animateTo(
        Offset.Zero,
        spring(stiffness = 400f, visibilityThreshold = Offset(1f, 1f)),
    )
    // The key is cleared only after the spring finishes. If the animation is cancelled, the key is
    // left set.
    previousDraggingItemKey = null
}

internal suspend inline fun JellyfinRemoteClient.reportBookmarkProgress(positionMs: Long) {
    // Trailing slashes are trimmed. A missing server URL, token or current remote item ends the
    // call silently, with no report sent.
    val serverUrl = prefs.getServerUrl()?.trimEnd('/') ?: return
    val token = prefs.getAccessToken() ?: return
    val deviceId = prefs.getDeviceId()
    val itemId = currentRemoteItemId ?: return
    // Progress is always reported as not paused.
    reportProgress(
        baseUrl = serverUrl,
        token = token,
        deviceId = deviceId,
        itemId = itemId,
        mediaSourceId = currentRemoteMediaSourceId,
        positionMs = positionMs,
        isPaused = false,
    )
}

internal inline suspend fun MediaTreeStore.isIndexCurrent(): Boolean {
    val currentGeneration = generation()
    // This returns true only if every aggregate carries the current generation. An empty
    // repository also gives true.
    return repository.getAllAggregates().all { it.indexedGeneration == currentGeneration }
}
