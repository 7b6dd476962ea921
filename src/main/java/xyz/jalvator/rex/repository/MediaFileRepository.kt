/*
 * Builds the folder-browser view of a directory and keeps the shared media tree cache
 * invalidatable. `clearCache` bumps the persisted generation in `MediaTreeStore` and drops its
 * snapshot. `getPathComponents` turns a path into breadcrumb entries. `scanDirectory` reads the
 * browser, appearance and folder preferences once, then runs folder aggregation and entry listing
 * concurrently on the IO dispatcher. It merges the results as folders first, then entries, into a
 * single `Result`.
 */
package xyz.jalvator.rex.repository

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.utils.storage.CoreMediaScanner
import xyz.jalvator.rex.utils.storage.FileFilterUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.MediaTreeStore
import xyz.jalvator.rex.utils.storage.VideoScanUtils
import xyz.jalvator.rex.utils.storage.isPathExcluded
import java.io.File

object MediaFileRepository {

  /** Bumps [MediaTreeStore]'s generation and drops its cached snapshot. */
  @JvmStatic
  fun clearCache() {
    Log.d("CoreMediaScanner", "Invalidating folder aggregates")
    try {
      val store = GlobalContext.get().get<MediaTreeStore>()
      // The new generation is the current value plus one, written with `apply`, so the preference
      // write finishes asynchronously. Nulling both snapshot fields makes the next reader unable
      // to reuse the old tree. Any failure, including a missing Koin binding, is only logged.
      store.generationPrefs.edit().putLong("generation", store.generation() + 1L).apply()
      store.cachedSnapshot = null
      store.cachedSnapshotKey = null
    } catch (e: Throwable) {
      Log.e("CoreMediaScanner", "Failed to invalidate folder aggregates", e)
    }
  }

  @JvmStatic
  fun getPathComponents(path: String): List<PathComponent> {
    // Blank input yields no breadcrumbs at all, not even Root.
    if (path.isBlank()) return emptyList()

    val components = mutableListOf<PathComponent>()
    // Trailing and repeated slashes produce empty segments, which are dropped. For example,
    // "/storage//emulated/0/" gives the parts storage, emulated and 0.
    val parts = path.trimEnd('/').split("/").filter { it.isNotEmpty() }

    components.add(PathComponent(name = "Root", path = "/"))

    // Each part is appended with a leading slash, so the example yields "/storage",
    // "/storage/emulated" and "/storage/emulated/0" after Root. A relative input such as "a/b"
    // also becomes "/a" and "/a/b". A path of just "/" yields only Root.
    var currentPath = ""
    parts.forEach { part ->
      currentPath += "/$part"
      components.add(PathComponent(name = part, path = currentPath))
    }

    return components
  }

