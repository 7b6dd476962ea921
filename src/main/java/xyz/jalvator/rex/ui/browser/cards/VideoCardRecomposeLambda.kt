/*
 * Holds every argument of a VideoCard call so that the card can be composed again on its own.
 * invoke forwards the captured video, callbacks, flags, shape and defaults mask unchanged to
 * VideoCardKt.VideoCard with the given composer. Only the two changed masks are transformed on the
 * way through.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings

// Re-invokes VideoCard with its captured arguments when its restart group recomposes.
class VideoCardRecomposeLambda(
    private val video: Video,
    private val onClick: () -> Unit,
    private val settings: UiSettings,
    private val modifier: Modifier,
    private val isSelected: Boolean,
    private val onLongClick: (() -> Unit)?,
    private val isRecentlyPlayed: Boolean,
    private val progress: Float?,
    private val isOldUnplayed: Boolean,
    private val isOpen: Boolean,
    private val isPinned: Boolean,
    private val onGroupExpandToggle: (() -> Unit)?,
    private val isExpanded: Boolean,
    private val groupMemberCount: Int,
    private val showNewBadge: Boolean,
    private val isUpdated: Boolean,
    private val showExtensionBadge: Boolean,
    private val cardShape: Shape?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        force: Int
    ) {
        // changed has its low bit set by the OR with 0x1 before updateChangedFlags, while changed1
        // goes through without it. The defaults mask is passed as captured, so parameters that
        // used their default values keep doing so when the card is composed again.
        val changedFlags = Updater.updateChangedFlags(changed or 0x1)
        val changedFlags1 = Updater.updateChangedFlags(changed1)
        VideoCardKt.VideoCard(
            video,
            onClick,
            settings,
            modifier,
            isSelected,
            onLongClick,
            isRecentlyPlayed,
            progress,
            isOldUnplayed,
            isOpen,
            isPinned,
            onGroupExpandToggle,
            isExpanded,
            groupMemberCount,
            showNewBadge,
            isUpdated,
            showExtensionBadge,
            cardShape,
            composer,
            changedFlags,
            changedFlags1,
            defaults
        )
    }
}
