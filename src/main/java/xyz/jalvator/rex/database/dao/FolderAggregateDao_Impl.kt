/*
 * Implements the folder-total DAO on Room's connection API. The read maps each row of
 * folder_aggregates to a FolderAggregateEntity, the upsert passes the whole list to one upsert
 * adapter, and deleteAll empties the table. Every call goes through performSuspending: the read
 * runs read-only outside a transaction, and both writes run inside one.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import xyz.jalvator.rex.database.entities.FolderAggregateEntity

/** Room implementation of [FolderAggregateDao] over folder_aggregates. */
class FolderAggregateDao_Impl(
  private val __db: RoomDatabase,
) : FolderAggregateDao {
  /**
   * EntityUpsertAdapter first tries the insert adapter and uses the update adapter when the insert
   * hits a unique-key conflict.
   */
  private val __upsertAdapterOfFolderAggregateEntity: EntityUpsertAdapter<Any?> =
    EntityUpsertAdapter(BookmarkInsertAdapter(1), BookmarkUpdateAdapter(1))

  override suspend fun getAllAggregates(): List<FolderAggregateEntity> =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT * FROM folder_aggregates ORDER BY path").use { statement ->
        val path = getColumnIndexOrThrow(statement, "path")
        // Indices are looked up by name once, before stepping, so the mapping does not depend on
        // column order; a missing column throws here.
        val parentPath = getColumnIndexOrThrow(statement, "parentPath")
        val name = getColumnIndexOrThrow(statement, "name")
        val lastModified = getColumnIndexOrThrow(statement, "lastModified")
        val directVideoCount = getColumnIndexOrThrow(statement, "directVideoCount")
        val directAudioCount = getColumnIndexOrThrow(statement, "directAudioCount")
        val directNewCount = getColumnIndexOrThrow(statement, "directNewCount")
        val directUnwatchedCount = getColumnIndexOrThrow(statement, "directUnwatchedCount")
        val directVideoSize = getColumnIndexOrThrow(statement, "directVideoSize")
        val directAudioSize = getColumnIndexOrThrow(statement, "directAudioSize")
        val directVideoDuration = getColumnIndexOrThrow(statement, "directVideoDuration")
        val directAudioDuration = getColumnIndexOrThrow(statement, "directAudioDuration")
        val fromFileSystem = getColumnIndexOrThrow(statement, "fromFileSystem")
        val indexedGeneration = getColumnIndexOrThrow(statement, "indexedGeneration")
        val isAnchor = getColumnIndexOrThrow(statement, "isAnchor")
        val result = ArrayList<FolderAggregateEntity>()
        while (statement.step()) {
          // SQLite stores fromFileSystem and isAnchor as integers, and any nonzero value reads as
          // true. The counts come back as Long and toInt keeps only their low 32 bits.
          result.add(
            FolderAggregateEntity(
              statement.getText(path),
              statement.getText(parentPath),
              statement.getText(name),
              statement.getLong(lastModified),
              statement.getLong(directVideoCount).toInt(),
              statement.getLong(directAudioCount).toInt(),
              statement.getLong(directNewCount).toInt(),
              statement.getLong(directUnwatchedCount).toInt(),
              statement.getLong(directVideoSize),
              statement.getLong(directAudioSize),
              statement.getLong(directVideoDuration),
              statement.getLong(directAudioDuration),
              statement.getLong(fromFileSystem).toInt() != 0,
              statement.getLong(indexedGeneration),
              statement.getLong(isAnchor).toInt() != 0,
            ),
          )
        }
        // An empty table gives an empty list, not null.
        result
      }
    }

  override suspend fun upsert(aggregates: List<FolderAggregateEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfFolderAggregateEntity.upsert(_connection, aggregates)
    }
  }

  override suspend fun deleteAll() {
    // The DELETE has no WHERE clause, so stepping the statement once removes every row.
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM folder_aggregates").use { it.step() }
    }
  }
}
