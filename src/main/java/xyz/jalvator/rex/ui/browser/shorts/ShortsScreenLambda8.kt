/*
 * Captures everything ShortPageItem needs for one short (the video, playback and display flags,
 * progress, scale, callbacks and the view model) and re-calls it with the composer it is given.
 * Changed flags come from a fixed constant rather than the flags argument.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import xyz.jalvator.rex.domain.media.model.Video

class ShortsScreenLambda8(
    @JvmField val video: Video,
    @JvmField val isActive: Boolean,
    @JvmField val showInfo: Boolean,
    @JvmField val showProgress: Boolean,
    @JvmField val isMuted: Boolean,
    @JvmField val isLiked: Boolean,
    @JvmField val isSaved: Boolean,
    @JvmField val progress: Double,
    @JvmField val scale: Float,
    @JvmField val isExpanded: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val onPlay: () -> Unit,
    @JvmField val onPause: () -> Unit,
    @JvmField val viewModel: ShortsViewModel,
    @JvmField val onLike: () -> Unit,
    @JvmField val onShare: () -> Unit,
    @JvmField val onOpen: () -> Unit,
) : Function2<Any, Int, Any> {
    override fun invoke(
        gapComposer: Any,
        flags: Int,
    ): Any {
        val composer = gapComposer as GapComposer
        val changedFlags =
            Updater.updateChangedFlags(1)
        // Arguments are passed positionally in field order, so reordering the fields or
        // ShortPageItem's parameters would silently swap same-typed values such as the Boolean
        // flags or the callbacks.
        ShortPageItem(
            video,
            isActive,
            showInfo,
            showProgress,
            isMuted,
            isLiked,
            isSaved,
            progress,
            scale,
            isExpanded,
            isVisible,
            onPlay,
            onPause,
            viewModel,
            onLike,
            onShare,
            onOpen,
            composer,
            changedFlags,
        )
        return Unit
    }
}
