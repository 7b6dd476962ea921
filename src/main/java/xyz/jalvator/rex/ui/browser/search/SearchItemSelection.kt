/*
 * Answers or changes the selection state of one search result, and classId picks the operation: 0
 * and 1 query it, 3 forwards a long click, and every other id toggles it. Folders go to
 * folderSelection as themselves, while video files go to videoSelection as their wrapped video, so
 * neither manager ever receives the other kind of item.
 */
package xyz.jalvator.rex.ui.browser.search

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Selection callbacks for search results; folders and videos are tracked by separate selection managers.
internal class SearchItemSelection(
    private val folderSelection: SelectionManager,
    private val videoSelection: SelectionManager,
    private val classId: Int,
) : Function1<FileSystemItem, Any?> {
    override fun invoke(item: FileSystemItem): Any? {
        // Any FileSystemItem subtype other than Folder and VideoFile throws
        // NoWhenBranchMatchedException in every branch.
        when (classId) {
            // Only these ids return the isSelected result; all other ids return Unit after acting,
            // so a caller that needs an answer must use 0 or 1.
            0, 1 -> {
                return when (item) {
                    is FileSystemItem.Folder -> folderSelection.isSelected(item)
                    is FileSystemItem.VideoFile -> videoSelection.isSelected(item.video)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2, 4 -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.toggle(item)
                    is FileSystemItem.VideoFile -> videoSelection.toggle(item.video)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.handleLongClick(item)
                    is FileSystemItem.VideoFile -> videoSelection.handleLongClick(item.video)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.toggle(item)
                    is FileSystemItem.VideoFile -> videoSelection.toggle(item.video)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
