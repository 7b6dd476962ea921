/*
 * Plays or shares every video in the folders chosen through the selection manager. Both public
 * functions load through loadSelectedVideos, which collects the selected folders' bucket ids and
 * loads on the IO dispatcher. It drops audio entries unless showAudioFiles is true. When the final
 * list is empty, neither function does anything.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import androidx.compose.runtime.MutableState
import coil.`RealImageLoader$executeMain$result$1`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

suspend fun playSelectedVideos(
    selectionManager: SelectionManager<VideoFolder, *>,
    context: Context,
    showAudioFiles: MutableState<Boolean>,
) {
    val videos = selectionManager
        .loadSelectedVideos(
            context = context,
            showAudioFiles = showAudioFiles,
        )
    if (videos.isNotEmpty()) {
        // A single video is played directly, while two or more become a playlist that starts at
        // index 0.
        if (videos.size == 1) {
            MediaUtils.playFile(
                videos.first(),
                context,
                null,
            )
        } else {
            MediaUtils.playPlaylist(
                videos,
                0,
                context,
                "playlist",
                null,
                false,
            )
        }
        // The selection is cleared only after something was played; sharing leaves the selection
        // in place.
        selectionManager.clear()
    }
}

suspend fun shareSelectedVideos(
    selectionManager: SelectionManager<VideoFolder, *>,
    context: Context,
    showAudioFiles: MutableState<Boolean>,
) {
    val videos = selectionManager
        .loadSelectedVideos(
            context = context,
            showAudioFiles = showAudioFiles,
        )
    if (videos.isNotEmpty()) {
        MediaUtils.shareVideos(
            context,
            videos,
        )
    }
}

private suspend inline fun SelectionManager<VideoFolder, *>.loadSelectedVideos(
    context: Context,
    showAudioFiles: MutableState<Boolean>,
): List<Video> {
    // toSet removes repeated bucket ids, so each folder's bucket is passed once.
    val bucketIds = selectedItems.map(VideoFolder::bucketId).toSet()
    val allVideos = withContext(
        Dispatchers.IO,
        `RealImageLoader$executeMain$result$1`(bucketIds, context, null, 15),
    )
    // The flag is read at call time. For example, if it is false, three loaded items with one
    // audio file give two videos.
    return if (showAudioFiles.value) {
        allVideos
    } else {
        allVideos.filterNot(Video::isAudio)
    }
}
