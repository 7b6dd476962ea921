/*
 * Stores a grid column count in one of four BrowserPreferences entries. classId picks folder or
 * video columns: 0, 2 and 4 write the folder entries, while 1, 3 and every other id write the
 * video entries. The landscape flag, fixed when the instance is built, then picks the landscape or
 * portrait entry.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import xyz.jalvator.rex.preferences.BrowserPreferences

// Stores a grid column count in the folder or video preference for the current orientation; classId selects the variant.
class SortDialogGridColumns(
    private val landscape: Boolean,
    private val preferences: BrowserPreferences,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * p1 must be an Int. For example, classId 1, landscape false and p1 3 store 3 in
     * videoGridColumnsPortrait; the value is stored as given, with no range check here.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                if (landscape) {
                    preferences.folderGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.folderGridColumnsPortrait.set(p1 as Int)
                }
            }
            1 -> {
                if (landscape) {
                    preferences.videoGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.videoGridColumnsPortrait.set(p1 as Int)
                }
            }
            2 -> {
                if (landscape) {
                    preferences.folderGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.folderGridColumnsPortrait.set(p1 as Int)
                }
            }
            3 -> {
                if (landscape) {
                    preferences.videoGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.videoGridColumnsPortrait.set(p1 as Int)
                }
            }
            4 -> {
                if (landscape) {
                    preferences.folderGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.folderGridColumnsPortrait.set(p1 as Int)
                }
            }
            else -> {
                if (landscape) {
                    preferences.videoGridColumnsLandscape.set(p1 as Int)
                } else {
                    preferences.videoGridColumnsPortrait.set(p1 as Int)
                }
            }
        }
    }
}
