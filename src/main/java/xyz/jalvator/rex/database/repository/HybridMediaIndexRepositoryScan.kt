/*
 * The scan behind the hybrid media index and the folder tree built from its rows. A scan walks
 * every storage root and library root through the storage scanner, writes one row per media file
 * (files below a .nomedia folder flagged, hidden files only while they are shown, hidden and system
 * folders never entered), drops the rows of files no longer seen and records each root's
 * completion; then the metadata of new or changed files is read. The tree gives each folder its
 * own totals and those of its whole subtree up to the scan root.
 */
package xyz.jalvator.rex.database.repository

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.permission.PermissionUtils
import xyz.jalvator.rex.utils.storage.FileFilterUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils
import xyz.jalvator.rex.utils.storage.folderKey
import xyz.jalvator.rex.utils.storage.isPathExcluded

internal enum class FolderSort { Name }

internal fun folderOrder(sort: FolderSort): Comparator<MediaFolder> =
  when (sort) {
    FolderSort.Name -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
  }

/**
 * Every readable storage volume, then each library root picked in the settings (a folder of the
 * storage picker, a file URI or a path) that is a readable folder outside them, as file roots.
 */
internal fun HybridMediaIndexRepository.resolveRoots(): List<HybridMediaIndexRepository.ScanRoot> {
  val roots = ArrayList(VideoScanUtils.storageRoots(context))
  foldersPreferences.libraryScanRoots.get().mapNotNull(::libraryRootPath).sortedBy { it.length }
    .filter { File(it).isDirectory && File(it).canRead() }
    .forEach { if (!isPathExcluded(it, roots.toSet())) roots.add(it) }
  return roots.map { HybridMediaIndexRepository.ScanRoot(it, "FILE", it, File(it).name, true) }
}

private fun HybridMediaIndexRepository.libraryRootPath(root: String): String? {
  val uri = Uri.parse(root)
  return when (uri.scheme) {
    "content" -> PermissionUtils.getContentPathAsFilePath(context, uri)
    "file" -> uri.path
    null -> root
    else -> null
  }?.let(::folderKey)
}

/** [video]'s row under [root] for scan [generation]; an unchanged file keeps the metadata read before ([known]). */
internal fun indexRow(
  video: Video,
  root: HybridMediaIndexRepository.ScanRoot,
  noMedia: Boolean,
  generation: Long,
  known: HybridMediaEntity?,
): HybridMediaEntity =
  known?.takeIf { it.size == video.size && it.dateModified == video.dateModified }
    ?.copy(sourceRoot = root.identity, isNoMedia = noMedia, lastSeenGeneration = generation)
    ?: HybridMediaEntity(
      video.path, root.sourceType, root.identity, video.path, folderKey(video.bucketId), video.bucketDisplayName,
      video.displayName, video.mimeType, video.size, video.dateModified, video.isAudio, noMedia, video.duration,
      video.width, video.height, video.rotation, "PENDING", true, generation,
    )

/** Scans [roots] into the index as [activeScanJob] and waits for it. */
internal suspend fun HybridMediaIndexRepository.performRefresh(
  roots: List<HybridMediaIndexRepository.ScanRoot>,
  force: Boolean,
  userInitiated: Boolean,
) {
  Log.d("HybridMediaIndex", "performRefresh: roots=${roots.size}, force=$force, userInitiated=$userInitiated")
  val job = scope.launch(Dispatchers.IO) {
    val generation = System.currentTimeMillis()
    val policy = MediaScanPolicy(true, browserPreferences.showHiddenFiles.get())
    val known = dao.getAvailableMedia(true).associateBy { it.identity }
    for (root in roots) {
      val rows = ArrayList<HybridMediaEntity>()
      val pending = ArrayDeque(listOf(File(root.location)))
      while (pending.isNotEmpty()) {
        ensureActive()
        val dir = pending.removeFirst()
        val noMedia = FileFilterUtils.isWithinNoMediaBoundary(dir)
        VideoScanUtils.scanFolder(context, dir.path, policy).videos.mapTo(rows) { indexRow(it, root, noMedia, generation, known[it.path]) }
        dir.listFiles()?.filter { it.isDirectory && !FileFilterUtils.shouldSkipFolderName(it.name) }?.forEach(pending::addLast)
      }
      dao.upsertMedia(rows)
      dao.deleteNotSeenIn(root.identity, generation)
      dao.upsertRoot(HybridMediaRootEntity(root.identity, root.sourceType, root.location, root.displayName, true, generation, System.currentTimeMillis(), null))
    }
    extractMetadata(dao.getPendingMetadata(Int.MAX_VALUE))
    notifyScanComplete()
  }
  activeScanJob = job
  job.join()
}

