/*
 * Composes one chapter row of an indexed list. It marks the row selected when its index i equals
 * currentIndex and builds a click handler from both chapter callbacks, the index and the segment.
 * It passes the segment, index, selection and handler to ChapterTrack.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import dev.vivvvek.seeker.Segment
import xyz.jalvator.rex.ui.browser.MainScreenLambda0

class ChaptersSheetLambda5(private val currentIndex: Int, private val onChapterClick: (Int) -> Unit, private val onChapterLongClick: (Int) -> Unit) : Function4<Int, Segment, Composer, Int, Unit> {
    @Composable
    override fun invoke(i: Int, segment: Segment, composer: Composer, index: Int) {
        // Selection compares i, not the trailing index parameter, with currentIndex.
        val isSelected = i == currentIndex
        // Click handler is kept across recompositions while its inputs stay the same
        val onClick = remember(i, onChapterClick, onChapterLongClick, segment) {
            MainScreenLambda0(onChapterClick, onChapterLongClick, i, segment, 2)
        }
        ChapterTrack(segment, i, isSelected, onClick, null)
    }
}
