/*
 * Adds the folder rows of the list layout to a LazyListIntervalContent as a single items interval.
 * Each row is drawn by a ListContentFolderItem, which receives the folder list, query, selected
 * keys, videos, selection manager, header flag, click callbacks and settings. Row content is
 * therefore decided by that class, not here.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

import kotlin.jvm.functions.Function1

import me.zhanghai.compose.preference.`ListPreferenceKt$ListPreference$lambda$11$0$0$$inlined$items$default$3`

// Adds one list item per folder to the list content.
class ListContentItems(
    @JvmField val folders: List<*>?,
    @JvmField val query: String?,
    @JvmField val selectedKeys: Set<*>?,
    @JvmField val videos: List<*>?,
    @JvmField val selectionManager: SelectionManager?,
    @JvmField val showHeaders: Boolean,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val onFolderLongClick: Function1<*, *>?,
    @JvmField val settings: UiSettings?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val content = p1 as LazyListIntervalContent
        val list = folders!!
        val size = list.size
        // The content type comes from an object built on the folder list. No key is given, so rows
        // are identified by position.
        val contentType = `ListPreferenceKt$ListPreference$lambda$11$0$0$$inlined$items$default$3`(list, 7)
        val itemContent = ListContentFolderItem(list, query, selectedKeys, videos, selectionManager, showHeaders,
            onFolderClick, onFolderLongClick, settings)
        // Only folders become items. Videos are passed to each row but add no rows of their own.
        // The folder list must be non-null, or !! throws.
        content.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
        return Unit
    }
}
