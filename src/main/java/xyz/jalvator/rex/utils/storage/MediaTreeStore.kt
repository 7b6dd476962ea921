/*
 * Keeps a folder aggregate source, a private preferences file holding a generation counter, and an
 * in-memory snapshot with its key; snapshot runs its loading on the IO dispatcher.
 */
package xyz.jalvator.rex.utils.storage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.media.MediaFormatter

class MediaTreeStore(context: Context, val repository: FolderAggregateSource) {
    val appContext: Context = context.applicationContext
    val generationPrefs: SharedPreferences =
        appContext.getSharedPreferences("media_tree_store", Context.MODE_PRIVATE)
    /**
     * Set to null together with cachedSnapshotKey whenever replaceAll rewrites the stored rows.
     */
    var cachedSnapshot: LibrarySnapshot? = null
    var cachedSnapshotKey: String? = null

    suspend fun snapshot(context: Context, collapseSubfolders: Boolean, forceRefresh: Boolean, excludedFolders: Set<String>): LibrarySnapshot =
        withContext(Dispatchers.IO) {
            // The arguments reach loadSnapshot in a different order from snapshot's own, with
            // excluded folders first.
            loadSnapshot(excludedFolders, collapseSubfolders, forceRefresh, context)
        }

    // Paths of all mounted external volumes joined with "|"; empty when they cannot be read.
    fun storageSignature(): String {
        val path = runCatching { MediaFormatter.getExternalStorageVolumes(appContext) }
            .getOrNull()
            .orEmpty()
            .mapNotNull { MediaFormatter.getVolumePath(it) }
            .joinToString("|")
        return path
    }

    fun generation(): Long {
        // Reads 0 until a generation has been written to these preferences.
        return generationPrefs.getLong("generation", 0L)
    }

    /**
     * The cached snapshot while generation, volumes, exclusions and collapsing are unchanged;
     * otherwise a new walk of the storage roots. A forced refresh starts a new generation first.
     */
    private suspend fun loadSnapshot(
        excludedFolders: Set<String>,
        collapseSubfolders: Boolean,
        forceRefresh: Boolean,
        context: Context,
    ): LibrarySnapshot {
        if (forceRefresh) generationPrefs.edit().putLong("generation", generation() + 1L).commit()
        val key = "${generation()}|${storageSignature()}|$collapseSubfolders|${excludedFolders.sorted()}"
        synchronized(this) { cachedSnapshot?.takeIf { cachedSnapshotKey == key } }?.let { return it }
        return VideoScanUtils.getOrBuildMediaTree(context, emptyList(), 0, excludedFolders, collapseSubfolders)
            .also {
                synchronized(this) {
                    cachedSnapshot = it
                    cachedSnapshotKey = key
                }
            }
    }
}
