package xyz.jalvator.rex.domain.playbackstate.repository

import xyz.jalvator.rex.database.entities.PlaybackStateEntity

/** Saved playback states of media items, keyed by media title. */
interface PlaybackStateRepository {
  suspend fun getAllPlaybackStates(): List<PlaybackStateEntity>

  /** Null when nothing was saved for [mediaTitle]. */
  suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity?

  /** Saves [playbackState], replacing the one stored under the same title. */
  suspend fun upsert(playbackState: PlaybackStateEntity)
}
