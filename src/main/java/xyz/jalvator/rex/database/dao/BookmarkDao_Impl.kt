/*
 * Keeps the RoomDatabase it is given and builds one upsert adapter from the media_bookmarks insert
 * and update adapters, both chosen with classId 0.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import xyz.jalvator.rex.database.entities.BookmarkEntity

@Suppress("ktlint", "RedundantCompanionReference", "RedundantUnitReturnType")
class BookmarkDao_Impl(
    __db: RoomDatabase
) : BookmarkDao {
    val __db: RoomDatabase

	val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<Any?> =
        EntityUpsertAdapter(BookmarkInsertAdapter(0), BookmarkUpdateAdapter(0))

    init {
        this.__db = __db
    }

    override suspend fun upsert(bookmark: BookmarkEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfBookmarkEntity.upsertAndReturnId(_connection, bookmark)
        }

    override suspend fun getBookmarksForMedia(mediaKey: String): List<BookmarkEntity> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM media_bookmarks WHERE mediaKey = ? ORDER BY positionMs ASC").use { statement ->
                statement.bindText(1, mediaKey)
                val id = getColumnIndexOrThrow(statement, "id")
                val key = getColumnIndexOrThrow(statement, "mediaKey")
                val positionMs = getColumnIndexOrThrow(statement, "positionMs")
                val title = getColumnIndexOrThrow(statement, "title")
                val createdAt = getColumnIndexOrThrow(statement, "createdAt")
                val result = ArrayList<BookmarkEntity>()
                while (statement.step()) {
                    result.add(
                        BookmarkEntity(
                            statement.getLong(id),
                            statement.getText(key),
                            statement.getLong(positionMs),
                            statement.getText(title),
                            statement.getLong(createdAt),
                        ),
                    )
                }
                result
            }
        }

    override suspend fun renameBookmark(id: Long, title: String) {
        performSuspending(__db, false, true, BookmarkDaoAction(title, 0, id))
    }

    override suspend fun deleteBookmark(id: Long) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM media_bookmarks WHERE id = ?").use {
                it.bindLong(1, id)
                it.step()
            }
        }
    }
}
