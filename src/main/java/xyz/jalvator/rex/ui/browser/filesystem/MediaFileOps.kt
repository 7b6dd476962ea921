package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.PlaybackStateOps

/*
 * File operations of the browser screens (search and file system): deleting and renaming the
 * media files and folders chosen there. Each keeps the play history, saved playback state and the
 * media index in step and tells the library that it changed.
 */

/** Deletes the files of [videos]; returns how many were deleted and how many failed. */
suspend fun deleteVideoFiles(context: Context, videos: List<Video>): Pair<Int, Int> =
  withContext(Dispatchers.IO) {
    var deleted = 0
    var failed = 0
    val history = GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
    for (video in videos) {
      val file = File(video.path)
      if (file.exists() && file.delete()) {
        deleted++
        runCatching {
          history.deleteByFilePath(video.path)
          PlaybackStateOps.onVideoDeleted(video.path)
        }
        runCatching { MediaScannerConnection.scanFile(context, arrayOf(video.path), null, null) }
      } else {
        failed++
        Log.w("MediaFileOps", "Failed to delete ${video.displayName}")
      }
    }
    afterChange(videos.mapTo(HashSet()) { it.path })
    deleted to failed
  }

/** Deletes each folder with everything in it; returns how many were deleted and how many failed. */
suspend fun deleteFolderTrees(folders: List<FileSystemItem.Folder>): Pair<Int, Int> =
  withContext(Dispatchers.IO) {
    var deleted = 0
    var failed = 0
    val history = GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
    for (folder in folders) {
      val files = File(folder.path).walkTopDown().filter { it.isFile }.map { it.path }.toList()
      if (File(folder.path).deleteRecursively()) deleted++ else failed++
      for (path in files) {
        if (!File(path).exists()) runCatching {
          history.deleteByFilePath(path)
          PlaybackStateOps.onVideoDeleted(path)
        }
      }
    }
    afterChange(folders.mapTo(HashSet()) { it.path })
    deleted to failed
  }

/**
 * Renames the file of [video] to [newBaseName] followed by the file's extension, in the same
 * folder. Fails when the name is blank, a file of the new name exists, or the file system refuses.
 */
suspend fun renameVideoFile(context: Context, video: Video, newBaseName: String): Result<Unit> =
  withContext(Dispatchers.IO) {
    runCatching {
      val source = File(video.path)
      val extension = source.name.substringAfterLast('.', "")
      val newName = if (extension.isEmpty()) newBaseName.trim() else "${newBaseName.trim()}.$extension"
      val target = File(source.parentFile, newName)
      require(newBaseName.isNotBlank()) { "Empty name" }
      check(!target.exists()) { "$newName already exists" }
      check(source.exists() && source.renameTo(target)) { "Rename failed" }
      RecentlyPlayedOps.getHistoryManager().onVideoRenamed(source.absolutePath, target.absolutePath)
      PlaybackStateOps.onVideoRenamed(source.absolutePath, target.absolutePath)
      runCatching { MediaScannerConnection.scanFile(context, arrayOf(source.absolutePath, target.absolutePath), null, null) }
      afterChange(setOf(source.absolutePath, target.absolutePath))
    }
  }

/** Renames [folder] to [newName] in the same parent folder; fails like [renameVideoFile]. */
suspend fun renameFolderDir(folder: FileSystemItem.Folder, newName: String): Result<Unit> =
  withContext(Dispatchers.IO) {
    runCatching {
      val source = File(folder.path)
      val target = File(source.parentFile, newName.trim())
      require(newName.isNotBlank()) { "Empty name" }
      check(!target.exists()) { "${target.name} already exists" }
      val files = source.absoluteFile.walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList()
      check(source.renameTo(target)) { "Rename failed" }
      for (path in files) {
        val newPath = target.absolutePath + path.removePrefix(source.absolutePath)
        runCatching {
          RecentlyPlayedOps.getHistoryManager().onVideoRenamed(path, newPath)
          PlaybackStateOps.onVideoRenamed(path, newPath)
        }
      }
      afterChange(setOf(source.absolutePath, target.absolutePath))
    }
  }

/** The media index takes the [changed] paths, then rescans; the lists reload. */
private suspend fun afterChange(changed: Set<String>) {
  MediaFileRepository.clearCache()
  val index = GlobalContext.get().get<HybridMediaIndexRepository>()
  index.applyChangedPaths(changed)
  index.ensureFresh(true, false)
  MediaLibraryEvents.notifyChanged()
}
