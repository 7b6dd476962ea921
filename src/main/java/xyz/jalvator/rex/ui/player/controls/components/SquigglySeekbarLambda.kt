/*
 * Holds every argument of one SquigglySeekbar call, so the same call can be repeated later with
 * whatever Composer the caller supplies. The fields follow SquigglySeekbar's parameter order, and
 * the composer and the flags are appended last.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.SeekbarStyle

// Recomposition callback that re-invokes SquigglySeekbar with the captured arguments.
class SquigglySeekbarLambda(

    val onValueChangeFinished: () -> Unit,

    val value: Float,

    val valueProvider: () -> Float,

    val segments: ImmutableList<Segment>,

    val enabled: Boolean,

    val showSegmentGaps: Boolean,

    val isPlaying: Boolean,

    val style: SeekbarStyle,

    val showBounce: Boolean,

    val onValueChange: (Float) -> Unit,

    val onInteraction: () -> Unit,

    val modifier: Modifier,

    val changed: Int,

    ) : (Composer, Int) -> Unit {

    /**
     * The flags argument is ignored. The captured changed value gets bit 0 set and goes through
     * updateChangedFlags, so every re-run passes flags derived from the first call.
     */
    override fun invoke(composer: Composer, flags: Int) {

        SquigglySeekbar(

            onValueChangeFinished,

            value,

            valueProvider,

            segments,

            enabled,

            showSegmentGaps,

            isPlaying,

            style,

            showBounce,

            onValueChange,

            onInteraction,

            modifier,

            composer,

            Updater.updateChangedFlags(changed or 1),

        )

    }

}
