/*
 * Implements the playlist DAO on Room's connection API. Each one-shot query and its Flow
 * counterpart share one private reader (allPlaylists, playlistById, countItems or items), so both
 * return the same rows. performSuspending runs one-shot reads read-only and writes in a
 * transaction, while createFlow reruns the reader whenever a watched table changes. readPlaylists
 * and readItems turn rows into entities. Whole-entity inserts, updates and deletes go through five
 * adapters, and the other writes are prepared statements bound by position.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity

/** Room implementation of [PlaylistDao] over the PlaylistEntity and PlaylistItemEntity tables. */
class PlaylistDao_Impl(
  private val __db: RoomDatabase,
) : PlaylistDao {
  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(6)
  private val __insertAdapterOfPlaylistItemEntity: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(7)
  private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<Any?> = BookmarkUpdateAdapter(7)
  private val __deleteAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<Any?> = BookmarkUpdateAdapter(5)
  private val __deleteAdapterOfPlaylistItemEntity: EntityDeleteOrUpdateAdapter<Any?> = BookmarkUpdateAdapter(6)

  /**
   * insertAndReturnId returns the written row's rowid as a Long, while this class reads playlist
   * ids back as Int.
   */
  override suspend fun insertPlaylist(playlist: PlaylistEntity): Long =
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
    }

  /**
   * The row count that handle returns is dropped, so the caller cannot tell whether a row changed.
   */
  override suspend fun updatePlaylist(playlist: PlaylistEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPlaylistEntity.handle(_connection, playlist)
    }
  }

  override suspend fun deletePlaylist(playlist: PlaylistEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPlaylistEntity.handle(_connection, playlist)
    }
  }

  /**
   * Passing allPlaylists by reference lets this read and observeAllPlaylists run the same
   * statement.
   */
  override suspend fun getAllPlaylists(): List<PlaylistEntity> = performSuspending(__db, true, false, ::allPlaylists)

  /**
   * Watches only PlaylistEntity, and each emission reruns allPlaylists; the false argument means
   * the read is not wrapped in a transaction.
   */
  override fun observeAllPlaylists(): Flow<List<PlaylistEntity>> =
    createFlow(__db, false, arrayOf("PlaylistEntity"), ::allPlaylists)

  override suspend fun getPlaylistById(playlistId: Int): PlaylistEntity? =
    performSuspending(__db, true, false) { playlistById(it, playlistId) }

  /**
   * Emits null while no playlist has this id, for example after it is deleted, and emits again
   * once one is stored.
   */
  override fun observePlaylistById(playlistId: Int): Flow<PlaylistEntity?> =
    createFlow(__db, false, arrayOf("PlaylistEntity")) { playlistById(it, playlistId) }

  override suspend fun getPlaylistItemCount(playlistId: Int): Int =
    performSuspending(__db, true, false) { countItems(it, playlistId) }

  /**
   * Watches all of PlaylistItemEntity, so a change to another playlist's items also triggers a
   * rerun and may emit the same count again.
   */
  override fun observePlaylistItemCount(playlistId: Int): Flow<Int> =
    createFlow(__db, false, arrayOf("PlaylistItemEntity")) { countItems(it, playlistId) }

  override suspend fun getPlaylistItems(playlistId: Int): List<PlaylistItemEntity> =
    performSuspending(__db, true, false) { items(it, playlistId) }

  override fun observePlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>> =
    createFlow(__db, false, arrayOf("PlaylistItemEntity")) { items(it, playlistId) }

  override suspend fun getPlaylistThumbnailPath(playlistId: Int): String? =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare(
        "\n    SELECT COALESCE(\n      (SELECT customThumbnailPath FROM PlaylistEntity WHERE id = ?),\n      (SELECT filePath FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC LIMIT 1)\n    )\n  ",
      ).use {
        // The id is bound twice because each subquery has its own placeholder. Example: with no
        // custom thumbnail and a first item at "/a.mp4", COALESCE gives "/a.mp4"; with neither, it
        // gives NULL and the method returns null.
        it.bindLong(1, playlistId.toLong())
        it.bindLong(2, playlistId.toLong())
        if (it.step() && !it.isNull(0)) it.getText(0) else null
      }
    }

  override suspend fun getMaxPosition(playlistId: Int): Int? =
    performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT MAX(position) FROM PlaylistItemEntity WHERE playlistId = ?").use {
        it.bindLong(1, playlistId.toLong())
        // MAX over no rows returns one NULL row, so the isNull check turns an empty playlist into
        // null rather than 0. Example: positions 0, 1 and 4 give 4.
        if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else null
      }
    }

  override suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>) {
    // The whole list is written in one transaction, so a failure partway through stores none of
    // it.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistItemEntity.insert(_connection, items)
    }
  }

  override suspend fun deletePlaylistItem(item: PlaylistItemEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPlaylistItemEntity.handle(_connection, item)
    }
  }

  override suspend fun deleteAllItemsFromPlaylist(playlistId: Int) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM PlaylistItemEntity WHERE playlistId = ?").use {
        // Removes every item of this playlist and leaves the playlist row in place.
        it.bindLong(1, playlistId.toLong())
        it.step()
      }
    }
  }

  override suspend fun updatePlayHistory(playlistId: Int, filePath: String, playedAt: Long) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(
        "UPDATE PlaylistItemEntity SET lastPlayedAt = ?, playCount = playCount + 1 WHERE playlistId = ? AND filePath = ?",
      ).use {
        // Every item of the playlist with this filePath is updated, so a file listed twice gets
        // both rows bumped. No match changes nothing and raises no error.
        it.bindLong(1, playedAt)
        it.bindLong(2, playlistId.toLong())
        it.bindText(3, filePath)
        it.step()
      }
    }
  }

  /**
   * Opens and closes its own statement on each call, which lets createFlow call it again for every
   * emission.
   */
  private fun allPlaylists(connection: SQLiteConnection): List<PlaylistEntity> =
    connection.prepare("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC").use { readPlaylists(it) }

  private fun playlistById(connection: SQLiteConnection, playlistId: Int): PlaylistEntity? =
    connection.prepare("SELECT * FROM PlaylistEntity WHERE id = ?").use {
      it.bindLong(1, playlistId.toLong())
      // If no row matches, readPlaylists returns an empty list and firstOrNull gives null.
      readPlaylists(it).firstOrNull()
    }

  private fun countItems(connection: SQLiteConnection, playlistId: Int): Int =
    connection.prepare("SELECT COUNT(*) FROM PlaylistItemEntity WHERE playlistId = ?").use {
      it.bindLong(1, playlistId.toLong())
      // COUNT(*) always yields a row, so a playlist with no items gives 0.
      if (it.step()) it.getLong(0).toInt() else 0
    }

  private fun items(connection: SQLiteConnection, playlistId: Int): List<PlaylistItemEntity> =
    connection.prepare("SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC").use {
      it.bindLong(1, playlistId.toLong())
      readItems(it)
    }

  /**
   * Builds each PlaylistEntity by position, so the argument order must match its constructor.
   * m3uSourceUrl and customThumbnailPath are the only columns checked for NULL, isM3uPlaylist is
   * true for any nonzero value, and id is narrowed to Int.
   */
  private fun readPlaylists(statement: SQLiteStatement): List<PlaylistEntity> {
    val id = getColumnIndexOrThrow(statement, "id")
    val name = getColumnIndexOrThrow(statement, "name")
    val createdAt = getColumnIndexOrThrow(statement, "createdAt")
    val updatedAt = getColumnIndexOrThrow(statement, "updatedAt")
    val m3uSourceUrl = getColumnIndexOrThrow(statement, "m3uSourceUrl")
    val isM3uPlaylist = getColumnIndexOrThrow(statement, "isM3uPlaylist")
    val customThumbnailPath = getColumnIndexOrThrow(statement, "customThumbnailPath")
    val result = ArrayList<PlaylistEntity>()
    while (statement.step()) {
      result.add(
        PlaylistEntity(
          statement.getLong(id).toInt(),
          statement.getText(name),
          statement.getLong(createdAt),
          statement.getLong(updatedAt),
          if (statement.isNull(m3uSourceUrl)) null else statement.getText(m3uSourceUrl),
          statement.getLong(isM3uPlaylist).toInt() != 0,
          if (statement.isNull(customThumbnailPath)) null else statement.getText(customThumbnailPath),
        ),
      )
    }
    return result
  }

  /**
   * Builds each PlaylistItemEntity by position, so the argument order must match its constructor.
   * id, playlistId, position and playCount are narrowed from Long to Int, and the rows come out in
   * the order the calling query sorted them, by position.
   */
  private fun readItems(statement: SQLiteStatement): List<PlaylistItemEntity> {
    val id = getColumnIndexOrThrow(statement, "id")
    val playlistId = getColumnIndexOrThrow(statement, "playlistId")
    val filePath = getColumnIndexOrThrow(statement, "filePath")
    val fileName = getColumnIndexOrThrow(statement, "fileName")
    val position = getColumnIndexOrThrow(statement, "position")
    val addedAt = getColumnIndexOrThrow(statement, "addedAt")
    val lastPlayedAt = getColumnIndexOrThrow(statement, "lastPlayedAt")
    val playCount = getColumnIndexOrThrow(statement, "playCount")
    val lastPosition = getColumnIndexOrThrow(statement, "lastPosition")
    val result = ArrayList<PlaylistItemEntity>()
    while (statement.step()) {
      result.add(
        PlaylistItemEntity(
          statement.getLong(id).toInt(),
          statement.getLong(playlistId).toInt(),
          statement.getText(filePath),
          statement.getText(fileName),
          statement.getLong(position).toInt(),
          statement.getLong(addedAt),
          statement.getLong(lastPlayedAt),
          statement.getLong(playCount).toInt(),
          statement.getLong(lastPosition),
        ),
      )
    }
    return result
  }
}
