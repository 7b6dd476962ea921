/*
 * Fills a lazy list with the browser rows: an optional breadcrumb header, then one FolderItem per
 * folder and one VideoItem per video file. Both sections are drawn from the same captured item
 * list. Each row takes its selection state, the search query and its click callbacks from the
 * constructor fields, so the list reflects the snapshot captured when this object was built.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.lanrito.mpvex.domain.browser.FileSystemItem
import app.lanrito.mpvex.domain.browser.PathComponent
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class FileSystemBrowserScreenLambda102(
    private val hasFolderHeader: Boolean,
    private val folders: List<PathComponent>,
    private val videos: List<FileSystemItem>,
    private val folderClick: (PathComponent) -> Unit,
    private val folderSelection: SelectionManager,
    private val searchQuery: String,
    private val folderLongClick: (FileSystemItem.Folder) -> Unit,
    private val folderToggle: (FileSystemItem.Folder) -> Unit,
    private val settings: UiSettings,
    private val showSearch: State<Boolean>,
    private val menuExpanded: Map<String, Boolean>,
    private val selectedKeys: Set<String>,
    private val videoSelection: SelectionManager,
    private val videoClick: (FileSystemItem.VideoFile) -> Unit,
    private val videoLongClick: (FileSystemItem.VideoFile) -> Unit,
    private val showActions: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * Runs as the list's content builder. filterIsInstance walks the whole item list once for each
     * section, so every rebuild makes two passes.
     */
    override fun invoke(content: LazyListScope) {
        // The breadcrumb row appears only when no folder header is drawn and the path has at least
        // one component; an empty path gives no header row.
        if (!hasFolderHeader && folders.isNotEmpty()) {
            // content.item adds a single unkeyed row ahead of the path-keyed folder and video
            // rows.
            content.item {
                BreadcrumbNavigation(
                    breadcrumbs = folders,
                    onBreadcrumbClick = folderClick,
                )
            }
        }

        // Both sections are taken from the same item list: folders first, then videos.
        run folders@{ videos.filterIsInstance<FileSystemItem.Folder>() }.let { folderList: List<FileSystemItem.Folder> ->
            content.items(
                items = folderList,
                key = { it.path },
            ) { folder ->
                FolderItem(
                    folder = folder,
                    isSelected = folderSelection.isSelected(folder),
                    isInSelectionMode = folderSelection.isInSelectionMode,
                    searchQuery = searchQuery,
                    onClick = { folderToggle(folder) },
                    onLongClick = { folderLongClick(folder) },
                    settings = settings,
                    isSearchActive = showSearch.value,
                )
            }
        }

        // Video rows use their path as the stable key. They read their selected state from
        // selectedKeys rather than from videoSelection. They show the menu only when menuExpanded
        // maps that path to true, so a path missing from the map counts as closed.
        run videos@{ videos.filterIsInstance<FileSystemItem.VideoFile>() }.let { videoList: List<FileSystemItem.VideoFile> ->
            content.items(
                items = videoList,
                key = { it.path },
            ) { video ->
                VideoItem(
                    video = video,
                    isSelected = selectedKeys.contains(video.path),
                    isInSelectionMode = videoSelection.isInSelectionMode,
                    searchQuery = searchQuery,
                    onClick = { videoClick(video) },
                    onLongClick = { videoLongClick(video) },
                    menuExpanded = menuExpanded[video.path] == true,
                    settings = settings,
                    isSearchActive = showSearch.value,
                    showPlaybackActions = showActions,
                )
            }
        }

    }
}
