package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.utils.media.PlaybackStateIndex

/**
 * Decorates a folder listing with saved playback state ([FileSystemBrowserViewModel] names it
 * browserDecoration). [decorate] fills [origin] with the watched share (0 to 1) of each partly
 * played video, [plugins] with the ids of new videos (never played, or unplayed and modified
 * within the age limit) and [pending] with the ids of watched ones.
 */
internal class RegistryImpl {
  val origin = LinkedHashMap<Long, Float>()
  val plugins = LinkedHashSet<Long>()
  val pending = LinkedHashSet<Long>()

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
        if (now - video.dateModified * 1000 <= unplayedOldMs) plugins.add(video.id)
        return@map item
      }
      var watched = state.hasBeenWatched
      if (video.duration > 0 && state.timeRemaining != -1) {
        val seconds = video.duration / 1000
        val progress = ((seconds - state.timeRemaining).toFloat() / seconds).coerceIn(0f, 1f)
        if (progress >= watchedThreshold / 100f) watched = true
        if (progress >= 0.01f && !watched) origin[video.id] = progress
      }
      if (watched) pending.add(video.id)
      if (state.timeRemaining == -1) plugins.add(video.id)
      if (state.savedOrientation != null) item.copy(video = video.copy(savedOrientation = state.savedOrientation)) else item
    }
}
