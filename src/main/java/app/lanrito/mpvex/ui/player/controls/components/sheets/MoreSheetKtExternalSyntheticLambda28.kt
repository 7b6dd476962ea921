/*
 * Stores a title, a summary, a checked flag and a change callback, and when Compose invokes it
 * with a composer and changed flags it either draws a list row or passes the same four values on
 * to MoreSheetKt.InteractionSwitch. The constructor that runs fixes the choice for the object's
 * whole life. The four-argument one gives the row, and the five-argument one gives the delegation.
 * The row builds its three slots as remembered composable lambdas from the stored fields and gives
 * ListItem a transparent container color.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda25`
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda0`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color

class `MoreSheetKt$$ExternalSyntheticLambda28` : Function2<Any?, Any?, Any?> {
    // 0 draws the list row with a switch, 1 delegates to InteractionSwitch
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: String
    @JvmField val `f$1`: String
    @JvmField val `f$2`: Boolean
    @JvmField val `f$3`: Function1<*, *>

    /**
     * Sets the class id to 0, so invoke draws the list row itself.
     */
    constructor(title: String, summary: String, checked: Boolean, onCheckedChange: Function1<*, *>) {
        this.`$r8$classId` = 0
        this.`f$0` = title
        this.`f$1` = summary
        this.`f$2` = checked
        this.`f$3` = onCheckedChange
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flagsArg as Int
                // This looks at the low two bits of the changed flags. When they equal 2 and the
                // composer allows skipping, the body is skipped and the previous output is kept.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Each slot lambda is remembered under its own fixed key, so the three stay
                    // apart in the slot table. Recomposition reuses them rather than allocating
                    // new ones.
                    val headline: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1017177664,
                            `SheetDefaultsKt$$ExternalSyntheticLambda25`(`f$0`, 15, 0.toByte()), composer)
                    val supporting: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(212953923,
                            `SheetDefaultsKt$$ExternalSyntheticLambda25`(`f$1`, 16, 0.toByte()), composer)
                    // The trailing slot gets both the checked flag and the callback, so the switch
                    // shows the stored state and reports toggles through f$3.
                    val toggle: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(-1754851003,
                            `SliderDefaults$$ExternalSyntheticLambda0`(`f$2`, `f$3`, 6), composer)
                    val elevation = ListItemDefaults.Elevation
                    // The colors use Color.Transparent as the container, so the row shows whatever
                    // surface lies behind it.
                    ListItemKt.ListItem_HXNGIdc(headline, null, supporting, null, toggle,
                            ListItemDefaults.colors_J08w3_E(Color.Transparent, composer), 0.0f, 0.0f, composer,
                            199686, 406)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as GapComposer
                // The flags passed on come from a constant, not from flagsArg, so
                // InteractionSwitch never sees the flags this lambda received.
                val updateChangedFlags = Updater.updateChangedFlags(55)
                MoreSheetKt.InteractionSwitch(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags)
                return unit
            }
        }
    }

    // The extra parameter only selects the InteractionSwitch variant
    constructor(title: String, summary: String, checked: Boolean, onCheckedChange: Function1<*, *>, variant: Int) {
        // The fifth argument's value is never read. Only this constructor's signature decides
        // class id 1.
        this.`$r8$classId` = 1
        this.`f$0` = title
        this.`f$1` = summary
        this.`f$2` = checked
        this.`f$3` = onCheckedChange
    }
}
