/*
 * Captures the shorts pager's full argument set (videos, pager state, favorite and watched path
 * sets, playback flags, volume, initial page, view model and callbacks) and renders ShortsPager
 * with exactly those values when invoked.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.Composable
import app.lanrito.mpvex.domain.media.model.Video

class ShortsPagerSection(private val videos: kotlin.collections.List<Video>, private val pagerState: androidx.compose.foundation.pager.PagerState, private val favoritePaths: kotlin.collections.Set<String>, private val watchedPaths: kotlin.collections.Set<String>, private val autoplay: Boolean, private val isActive: Boolean, private val volume: Double, private val initialPage: Int, private val model: app.lanrito.mpvex.ui.browser.shorts.ShortsViewModel, private val onBack: () -> kotlin.Unit, private val onShare: (app.lanrito.mpvex.domain.media.model.Video) -> kotlin.Unit, private val onDelete: (app.lanrito.mpvex.domain.media.model.Video) -> kotlin.Unit) {

    @Composable
    operator fun invoke() {
        // Arguments pass through in constructor order; onShare and onDelete receive the Video they
        // act on.
        ShortsPager(videos, pagerState, favoritePaths, watchedPaths, autoplay, isActive, volume, initialPage, model, onBack, onShare, onDelete)
    }
}