/** Reads duration, size and rotation of [pending] files; a file that can't be read keeps zeros. */
internal suspend fun HybridMediaIndexRepository.extractMetadata(pending: List<HybridMediaEntity>) {
  if (pending.isEmpty()) return
  dao.upsertMedia(
    pending.map { row ->
      runCatching {
        val retriever = MediaMetadataRetriever()
        try {
          retriever.setDataSource(row.location)
          fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
          row.copy(
            duration = read(MediaMetadataRetriever.METADATA_KEY_DURATION),
            width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
            height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
            rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt(),
            metadataState = "DONE",
          )
        } finally {
          runCatching { retriever.release() }
        }
      }.getOrElse { row.copy(metadataState = "FAILED") }
    },
  )
}

/** New (unplayed, modified within the threshold) and unwatched files among [medias]. */
internal fun presentationCounts(
  medias: List<HybridMediaEntity>,
  statesByTitle: Map<String, PlaybackStateEntity>,
  watchedThreshold: Int,
  thresholdMillis: Long,
  now: Long,
): Pair<Int, Int> {
  var newCount = 0
  var unwatched = 0
  for (media in medias) {
    val state = statesByTitle[media.displayName] ?: statesByTitle[media.location]
    if (state == null && now - media.dateModified * 1000L <= thresholdMillis) newCount++
    val seconds = media.duration / 1000L
    // Watched: marked so, or played up to watchedThreshold percent of its length.
    val watched = state != null && (state.hasBeenWatched || (seconds > 0 && (seconds - state.timeRemaining) * 100 >= watchedThreshold * seconds))
    if (!watched) unwatched++
  }
  return newCount to unwatched
}

/** Each folder holding [media], and each folder above it up to its scan root, keyed by path. */
internal fun HybridMediaIndexRepository.buildFileTree(
  media: List<HybridMediaEntity>,
  playbackStates: List<PlaybackStateEntity>,
  thresholdDays: Int,
  watchedThreshold: Int,
): Map<String, HybridMediaIndexRepository.FolderStats> {
  val states = playbackStates.associateBy { it.mediaTitle }
  val now = System.currentTimeMillis()
  val tree = LinkedHashMap<String, HybridMediaIndexRepository.FolderStats>()
  val groups = media.groupBy { it.parentIdentity }
  for ((folder, files) in groups) {
    val (audio, video) = files.partition { it.isAudio }
    val (newCount, unwatched) = presentationCounts(files, states, watchedThreshold, thresholdDays * 86_400_000L, now)
    tree[folder] = HybridMediaIndexRepository.FolderStats(
      folder, File(folder).name, video.size, audio.size, video.sumOf { it.size }, audio.sumOf { it.size },
      video.sumOf { it.duration }, audio.sumOf { it.duration }, newCount, unwatched,
    )
  }
  for ((folder, files) in groups) {
    val direct = tree.getValue(folder)
    val root = folderKey(files.first().sourceRoot)
    var path: String? = folder
    var below: String? = null
    while (path != null) {
      val node = tree.getOrPut(path) { HybridMediaIndexRepository.FolderStats(path, File(path).name) }
      node.videoCount += direct.directVideoCount
      node.audioCount += direct.directAudioCount
      node.videoSize += direct.directVideoSize
      node.audioSize += direct.directAudioSize
      node.videoDuration += direct.directVideoDuration
      node.audioDuration += direct.directAudioDuration
      node.totalSize += direct.directVideoSize + direct.directAudioSize
      node.totalDuration += direct.directVideoDuration + direct.directAudioDuration
      node.newCount += direct.directNewCount
      node.unwatchedCount += direct.directUnwatchedCount
      node.lastModified = maxOf(node.lastModified, files.maxOf { it.dateModified })
      if (below != null) node.hasSubfolders = true
      if (path == root) break
      below = path
      path = File(path).parent
    }
  }
  return tree
}
