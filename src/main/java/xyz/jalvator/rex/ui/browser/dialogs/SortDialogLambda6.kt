/*
 * Takes the value emitted by a dialog control and stores it in the one BrowserPreferences entry
 * selected by classId. Most branches cast the argument to Boolean and set it directly. Branch 6
 * converts the Boolean to a layout mode, branches 13 to 16, 19 and 20 expect enum values, and
 * branches 26 and 27 expect a Float. The caller must pass the type its branch casts to, or invoke
 * throws before writing anything.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import kotlin.math.roundToInt
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType

/** Writes a changed dialog value into the browser preferences; [classId] selects the preference. */
class SortDialogLambda6(val preferences: BrowserPreferences, val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any id outside 0..28, negatives included, falls through to the else branch and writes
        // showAudioFiles, the same preference as id 7. Several ids share a preference: 0 and 1, 2
        // and 10, 3 and 11, 4 and 12, 15 and 19, 16 and 20, and 26 and 27.
        when (classId) {
            0 -> preferences.showResolutionChip.set(obj as Boolean)
            1 -> preferences.showResolutionChip.set(obj as Boolean)
            2 -> preferences.showFramerateInResolution.set(obj as Boolean)
            3 -> preferences.showDateChip.set(obj as Boolean)
            4 -> preferences.showProgressBar.set(obj as Boolean)
            5 -> preferences.showSubtitleIndicator.set(obj as Boolean)
            // true stores LIST and false stores GRID.
            6 -> preferences.mediaLayoutMode.set(if (obj as Boolean) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
            7 -> preferences.showAudioFiles.set(obj as Boolean)
            8 -> preferences.includeNoMediaContent.set(obj as Boolean)
            9 -> preferences.showVideoThumbnails.set(obj as Boolean)
            10 -> preferences.showFramerateInResolution.set(obj as Boolean)
            11 -> preferences.showDateChip.set(obj as Boolean)
            12 -> preferences.showProgressBar.set(obj as Boolean)
            // Sort type and order branches expect the enum values themselves, not indices or
            // strings.
            13 -> preferences.folderSortType.set(obj as FolderSortType)
            14 -> preferences.folderSortOrder.set(obj as SortOrder)
            15 -> preferences.videoSortType.set(obj as VideoSortType)
            16 -> preferences.videoSortOrder.set(obj as SortOrder)
            17 -> preferences.showMostPlayedPlaylist.set(obj as Boolean)
            18 -> preferences.showRecentlyAddedPlaylist.set(obj as Boolean)
            19 -> preferences.videoSortType.set(obj as VideoSortType)
            20 -> preferences.videoSortOrder.set(obj as SortOrder)
            21 -> preferences.enableShorts.set(obj as Boolean)
            22 -> preferences.enableTabRecents.set(obj as Boolean)
            23 -> preferences.enableTabPlaylists.set(obj as Boolean)
            24 -> preferences.enableTabNetwork.set(obj as Boolean)
            25 -> preferences.enableTabYou.set(obj as Boolean)
            // The Float is rounded with roundToInt, which rounds ties up: 89.5 stores 90, and 89.4
            // stores 89. A NaN value throws IllegalArgumentException.
            26 -> preferences.watchedThreshold.set((obj as Float).roundToInt())
            27 -> preferences.watchedThreshold.set((obj as Float).roundToInt())
            28 -> preferences.autoScrollToLastPlayed.set(obj as Boolean)
            else -> preferences.showAudioFiles.set(obj as Boolean)
        }
        return Unit
    }
}
