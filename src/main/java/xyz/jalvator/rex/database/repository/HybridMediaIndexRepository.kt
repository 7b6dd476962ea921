package xyz.jalvator.rex.database.repository

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import xyz.jalvator.rex.database.dao.HybridMediaDao
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.service.RexHybridMediaScanService
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.storage.FileFilterUtils
import xyz.jalvator.rex.utils.storage.VideoScanUtils
import xyz.jalvator.rex.utils.storage.folderKey
import xyz.jalvator.rex.utils.storage.isPathExcluded

/**
 * Hybrid Media Index Repository.
 *
 * Storage:
 *  - [HybridMediaDao]    → hybrid_media.db  (hybrid_media + hybrid_scan_roots)
 *
 * Repository reads ONLY hybrid_media.db.
 * If the index is empty, a FULL scan is started through RexHybridMediaScanService.
 */
class HybridMediaIndexRepository(
    internal val context: Context,
    internal val dao: HybridMediaDao,
    internal val foldersPreferences: FoldersPreferences,
    val browserPreferences: BrowserPreferences,
) {
    internal val scope = CoroutineScope(SupervisorJob())

    /** Held while a scan writes the index; [activeScanJob] is that scan. */
    internal val scanMutex = Mutex()
    @Volatile internal var activeScanJob: Job? = null

    /**
     * _scanEvents is declared below this block, so it is not yet initialized while the block runs.
     * Keep every use of it inside the launched coroutine.
     */
    init {
        // Skip the initial value; react only to later blacklist changes
        scope.launch {
            foldersPreferences.blacklistedFolders.changes().drop(1).collect {
                _scanEvents.emit(Unit)
            }
        }
        scope.launch { observeShowHiddenFiles() }
    }

    // =========================================================================
    // LIFECYCLE
    // =========================================================================

    /** No-op. */
    fun registerObserver() { }

    /** No-op. */
    fun unregisterObserver() { }

    /** No-op. */
    fun shutdown() { }

    /** Forces a scan in the background. */
    fun refresh() {
        scope.launch { ensureFresh(true, true) }
    }

    /** Forces a scan in the background after a scan root was added. */
    fun onRootAdded() {
        scope.launch { ensureFresh(true, true) }
    }

    /** Forces a scan in the background after a scan root was removed. */
    fun onRootRemoved() {
        scope.launch { ensureFresh(true, true) }
    }

    // =========================================================================
    // REACTIVE OBSERVATION
    // =========================================================================

    /** Explicit re-evaluation trigger; replays the last event so combined flows emit immediately. */
    private val _scanEvents = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1
    ).apply { tryEmit(Unit) }

    /** Call this after any scan/write to force all observers to re-evaluate */
    fun notifyScanComplete() {
        // tryEmit never suspends. If slow collectors have filled the buffer, it returns false and
        // this event is dropped.
        _scanEvents.tryEmit(Unit)
    }

    // =========================================================================
    // INTERNAL
    // =========================================================================

    /**
     * Starts a FULL scan through RexHybridMediaScanService when hybrid_media is empty; otherwise
     * rescans here when [force] is set or a root is stale.
     */
    suspend fun ensureFresh(force: Boolean = false, userInitiated: Boolean = false) {
        val availableCount = dao.getAvailableCount()
        // getRootStates is an extra database read made on every call, only for this log line.
        android.util.Log.d("HybridMediaIndex", "getAllMedia: DB size=$availableCount, SAF root count=${dao.getRootStates().size}")
        if (availableCount == 0) {
            android.util.Log.d("HybridMediaIndex", "Starting full scan (DB empty)")
            // A service started with startForegroundService must call startForeground shortly
            // after it starts, or Android stops it.
            android.content.Intent(context, RexHybridMediaScanService::class.java).apply {
                action = RexHybridMediaScanService.ACTION_START_SCAN
                putExtra(
                    RexHybridMediaScanService.EXTRA_SCAN_MODE,
                    RexHybridMediaScanService.SCAN_MODE_FULL
                )
            }.also { intent ->
                context.startForegroundService(intent)
            }
        } else refreshIfStale(force, userInitiated)
    }

    /**
     * The count is checked here and again inside ensureFresh, so two queries run before a scan
     * starts.
     */
    suspend fun ensureFreshIfEmpty() = withContext(Dispatchers.IO) {
        val count = dao.getAvailableCount()
        android.util.Log.d("HybridMediaIndex", "ensureFreshIfEmpty: availableCount=$count")
        if (count == 0) ensureFresh()
    }

    /**
     * Brings the index in step with [paths] changed on disk (renamed, deleted): the rows at or below
     * a path that is gone leave the library (the next scan drops them), and a media file that is
     * there is indexed under its root, its metadata read.
     */
    suspend fun applyChangedPaths(paths: Set<String>) {
        val roots = resolveRoots()
        val known = dao.getAvailableMedia(true)
        val rows = ArrayList<HybridMediaEntity>()
        for (path in paths.map(::folderKey)) {
            val file = File(path)
            if (!file.exists()) {
                known.filter { isPathExcluded(it.location, setOf(path)) }.mapTo(rows) { it.copy(available = false) }
                continue
            }
            val root = roots.firstOrNull { isPathExcluded(path, setOf(it.location)) } ?: continue
            val video = VideoScanUtils.getVideoByPath(path, context) ?: continue
            rows += indexRow(video, root, FileFilterUtils.isWithinNoMediaBoundary(file.parentFile!!), System.currentTimeMillis(), known.firstOrNull { it.location == path })
        }
        dao.upsertMedia(rows)
        extractMetadata(rows.filter { it.available && it.metadataState == "PENDING" })
    }

    /** Indexed files outside blacklisted folders, hidden ones only while shown; .nomedia ones when [includeNoMedia]. */
    suspend fun visibleMedia(includeNoMedia: Boolean): List<HybridMediaEntity> {
        val excluded = foldersPreferences.blacklistedFolders.get()
        val showHidden = browserPreferences.showHiddenFiles.get()
        return dao.getAvailableMedia(includeNoMedia)
            .filter { !isPathExcluded(it.location, excluded) && (showHidden || !FileFilterUtils.isHiddenPath(it.location, listOf(it.sourceRoot))) }
    }

    /** The folder at [path] with the totals of its whole subtree, or null when the index has no media below it. */
    suspend fun getRecursiveFolder(path: String, playbackStates: List<PlaybackStateEntity>, thresholdDays: Int, watchedThreshold: Int): MediaFolder? =
        withContext(Dispatchers.IO, GetRecursiveFolderCoroutine(this, browserPreferences.includeNoMediaContent.get(), playbackStates, thresholdDays, watchedThreshold, path)) as MediaFolder?

    /** The folders directly below [parentPath] that hold media, each with its subtree's totals. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSubfolders(includeNoMediaContent: Boolean, playbackStates: List<PlaybackStateEntity>, unplayedOldVideoDays: Int, watchedThreshold: Int, parentPath: String): List<MediaFolder> =
        withContext(Dispatchers.IO, GetSubfoldersCoroutine(this, includeNoMediaContent, playbackStates, unplayedOldVideoDays, watchedThreshold, parentPath)) as List<MediaFolder>

    /** Every folder that holds media files itself, with its own totals, by name. */
    suspend fun getFlatFolders(playbackStates: List<PlaybackStateEntity>, thresholdDays: Int, watchedThreshold: Int): List<MediaFolder> =
        withContext(Dispatchers.IO) { loadFlatFolders(browserPreferences.includeNoMediaContent.get(), playbackStates, thresholdDays, watchedThreshold) }

    /** The indexed file at [path] (a plain path or a file:// location) as a Video, or null. */
    suspend fun getVideoByLocation(path: String): Video? =
        withContext(Dispatchers.IO, GetVideoByLocationCoroutine(path, this)) as Video?

    fun toVideo(row: HybridMediaEntity): Video {
        val file = File(row.location)
        return Video(
            id = row.location.hashCode().toLong(), title = file.nameWithoutExtension, displayName = row.displayName,
            path = row.location, uri = Uri.fromFile(file), duration = row.duration,
            durationFormatted = MediaFormatter.formatDuration(row.duration), size = row.size,
            sizeFormatted = MediaFormatter.formatFileSize(row.size), dateModified = row.dateModified,
            dateAdded = row.dateModified, mimeType = row.mimeType, bucketId = row.parentIdentity,
            bucketDisplayName = row.parentDisplayName, width = row.width, height = row.height,
            rotation = row.rotation, resolution = MediaFormatter.formatResolution(row.width, row.height), isAudio = row.isAudio,
        )
    }

    /** Drops every indexed file, so the next [ensureFresh] starts a full scan. */
    suspend fun clearAll() = dao.getRootStates().forEach { dao.deleteNotSeenIn(it.identity, -1L) }

    /**
     * Direct fields are fixed at construction. The recursive fields are var so that subtree totals
     * can be added afterwards.
     */
    data class FolderStats(
        val path: String,
        val name: String,
        // === DIRECT (this folder only) ===
        val directVideoCount: Int = 0,
        val directAudioCount: Int = 0,
        val directVideoSize: Long = 0,
        val directAudioSize: Long = 0,
        val directVideoDuration: Long = 0,
        val directAudioDuration: Long = 0,
        val directNewCount: Int = 0,
        val directUnwatchedCount: Int = 0,
        // === RECURSIVE (whole subtree) ===
        var videoCount: Int = 0,
        var audioCount: Int = 0,
        var videoSize: Long = 0,
        var audioSize: Long = 0,
        var videoDuration: Long = 0,
        var audioDuration: Long = 0,
        var totalSize: Long = 0,
        var totalDuration: Long = 0,
        var lastModified: Long = 0,
        var hasSubfolders: Boolean = false,
        var newCount: Int = 0,
        var unwatchedCount: Int = 0,
        var isFlattened: Boolean = false
    ) {
        /** Direct counts are not passed on; the path doubles as the id. */
        fun toMediaFolder() =
            MediaFolder(
                id = path,
                path = path,
                name = name,
                videoCount = videoCount,
                audioCount = audioCount,
                totalSize = totalSize,
                totalDuration = totalDuration,
                videoSize = videoSize,
                audioSize = audioSize,
                videoDuration = videoDuration,
                audioDuration = audioDuration,
                lastModified = lastModified,
                hasSubfolders = hasSubfolders,
                isRecursive = true,
                newCount = newCount,
                unwatchedVideoCount = unwatchedCount
            )
    }
    data class ScanRoot(
        val identity: String,
        val sourceType: String,
        val location: String,
        val displayName: String,
        val authorized: Boolean
    )

    companion object {
        /** The folders of [tree] directly below [path]; a folder in [flattened] gives its own children instead. */
        fun getEffectiveChildren(path: String, tree: Map<String, FolderStats>, flattened: Set<String>): List<FolderStats> =
            tree.values.filter { File(it.path).parent == folderKey(path) }
                .flatMap { if (it.path in flattened) getEffectiveChildren(it.path, tree, flattened) else listOf(it) }
    }
}

