/*
 * Holds one folder's identity and its media statistics as an immutable value, with video and audio
 * counts, sizes and durations kept separately.
 */
package xyz.jalvator.rex.domain.media.model

data class MediaFolder(
  val id: String,
  val name: String,
  val path: String,
  val videoCount: Int,
  val audioCount: Int,
  val totalSize: Long,
  val totalDuration: Long,
  val videoSize: Long,
  val audioSize: Long,
  val videoDuration: Long,
  val audioDuration: Long,
  val lastModified: Long,
  val hasSubfolders: Boolean,
  val isRecursive: Boolean,
  val newCount: Int,
  val unwatchedVideoCount: Int,
)
