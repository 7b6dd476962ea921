package xyz.jalvator.rex.utils.storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.media.PlaybackStateIndex

/**
 * Reads media straight from the file system: the videos of one folder, one video by path, and the
 * folder tree of every storage root that [CoreMediaScanner] lists folders from.
 */
object VideoScanUtils {
  enum class FolderAccess { READABLE, UNREADABLE }

  data class FolderScanResult(val access: FolderAccess, val videos: List<Video>)

  private const val DAY_MS = 24L * 60L * 60L * 1000L

  /** The media files directly inside [folderPath]; an unlistable folder gives UNREADABLE. */
  suspend fun scanFolder(context: Context, folderPath: String, policy: MediaScanPolicy): FolderScanResult =
    withContext(Dispatchers.IO) {
      val dir = File(folderPath)
      val items = listDirectMedia(dir, policy) ?: return@withContext FolderScanResult(FolderAccess.UNREADABLE, emptyList())
      FolderScanResult(FolderAccess.READABLE, items.map { toVideo(it) })
    }

  suspend fun getVideosInFolder(context: Context, folderPath: String, policy: MediaScanPolicy): List<Video> =
    scanFolder(context, folderPath, policy).videos

  /** The media file at [path] as a Video, or null when it is missing or no media file. */
  suspend fun getVideoByPath(path: String, context: Context): Video? =
    withContext(Dispatchers.IO) {
      val file = File(path)
      if (!file.isFile || !FileTypeUtils.isMediaFile(file)) return@withContext null
      toVideo(scannedItem(file, FileTypeUtils.isAudioFile(file)))
    }

  /**
   * The folder tree of every storage root, read afresh, with excluded folders and .nomedia folders
   * left out; [flatten] replaces folders without media of their own by their children, and the new
   * and unwatched counts follow [playbackStates].
   */
  suspend fun getOrBuildMediaTree(
    context: Context,
    playbackStates: List<PlaybackStateEntity>,
    thresholdDays: Int,
    blacklistedFolders: Set<String>,
    flatten: Boolean = flattenFoldersSetting(),
  ): LibrarySnapshot =
    withContext(Dispatchers.IO) {
      val roots = storageRoots(context)
      val walk = walkFolders(roots, blacklistedFolders, MediaScanPolicy())
      buildSnapshot(walk, roots.toSet(), PlaybackStateIndex.of(playbackStates), thresholdDays, flatten)
    }

  /** The "flatten folders" setting; off when no preference store is running. */
  private fun flattenFoldersSetting(): Boolean =
    runCatching { GlobalContext.getOrNull()?.getOrNull<BrowserPreferences>()?.flattenFolders?.get() }.getOrNull() ?: false

  /** The primary shared storage and every readable removable volume. */
  fun storageRoots(context: Context): List<String> {
    val roots = ArrayList<String>()
    Environment.getExternalStorageDirectory()?.takeIf { it.canRead() }?.let { roots.add(normalized(it)) }
    runCatching { MediaFormatter.getExternalStorageVolumes(context) }.getOrNull().orEmpty()
      .mapNotNull { MediaFormatter.getVolumePath(it) }
      .map { File(it) }
      .filter { it.canRead() }
      .forEach { roots.add(normalized(it)) }
    return roots.distinct()
  }

  /** Lists the media of every folder below [roots], skipping excluded, hidden and .nomedia folders. */
  private fun walkFolders(roots: List<String>, excluded: Set<String>, policy: MediaScanPolicy): List<FolderMedia> {
    val result = ArrayList<FolderMedia>()
    val pending = ArrayDeque(roots.map { File(it) })
    while (pending.isNotEmpty()) {
      val dir = pending.removeFirst()
      val path = normalized(dir)
      if (isPathExcluded(path, excluded)) continue
      if (!policy.includeNoMediaContent && FileFilterUtils.hasNoMediaFile(dir)) continue
      val items = listDirectMedia(dir, policy) ?: continue
      result.add(FolderMedia(path, dir.name, parentKey(path), ArrayList(items), true))
      dir.listFiles()
        ?.filter { it.isDirectory && !FileFilterUtils.shouldSkipFolderName(it.name) }
        ?.sortedBy { it.name }
        ?.forEach { pending.add(it) }
    }
    return result
  }

