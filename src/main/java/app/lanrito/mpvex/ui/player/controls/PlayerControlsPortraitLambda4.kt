/*
 * Fills a row with one control per entry of allowedButtons, in list order. Each control goes to
 * RenderPlayerButton with the same active list, selection, seek, video, decoder and callback
 * values, and an empty list leaves the row empty.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer

import app.lanrito.mpvex.preferences.PlayerButton
import app.lanrito.mpvex.ui.player.Decoder
import app.lanrito.mpvex.ui.player.PlayerActivity
import app.lanrito.mpvex.ui.player.PlayerViewModel
import app.lanrito.mpvex.ui.player.VideoAspect

class PlayerControlsPortraitLambda4(
    @JvmField val allowedButtons: List<*>,
    @JvmField val activeButtons: List<*>,
    @JvmField val selected: Int?,
    @JvmField val chapterSeek: Boolean,
    @JvmField val size: Float,
    @JvmField val video: VideoAspect,
    @JvmField val title: String,
    @JvmField val expanded: Boolean,
    @JvmField val decoder: Decoder,
    @JvmField val alpha: Float,
    @JvmField val onTap: Function0<*>,
    @JvmField val onSwipe: Function1<*, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val activity: PlayerActivity,
) : Function3<RowScope, GapComposer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: GapComposer, changed: Int) {
        // Skipping is possible only when the masked value equals 16, and the scope is never
        // checked; for example changed 0 masks to 0, so the loop runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val iterator = allowedButtons.iterator()
            while (iterator.hasNext()) {
                // Each entry must be a PlayerButton, or the cast throws; the literals true, 40 and
                // false are the same for every button.
                PlayerSheetsKt.RenderPlayerButton_S1kTVRY(
                    iterator.next() as PlayerButton, activeButtons, selected, true, chapterSeek, size, video,
                    title, expanded, decoder, alpha, onTap, onSwipe, onSelect, viewModel, activity, 40, false,
                    composer, 3072, 1572864, 131072
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
