/*
 * Writes its argument into one shared MutableState, and classId chooses the expected type: a
 * recently played video item, a network connection, a playlist item's playlist, or a Boolean.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem

class YouScreenActiveItemSetter(
    val activeVideoItemDelegate: MutableState<Any?>,
    val classId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = activeVideoItemDelegate
        // A value of the wrong type for the branch throws ClassCastException before the state is
        // written, so the old value remains.
        when (classId) {
            0 -> {
                val item = value as RecentlyPlayedItem.VideoItem
                state.value = item
                return Unit
            }
            1 -> {
                val connection = value as NetworkConnection
                state.value = connection
                return Unit
            }
            2 -> {
                val item = value as RecentlyPlayedItem.PlaylistItem
                // Branch 2 stores the PlaylistEntity, not the PlaylistItem wrapper, so readers of
                // the state get the playlist itself.
                val playlist: PlaylistEntity = item.playlist
                state.value = playlist
                return Unit
            }
            else -> {
                // Every classId outside 0 to 2 treats the value as a Boolean.
                val enabled = value as Boolean
                state.value = enabled
                return Unit
            }
        }
    }
}
