package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import xyz.jalvator.rex.database.entities.BookmarkEntity

/** Titled positions in media files; one bookmark per file and position. */
@Dao
interface BookmarkDao {
  /** Returns the row id (the new id when [bookmark] has id 0). */
  @Upsert
  suspend fun upsert(bookmark: BookmarkEntity): Long

  @Query("SELECT * FROM media_bookmarks WHERE mediaKey = :mediaKey ORDER BY positionMs ASC")
  suspend fun getBookmarksForMedia(mediaKey: String): List<BookmarkEntity>

  @Query("UPDATE media_bookmarks SET title = :title WHERE id = :id")
  suspend fun renameBookmark(id: Long, title: String)

  @Query("DELETE FROM media_bookmarks WHERE id = :id")
  suspend fun deleteBookmark(id: Long)
}
