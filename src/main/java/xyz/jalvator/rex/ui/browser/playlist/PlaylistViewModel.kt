/*
 * Builds the playlist browser list: up to two virtual playlists (Recently Added and Most Played)
 * followed by the user's stored playlists. loadData assembles the whole list on the IO dispatcher
 * and publishes it through the list and flags inherited from BaseBrowserViewModel. The init block
 * runs one load and then reloads whenever the stored playlists, either virtual-playlist preference
 * or the play counts change.
 */
package xyz.jalvator.rex.ui.browser.playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.MediaPlayCountRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel

/**
 * ViewModel for playlist browser
 * Loads playlists instead of videos
 */
class PlaylistViewModel(application: Application) : BaseBrowserViewModel(application) {
  /**
   * Both repositories are resolved lazily through Koin injection.
   */
  private val repository: PlaylistRepository by inject()
  private val mediaPlayCountRepository: MediaPlayCountRepository by inject()
  private val mediaIndex: HybridMediaIndexRepository by inject()

  /**
   * These re-expose the inherited list and loaded flag under playlist-specific names.
   */
  @Suppress("UNCHECKED_CAST")
  val playlistsWithCount = items as StateFlow<List<PlaylistWithCount>>
  val hasCompletedInitialLoad = hasLoaded

  private var playlistsLoadJob: Job? = null

  override fun loadData() {
    // Each call cancels the load started before it, so only the latest load sets the list.
    playlistsLoadJob?.cancel()
    playlistsLoadJob = viewModelScope.launch(Dispatchers.IO) {
      // The finally block clears the loading flag even if a repository call throws; in that case
      // the previous list stays in place.
      _isLoading.value = true
      try {
        val context = getApplication<Application>()
        val result = mutableListOf<PlaylistWithCount>()

        // Add Recently Added virtual playlist if enabled
        if (browserPreferences.showRecentlyAddedPlaylist.get()) {
          // With limit = 50, a library of 120 videos still shows a count of 50, and the thumbnail
          // comes from the first video returned.
          val recentVideos = mediaIndex.recentlyAddedVideos(50)
          // Ids -1 and -2 mark the virtual entries, and updatedAt is set to the current time on
          // every load.
          val recentlyAddedPlaylist =
            PlaylistEntity(
              id = -1, // Virtual ID
              name = context.getString(R.string.playlist_recently_added),
              createdAt = 0L,
              updatedAt = System.currentTimeMillis(),
            )
          result.add(
            PlaylistWithCount(
              playlist = recentlyAddedPlaylist,
              videoCount = recentVideos.size,
              firstThumbnailPath = recentVideos.firstOrNull()?.path,
              isVirtual = true,
            ),
          )
        }

        // Add Most Played virtual playlist if enabled
        if (browserPreferences.showMostPlayedPlaylist.get()) {
          val mostPlayedVideos = mediaPlayCountRepository.getMostPlayedVideos(context, limit = 50)
          val mostPlayedPlaylist =
            PlaylistEntity(
              id = -2, // Virtual ID
              name = context.getString(R.string.playlist_most_played),
              createdAt = 0L,
              updatedAt = System.currentTimeMillis(),
            )
          result.add(
            PlaylistWithCount(
              playlist = mostPlayedPlaylist,
              videoCount = mostPlayedVideos.size,
              firstThumbnailPath = mostPlayedVideos.firstOrNull()?.path,
              isVirtual = true,
            ),
          )
        }

        // Get all user playlists
        val allPlaylists = repository.getAllPlaylists()

        // Build PlaylistWithCount objects
        val userPlaylists =
          allPlaylists.map { playlist ->
            val videoCount = repository.getVideoCount(playlist.id)
            // Every user playlist costs two repository calls per load.
            val firstThumbnail = repository.getFirstThumbnail(playlist.id)

            PlaylistWithCount(
              playlist = playlist,
              videoCount = videoCount,
              firstThumbnailPath = firstThumbnail,
              isVirtual = false,
            )
          }

        // Sort user playlists
        val sortedUserPlaylists = userPlaylists.sortedByDescending { it.playlist.updatedAt }

        // Combine virtual playlists (always first) with sorted user playlists
        result.addAll(sortedUserPlaylists)

        // The list is published only once it is complete, with the virtual entries always ahead of
        // user playlists.
        ensureActive()
        _items.value = result
        _hasLoaded.value = true
      } finally {
        // A load cancelled by a newer one leaves the flag to that one.
        if (isActive) _isLoading.value = false
      }
    }
  }

  init {
    loadData()

    // Observe playlist changes from database
    viewModelScope.launch(Dispatchers.IO) {
      repository.observeAllPlaylists().collectLatest { loadData() }
    }

    // Observe preference changes for virtual playlists
    viewModelScope.launch(Dispatchers.IO) {
      // Merging the two preference streams lets a change to either toggle trigger one reload.
      merge(
        browserPreferences.showRecentlyAddedPlaylist.changes(),
        browserPreferences.showMostPlayedPlaylist.changes(),
      ).collectLatest { loadData() }
    }

    // Observe most played changes
    viewModelScope.launch(Dispatchers.IO) {
      mediaPlayCountRepository.observeMostPlayedEntities().collectLatest { loadData() }
    }
  }
}