  /** Returns the media folders of a directory followed by its media entries. */
  suspend fun scanDirectory(
    context: Context,
    path: String,
  ): Result<List<FileSystemItem>> = withContext(Dispatchers.IO) {
    try {
      val directory = File(path)
      // A missing, unreadable or non-directory path is reported as a failure rather than an empty
      // listing.
      if (!directory.exists() || !directory.canRead() || !directory.isDirectory) {
        return@withContext Result.failure(Exception("Invalid directory: $path"))
      }

      val subfolders = mutableListOf<FileSystemItem>()
      val koin = GlobalContext.get()

      val browserPreferences = koin.get<BrowserPreferences>()
      val appearancePreferences = koin.get<AppearancePreferences>()
      val playbackStateRepository = koin.get<PlaybackStateRepository>()
      val showAudioFiles = browserPreferences.showAudioFiles.get()
      val scanPolicy = MediaScanPolicy(
        includeNoMediaContent = browserPreferences.includeNoMediaContent.get(),
        showHiddenFiles = browserPreferences.showHiddenFiles.get(),
      )
      // Playback states and the age threshold are fetched once here and shared by whichever folder
      // source is chosen below.
      val playbackStates = playbackStateRepository.getAllPlaybackStates()
      val unplayedOldVideoDays = appearancePreferences.unplayedOldVideoDays.get()

      val foldersPreferences = koin.get<FoldersPreferences>()
      val blacklistedFolders = foldersPreferences.blacklistedFolders.get()

      coroutineScope {
        val folderJob = async {
          // The direct scanner is used only when both `.nomedia` content and hidden files are
          // excluded. Otherwise the hybrid index supplies the recursive folder aggregates.
          val folders = if (!scanPolicy.includeNoMediaContent && !scanPolicy.showHiddenFiles) {
            withContext(Dispatchers.IO) {
              CoreMediaScanner.getFoldersInDirectory(
                parentPath = path,
                unplayedOldVideoDays = unplayedOldVideoDays,
                playbackStates = playbackStates,
                context = context,
                scanPolicy = scanPolicy,
                blacklistedFolders = blacklistedFolders,
              )
            }
          } else {
            val hybridRepo = koin.get<HybridMediaIndexRepository>()
            // The index is populated first if it is empty, so the query below has data to read.
            hybridRepo.ensureFreshIfEmpty()

            val watchedThreshold = browserPreferences.watchedThreshold.get()
            // This flag comes from the index repository's own preferences object, not from
            // `scanPolicy`.
            val includeNoMediaContent = hybridRepo.browserPreferences.includeNoMediaContent.get()

            withContext(Dispatchers.IO) {
              hybridRepo.getSubfolders(
                includeNoMediaContent = includeNoMediaContent,
                playbackStates = playbackStates,
                unplayedOldVideoDays = unplayedOldVideoDays,
                watchedThreshold = watchedThreshold,
                parentPath = path,
              )
            }
          }
          // Blacklisted folders are dropped first. A folder then stays only if it has media and
          // either `.nomedia` content is allowed or it is not under a `.nomedia` boundary. Audio
          // counts only when `showAudioFiles` is set, so a folder with 0 videos and 3 audio files
          // is hidden when it is off.
          folders.filter { folder ->
            if (isPathExcluded(folder.path, blacklistedFolders)) {
              false
            } else {
              val hasMediaContent = folder.videoCount + if (showAudioFiles) folder.audioCount else 0
              hasMediaContent > 0 && (
                scanPolicy.includeNoMediaContent ||
                  !FileFilterUtils.isWithinNoMediaBoundary(File(folder.path))
              )
            }
          }
        }
        val videoJob = async {
          scanVideoEntries(
            parentPath = path,
            blacklistedFolders = blacklistedFolders,
            context = context,
            scanPolicy = scanPolicy,
            showAudioFiles = showAudioFiles,
          )
        }
        val folders = folderJob.await()
        val videoEntries = videoJob.await()
        // A failed entry listing fails the whole result, even if folder aggregation succeeded.
        if (videoEntries.isFailure) {
          return@coroutineScope Result.failure(videoEntries.exceptionOrNull() ?: Exception("Unknown error"))
        }
        folders.forEach { folder ->
          subfolders.add(
            FileSystemItem.Folder(
              name = folder.name,
              path = folder.path,
              videoCount = folder.videoCount,
              audioCount = folder.audioCount,
              totalSize = folder.totalSize,
              lastModified = folder.lastModified,
              totalDuration = folder.totalDuration,
              videoSize = folder.videoSize,
              audioSize = folder.audioSize,
              videoDuration = folder.videoDuration,
              audioDuration = folder.audioDuration,
              hasSubfolders = folder.hasSubfolders,
              newCount = folder.newCount,
              unwatchedVideoCount = folder.unwatchedVideoCount,
            ),
          )
        }
        subfolders.addAll(videoEntries.getOrDefault(emptyList()))
        Result.success(subfolders)
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.e("MediaFileRepository", "Error scanning directory: $path", e)
      Result.failure(e)
    }
  }

  private suspend fun scanVideoEntries(
    parentPath: String,
    blacklistedFolders: Set<String>,
    context: Context,
    scanPolicy: MediaScanPolicy,
    showAudioFiles: Boolean,
  ): Result<List<FileSystemItem>> = runCatching {
    if (parentPath.isBlank() || isPathExcluded(parentPath, blacklistedFolders)) return@runCatching emptyList()

    VideoScanUtils.getVideosInFolder(context, parentPath, scanPolicy)
      .filter { showAudioFiles || !it.isAudio }
      .map { FileSystemItem.VideoFile(it) }
  }
}
