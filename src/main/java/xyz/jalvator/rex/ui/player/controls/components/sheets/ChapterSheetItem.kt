/*
 * Wraps chapters and bookmarks in one sealed type that exposes a shared start time in seconds.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import dev.vivvvek.seeker.Segment

import xyz.jalvator.rex.database.entities.BookmarkEntity

/** Unified item type for the chapter/bookmark sheet. */
sealed interface ChapterSheetItem {
    val startSeconds: Float

    data class ChapterItem(
        val index: Int,
        val chapter: Segment,
    ) : ChapterSheetItem {
        override val startSeconds: Float get() = chapter.start
    }

    data class BookmarkItem(
        val bookmark: BookmarkEntity,
    ) : ChapterSheetItem {
        /**
         * Converts milliseconds to float seconds, so 90500 ms gives 90.5.
         */
        override val startSeconds: Float get() = bookmark.positionMs / 1000f
    }
}
