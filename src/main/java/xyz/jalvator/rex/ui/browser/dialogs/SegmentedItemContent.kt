/*
 * Holds every argument of one SegmentedOptionItem call, so the item can be recomposed later as a
 * two-argument composable lambda that only needs a composer.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class SegmentedItemContent(
  val currentEpisodePrefs: RowScope,
  val squarePrefs: Boolean,
  val mergedImdbId: () -> Unit,
  val curated: ImageVector,
  val that: String,
  val quality: Modifier,
  val `release-info`: Boolean,
  val displayMetadata: Float,
  val `descriptor-feature-actions`: Int,
  val `material-indicator`: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(p0: GapComposer, changed: Int) {
    SegmentedOptionItem(
      currentEpisodePrefs,
      squarePrefs,
      mergedImdbId,
      curated,
      that,
      quality,
      `release-info`,
      displayMetadata,
      p0,
      updateChangedFlags(`descriptor-feature-actions` or 1),
      `material-indicator`,
    )
  }
}
