/*
 * Makes the same choice as the play button's tap. It plays the first of up to 100 recent entries
 * whose file lies in the first listed video's folder, else the first listed video.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import java.io.File
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

suspend fun playFirstVideoOrRecent(
    sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
    context: Context,
) {
    // Folder of the first listed video, or "" when it has none
    val videoParent =
        sortedVideosWithInfo.firstOrNull()?.video?.path?.let { File(it).parent } ?: ""
    // The folder match compares File.parent strings exactly, so a recent file in a subfolder does
    // not count.
    val recentlyPlayed =
        RecentlyPlayedOps
            .getRecentlyPlayed(
                limit = 100,
            ).find { recent ->
                File(recent.filePath).parent == videoParent
            }

    if (recentlyPlayed != null) {
        MediaUtils.playFile(recentlyPlayed.filePath, context, "recently_played_button")
    } else {
        MediaUtils.playFile(sortedVideosWithInfo.first().video, context, "first_video_button")
    }
}
