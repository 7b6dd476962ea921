/*
 * Captures every argument of a VideoCardKt.PlaylistCard call so the same call can run again with a
 * new composer. changedFlags passes through Updater.updateChangedFlags with bit 0 forced on, while
 * defaultFlags is forwarded unchanged.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Restart lambda that recomposes the playlist card with its captured arguments.
 */
@Suppress("ACCIDENTAL_OVERRIDE", "SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class PlaylistCardLambda3(
    val entity: PlaylistEntity,
    val index: Int,
    val settings: UiSettings,
    val action: Function0<*>,
    val secondAction: Function0<*>,
    val thirdAction: Function0<*>,
    val modifier: Modifier,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val intParam: Int,
    val text: String,
    val firstSize: Float,
    val secondSize: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        // Or-ing 1 sets bit 0 before the flags are updated; for example, changedFlags 0 enters
        // updateChangedFlags as 1 and 6 enters as 7.
        val updateChangedFlags = Updater.updateChangedFlags(this.changedFlags or 1)
        VideoCardKt.PlaylistCard_4u75S8o(
            this.entity,
            this.index,
            this.settings,
            this.action,
            this.secondAction,
            this.thirdAction,
            this.modifier,
            this.firstFlag,
            this.secondFlag,
            this.intParam,
            this.text,
            this.firstSize,
            this.secondSize,
            composer,
            updateChangedFlags,
            this.defaultFlags
        )
    }
}
