/*
 * Merges the mpv chapters with the YouTube segments into one lineup and picks which entry is
 * active.
 */
package xyz.jalvator.rex.ui.player

import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.activeChapterSheetItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.mergeChapterSheetItems

internal fun buildCurrentStopLineup(
  mpvChapters: List<ChapterSheetItem>,
  youtubeSegments: List<ChapterSheetItem>,
  activeYoutubeSegment: ChapterSheetItem?,
  timePos: Double?,
  durationSeconds: Int?,
): CurrentStopLineup {
  val lineup = mergeChapterSheetItems(mpvChapters, youtubeSegments)
  return CurrentStopLineup(
    lineup = lineup,
    activeChapter = activeYoutubeSegment ?: activeChapterSheetItem(lineup, timePos?.toFloat(), durationSeconds),
  )
}
