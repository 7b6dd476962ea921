package xyz.jalvator.rex.utils.media

import android.content.Context
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/** The library's folders and their videos for the folder and all-videos tabs. */
object MediaMetadataOps {
  suspend fun getAllMediaFolders(): List<VideoFolder> = MediaMetadataOpsGetAllMediaFolders.allMediaFolders()

  /** The media files of every folder in [bucketIds] (folder paths), folder by folder. */
  suspend fun getVideosForBuckets(bucketIds: Set<String>, context: Context): List<Video> =
    bucketIds.flatMap { VideoScanUtils.getVideosInFolder(context, it, MediaScanPolicy()) }
}
