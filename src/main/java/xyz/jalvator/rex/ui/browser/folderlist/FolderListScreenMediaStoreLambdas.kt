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

/**
 * Every selected item must be a VideoFolder or the cast throws. The set collapses duplicate bucket
 * ids.
 */
@Suppress("UNCHECKED_CAST")
suspend fun shareSelectedVideos(selectionManager: SelectionManager<*, *>, context: Context, showAudioFiles: MutableState<Boolean>) {
  val bucketIds = selectionManager.getSelectedItems().map { (it as VideoFolder).bucketId }.toSet()
    
    // Load the videos of the selected folders off the main thread
    val allVideos = (withContext(Dispatchers.IO, `RealImageLoader$executeMain$result$1`(bucketIds, context, null, 13)) as List<Video>)
        .filter { video -> if (showAudioFiles.value) true else !video.isAudio }
    
    // Share all videos
    if (allVideos.isNotEmpty()) {
      // An empty result shares nothing, and the selection is kept either way.
      MediaUtils.shareVideos(context, allVideos)
    }
}

/**
 * Same loading and audio filter as shareSelectedVideos. The selection is cleared only when
 * something is played.
 */
@Suppress("UNCHECKED_CAST")
suspend fun playSelectedVideos(selectionManager: SelectionManager<*, *>, context: Context, showAudioFiles: MutableState<Boolean>) {
  val bucketIds = selectionManager.getSelectedItems().map { (it as VideoFolder).bucketId }.toSet()
    
    // Load the videos of the selected folders off the main thread
    val allVideos = (withContext(Dispatchers.IO, `RealImageLoader$executeMain$result$1`(bucketIds, context, null, 13)) as List<Video>)
        .filter { video -> if (showAudioFiles.value) true else !video.isAudio }
    
    // Play the single video or create a playlist from all videos
    if (allVideos.isNotEmpty()) {
      // One video goes to playFile, and two or more become a playlist starting at index 0.
      if (allVideos.size == 1) {
        MediaUtils.playFile(allVideos.first(), context, null)
      } else {
        MediaUtils.playPlaylist(allVideos, 0, context, "playlist", null)
      }
      
      // Clear selection after initiating playback
      selectionManager.clear()
    }
}
