/*
 * Writes one browser display or sort preference from a value passed to a callback, with the field
 * classId choosing which preference. Each branch casts the untyped value to the type that
 * preference needs and stores it. Most branches take a Boolean: some store it directly, and others
 * map it to an enum value first. Other branches take an enum value or a display name. Several ids
 * write the same preference. For example, 1, 19 and 23 all set folderViewMode.
 */
package app.lanrito.mpvex.ui.browser.videolist

import app.lanrito.mpvex.preferences.BrowserPreferences
import app.lanrito.mpvex.preferences.FolderSortType
import app.lanrito.mpvex.preferences.FolderViewMode
import app.lanrito.mpvex.preferences.MediaLayoutMode
import app.lanrito.mpvex.preferences.SortOrder
import app.lanrito.mpvex.preferences.VideoSortType

/**
 * classId is fixed when the object is built, so every call runs the same branch. Ids 0 to 28 have
 * their own branch, and any other id, such as 29 or -1, falls to the else branch.
 */
class VideoListScreenLambda44(private val preferences: BrowserPreferences, private val classId: Int) : Function1<Any, Unit> {
  /**
   * value must have the type its branch casts to. A mismatched value, such as a String given to id
   * 2, throws ClassCastException before any preference is written.
   */
  override fun invoke(value: Any) {
    when (this.classId) {
      0 -> {
        preferences.videoSortType.set(( value as VideoSortType))
      }
      1 -> {
        // true selects AlbumView and false selects FileManager. Branches 19 and 23 use the same
        // mapping.
        val viewMode = if (( value as Boolean)) FolderViewMode.AlbumView else FolderViewMode.FileManager
        preferences.folderViewMode.set(viewMode)
      }
      2 -> {
        preferences.showSubtitleIndicator.set(( value as Boolean))
      }
      3 -> {
        preferences.showProgressBar.set(( value as Boolean))
      }
      4 -> {
        // Looks up the folder sort type by its display name; unknown names are ignored
        val newSortType = FolderSortType.entries.firstOrNull { type -> type.displayName == ( value as String) }
        if (newSortType != null) {
          preferences.folderSortType.set(newSortType)
        }
      }
      5 -> {
        // true stores Ascending and false stores Descending.
        val newOrder = if (( value as Boolean)) SortOrder.Ascending else SortOrder.Descending
        preferences.folderSortOrder.set(newOrder)
      }
      6 -> {
        preferences.showVideoThumbnails.set(( value as Boolean))
      }
      7 -> {
        preferences.showFolderPath.set(( value as Boolean))
      }
      8 -> {
        preferences.showTotalVideosChip.set(( value as Boolean))
      }
      9 -> {
        preferences.showTotalSizeChip.set(( value as Boolean))
      }
      10 -> {
        preferences.showSizeChip.set(( value as Boolean))
      }
      11 -> {
        preferences.showResolutionChip.set(( value as Boolean))
      }
      12 -> {
        preferences.showFramerateInResolution.set(( value as Boolean))
      }
      13 -> {
        // This branch receives the FolderSortType itself, so it skips the name lookup that branch
        // 4 does.
        preferences.folderSortType.set(( value as FolderSortType))
      }
      14 -> {
        preferences.folderSortOrder.set(( value as SortOrder))
      }
      15 -> {
        preferences.showTotalVideosChip.set(( value as Boolean))
      }
      16 -> {
        preferences.showTotalDurationChip.set(( value as Boolean))
      }
      17 -> {
        preferences.showTotalSizeChip.set(( value as Boolean))
      }
      18 -> {
        preferences.showDateChip.set(( value as Boolean))
      }
      19 -> {
        val viewMode = if (( value as Boolean)) FolderViewMode.AlbumView else FolderViewMode.FileManager
        preferences.folderViewMode.set(viewMode)
      }
      20 -> {
        // true selects LIST and false selects GRID. Branch 24 uses the same mapping.
        val mode = if (( value as Boolean)) MediaLayoutMode.LIST else MediaLayoutMode.GRID
        preferences.mediaLayoutMode.set(mode)
      }
      21 -> {
        preferences.showFolderPath.set(( value as Boolean))
      }
      22 -> {
        preferences.videoSortOrder.set(( value as SortOrder))
      }
      23 -> {
        val viewMode = if (( value as Boolean)) FolderViewMode.AlbumView else FolderViewMode.FileManager
        preferences.folderViewMode.set(viewMode)
      }
      24 -> {
        val mode = if (( value as Boolean)) MediaLayoutMode.LIST else MediaLayoutMode.GRID
        preferences.mediaLayoutMode.set(mode)
      }
      25 -> {
        preferences.showVideoThumbnails.set(( value as Boolean))
      }
      26 -> {
        preferences.showSubtitleIndicator.set(( value as Boolean))
      }
      27 -> {
        preferences.showSizeChip.set(( value as Boolean))
      }
      28 -> {
        preferences.showResolutionChip.set(( value as Boolean))
      }
      else -> {
        // Any classId not matched above lands here and is treated as a Boolean for
        // showFramerateInResolution.
        preferences.showFramerateInResolution.set(( value as Boolean))
      }
    }
  }
}