  /** Builds the tree nodes, adds each folder's totals to its ancestors and drops folders without media below them. */
  private fun buildSnapshot(
    walk: List<FolderMedia>,
    roots: Set<String>,
    states: PlaybackStateIndex,
    thresholdDays: Int,
    flatten: Boolean,
  ): LibrarySnapshot {
    val newSince = System.currentTimeMillis() - thresholdDays * DAY_MS
    val nodes = LinkedHashMap<String, TreeNode>()
    for (folder in walk) {
      val stats = DirectStats()
      stats.latestModified = File(folder.path).lastModified() / 1000L
      for (item in folder.items) {
        item as ScannedItem
        val state = states.forVideoPathOrName(item.path, item.name)
        if (item.isAudio) {
          stats.audioCount++
          stats.audioSize += item.size
        } else {
          stats.videoCount++
          stats.videoSize += item.size
        }
        if (state == null || !state.hasBeenWatched) stats.unwatchedCount++
        if (state == null && item.dateModified * 1000L >= newSince) stats.newCount++
        stats.latestModified = maxOf(stats.latestModified, item.dateModified)
      }
      nodes[folder.path] =
        TreeNode(
          folder.path, folder.name, folder.parentPath,
          stats.videoCount, stats.audioCount, stats.newCount, stats.unwatchedCount,
          stats.videoSize, stats.audioSize, stats.videoDuration, stats.audioDuration, stats.latestModified,
        )
    }
    // Deepest folders first, so each folder's totals are complete before they reach its parent.
    for (node in nodes.values.sortedByDescending { it.path.count { c -> c == File.separatorChar } }) {
      if (node.recursiveVideoCount + node.recursiveAudioCount == 0) continue
      val parent = nodes[node.parentPath] ?: continue
      parent.hasSubfolders = true
      parent.recursiveVideoCount += node.recursiveVideoCount
      parent.recursiveAudioCount += node.recursiveAudioCount
      parent.recursiveNewCount += node.recursiveNewCount
      parent.recursiveUnwatchedCount += node.recursiveUnwatchedCount
      parent.recursiveVideoSize += node.recursiveVideoSize
      parent.recursiveAudioSize += node.recursiveAudioSize
      parent.recursiveVideoDuration += node.recursiveVideoDuration
      parent.recursiveAudioDuration += node.recursiveAudioDuration
      parent.latestModified = maxOf(parent.latestModified, node.latestModified)
    }
    val kept = LinkedHashMap<String, TreeNode>()
    nodes.filterTo(kept) { (_, node) -> node.recursiveVideoCount + node.recursiveAudioCount > 0 }
    val snapshot = LibrarySnapshot(kept) { path: String -> path in roots }
    if (flatten) {
      kept.values
        .filter { it.directVideoCount + it.directAudioCount == 0 && it.path !in roots }
        .forEach { snapshot.flattenedPaths.add(it.path) }
    }
    return snapshot
  }

  /** The direct media files of [dir], or null when it can't be listed. */
  private fun listDirectMedia(dir: File, policy: MediaScanPolicy): List<ScannedItem>? {
    val children = dir.listFiles() ?: return null
    if (!policy.includeNoMediaContent && FileFilterUtils.hasNoMediaFile(dir)) return emptyList()
    return children
      .filter { it.isFile && !FileFilterUtils.shouldSkipFile(it, policy) && FileTypeUtils.isMediaFile(it) }
      .map { scannedItem(it, FileTypeUtils.isAudioFile(it)) }
  }

  private fun scannedItem(file: File, isAudio: Boolean) =
    ScannedItem(file.name, normalized(file), file.length(), 0L, file.lastModified() / 1000L, isAudio)

  private fun normalized(file: File): String = file.absoluteFile.normalize().path

  private fun parentKey(path: String): String = File(path).parent?.let { folderKey(it) } ?: ""

  private fun toVideo(item: ScannedItem): Video =
    videoFromFile(File(item.path), path = item.path, size = item.size, isAudio = item.isAudio)

  /** A Video for [file]; a content [uri] passes its own path, size and kind. */
  fun videoFromFile(
    file: File,
    uri: Uri = Uri.fromFile(file),
    path: String = normalized(file),
    size: Long = file.length(),
    isAudio: Boolean = FileTypeUtils.isAudioFile(file),
  ): Video {
    val dateModified = file.lastModified() / 1000L
    return Video(
      id = path.hashCode().toLong(),
      title = file.nameWithoutExtension,
      displayName = file.name,
      path = path,
      uri = uri,
      duration = 0L,
      durationFormatted = MediaFormatter.formatDuration(0L),
      size = size,
      sizeFormatted = MediaFormatter.formatFileSize(size),
      dateModified = dateModified,
      dateAdded = dateModified,
      mimeType = FileTypeUtils.getMimeTypeFromExtension(file.extension),
      bucketId = file.parent ?: "",
      bucketDisplayName = file.parentFile?.name ?: "",
      isAudio = isAudio,
    )
  }
}
