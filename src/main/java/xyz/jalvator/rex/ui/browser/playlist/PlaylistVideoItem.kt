/*
 * Pairs a playlist item record with its video so both travel together as one value.
 */
package xyz.jalvator.rex.ui.browser.playlist

import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.domain.media.model.Video

data class PlaylistVideoItem(
  val playlistItem: PlaylistItemEntity,
  val video: Video,
)
