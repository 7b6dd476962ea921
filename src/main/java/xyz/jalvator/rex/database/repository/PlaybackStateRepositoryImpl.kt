/*
 * Implements the playback-state repository by handing each call straight to the database's video
 * data DAO, with no caching or extra logic.
 */
package xyz.jalvator.rex.database.repository

import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository

class PlaybackStateRepositoryImpl(
  val database: MpvExDatabase,
) : PlaybackStateRepository {
  override suspend fun getAllPlaybackStates(): List<PlaybackStateEntity> = database.videoDataDao().getAllPlaybackStates()

  /**
   * The return type is inferred from the DAO's getVideoDataByTitle, so it follows any change to
   * that DAO method.
   */
  override suspend fun getVideoDataByTitle(mediaTitle: String) = database.videoDataDao().getVideoDataByTitle(mediaTitle)

  override suspend fun upsert(playbackState: PlaybackStateEntity) {
    database.videoDataDao().upsert(playbackState)
  }
}
