/*
 * Provides suspend helpers for the shorts browser and player: dividing a fling's velocity between
 * a scrolling node and its nested-scroll parents, running a 600 ms progress animation, refreshing
 * playback metadata after a short delay, and pruning a video metadata cache. The helpers share no
 * state and take every collaborator as an argument, so each must be called from a coroutine.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.util.Log

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

import `is`.xyz.jalvator.MPVLib

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader

internal object ConfettiBurstTasks {
    suspend fun fling(
        logic: ScrollingLogic,
        velocity: Velocity,
    ): Velocity {
        val dispatcher = logic.nestedScrollDispatcher
        val preConsumedByParent = dispatcher.dispatchPreFling(velocity)
        // Example: for a velocity of 1000 where the parent pre-consumes 200, 800 is available; if
        // the animation leaves 300, then self consumed 500, and a parent post-consuming 100 gives
        // a total of 1000 - (300 - 100) = 800.
        val available = velocity - preConsumedByParent
        val velocityLeft = logic.doFlingAnimation(available)
        val consumedBySelf = available - velocityLeft
        val postConsumedByParent = dispatcher.dispatchPostFling(consumedBySelf, velocityLeft)
        // Whatever is still left after the parent's post-fling is not consumed
        val totalConsumed = velocity - (velocityLeft - postConsumedByParent)
        return Velocity(totalConsumed.x, totalConsumed.y)
    }

    suspend fun animate(
        effectTrigger: Long,
        origin: Offset,
        progress: Animatable<Float, *>,
    ) {
        // A zero trigger or an origin at Offset.Zero skips the burst and leaves progress
        // untouched.
        if (effectTrigger != 0L && origin != Offset.Zero) {
            // Snapping to 0 first restarts the burst even when an earlier run already ended at 1.
            progress.snapTo(0f)
            progress.animateTo(1f, tween(durationMillis = 600))
        }
    }

    suspend fun refreshPlaylist(
        loader: PlayerPlaylistLoader,
        loadRequestId: Long,
        fallbackDurationMs: Long,
    ) {
        val activity = loader.activity
        delay(100)
        // After the 100 ms wait, a newer load request makes this call do nothing, so stale
        // metadata never overwrites the newer item's.
        if (activity.isPlaybackLoadRequestCurrent(loadRequestId)) {
            val durationSeconds = MPVLib.getPropertyDouble("duration")
            // mpv reports duration in seconds, so 12.5 becomes 12500 ms; a null or non-positive
            // value uses the fallback.
            val durationMs = if (durationSeconds != null && durationSeconds > 0) {
                (durationSeconds * 1000).toLong()
            } else {
                fallbackDurationMs
            }
            activity.updateMediaSessionMetadata(durationMs, activity.fileName)
            activity.viewModel.refreshPlaylistItems()
        }
    }

    suspend fun maintainCache(repository: VideoMetadataCacheRepository) {
        Log.d("VideoMetadataCache", "Starting cache maintenance...")
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            repository.cleanupStaleEntries()
        }
        // Unlike the calls around it, this runs on the caller's dispatcher.
        repository.clearOldCache()
        val duration = System.currentTimeMillis() - startTime
        val stats = withContext(Dispatchers.IO) {
            repository.getCacheStats()
        }
        val count = stats.totalEntries
        val size = stats.totalSizeBytes
        val sizeStr = if (size <= 0) {
            "0 B"
        } else {
            val units = arrayOf("B", "KB", "MB", "GB")
            // This is the floor of the base-1024 logarithm: 5,000,000 bytes gives about 2.21,
            // truncated to 2, which prints "4.8 MB".
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            String.format("%.1f %s", size.toDouble() / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
        }
        Log.d("VideoMetadataCache", "Cache maintenance completed in ${duration}ms. Entries: $count, Size: $sizeStr")
    }
}
