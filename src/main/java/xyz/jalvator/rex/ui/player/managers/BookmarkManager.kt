package xyz.jalvator.rex.ui.player.managers

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.dao.BookmarkDao
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.preview.R

/** Bookmarks of the playing media: [bookmarks] holds those of [mediaKey], oldest position first. */
class BookmarkManager(
  val context: Context,
  val repository: BookmarkRepository,
  val onShowText: (String) -> Unit,
) {
  val _bookmarks = MutableStateFlow<List<BookmarkEntity>>(emptyList())
  val bookmarks: StateFlow<List<BookmarkEntity>> = _bookmarks.asStateFlow()

  var mediaKey: String = ""
    private set

  suspend fun load(mediaKey: String) {
    this.mediaKey = mediaKey
    _bookmarks.value = if (mediaKey.isBlank()) emptyList() else withContext(Dispatchers.IO) { repository.getBookmarksForMedia(mediaKey) }
  }

  /** Adds a bookmark at [positionMs] of the current media, then reloads the list. */
  suspend fun add(positionMs: Long) {
    if (mediaKey.isBlank()) return
    withContext(Dispatchers.IO) { addBookmark(positionMs, mediaKey) }
    load(mediaKey)
  }

  suspend fun remove(id: Long) {
    withContext(Dispatchers.IO) { repository.delete(id) }
    withContext(Dispatchers.Main) { onShowText(context.getString(R.string.bookmark_deleted)) }
    load(mediaKey)
  }
}

/** The bookmark table seen by media key. */
class BookmarkRepository(private val dao: BookmarkDao) {
  suspend fun getBookmarksForMedia(mediaKey: String): List<BookmarkEntity> = dao.getBookmarksForMedia(mediaKey)

  /** Stores a new bookmark; returns its id. */
  suspend fun add(positionMs: Long, mediaKey: String, title: String): Long =
    dao.upsert(BookmarkEntity(0L, mediaKey, positionMs, title, System.currentTimeMillis()))

  suspend fun delete(id: Long) = dao.deleteBookmark(id)
}
