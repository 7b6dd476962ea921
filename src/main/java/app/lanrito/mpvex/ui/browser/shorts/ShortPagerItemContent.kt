/*
 * Maps a pager page index to its content. Indexes inside the video list render a ShortPageItem
 * whose flags come from the pager state, the initial page and the favorite and watched path sets.
 * Indexes past the list render the finished page when hasFinishedPage is set, or nothing
 * otherwise.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lanrito.mpvex.domain.media.model.Video

// Page content of the shorts pager: a video page, or the finished page after the last video.
class ShortPagerItemContent(private val videos: kotlin.collections.List<Video>, private val pagerState: androidx.compose.foundation.pager.PagerState, private val initialPage: Int, private val autoplay: Boolean, private val favoritePaths: kotlin.collections.Set<String>, private val watchedPaths: kotlin.collections.Set<String>, private val volume: Double, private val model: app.lanrito.mpvex.ui.browser.shorts.ShortsViewModel, private val onBack: () -> kotlin.Unit, private val onShareVideo: (app.lanrito.mpvex.domain.media.model.Video) -> kotlin.Unit, private val onDeleteVideo: (app.lanrito.mpvex.domain.media.model.Video) -> kotlin.Unit, private val hasFinishedPage: Boolean) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Example: with 5 videos, pages 0 to 4 show videos and page 5 falls through to the
        // finished-page branch.
        if (page < videos.size) {
            val video = videos[page]
            // currentPage can change during a swipe, while settledPage changes only once scrolling
            // stops, so a page can be active before it is warm.
            val isActive = page == pagerState.currentPage
            val isWarm = page == pagerState.settledPage
            val isInitialAppEntry = page == initialPage
            // Membership is by path, so two Video objects with the same path share favorite and
            // watched state.
            val isFavorite = video.path in favoritePaths
            val isWatched = video.path in watchedPaths
            // Keyed on the callback and the video, so the same action object survives
            // recomposition and is rebuilt only when either changes.
            val onShare = remember(onShareVideo, video) { ShortsVideoAction(onShareVideo, video) }
            val onDelete = remember(onDeleteVideo, video) { ShortsVideoAction(onDeleteVideo, video) }
            ShortPageItem(video, isActive, isWarm, isInitialAppEntry, autoplay, isFavorite, isWatched, volume, model, onBack, onShare, onDelete)
        } else if (hasFinishedPage) {
            FinishedPageItem(onBack)
        }
    }
}
