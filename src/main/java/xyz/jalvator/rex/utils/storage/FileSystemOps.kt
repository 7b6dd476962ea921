/*
 * Builds the browser's top-level storage entries and fills in missing folder durations.
 * getStorageRoots reads preferences, playback states and repositories from the global Koin
 * container. For the internal storage directory and then each readable external volume, it gets an
 * aggregated folder from either the media index repository or CoreMediaScanner, and converts each
 * result with toItem. enrichVideoFolders is independent: it loads metadata one folder at a time on
 * the IO dispatcher and merges the results back by path.
 */
package xyz.jalvator.rex.utils.storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.utils.media.MediaFormatter

object FileSystemOps {
/** Resolve each mounted storage root into a recursively-aggregated folder. */
internal suspend fun getStorageRoots(context: Context): List<FileSystemItem.Folder> {
  val roots = mutableListOf<FileSystemItem.Folder>()
  try {
    val koin = GlobalContext.get()
    val appearancePreferences = koin.get<AppearancePreferences>()
    val browserPreferences = koin.get<BrowserPreferences>()
    val playbackRepository = koin.get<PlaybackStateRepository>()
    val mediaIndexRepository = koin.get<HybridMediaIndexRepository>()
    // Playback states are fetched once, and this single snapshot is shared by every root's scan
    // instead of being queried again per volume.
    val playbackStateCache = playbackRepository.getAllPlaybackStates()

    val unplayedOldVideoDays = appearancePreferences.unplayedOldVideoDays.get()

    val showNoMediaContent = browserPreferences.includeNoMediaContent.get()
    val showHiddenFiles = browserPreferences.showHiddenFiles.get()

    // Either setting switches every root to the index. CoreMediaScanner runs only when both are
    // off; for example, hidden files on with no-media content off still uses the index.
    val shouldUseIndex = showNoMediaContent || showHiddenFiles
    if (shouldUseIndex) {
      mediaIndexRepository.ensureFreshIfEmpty()
    }

    // The blacklist is passed only to the scanner branch. The index branch does not receive it.
    val blacklist = koin.get<FoldersPreferences>().blacklistedFolders.get()

    // Internal storage root.
    val internalStorage = Environment.getExternalStorageDirectory()
    // A missing or unreadable internal root adds no entry, and the external volumes are still
    // processed.
    if (internalStorage.exists() && internalStorage.canRead()) {
      val mediaFolder =
        if (shouldUseIndex) {
          mediaIndexRepository.getRecursiveFolder(
            internalStorage.absolutePath,
            playbackStateCache,
            unplayedOldVideoDays,
            browserPreferences.watchedThreshold.get(),
          )
        } else {
          CoreMediaScanner.getFolderRecursiveData(
            context,
            playbackStateCache,
            unplayedOldVideoDays,
            blacklist,
            internalStorage.absolutePath,
          )
        }

      // A null aggregate drops this root entirely, so the list can be empty.
      if (mediaFolder != null) {
        roots.add(
          mediaFolder.toItem(
            name = "Internal Storage",
            path = internalStorage.absolutePath,
            lastModified = internalStorage.lastModified(),
          ),
        )
      }
    }

    // External (SD / USB) volumes.
    val externalVolumes = MediaFormatter.getExternalStorageVolumes(context)
    for (volume in externalVolumes) {
      // Volumes whose path cannot be resolved or read are skipped with continue, so one bad volume
      // does not stop the loop.
      val volumePath = MediaFormatter.getVolumePath(volume) ?: continue
      val volumeDir = File(volumePath)
      if (!volumeDir.exists() || !volumeDir.canRead()) continue

      val mediaFolder =
        if (shouldUseIndex) {
          mediaIndexRepository.getRecursiveFolder(
            volumePath,
            playbackStateCache,
            unplayedOldVideoDays,
            browserPreferences.watchedThreshold.get(),
          )
        } else {
          CoreMediaScanner.getFolderRecursiveData(
            context,
            playbackStateCache,
            unplayedOldVideoDays,
            blacklist,
            volumePath,
          )
        }

      if (mediaFolder != null) {
        roots.add(
          mediaFolder.toItem(
            name = volume.getDescription(context),
            path = volumeDir.absolutePath,
            lastModified = volumeDir.lastModified(),
          ),
        )
      }
    }
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    Log.e("FileSystemOps", "Failed to resolve storage roots", e)
    // Partial roots gathered so far are still returned.
  }

  return roots
}

/** Fill in metadata for folders that have videos but no known total duration yet. */
internal suspend fun enrichVideoFolders(
  preferences: BrowserPreferences,
  folders: List<VideoFolder>,
  repository: VideoMetadataCacheRepository,
  onProgress: ((done: Int, total: Int) -> Unit)? = null,
): List<VideoFolder> {
  // With the duration chip disabled, the input list is returned as is and no metadata is loaded.
  if (!preferences.showTotalDurationChip.get()) return folders

  // Only folders that have videos but report a zero duration qualify. A folder with 3 videos and
  // duration 0 is enriched, while one with 0 videos is left alone.
  val foldersToEnrich = folders.filter { it.videoCount > 0 && it.videoDuration == 0L }
  if (foldersToEnrich.isEmpty()) return folders

  Log.d("MetadataRetrieval", "Enriching ${foldersToEnrich.size} folders with metadata")

  val enrichedFolders = mutableMapOf<String, VideoFolder>()
  var completed = 0

  // Folders are processed sequentially, each awaited before the next, so onProgress reports 1/n,
  // 2/n and so on up to n/n in order.
  foldersToEnrich.forEach { folder ->
    val enrichedFolder =
      withContext(Dispatchers.IO) {
        loadFolderMetadata(preferences, folder, repository)
      }
    completed++
    onProgress?.invoke(completed, foldersToEnrich.size)
    // Results are keyed by path, so a later folder with the same path overwrites an earlier one.
    enrichedFolders[folder.path] = enrichedFolder
  }

  // Mapping over the original list keeps its order and count, and swaps in an enriched copy only
  // where a path matches.
  return folders.map { folder ->
    enrichedFolders[folder.path] ?: folder
  }
}

/** The folder with the total duration of its video files, from the metadata cache or the files. */
private suspend fun loadFolderMetadata(
  preferences: BrowserPreferences,
  folder: VideoFolder,
  repository: VideoMetadataCacheRepository,
): VideoFolder {
  val files = File(folder.path).listFiles()?.filter { it.isFile && FileTypeUtils.isVideoFile(it) }.orEmpty()
  var videoDuration = 0L
  for (file in files) {
    videoDuration += repository.getOrExtractMetadata(file, Uri.fromFile(file), file.name)?.durationMs ?: 0L
  }
  return folder.copy(videoDuration = videoDuration, totalDuration = videoDuration + folder.audioDuration)
}

/** Map an aggregated [MediaFolder] to a top-level [FileSystemItem.Folder]. */
private fun MediaFolder.toItem(
  name: String,
  path: String,
  lastModified: Long,
) = FileSystemItem.Folder(
  name = name,
  path = path,
  lastModified = lastModified,
  videoCount = videoCount,
  audioCount = audioCount,
  totalSize = totalSize,
  totalDuration = totalDuration,
  videoSize = videoSize,
  audioSize = audioSize,
  videoDuration = videoDuration,
  audioDuration = audioDuration,
  isRecursive = true,
  newCount = newCount,
  unwatchedVideoCount = unwatchedVideoCount,
)
}
