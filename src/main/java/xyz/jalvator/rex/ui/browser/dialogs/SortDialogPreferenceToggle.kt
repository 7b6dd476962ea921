/*
 * Writes the Boolean from a browser sort dialog switch into one BrowserPreferences entry chosen by
 * classId. Most ids store the Boolean directly, but ids 2 and 18 translate it into a
 * MediaLayoutMode instead. Many entries can be reached from more than one id, so a switch's effect
 * depends only on the id it was built with.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode

// Writes a toggled value into one of the browser preferences; classId selects which one.
class SortDialogPreferenceToggle(
    private val preferences: BrowserPreferences,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * p1 must be a non-null Boolean for every id; any other value makes the cast throw before the
     * preference changes.
     */
    override fun invoke(p1: Any?) {
        // Shared targets include showFolderPath for 0, 6 and 24, showTotalVideosChip for 7, 12 and
        // 25, and showSizeChip for 10, 28 and every id above 28, so editing one branch does not
        // change the others.
        when (classId) {
            0 -> {
                preferences.showFolderPath.set(p1 as Boolean)
            }
            1 -> {
                preferences.showSubtitleIndicator.set(p1 as Boolean)
            }
            2 -> {
                // true selects LIST and false selects GRID, so a switch that is on shows the list
                // layout.
                preferences.mediaLayoutMode.set(if (p1 as Boolean) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
            }
            3 -> {
                preferences.showAudioFiles.set(p1 as Boolean)
            }
            4 -> {
                preferences.includeNoMediaContent.set(p1 as Boolean)
            }
            5 -> {
                preferences.showVideoThumbnails.set(p1 as Boolean)
            }
            6 -> {
                preferences.showFolderPath.set(p1 as Boolean)
            }
            7 -> {
                preferences.showTotalVideosChip.set(p1 as Boolean)
            }
            8 -> {
                preferences.showTotalDurationChip.set(p1 as Boolean)
            }
            9 -> {
                preferences.showTotalSizeChip.set(p1 as Boolean)
            }
            10 -> {
                preferences.showSizeChip.set(p1 as Boolean)
            }
            11 -> {
                preferences.showResolutionChip.set(p1 as Boolean)
            }
            12 -> {
                preferences.showTotalVideosChip.set(p1 as Boolean)
            }
            13 -> {
                preferences.showFramerateInResolution.set(p1 as Boolean)
            }
            14 -> {
                preferences.showDateChip.set(p1 as Boolean)
            }
            15 -> {
                preferences.showProgressBar.set(p1 as Boolean)
            }
            16 -> {
                preferences.showSubtitleIndicator.set(p1 as Boolean)
            }
            17 -> {
                preferences.showTotalDurationChip.set(p1 as Boolean)
            }
            18 -> {
                preferences.mediaLayoutMode.set(if (p1 as Boolean) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
            }
            19 -> {
                preferences.showAudioFiles.set(p1 as Boolean)
            }
            20 -> {
                preferences.includeNoMediaContent.set(p1 as Boolean)
            }
            21 -> {
                preferences.showVideoThumbnails.set(p1 as Boolean)
            }
            22 -> {
                // sortDialogFiltersExpanded is written only by id 22.
                preferences.sortDialogFiltersExpanded.set(p1 as Boolean)
            }
            23 -> {
                preferences.showTotalSizeChip.set(p1 as Boolean)
            }
            24 -> {
                preferences.showFolderPath.set(p1 as Boolean)
            }
            25 -> {
                preferences.showTotalVideosChip.set(p1 as Boolean)
            }
            26 -> {
                preferences.showTotalDurationChip.set(p1 as Boolean)
            }
            27 -> {
                preferences.showTotalSizeChip.set(p1 as Boolean)
            }
            28 -> {
                preferences.showSizeChip.set(p1 as Boolean)
            }
            else -> {
                // Ids of 29 or more, and negative ids, also write showSizeChip.
                preferences.showSizeChip.set(p1 as Boolean)
            }
        }
    }
}
