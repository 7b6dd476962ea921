package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Artwork is pushed twice: cached thumbnails first so the notification updates without waiting,
 * then extracted artwork once it is ready.
 */
internal suspend fun PlayerActivity.handleFileLoaded(
    currentSongUri: Uri?,
    nextSongUri: Uri?,
    previousSongUri: Uri?,
    currentSongTitle: String,
    currentSongArtist: String,
    isCurrentlyPlaying: Boolean,
    nextSongTitle: String,
    previousSongTitle: String,
) {
    // Check cache for current song
    val cachedCurrentArt = currentSongUri?.let { uri ->
      getCachedThumbnailForUri(uri)
    }

    // Load next/previous artwork from cache
    val cachedNextArt = nextSongUri?.let { uri ->
      getCachedThumbnailForUri(uri)
    }

    val cachedPreviousArt = previousSongUri?.let { uri ->
      getCachedThumbnailForUri(uri)
    }

    // Switch to main thread to update UI with the cached artwork
    withContext(Dispatchers.Main) {
      // Any cached art may be null here; this first update does not wait for extraction.
      updateMediaInfoWithCurrentThumb(
        cachedCurrentArt,
        currentSongTitle,
        currentSongArtist,
        isCurrentlyPlaying,
        currentSongUri,
        nextSongTitle,
        previousSongTitle,
        cachedNextArt,
        cachedPreviousArt,
      )
    }

    // Extract current song artwork (thumbnail or cover art)
    val currentSongArt = currentSongUri?.let { uri ->
      extractThumbnailOrCoverArt(uri)
    }

    // Extract next/previous song artwork
    val nextSongArt = nextSongUri?.let { uri ->
      extractThumbnailOrCoverArt(uri)
    }

    // Extraction runs outside the Main blocks, on whatever dispatcher the caller uses.
    val previousSongArt = previousSongUri?.let { uri ->
      extractThumbnailOrCoverArt(uri)
    }

    // Switch to main thread to update UI with the extracted artwork
    withContext(Dispatchers.Main) {
      // Both extracted and cached art are passed, so either can be used for each song.
      updateMediaInfoWithFullThumb(
        currentSongArt,
        cachedCurrentArt,
        currentSongTitle,
        currentSongArtist,
        nextSongArt,
        cachedNextArt,
        previousSongArt,
        cachedPreviousArt,
      )
    }
  }
