/*
 * Builds the pointer-input handler for the play button. A long press flips the shared expanded
 * flag, and a tap launches a coroutine in the given scope that picks what to play. It first looks
 * for a recent history entry in the same folder as the first listed video, otherwise it starts
 * that first video.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

fun fabTapGestures(
    isFabExpanded: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
    context: Context,
): PointerInputEventHandler =
    PointerInputEventHandler {
        detectTapGestures(onLongPress = {
            isFabExpanded.value = !isFabExpanded.value
        }, onTap = {
            coroutineScope.launch {
                // Folder of the first listed video, or "" when it has none
                val videoParent =
                    sortedVideosWithInfo.firstOrNull()?.video?.path?.let { java.io.File(it).parent } ?: ""
                // Only the 100 entries returned by getRecentlyPlayed are searched, and find keeps
                // the first match in the order they come back.
                val recentlyPlayed =
                    RecentlyPlayedOps
                        .getRecentlyPlayed(
                            limit = 100,
                        ).find { recent ->
                            java.io.File(recent.filePath).parent == videoParent
                        }
                if (recentlyPlayed != null) {
                    // The final string tells playFile which branch started playback.
                    MediaUtils.playFile(recentlyPlayed.filePath, context, "recently_played_button")
                } else {
                    MediaUtils.playFile(sortedVideosWithInfo.first().video, context, "first_video_button")
                }
            }
        })
    }
