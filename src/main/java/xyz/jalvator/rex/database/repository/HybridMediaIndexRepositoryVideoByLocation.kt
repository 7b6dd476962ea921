/*
 * Resolves a video by parent identity, and sends pending rows under a path to metadata enrichment
 * on the IO dispatcher.
 */
package xyz.jalvator.rex.database.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.entities.HybridMediaEntity

suspend fun HybridMediaIndexRepository.videoByLocation(path: String): Video? {
    return (dao.getMediaForParentIdentity(path.removePrefix("file://")) ?: dao.getMediaForParentIdentity(path))?.let {
        toVideo(it)
    }
}

suspend fun HybridMediaIndexRepository.queuePendingMetadata(path: String) {
    // Passing true includes no-media rows, and enrichment is skipped entirely when nothing
    // matches.
    dao.getAvailableMedia(true)
        .filter { it.parentIdentity == path && it.metadataState == "PENDING" }
        .takeIf(List<HybridMediaEntity>::isNotEmpty)
        ?.let {
            withContext(Dispatchers.IO) {
                enrichMetadata(it)
            }
        }
}
