package xyz.jalvator.rex.utils.media

import android.content.Context
import androidx.room.useWriterConnection
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.utils.history.MarkAsState

/**
 * Keeps saved playback states in step with what happens to the files: a mark from the "Mark as"
 * sheet, a deleted file, a renamed file. A state is found by the file's path or its name, as
 * [PlaybackStateIndex] does.
 */
object PlaybackStateOps : KoinComponent {
  private val repository: PlaybackStateRepository get() = get()
  private val recentlyPlayedRepository: RecentlyPlayedRepositoryImpl get() = get()
  private val database: MpvExDatabase get() = get()

  private suspend fun deleteByTitle(mediaTitle: String) {
    database.useWriterConnection { connection ->
      connection.usePrepared("DELETE FROM PlaybackStateEntity WHERE mediaTitle = ?") { statement ->
        statement.bindText(1, mediaTitle)
        statement.step()
      }
    }
  }

  /** A never-played state: timeRemaining -1 is what the lists read as new. */
  private fun emptyState(mediaTitle: String) =
    PlaybackStateEntity(
      mediaTitle = mediaTitle,
      lastPosition = 0,
      playbackSpeed = 1.0,
      videoZoom = 0f,
      sid = -1,
      secondarySid = -1,
      subDelay = 0,
      subSpeed = 1.0,
      aid = -1,
      audioDelay = 0,
      timeRemaining = -1,
      savedOrientation = null,
      externalSubtitles = "",
      externalAudioTracks = "",
      hasBeenWatched = false,
      videoAspect = null,
      customAspectRatio = -1.0,
    )

  suspend fun markAs(context: Context, videos: List<Video>, state: MarkAsState) {
    if (videos.isEmpty()) return
    val index = PlaybackStateIndex.of(repository.getAllPlaybackStates())
    for (video in videos) {
      val saved = index.forVideoPathOrName(video.path, video.displayName)
      when (state) {
        MarkAsState.New ->
          repository.upsert((saved ?: emptyState(video.displayName)).copy(lastPosition = 0, timeRemaining = -1, hasBeenWatched = false))
        MarkAsState.Finished ->
          repository.upsert((saved ?: emptyState(video.displayName)).copy(lastPosition = 0, timeRemaining = 0, hasBeenWatched = true))
        MarkAsState.None -> if (saved != null) deleteByTitle(saved.mediaTitle)
        MarkAsState.LastPlayed ->
          recentlyPlayedRepository.addRecentlyPlayed(
            filePath = video.path.ifBlank { video.uri.toString() },
            fileName = video.displayName,
            duration = video.duration,
            fileSize = video.size,
            width = video.width,
            height = video.height,
            launchSource = "mark_as_last_played",
          )
      }
    }
    MediaLibraryEvents.notifyChanged()
  }

  /** Drops the state saved for the file at [path]. */
  suspend fun onVideoDeleted(path: String) {
    for (title in titlesOf(path)) deleteByTitle(title)
  }

  /** Keeps the state of a renamed file under its new path or name. */
  suspend fun onVideoRenamed(oldPath: String, newPath: String) {
    for (title in titlesOf(oldPath)) {
      val saved = repository.getVideoDataByTitle(title) ?: continue
      val newTitle = if (title == oldPath) newPath else File(newPath).name
      if (newTitle == title) continue
      repository.upsert(saved.copy(mediaTitle = newTitle))
      deleteByTitle(title)
    }
  }

  private fun titlesOf(path: String) = listOf(path, File(path).name).distinct()
}
