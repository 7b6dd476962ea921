/*
 * Implements the media index DAO on Room's connection API. The row queries on hybrid_media_index
 * (getAvailableMedia, getByPath and getPendingMetadata) share readMedia, which maps each row to a
 * HybridMediaEntity. getRootStates maps hybrid_media_roots itself. Through performSuspending,
 * reads run read-only outside a transaction and writes run inside one; inserts go through two
 * insert adapters, and deleteNotSeenIn hands its work to a BookmarkDaoAction.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity

/** Room implementation of [HybridMediaDao] over hybrid_media_index and hybrid_media_roots. */
class HybridMediaDao_Impl(
  private val __db: RoomDatabase,
) : HybridMediaDao {
  private val __insertAdapterOfHybridMediaEntity: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(2)
  private val __insertAdapterOfHybridMediaRootEntity: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(3)

  override suspend fun getAvailableMedia(includeNoMedia: Boolean): List<HybridMediaEntity> =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare(
        "\n    SELECT * FROM hybrid_media_index\n    WHERE available = 1\n      AND (? OR isNoMedia = 0)\n    ORDER BY displayName COLLATE NOCASE\n    ",
      ).use {
        // SQLite has no boolean parameter, so includeNoMedia is bound as 1 or 0. With 1 the OR is
        // always true and .nomedia files pass; with 0 only rows with isNoMedia = 0 pass.
        it.bindLong(1, if (includeNoMedia) 1L else 0L)
        readMedia(it)
      }
    }

  override suspend fun getByPath(location: String): HybridMediaEntity? =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT * FROM hybrid_media_index WHERE location = ? LIMIT 1").use {
        // With LIMIT 1, readMedia returns at most one entity, and firstOrNull turns an empty
        // result into null.
        it.bindText(1, location)
        readMedia(it).firstOrNull()
      }
    }

  override suspend fun getAvailableCount(): Int =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1").use {
        // COUNT(*) returns one row even for an empty table, with the value 0; the else branch
        // covers only a statement that yields no row.
        if (it.step()) it.getLong(0).toInt() else 0
      }
    }

  override suspend fun getAvailableNoMediaCount(): Int =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1 AND isNoMedia = 1").use {
        // Counts rows that are both available and under .nomedia, so the result never exceeds
        // getAvailableCount at the same moment.
        if (it.step()) it.getLong(0).toInt() else 0
      }
    }

  override suspend fun getPendingMetadata(limit: Int): List<HybridMediaEntity> =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare(
        "\n    SELECT * FROM hybrid_media_index\n    WHERE metadataState = 'PENDING' AND available = 1\n    LIMIT ?\n    ",
      ).use {
        // SQLite treats a negative LIMIT as no limit, so a limit of -1 returns every pending
        // available row, and 0 returns none.
        it.bindLong(1, limit.toLong())
        readMedia(it)
      }
    }

  override suspend fun upsertMedia(media: List<HybridMediaEntity>) {
    // Because the write runs in a transaction, an exception partway through the list stores none
    // of it.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHybridMediaEntity.insert(_connection, media)
    }
  }

  override suspend fun deleteNotSeenIn(sourceRoot: String, generation: Long) {
    // Runs as a write inside a transaction; the work is done by the BookmarkDaoAction built from
    // the root, 1 and the generation.
    performSuspending(__db, false, true, BookmarkDaoAction(sourceRoot, 1, generation))
  }

  override suspend fun getRootStates(): List<HybridMediaRootEntity> =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT * FROM hybrid_media_roots").use { statement ->
        val identity = getColumnIndexOrThrow(statement, "identity")
        val sourceType = getColumnIndexOrThrow(statement, "sourceType")
        val location = getColumnIndexOrThrow(statement, "location")
        val displayName = getColumnIndexOrThrow(statement, "displayName")
        val available = getColumnIndexOrThrow(statement, "available")
        val lastGeneration = getColumnIndexOrThrow(statement, "lastGeneration")
        val lastCompletedAt = getColumnIndexOrThrow(statement, "lastCompletedAt")
        // lastError is the one column here read as nullable: isNull is checked before its text is
        // taken.
        val lastError = getColumnIndexOrThrow(statement, "lastError")
        val result = ArrayList<HybridMediaRootEntity>()
        while (statement.step()) {
          result.add(
            HybridMediaRootEntity(
              statement.getText(identity),
              statement.getText(sourceType),
              statement.getText(location),
              statement.getText(displayName),
              statement.getLong(available).toInt() != 0,
              statement.getLong(lastGeneration),
              statement.getLong(lastCompletedAt),
              if (statement.isNull(lastError)) null else statement.getText(lastError),
            ),
          )
        }
        // A table with no roots gives an empty list.
        result
      }
    }

  override suspend fun upsertRoot(root: HybridMediaRootEntity) {
    // A single root is written in its own transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHybridMediaRootEntity.insert(_connection, root)
    }
  }

  /**
   * Steps the statement to its end, so callers must bind every parameter before calling and must
   * not have stepped it; afterwards the statement is exhausted. Column indices are found by name,
   * so the SELECT * column order does not matter.
   */
  private fun readMedia(statement: SQLiteStatement): List<HybridMediaEntity> {
    val identity = getColumnIndexOrThrow(statement, "identity")
    val sourceType = getColumnIndexOrThrow(statement, "sourceType")
    val sourceRoot = getColumnIndexOrThrow(statement, "sourceRoot")
    val location = getColumnIndexOrThrow(statement, "location")
    val parentIdentity = getColumnIndexOrThrow(statement, "parentIdentity")
    val parentDisplayName = getColumnIndexOrThrow(statement, "parentDisplayName")
    val displayName = getColumnIndexOrThrow(statement, "displayName")
    val mimeType = getColumnIndexOrThrow(statement, "mimeType")
    val size = getColumnIndexOrThrow(statement, "size")
    val dateModified = getColumnIndexOrThrow(statement, "dateModified")
    val isAudio = getColumnIndexOrThrow(statement, "isAudio")
    val isNoMedia = getColumnIndexOrThrow(statement, "isNoMedia")
    val duration = getColumnIndexOrThrow(statement, "duration")
    val width = getColumnIndexOrThrow(statement, "width")
    val height = getColumnIndexOrThrow(statement, "height")
    val rotation = getColumnIndexOrThrow(statement, "rotation")
    val metadataState = getColumnIndexOrThrow(statement, "metadataState")
    val available = getColumnIndexOrThrow(statement, "available")
    val lastSeenGeneration = getColumnIndexOrThrow(statement, "lastSeenGeneration")
    val result = ArrayList<HybridMediaEntity>()
    // isAudio, isNoMedia and available read as true for any nonzero integer. width, height and
    // rotation are narrowed from Long to Int.
    while (statement.step()) {
      result.add(
        HybridMediaEntity(
          identity = statement.getText(identity),
          sourceType = statement.getText(sourceType),
          sourceRoot = statement.getText(sourceRoot),
          location = statement.getText(location),
          parentIdentity = statement.getText(parentIdentity),
          parentDisplayName = statement.getText(parentDisplayName),
          displayName = statement.getText(displayName),
          mimeType = statement.getText(mimeType),
          size = statement.getLong(size),
          dateModified = statement.getLong(dateModified),
          isAudio = statement.getLong(isAudio).toInt() != 0,
          isNoMedia = statement.getLong(isNoMedia).toInt() != 0,
          duration = statement.getLong(duration),
          width = statement.getLong(width).toInt(),
          height = statement.getLong(height).toInt(),
          rotation = statement.getLong(rotation).toInt(),
          metadataState = statement.getText(metadataState),
          available = statement.getLong(available).toInt() != 0,
          lastSeenGeneration = statement.getLong(lastSeenGeneration),
        ),
      )
    }
    // Empty when no row matches; getByPath turns that into null, and the list queries return it as
    // is.
    return result
  }
}
