package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.utils.media.PlaybackStateIndex

/**
 * Decorates a folder listing with saved playback state ([FileSystemBrowserViewModel] names it
 * browserDecoration). [decorate] fills [progressByVideoId] with the watched share (0 to 1) of each
 * partly played video, [newVideoIds] with the ids of new videos (never played, or unplayed and
 * modified within the age limit) and [watchedVideoIds] with the ids of watched ones.
 */
internal class RegistryImpl {
  val progressByVideoId = LinkedHashMap<Long, Float>()
  val newVideoIds = LinkedHashSet<Long>()
  val watchedVideoIds = LinkedHashSet<Long>()

  /**
   * Returns [items] with each video's saved orientation applied. A video counts as watched when
   * its state says so or its progress reaches [watchedThreshold] percent; an unwatched one with at
   * least 1 % progress gets its progress; a remaining time of -1 marks it new, and so does a
   * video with no state modified less than [unplayedOldMs] before [now].
   */
  fun decorate(
    items: List<FileSystemItem>,
    playbackStates: PlaybackStateIndex,
    now: Long,
    unplayedOldMs: Long,
    watchedThreshold: Int,
  ): List<FileSystemItem> =
    items.map { item ->
      if (item !is FileSystemItem.VideoFile) return@map item
      val video = item.video
      val state = playbackStates.forVideoPathOrName(video.path, video.displayName)
      if (state == null) {
        // dateModified is in seconds.
        if (now - video.dateModified * 1000 <= unplayedOldMs) newVideoIds.add(video.id)
        return@map item
      }
      var watched = state.hasBeenWatched
      if (video.duration > 0 && state.timeRemaining != -1) {
        val seconds = video.duration / 1000
        val progress = ((seconds - state.timeRemaining).toFloat() / seconds).coerceIn(0f, 1f)
        if (progress >= watchedThreshold / 100f) watched = true
        if (progress >= 0.01f && !watched) progressByVideoId[video.id] = progress
      }
      if (watched) watchedVideoIds.add(video.id)
      if (state.timeRemaining == -1) newVideoIds.add(video.id)
      if (state.savedOrientation != null) item.copy(video = video.copy(savedOrientation = state.savedOrientation)) else item
    }
}
