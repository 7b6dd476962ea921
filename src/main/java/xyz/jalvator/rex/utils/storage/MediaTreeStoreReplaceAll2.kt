/*
 * Replaces every stored folder aggregate on the IO dispatcher, stamping each row with the current
 * generation.
 */
package xyz.jalvator.rex.utils.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.entities.FolderAggregateEntity

/**
 * Clears the stored folder aggregates and writes [rows] stamped with the current generation.
 */
suspend fun MediaTreeStore.replaceAll(rows: ArrayList<FolderAggregateEntity>) {
    withContext(Dispatchers.IO) {
        val generation = generation()
        repository.deleteAll()
        repository.upsert(
            rows.map { row -> row.copy(indexedGeneration = generation) },
        )
        // Both cache fields are cleared together, so a snapshot and its key are dropped as a pair.
        cachedSnapshot = null
        cachedSnapshotKey = null
    }
}
