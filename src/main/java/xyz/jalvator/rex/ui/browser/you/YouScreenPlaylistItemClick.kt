/*
 * Click handler that, given a recently played playlist entry, pushes that playlist's detail screen
 * onto the back stack it was built with.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem

internal class YouScreenPlaylistItemClick(
  private val stack: NavBackStack<NavKey>,
) : Function1<RecentlyPlayedItem.PlaylistItem, Unit> {
  override fun invoke(p1: RecentlyPlayedItem.PlaylistItem) {
    stack.add(PlaylistDetailScreen(p1.playlist.id))
  }
}
