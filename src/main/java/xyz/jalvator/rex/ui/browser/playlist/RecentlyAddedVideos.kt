package xyz.jalvator.rex.ui.browser.playlist

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.Video

/** The [limit] newest files of the media index, for the virtual "Recently Added" playlist. */
internal suspend fun HybridMediaIndexRepository.recentlyAddedVideos(limit: Int): List<Video> =
  visibleMedia(includeNoMedia = false).sortedByDescending { it.dateModified }.take(limit).map { toVideo(it) }
