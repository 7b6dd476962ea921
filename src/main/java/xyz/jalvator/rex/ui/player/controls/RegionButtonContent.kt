/*
 * Draws one player button in a region row. It records whether the button changed since the last
 * composition. It then either renders the button at a size picked from its kind and the compact
 * setting, or skips the group so the earlier output stays.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.preferences.PlayerButton

/** A single [PlayerButton] at the size policy appropriate to the region layout. */
internal class RegionButtonContent(
    private val compact: Boolean,
    private val regionContext: PlayerButtonContext,
    private val isPortrait: State<Boolean>,
) : (
    PlayerButton,
    Boolean,
    GapComposer,
    Int,
) -> Unit {
    override fun invoke(
        button: PlayerButton,
        flag: Boolean,
        composer: GapComposer,
        changed: Int,
    ) {
        var dirty = changed
        // The composer is asked about the button's ordinal only when the caller's low two change
        // bits are unset. The result is stored as 4 when the ordinal changed and 2 when it did
        // not.
        if ((dirty and 6) == 0) {
            dirty =
                dirty or
                    (
                        if (composer.changed(
                                button.ordinal,
                            )
                        ) {
                            4
                        } else {
                            2
                        }
                    )
        }
        if (composer.shouldExecute((dirty and 0x83) != 0x82, (dirty and 1))) {
            // Play/pause is the largest button: 60 dp normally and 46 dp when compact. Every other
            // button gets 44 dp or 38 dp.
            val buttonSizeDp =
                when (button) {
                    PlayerButton.MEDIA_PLAY_PAUSE -> {
                        if (compact) {
                            46.dp
                        } else {
                            60.dp
                        }
                    } else -> {
                        if (compact) {
                            38.dp
                        } else {
                            44.dp
                        }
                    }
                }
            // The button's change bits are shifted into the next slot of the passed flags and
            // combined with 0x6000; for example, dirty 4 becomes 0x20.
            Render(
                context = regionContext,
                button = button,
                portrait = isPortrait.value,
                buttonSize = buttonSizeDp,
                showSeekSteps = true,
                composer = composer,
                changed = (0x6000 or ((dirty shl 3) and 0x70)),
                mask = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
