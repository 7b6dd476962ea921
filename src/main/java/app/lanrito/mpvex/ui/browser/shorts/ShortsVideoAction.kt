/*
 * Binds one Video to a Video callback, giving a no-argument action that calls it.
 */
package app.lanrito.mpvex.ui.browser.shorts

import app.lanrito.mpvex.domain.media.model.Video

class ShortsVideoAction(private val onShare: (Video) -> kotlin.Unit,
                        private val video: Video) : () -> kotlin.Unit {

    override fun invoke() {
        onShare(video)
    }
}
