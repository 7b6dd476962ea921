/*
 * Routes a value from the sort dialog into one browser preference chosen by a numbered variant.
 * The preferences covered are boolean toggles and the folder and video sort type and order.
 * Because the callback takes Any?, each branch casts the value to the type its preference expects.
 * The caller must therefore pass a Boolean, FolderSortType, VideoSortType or SortOrder that
 * matches the variant.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType

class SortDialogPreferenceSetter(
  private val preferences: BrowserPreferences,
  private val variant: Int,
) : (Any?) -> Unit {
  /**
   * A value of the wrong type, or null, makes the cast throw before any preference is written.
   */
  override fun invoke(it: Any?) {
    // Variants 19 to 22, 25 and 26 take enum values. Every other variant takes a Boolean, and so
    // does any number above 28 or below 0, which reaches the else branch.
    when (variant) {
      0 -> preferences.showTotalDurationChip.set(it as Boolean)
      1 -> preferences.showTotalVideosChip.set(it as Boolean)
      2 -> preferences.showTotalDurationChip.set(it as Boolean)
      3 -> preferences.showTotalSizeChip.set(it as Boolean)
      4 -> preferences.showSizeChip.set(it as Boolean)
      5 -> preferences.showResolutionChip.set(it as Boolean)
      6 -> preferences.showFramerateInResolution.set(it as Boolean)
      7 -> preferences.showDateChip.set(it as Boolean)
      8 -> preferences.showProgressBar.set(it as Boolean)
      9 -> preferences.showSubtitleIndicator.set(it as Boolean)
      10 -> preferences.showTotalSizeChip.set(it as Boolean)
      // true stores LIST and false stores GRID.
      11 -> preferences.mediaLayoutMode.set(if (it as Boolean) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
      12 -> preferences.showAudioFiles.set(it as Boolean)
      13 -> preferences.showHiddenFiles.set(it as Boolean)
      14 -> preferences.includeNoMediaContent.set(it as Boolean)
      15 -> preferences.showVideoThumbnails.set(it as Boolean)
      16 -> preferences.showSizeChip.set(it as Boolean)
      17 -> preferences.showResolutionChip.set(it as Boolean)
      18 -> preferences.showFramerateInResolution.set(it as Boolean)
      19 -> preferences.folderSortType.set(it as FolderSortType)
      20 -> preferences.folderSortOrder.set(it as SortOrder)
      21 -> preferences.videoSortType.set(it as VideoSortType)
      22 -> preferences.videoSortOrder.set(it as SortOrder)
      23 -> preferences.showMostPlayedPlaylist.set(it as Boolean)
      24 -> preferences.showRecentlyAddedPlaylist.set(it as Boolean)
      25 -> preferences.videoSortType.set(it as VideoSortType)
      26 -> preferences.videoSortOrder.set(it as SortOrder)
      27 -> preferences.enableShorts.set(it as Boolean)
      28 -> preferences.enableTabRecents.set(it as Boolean)
      else -> preferences.enableTabPlaylists.set(it as Boolean)
    }
  }
}
