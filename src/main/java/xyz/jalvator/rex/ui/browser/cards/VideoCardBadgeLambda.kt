/*
 * Composes the overlay layer of a video thumbnail inside a BoxScope. It draws an optional top-end
 * label for old unplayed videos, a bottom-end dark pill that is always present and whose content
 * is built from the video, and an optional bottom-start pin badge. All three are placed with
 * scope.align and 6 of padding, so the caller must invoke it inside the thumbnail Box. The
 * captured settings and flags decide which of the optional parts appear.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function3
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.you.YouScreenComposableLambda
import xyz.jalvator.rex.ui.theme.ShapesKt

// Draws the overlay badges (old-video label, bottom-end pill, pin) inside the thumbnail box.
class VideoCardBadgeLambda(
    private val settings: UiSettings,
    private val isOldUnplayed: Boolean,
    private val isPinned: Boolean,
    private val video: Video,
) : Function3<BoxScope, GapComposer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: GapComposer,
        changed: Int
    ) {
        val companion = Modifier.Companion.`$$INSTANCE`
        // If the caller has not already reported whether scope changed (neither bit in 0x6 is
        // set), the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        var dirty = changed
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body runs unless the composer allows skipping. For example, changed 0 with an
        // unchanged scope gives dirty 2, and 2 and 0x13 is 2, not 18, so the body runs. Otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 0x1)) {
            // Both the user setting and the per-video flag must be true; if either is false the
            // label is left out.
            if (settings.showUnplayedOldVideoLabel && isOldUnplayed) {
                composer.startReplaceGroup(1156397091)
                val pillShape = ShapesKt.pillShape
                val local = MaterialThemeKt._localMaterialTheme
                // Both label colours are read from the current MaterialTheme during composition,
                // so the label follows theme changes.
                val errorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer
                val onErrorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer
                SurfaceKt.Surface_T9BRK9s(
                    OffsetKt.padding_3ABfNKs(scope.align(companion, Alignment.Companion.TopEnd), 6f),
                    pillShape,
                    errorContainer,
                    onErrorContainer,
                    0f,
                    2f,
                    null,
                    VideoCardKt.oldVideoLabelContent,
                    composer,
                    12779520,
                    80
                )
                composer.end(false)
            } else {
                // The empty group with its own key gives this position a group in both branches,
                // so toggling the label replaces only this group and leaves the later ones in
                // place.
                composer.startReplaceGroup(1156964329)
                composer.end(false)
            }
            // This pill is drawn on every card whatever the flags are: black at 72% alpha with
            // white content. Unlike the old-video label, which passes 2, it passes 0 for both
            // numeric Surface arguments.
            val pillShape = ShapesKt.pillShape
            val background = Color.`copy_wmQWz5c$default`(0.72f, Color.Black)
            val contentColor = Color.White
            // rememberComposableLambda keeps one content lambda instance under a fixed key across
            // recompositions, and that lambda is built from the video.
            SurfaceKt.Surface_T9BRK9s(
                OffsetKt.padding_3ABfNKs(scope.align(companion, Alignment.Companion.BottomEnd), 6f),
                pillShape,
                background,
                contentColor,
                0f,
                0f,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -635998178,
                    YouScreenComposableLambda(video, 2),
                    composer
                ),
                composer,
                12586368,
                112
            )
            // The pin goes to BottomStart, so it and the always-present pill sit in opposite
            // bottom corners.
            if (isPinned) {
                composer.startReplaceGroup(1157484943)
                VideoCardKt.PinBadge(
                    OffsetKt.padding_3ABfNKs(scope.align(companion, Alignment.Companion.BottomStart), 6f),
                    composer,
                    0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1157571433)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
