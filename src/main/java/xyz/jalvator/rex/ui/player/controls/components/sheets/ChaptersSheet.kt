/*
 * The chapters sheet: the file's chapters and the bookmarks of this media in one list ordered by
 * their start, the one playing now marked. A tap jumps to the item; a bookmark can be deleted,
 * and a new one added at the current position.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.formatPlayerTime

/** Both lists in one, ordered by start; at equal starts the first list's item comes first. */
fun mergeChapterSheetItems(
  mpvChapters: List<ChapterSheetItem>,
  youtubeSegments: List<ChapterSheetItem>,
): List<ChapterSheetItem> = (mpvChapters + youtubeSegments).sortedBy { it.startSeconds }

/**
 * The item playing at [timePos]: the last one that starts at or before it. None while the position
 * is unknown or before the first item; [durationSeconds] bounds nothing here and is kept for the
 * callers that know it.
 */
fun activeChapterSheetItem(
  lineup: List<ChapterSheetItem>,
  timePos: Float?,
  durationSeconds: Int?,
): ChapterSheetItem? {
  // While the position is unknown, no item is current.
  if (timePos == null) return null
  // lastOrNull scans from the end, which relies on lineup being sorted by start, as
  // mergeChapterSheetItems returns it. With starts 0, 60 and 120, a timePos of 90 gives the 60
  // item and exactly 120 gives the 120 item. An empty list gives null.
  return lineup.lastOrNull { it.startSeconds <= timePos }
}

/**
 * Chapters are marked by index == currentChapter, not through activeChapterSheetItem, and bookmark
 * rows are never marked. A tap hands the whole item to onClick, which does the seeking.
 */
@Composable
fun ChaptersSheet(
  chapters: List<Segment>,
  bookmarks: List<BookmarkEntity>,
  currentChapter: Int?,
  onClick: (ChapterSheetItem) -> Unit,
  onAddBookmark: () -> Unit,
  onDeleteBookmark: (BookmarkEntity) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // The list is rebuilt only when chapters or bookmarks change. Each ChapterItem keeps its index
  // from the original chapters list, so sorting changes neither the chapter numbers nor the match
  // against currentChapter.
  val items =
    remember(chapters, bookmarks) {
      mergeChapterSheetItems(
        chapters.mapIndexed { index, segment -> ChapterSheetItem.ChapterItem(index, segment) },
        bookmarks.map { ChapterSheetItem.BookmarkItem(it) },
      )
    }
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.player_sheets_chapters_title)) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
      // The add-bookmark row comes first, even when there are no chapters or bookmarks.
      item {
        Row(
          modifier = Modifier.fillMaxWidth().clickable(onClick = onAddBookmark).padding(horizontal = 16.dp, vertical = 12.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(Icons.Filled.BookmarkAdd, contentDescription = null)
          Text(stringResource(R.string.bookmark_add), style = MaterialTheme.typography.bodyMedium)
        }
      }
      // Keys must be unique within a LazyColumn, and a duplicate makes it throw. Bookmark keys are
      // "bookmark_" plus the id, so two bookmarks must not share an id.
      items(items, key = { item ->
        when (item) {
          is ChapterSheetItem.ChapterItem -> ChaptersSheetChapterKey(item.index, item.chapter)
          is ChapterSheetItem.BookmarkItem -> "bookmark_${item.bookmark.id}"
        }
      }) { item ->
        when (item) {
          is ChapterSheetItem.ChapterItem ->
            ChapterTrack(item.chapter, item.index, item.index == currentChapter, { onClick(item) }, null)
          is ChapterSheetItem.BookmarkItem ->
            Row(
              modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
              horizontalArrangement = Arrangement.spacedBy(12.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Icon(Icons.Filled.Bookmark, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
              // weight(1f) lets the one-line, ellipsized title take the free width, keeping the
              // delete button at the end of the row.
              Column(modifier = Modifier.weight(1f)) {
                Text(item.bookmark.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The bookmark time is shown with the same formatPlayerTime as chapter starts.
                Text(formatPlayerTime(item.startSeconds), style = MaterialTheme.typography.labelSmall)
              }
              // Deleting only calls back with the entity. The row disappears once the caller
              // passes a new bookmarks list, which invalidates the remembered items.
              IconButton(onClick = { onDeleteBookmark(item.bookmark) }) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.bookmark_delete))
              }
            }
        }
      }
    }
  }
}

/** One chapter: its number in a circle, its name and where it starts. */
@Composable
fun ChapterTrack(
  chapter: Segment,
  index: Int,
  isSelected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier?,
) {
  // A null modifier falls back to a plain Modifier. A caller's modifier is applied before
  // fillMaxWidth, clickable and padding.
  Row(
    modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The selected chapter's circle uses the primary colour and the others a neutral container
    // colour.
    Box(
      modifier =
        Modifier
          .size(28.dp)
          .background(
            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHighest,
            CircleShape,
          ),
    ) {
      ChaptersSheetLambda2(index, isSelected).Content()
    }
    Column(modifier = Modifier.weight(1f)) {
      // The selected chapter's name is bold; long names are cut to one line.
      Text(
        chapter.name,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // The chapter's start is formatted by formatPlayerTime, the same way bookmark rows format
      // theirs.
      Text(formatPlayerTime(chapter.start), style = MaterialTheme.typography.labelSmall)
    }
  }
}
