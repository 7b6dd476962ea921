/*
 * Sends a file-system item to the folder or video selection manager, picked by the item's runtime
 * type, and runs the operation that classId selects. ClassIds 0 and 1 return whether the item is
 * selected, 2 and any unlisted value toggle it, and 3 passes it to long-click handling. Video
 * files are unwrapped to their video first, so that manager only receives Video objects.
 */
package xyz.jalvator.rex.ui.browser.search

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Routes a search result item to the folder or video selection manager.
class SearchScreenExternalSyntheticLambda48(
    val folderSelection: SelectionManager<FileSystemItem.Folder>,
    val videoSelection: SelectionManager<Video>,
    val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // An argument that is not a FileSystemItem throws ClassCastException here, before any
        // manager is touched.
        val item = obj as FileSystemItem
        when (classId) {
            0 -> {
                // This when has no else branch, so it compiles only while Folder and VideoFile
                // cover every FileSystemItem.
                return when (item) {
                    is FileSystemItem.Folder -> folderSelection.isSelected(item)
                    is FileSystemItem.VideoFile -> videoSelection.isSelected(item.video)
                }
            }
            1 -> {
                return when (item) {
                    is FileSystemItem.Folder -> folderSelection.isSelected(item)
                    is FileSystemItem.VideoFile -> videoSelection.isSelected(item.video)
                }
            }
            2 -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.toggle(item)
                    is FileSystemItem.VideoFile -> videoSelection.toggle(item.video)
                }
                return Unit
            }
            3 -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.handleLongClick(item)
                    is FileSystemItem.VideoFile -> videoSelection.handleLongClick(item.video)
                }
                return Unit
            }
            else -> {
                when (item) {
                    is FileSystemItem.Folder -> folderSelection.toggle(item)
                    is FileSystemItem.VideoFile -> videoSelection.toggle(item.video)
                }
                return Unit
            }
        }
    }
}
