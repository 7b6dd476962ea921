package xyz.jalvator.rex.database.repository

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import xyz.jalvator.rex.database.dao.HybridMediaDao
import xyz.jalvator.rex.database.entities.HybridMedia
import xyz.jalvator.rex.database.entities.MediaType
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.service.RexHybridMediaScanService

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
    private val context: Context,
    private val dao: HybridMediaDao
) {
    private val scope = CoroutineScope(SupervisorJob())
    private val foldersPreferences = Injekt.get<FoldersPreferences>()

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
    }

    /**
     * A limit of zero or less gives an empty list. A limit above the size returns everything.
     */
    fun getHybridLatest(folderPath: String, limit: Int): Flow<List<HybridMedia>> =
        observeFolderMedia(folderPath).map { media ->
            media.sortedByDescending { it.dateModified }.take(limit)
        }

    /**
     * Unknown folderType values fall back to newest dateModified first. "genre" sorts by letters
     * only, in upper case, so "2 fast" sorts as "FAST".
     */
    fun getHybridByFolder(folderPath: String, folderType: String): Flow<List<HybridMedia>> =
        observeFolderMedia(folderPath).map { media ->
            when (folderType) {
                "last_played" -> media.filter { it.lastPlayed > 0 }.sortedByDescending { it.lastPlayed }
                "recently_watched" -> media.filter { it.watchingProgress > 0 && !it.isWatched }
                    .sortedByDescending { it.lastPlayed }
                "genre" -> media.sortedBy { it.displayName.filter { c -> c.isLetter() }.uppercase() }
                "title" -> media.sortedBy { it.displayName }
                "type" -> media.sortedByDescending { it.mediaType }
                else -> media.sortedByDescending { it.dateModified }
            }
        }
    /**
     * Combining needs every source to have emitted once. The replayed scan event guarantees this.
     * The library flow and the scan events only trigger re-evaluation, and the folder's own rows
     * are what gets returned.
     */
    private fun observeFolderMedia(path: String): Flow<List<HybridMedia>> =
        observeHybridMediaLibrary()
            .combine(_scanEvents) { _, _ -> Unit }
            .combine(
                dao.observeFilesInFolder(normalizeFolderKey(path))
            ) { _, files -> files }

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

    /**
     * Returns a live Flow of all authorized media.
     * Combines Room changes + explicit scan events so Flow.first() always fires.
     */
    fun observeHybridMediaLibrary(): Flow<List<HybridMedia>> {
        // Repeated scan events with an unchanged list emit nothing downstream, because equal lists
        // are filtered out.
        return combine(
            _scanEvents,
            dao.observeAllAuthorizedMedia()
        ) { _, media -> media }
            .distinctUntilChanged()
    }

    /** Total file count across all hybrid_media rows. */
    suspend fun getTotalFilesCount(): Int = withContext(Dispatchers.IO) { dao.getTotalCount() }

    /** Blocking variant of [getTotalFilesCount]. */
    fun getTotalFilesCountBlocking(): Int = runBlocking { getTotalFilesCount() }

    // =========================================================================
    // SEARCH
    // =========================================================================

    fun searchMedia(query: String): Flow<List<HybridMedia>> {
        // This flow is not tied to scan events. An empty query matches every name, so all
        // authorized media are returned.
        return dao.observeAllAuthorizedMedia().map { dbMedia ->
            dbMedia.filter { film ->
                film.displayName.contains(query, ignoreCase = true)
            }
        }
    }

    // =========================================================================
    // MEDIA ACCESS
    // =========================================================================

    fun getHybridMedia(mediaType: hybridStore): Flow<List<HybridMedia>> {
        // The enum name is matched to MediaType ignoring case. With no match, the whole library is
        // returned unfiltered.
        val type = MediaType.entries.find { it.name.equals(mediaType.toString(), ignoreCase = true) }
        return if (type != null) observeHybridMediaLibrary().map { it.filter { m -> m.mediaType == type } }
        else observeHybridMediaLibrary()
    }

    // =========================================================================
    // INTERNAL
    // =========================================================================

    enum class hybridStore { VIDEO, AUDIO }

    /**
     * Starts a FULL scan through RexHybridMediaScanService when hybrid_media is empty.
     */
    private suspend fun ensureFresh(force: Boolean = false, notify: Boolean = false) {
        // A full scan starts only when zero available rows are counted. Otherwise this function
        // only logs.
        val availableCount = dao.getAvailableCount()
        // getAllRoots is an extra database read made on every call, only for this log line.
        android.util.Log.d("HybridMediaIndex", "getAllMedia: DB size=$availableCount, SAF root count=${dao.getAllRoots().size}")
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
        }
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
        /**
         * Direct counts are not passed on. realPath mirrors path, and isFlattened is always true
         * here whatever the field holds.
         */
        fun toMediaFolder() =
            MediaFolder(
                path = path,
                name = name,
                realPath = path,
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
                isFlattened = true,
                newCount = newCount,
                unwatchedCount = unwatchedCount
            )
    }
    data class ScanRoot(
        val identity: String,
        val sourceType: String,
        val location: String,
        val displayName: String,
        val authorized: Boolean
    )
}
