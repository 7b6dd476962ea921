package xyz.jalvator.rex.ui.player.controls.components.sheets

import dev.vivvvek.seeker.Segment

// List item key made from the chapter index and its start position
object ChaptersSheetChapterKey : Function2<Int, Segment, Any> {
    /**
     * For example, index 2 starting at 30.5 gives "2_30.5". The index keeps keys unique when two
     * chapters share a start.
     */
    override fun invoke(index: Int, segment: Segment): Any = "${index}_${segment.start}"
}
