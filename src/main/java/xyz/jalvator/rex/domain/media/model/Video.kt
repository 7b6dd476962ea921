package xyz.jalvator.rex.domain.media.model

import android.net.Uri

/**
 * One video or audio file of the library. bucketId is the folder the file lies in (its path for
 * files found on disk) and bucketDisplayName that folder's name; dates are in seconds.
 */
data class Video(
  val id: Long,
  val title: String,
  val displayName: String,
  val path: String,
  val uri: Uri,
  val duration: Long,
  val durationFormatted: String,
  val size: Long,
  val sizeFormatted: String,
  val dateModified: Long,
  val dateAdded: Long,
  val mimeType: String,
  val bucketId: String,
  val bucketDisplayName: String,
  val width: Int = 0,
  val height: Int = 0,
  val rotation: Int = 0,
  val fps: Float = 0f,
  val resolution: String = "",
  val isAudio: Boolean = false,
  val savedOrientation: Int? = null,
  val artist: String? = null,
  val album: String? = null,
  val hasEmbeddedSubtitles: Boolean = false,
  val subtitleCodec: String = "",
)
