/*
 * Keeps the hybrid media index in step with user settings. A hidden-files toggle clears caches and
 * forces a full rescan that also checks MediaStore. An empty index gets an ordinary freshness
 * check.
 */
package xyz.jalvator.rex.database.repository

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

// Skips the current value and rescans whenever the hidden-files setting changes.
internal suspend fun HybridMediaIndexRepository.observeShowHiddenFiles() {
    browserPreferences.showHiddenFiles
        .changes()
        .drop(1)
        .collectLatest {
            refreshHiddenMedia()
        }
}

private suspend fun HybridMediaIndexRepository.refreshHiddenMedia() {
    // The cache is dropped and listeners are told before the scan starts, so views reload without
    // outdated hidden-file results.
    MediaFileRepository.clearCache()
    MediaLibraryEvents.notifyChanged()
    try {
        try {
            ensureFresh(true, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HybridMediaIndex", "Could not refresh hidden media", e)
        }
    } finally {
        // Runs after success, failure or cancellation, so listeners always get a second signal
        // once the scan ends.
        MediaLibraryEvents.notifyChanged()
    }
}

private suspend fun HybridMediaIndexRepository.ensureFreshIfEmpty() {
    val availableCount = dao.getAvailableCount()
    Log.d("HybridMediaIndex", "ensureFreshIfEmpty: availableCount=$availableCount")
    // Only a count of exactly zero starts a scan here, and an index that already has rows is left
    // untouched.
    if (availableCount == 0) {
        ensureFresh()
    }
}

suspend fun HybridMediaIndexRepository.refreshMedia() {
    ensureFresh(true, true)
}
