package xyz.jalvator.rex.ui.browser.playlist

import xyz.jalvator.rex.database.entities.PlaylistEntity

/**
 * A playlist row of the playlist browser: the playlist, how many videos it holds and the path its
 * thumbnail is drawn from. Virtual playlists (Recently Added, Most Played) have negative ids.
 */
data class PlaylistWithCount(
  val playlist: PlaylistEntity,
  val videoCount: Int,
  val firstThumbnailPath: String?,
  val isVirtual: Boolean = false,
) {
  /** The automatic (virtual) playlists can't be selected, renamed or deleted. */
  val isAutoPlaylist: Boolean get() = isVirtual
}
