/*
 * Builds the item intervals for a lazy grid or lazy list that shows folders first and videos after
 * them. The kind chosen at construction decides which interval content type the argument is cast
 * to. Each list becomes one items call whose count is the list size and whose rows are drawn by a
 * FolderListItemContent lambda. Folder rows use onFolderClick and video rows use onVideoClick, and
 * both share the same settings.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

import app.lanrito.mpvex.preferences.UiSettings

import kotlin.jvm.functions.Function1

// Adds the folder items and then the video items to a lazy grid (kind 0) or to a lazy list (any other kind).
class FolderListLazyItems(
    @JvmField val folders: ArrayList<*>?,
    @JvmField val videos: ArrayList<*>?,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val settings: UiSettings?,
    @JvmField val onVideoClick: Function1<*, *>?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Item order follows call order. With 3 folders and 2 videos, indices 0 to 2 are folders and 3
     * to 4 are videos. Both lists must be non-null, or !! throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val content = p1 as LazyGridIntervalContent
                val list = folders!!
                val size = list.size
                // Each of the four FolderListItemContent instances gets its own kind: 0 and 1 for
                // grid folders and videos, 2 and 3 for list folders and videos.
                val folderItem = FolderListItemContent(list, onFolderClick, settings, 0)
                LazyGridIntervalContent.`items$default`(content, size, null, null,
                    ComposableLambdaImpl(-1147601651, true, folderItem), 14)
                val list1 = videos!!
                val size1 = list1.size
                val videoItem = FolderListItemContent(list1, onVideoClick, settings, 1)
                LazyGridIntervalContent.`items$default`(content, size1, null, null,
                    ComposableLambdaImpl(894387062, true, videoItem), 14)
            }
            else -> {
                // Any kind other than 0 expects LazyListIntervalContent, so passing grid content
                // here fails the cast.
                val content = p1 as LazyListIntervalContent
                val list = folders!!
                val size = list.size
                val folderItem = FolderListItemContent(list, onFolderClick, settings, 2)
                LazyListIntervalContent.`items$default`(content, size, null,
                    ComposableLambdaImpl(-1705046993, true, folderItem), 6)
                val list1 = videos!!
                val size1 = list1.size
                val videoItem = FolderListItemContent(list1, onVideoClick, settings, 3)
                LazyListIntervalContent.`items$default`(content, size1, null,
                    ComposableLambdaImpl(399291878, true, videoItem), 6)
            }
        }
        return Unit
    }
}
