/*
 * Keeps the RoomDatabase it is given and builds one RequestService from the media_bookmarks insert
 * and update adapters, both chosen with classId 0.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.RoomDatabase
import coil.request.RequestService

@Suppress("ktlint", "RedundantCompanionReference", "RedundantUnitReturnType")
class BookmarkDao_Impl(
    __db: RoomDatabase
) {
    val __db: RoomDatabase

	val __upsertAdapterOfBookmarkEntity: RequestService =
        RequestService(6, BookmarkInsertAdapter(0), BookmarkUpdateAdapter(0))

    init {
        this.__db = __db
    }
}
