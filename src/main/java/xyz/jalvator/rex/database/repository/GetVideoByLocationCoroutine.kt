/*
 * One callable maps the stored row for a location to a video, or returns null when neither lookup
 * finds it. The other runs metadata extraction on the IO dispatcher for the pending entries
 * directly under a folder.
 */
package xyz.jalvator.rex.database.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves an indexed video by its location, with or without a "file://" prefix. */
internal class GetVideoByLocationCoroutine(
    private val path: String,
    private val repository: HybridMediaIndexRepository,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val dao = repository.dao
        // Try the plain file path first, then the location exactly as given
        val localFilePath = path.removePrefix("file://")
        val row = dao.getByPath(localFilePath) ?: dao.getByPath(path)
        return if (row != null) repository.toVideo(row) else null
    }
}

/** Processes the entries directly under [path] whose metadata is still pending. */
internal class ProcessPendingInFolderCoroutine(
    private val repository: HybridMediaIndexRepository,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The parent must equal path exactly as a string, so deeper descendants are never picked
        // up.
        val pending = repository.dao.getAvailableMedia(true).filter {
            it.parentIdentity == path && it.metadataState == "PENDING"
        }
        // With nothing pending, the callable returns without switching dispatchers or calling
        // extraction.
        if (pending.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                repository.extractMetadata(pending)
            }
        }
    }
}
