package xyz.jalvator.rex.database.repository

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.dao.PlaylistDao
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.media.M3UParseResult
import xyz.jalvator.rex.utils.media.M3UParser

/**
 * User playlists: create, rename, delete, fill, reorder and read them. Items keep their order in
 * position (0, 1, 2, ...); every change to a playlist's items moves the playlist to the top of
 * the list (updatedAt).
 */
class PlaylistRepository(
  private val playlistDao: PlaylistDao,
  private val recentlyPlayedDao: RecentlyPlayedDao,
) {
  /** Creates an empty playlist and returns its id. */
  suspend fun createPlaylist(name: String): Long {
    val now = System.currentTimeMillis()
    return playlistDao.insertPlaylist(PlaylistEntity(name = name, createdAt = now, updatedAt = now))
  }

  suspend fun getAllPlaylists(): List<PlaylistEntity> = playlistDao.getAllPlaylists()

  fun observeAllPlaylists(): Flow<List<PlaylistEntity>> = playlistDao.observeAllPlaylists()

  suspend fun getPlaylistById(playlistId: Int): PlaylistEntity? = playlistDao.getPlaylistById(playlistId)

  fun observePlaylist(playlistId: Int): Flow<PlaylistEntity?> = playlistDao.observePlaylistById(playlistId)

  /** Stores [playlist] with updatedAt set to now. */
  suspend fun updatePlaylist(playlist: PlaylistEntity) {
    playlistDao.updatePlaylist(playlist.copy(updatedAt = System.currentTimeMillis()))
  }

  /** Renames the playlist; nothing happens when there is none with this id. */
  suspend fun updatePlaylistById(playlistId: Int, name: String) {
    val playlist = playlistDao.getPlaylistById(playlistId) ?: return
    updatePlaylist(playlist.copy(name = name))
  }

  /** Deletes the playlist, its items and its entries in the play history. */
  suspend fun deletePlaylist(playlist: PlaylistEntity) {
    playlistDao.deletePlaylist(playlist)
    recentlyPlayedDao.deleteByPlaylistId(playlist.id)
  }

  suspend fun getVideoCount(playlistId: Int): Int = playlistDao.getPlaylistItemCount(playlistId)

  /** The playlist's own thumbnail, else the path of its first item, else null. */
  suspend fun getFirstThumbnail(playlistId: Int): String? = playlistDao.getPlaylistThumbnailPath(playlistId)

  suspend fun setPlaylistCustomThumbnail(playlistId: Int, uri: String) {
    val playlist = playlistDao.getPlaylistById(playlistId) ?: return
    updatePlaylist(playlist.copy(customThumbnailPath = uri))
  }

  suspend fun getPlaylistItems(playlistId: Int): List<PlaylistItemEntity> = playlistDao.getPlaylistItems(playlistId)

  fun observePlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>> = playlistDao.observePlaylistItems(playlistId)

  /** Appends [videos] to the end of the playlist, in the given order. */
  suspend fun addVideosToPlaylist(playlistId: Int, videos: List<Video>) {
    if (videos.isEmpty()) return
    val next = (playlistDao.getMaxPosition(playlistId) ?: -1) + 1
    val now = System.currentTimeMillis()
    playlistDao.insertPlaylistItems(
      videos.mapIndexed { index, video ->
        PlaylistItemEntity(
          playlistId = playlistId,
          filePath = video.path,
          fileName = video.displayName,
          position = next + index,
          addedAt = now,
        )
      },
    )
    touch(playlistId)
  }

  /** Removes [items] and closes the gaps they leave in the positions. */
  suspend fun removeItemsFromPlaylist(playlistId: Int, items: List<PlaylistItemEntity>) {
    items.forEach { playlistDao.deletePlaylistItem(it) }
    renumber(playlistDao.getPlaylistItems(playlistId))
    touch(playlistId)
  }

  /** Moves the item at [fromIndex] to [toIndex] (indices into the ordered items). */
  suspend fun reorderPlaylistItems(playlistId: Int, fromIndex: Int, toIndex: Int) {
    val items = playlistDao.getPlaylistItems(playlistId).toMutableList()
    if (fromIndex !in items.indices || toIndex !in items.indices || fromIndex == toIndex) return
    items.add(toIndex, items.removeAt(fromIndex))
    renumber(items)
    touch(playlistId)
  }

  /** Counts a play of [filePath] from this playlist. */
  suspend fun updatePlayHistory(playlistId: Int, filePath: String) {
    playlistDao.updatePlayHistory(playlistId, filePath, System.currentTimeMillis())
  }

  /**
   * Reads an M3U playlist's list again from its source (m3uSourceUrl) and puts its entries in
   * place of the items; fails for other playlists and for a source that can't be read.
   */
  suspend fun refreshM3UPlaylist(playlistId: Int): Result<Unit> {
    val playlist = playlistDao.getPlaylistById(playlistId) ?: return Result.failure(IllegalArgumentException("No playlist $playlistId"))
    val source = playlist.m3uSourceUrl ?: return Result.failure(IllegalStateException("Not an M3U playlist"))
    val context = GlobalContext.get().get<Context>()
    return when (val result = M3UParser.parseFromUri(context, Uri.parse(source))) {
      is M3UParseResult.Error -> Result.failure(IllegalStateException(result.message))
      is M3UParseResult.Success -> {
        val now = System.currentTimeMillis()
        playlistDao.deleteAllItemsFromPlaylist(playlistId)
        playlistDao.insertPlaylistItems(
          result.items.mapIndexed { index, item ->
            PlaylistItemEntity(playlistId = playlistId, filePath = item.url, fileName = item.title, position = index, addedAt = now)
          },
        )
        touch(playlistId)
        Result.success(Unit)
      }
    }
  }

  private suspend fun renumber(items: List<PlaylistItemEntity>) {
    val changed = items.mapIndexedNotNull { index, item -> if (item.position != index) item.copy(position = index) else null }
    if (changed.isNotEmpty()) playlistDao.insertPlaylistItems(changed)
  }

  private suspend fun touch(playlistId: Int) {
    playlistDao.getPlaylistById(playlistId)?.let { updatePlaylist(it) }
  }
}
