/*
 * Three independent suspend helpers with no shared state: one replays a 0-to-1 progress animation
 * over 600 ms, one runs a fling through the nested-scroll chain and reports how much velocity was
 * used, and one clears the video metadata cache and logs timing, entry count and size. The
 * suppression lets the file reach internal Compose members such as
 * ScrollingLogic.nestedScrollDispatcher and doFlingAnimation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.browser.shorts

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.log10
import kotlin.math.pow
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository

internal suspend fun confettiBurstAnimation(
    trigger: Long,
    center: Long,
    animProgress: Animatable<Float, AnimationVector1D>,
) {
    // center holds a packed Offset; 0L is Offset.Zero
    if (trigger == 0L || center == 0L) {
        return
    }

    // Resetting to 0 first makes a repeated trigger replay from the start; animating to 1f from 1f
    // would show nothing.
    animProgress.snapTo(0f)
    animProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(600),
    )
}

// Pre-fling to the parent, fling this node, then post-fling; returns the consumed velocity
internal suspend fun confettiBurstFling(
    logic: ScrollingLogic,
    velocity: Velocity,
): Velocity {
    val scrollDispatcher = logic.nestedScrollDispatcher
    val preConsumedVelocity = scrollDispatcher.dispatchPreFling(velocity)
    val remainingVelocity = velocity - preConsumedVelocity

    // doFlingAnimation returns the velocity this node left unused.
    val leftVelocity = logic.doFlingAnimation(remainingVelocity)
    val postConsumedVelocity = scrollDispatcher.dispatchPostFling(remainingVelocity - leftVelocity, leftVelocity)

    // Example: velocity 1000, parent pre-consumes 200, so 800 remains; the fling leaves 300,
    // post-fling takes 100, so 1000 - (300 - 100) = 800 is consumed.
    val consumedVelocity = velocity - (leftVelocity - postConsumedVelocity)
    return consumedVelocity
}

internal suspend fun confettiBurstMaintenance(repository: VideoMetadataCacheRepository): Int {
    Log.d("VideoMetadataCache", "Starting cache maintenance...")
    val startTime = System.currentTimeMillis()

    withContext(Dispatchers.IO) {
        repository.clearOldCache()
    }
    repository.clearOldCache()

    // Elapsed time is taken before the stats query, so it covers only the clearing.
    val elapsed = System.currentTimeMillis() - startTime
    val stats = withContext(Dispatchers.IO) {
        repository.getCacheStats()
    }

    // A non-positive size becomes "0 B", which also keeps log10 away from zero and negative input.
    val formattedSize = if (stats.totalSizeBytes <= 0) {
        "0 B"
    } else {
        val units = arrayOf("B", "KB", "MB", "GB")
        val size = stats.totalSizeBytes.toDouble()
        // Example: 1,536,000 bytes gives log10 about 6.19, divided by 3.01 is about 2.05, so 2
        // groups and 1536000 / 1048576 prints "1.5 MB".
        val digitGroups = (log10(size) / log10(1024.0)).toInt()
        "%.1f %s".format(size / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
    }

    // The function's Int result is the value returned by Log.d.
    return Log.d("VideoMetadataCache", "Cache maintenance completed in ${elapsed}ms. Entries: ${stats.totalEntries}, Size: $formattedSize")
}
