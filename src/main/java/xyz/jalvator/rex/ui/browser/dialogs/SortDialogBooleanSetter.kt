/*
 * Maps a numbered variant to one boolean browser preference, so that one class can serve as the
 * toggle callback for many switches in the sort dialog. The variant is fixed at construction. Each
 * invoke writes the incoming value straight into the chosen preference, and nothing is read back
 * or cached.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode

class SortDialogBooleanSetter(
  private val preferences: BrowserPreferences,
  private val variant: Int,
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    // Any variant outside 0 to 28, negatives included, falls to the else branch and writes
    // showFolderPath. Several variants, such as 0, 9 and 28, write the same preference.
    when (variant) {
      0 -> preferences.showFileExtension.set(it)
      1 -> preferences.showDateChip.set(it)
      2 -> preferences.showProgressBar.set(it)
      3 -> preferences.showSubtitleIndicator.set(it)
      // The layout is stored as an enum rather than a boolean, so true selects LIST and false
      // selects GRID.
      4 -> preferences.mediaLayoutMode.set(if (it) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
      5 -> preferences.showAudioFiles.set(it)
      6 -> preferences.showHiddenFiles.set(it)
      7 -> preferences.includeNoMediaContent.set(it)
      8 -> preferences.showVideoThumbnails.set(it)
      9 -> preferences.showFileExtension.set(it)
      10 -> preferences.showFolderPath.set(it)
      11 -> preferences.showTotalVideosChip.set(it)
      12 -> preferences.showTotalDurationChip.set(it)
      13 -> preferences.showTotalSizeChip.set(it)
      14 -> preferences.showSizeChip.set(it)
      15 -> preferences.showResolutionChip.set(it)
      16 -> preferences.showFramerateInResolution.set(it)
      17 -> preferences.showDateChip.set(it)
      18 -> preferences.showProgressBar.set(it)
      19 -> preferences.showSubtitleIndicator.set(it)
      20 -> preferences.showFolderPath.set(it)
      21 -> preferences.mediaLayoutMode.set(if (it) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
      22 -> preferences.showAudioFiles.set(it)
      23 -> preferences.showHiddenFiles.set(it)
      24 -> preferences.includeNoMediaContent.set(it)
      25 -> preferences.showVideoThumbnails.set(it)
      26 -> preferences.showTotalVideosChip.set(it)
      27 -> preferences.sortDialogFiltersExpanded.set(it)
      28 -> preferences.showFileExtension.set(it)
      else -> preferences.showFolderPath.set(it)
    }
  }
}
