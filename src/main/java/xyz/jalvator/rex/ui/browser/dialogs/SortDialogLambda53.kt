/*
 * Draws one of three composable pieces built from a credential flag and a click callback, with
 * classId fixed by whichever constructor is used. Variant 0 hands both values to
 * SortDialogKt.NetworkSortDialog. Variant 1 draws a themed icon button that receives the flag and
 * runs the callback on click. Variant 2 draws a scaled-down switch whose checked state is the flag
 * and whose change handler wraps the callback. Compose calls the instance as a two-argument
 * function: the composer comes first, and the changed flags come second.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.SwitchKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import me.zhanghai.compose.preference.CopiedPaddingValues
import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.OffsetPaddingValues
import me.zhanghai.compose.preference.PreferenceTheme
import me.zhanghai.compose.preference.PreferenceThemeKt
import xyz.jalvator.rex.ui.preferences.CodecUtils

/** Composable content of the sort dialogs; [classId] selects which one is drawn. */
class SortDialogLambda53 private constructor(
    val classId: Int,
    val hasSubmittedCredentials: Boolean,
    val onEditCredentialsClick: Function0<*>
) : Function2<Any?, Any?, Any?> {

    // Always builds the first variant; the integer argument is not used.
    constructor(variant: Int, onEditCredentialsClick: Function0<*>, hasSubmittedCredentials: Boolean) :
        this(0, hasSubmittedCredentials, onEditCredentialsClick)

    /**
     * Builds variant 1, the themed icon button.
     */
    constructor(onEditCredentialsClick: Function0<*>, hasSubmittedCredentials: Boolean) :
        this(1, hasSubmittedCredentials, onEditCredentialsClick)

    /**
     * Builds variant 2, the scaled switch.
     */
    constructor(hasSubmittedCredentials: Boolean, onEditCredentialsClick: Function0<*>) :
        this(2, hasSubmittedCredentials, onEditCredentialsClick)

    /**
     * For every variant, o must be the GapComposer. Only variants 1 and 2 read o1 as the
     * changed-flag Int, so variant 0 works even when o1 is absent.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        @Suppress("UNCHECKED_CAST")
        val function0 = onEditCredentialsClick as () -> Unit
        when (classId) {
            0 -> {
                val composer = o as GapComposer
                // o1 is ignored here, and updateChangedFlags(1) passes on the force bit, so
                // NetworkSortDialog is asked to recompose rather than skip.
                SortDialogKt.NetworkSortDialog(Updater.updateChangedFlags(1), composer, function0, hasSubmittedCredentials)
                return Unit
            }
            1 -> {
                // A shared composable lambda from CodecUtils, passed as the button's content.
                val impl: ComposableLambdaImpl = CodecUtils.`_lambda$_1300269114`
                val composer = o as GapComposer
                val intValue = o1 as Int
                // The body runs unless the two low flag bits read 2, which means unchanged, and
                // the composer allows skipping. When it skips, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val preferenceTheme = composer.consume(PreferenceThemeKt.LocalPreferenceTheme) as PreferenceTheme
                    // Copies the theme's padding with a 16 override and then applies it as padding
                    // on a plain Modifier.
                    val copiedPaddingValues: CopiedPaddingValues = Icons.copy_dBely2E(preferenceTheme.padding, 16.0f, 0.0f, 14)
                    val modifierPadding = OffsetKt.padding(companion, OffsetPaddingValues(copiedPaddingValues))
                    val iconColor = preferenceTheme.iconColor
                    // The button colors take the theme icon color as content, and the fourth color
                    // slot is that same color at 38% alpha.
                    CardKt.IconButton(
                        0, 48, null,
                        MaterialTheme.iconButtonColors_ro_MJ88(
                            0L, iconColor, 0L,
                            Color.`copy_wmQWz5c$default`(0.38f, iconColor), composer, 5
                        ),
                        composer, modifierPadding, null,
                        function0, impl, hasSubmittedCredentials
                    )
                } else {
                    // Skipped pass: the slot table advances past this group, and the earlier
                    // button stays in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o as GapComposer
                val intValue = o1 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The switch handler is remembered per callback. It is rebuilt only when
                    // function0 changes or nothing has been stored yet, so recompositions with the
                    // same callback reuse one instance.
                    val changed = composer.changed(function0)
                    var objRememberedValue = composer.rememberedValue()
                    if (changed || objRememberedValue === `Composer$Companion`.Empty) {
                        // Wraps function0 so it can serve as the switch's (Boolean) -> Unit
                        // handler.
                        objRememberedValue = `AppBarKt$$ExternalSyntheticLambda0`(10, function0)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = objRememberedValue as (Boolean) -> Unit
                    // Shrinks the switch to 80% on both axes.
                    val modifier = ClipKt.scale(companion, 0.8f, 0.8f)
                    val z = hasSubmittedCredentials
                    // The flag is the checked state. The fourth argument is a composable lambda
                    // that is remembered under key -1501478548 and also built from the flag.
                    SwitchKt.Switch(
                        z, onCheckedChange, modifier,
                        Expect_jvmKt.rememberComposableLambda(
                            -1501478548,
                            `SegmentedButtonKt$$ExternalSyntheticLambda1`(z, 7, 0.toByte()), composer
                        ),
                        false, null, composer, 3456, 112
                    )
                } else {
                    // Skipped pass, so the earlier switch is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
