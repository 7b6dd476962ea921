/*
 * Holds one titled bookmark at a millisecond position within a media item.
 */
package xyz.jalvator.rex.database.entities

import androidx.room.PrimaryKey

data class BookmarkEntity(
    @PrimaryKey val id: Long,
    val mediaKey: String,
    val positionMs: Long,
    val title: String,
    val createdAt: Long
)
