/*
 * Store of the per-folder media totals (table folder_aggregates) that MediaTreeStore replaces and
 * checks; the folder aggregate DAO implements it.
 */
package xyz.jalvator.rex.utils.storage

import xyz.jalvator.rex.database.entities.FolderAggregateEntity

interface FolderAggregateSource {
  suspend fun getAllAggregates(): List<FolderAggregateEntity>

  suspend fun upsert(aggregates: List<FolderAggregateEntity>)

  suspend fun deleteAll()
}
