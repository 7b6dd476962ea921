package xyz.jalvator.rex.utils.media

import android.content.Context
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.utils.storage.FileSystemOps

/** The folders with total durations read from their videos' metadata where still unknown. */
suspend fun MetadataRetrieval.enrichFoldersIfNeeded(
  context: Context,
  folders: List<VideoFolder>,
  preferences: BrowserPreferences,
  cache: VideoMetadataCacheRepository,
): List<VideoFolder> = FileSystemOps.enrichVideoFolders(preferences, folders, cache)
