/*
 * Packs three small composable bodies behind one invoke, chosen by classId, and all three use the
 * same Boolean value and callback action. classId 0 calls NetworkSortDialog with value and action.
 * classId 1 draws an IconButton styled from the preference theme. classId 2 draws a scaled-down
 * Switch whose checked state is value and whose change handler wraps action. The public
 * constructors set classId from the order of their arguments, so argument order alone decides
 * which body runs.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.OffsetPaddingValues
import me.zhanghai.compose.preference.PreferenceTheme
import me.zhanghai.compose.preference.PreferenceThemeKt
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKtExternalSyntheticLambda7
import xyz.jalvator.rex.ui.preferences.CodecUtils

class SortDialogKtExternalSyntheticLambda83 private constructor(
    // Selects which of the merged lambda bodies runs.
    val classId: Int,
    val value: Boolean,
    val action: () -> Unit
) : (Any?, Any?) -> Any? {

    /**
     * The argument order (action, value) selects the IconButton body, classId 1.
     */
    constructor(action: () -> Unit, value: Boolean) : this(1, value, action)

    /**
     * The argument order (value, action) selects the Switch body, classId 2.
     */
    constructor(value: Boolean, action: () -> Unit) : this(2, value, action)

    // The trailing int only distinguishes this constructor's signature.
    constructor(value: Boolean, action: () -> Unit, ignored: Int) : this(0, value, action)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val companion = Modifier.Companion.`$$INSTANCE`
        val function = action
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                // This body ignores changedArg and passes fresh flags from
                // Updater.updateChangedFlags instead.
                SortDialogKt.NetworkSortDialog(Updater.updateChangedFlags(1), composer, function, value)
            }
            1 -> {
                val impl = CodecUtils.`lambda$644380292`
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val theme = composer.consume(PreferenceThemeKt.LocalPreferenceTheme) as PreferenceTheme
                    // Padding comes from the theme's padding through Icons.copy_dBely2E with 16.0f
                    // passed in, and is then wrapped as OffsetPaddingValues.
                    val values = Icons.copy_dBely2E(theme.padding, 16.0f, 0.0f, 14)
                    val modifier = OffsetKt.padding(companion, OffsetPaddingValues(values))
                    val iconColor = theme.iconColor
                    // The theme icon colour is the content colour. A copy of it with 0.38f alpha
                    // is the disabled content colour, and value and action go straight to the
                    // button.
                    CardKt.IconButton(
                        0, 48, null,
                        MaterialTheme.iconButtonColors_ro_MJ88(
                            0L, iconColor, 0L,
                            Color.`copy_wmQWz5c$default`(0.38f, iconColor), composer, 5
                        ), composer, modifier, null,
                        action, impl, value
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The change handler is rebuilt only when action differs from the last
                    // composition or nothing has been stored yet. Otherwise the Switch receives
                    // the same remembered callback every time.
                    val changed = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Companion.Empty) {
                        remembered = `AppBarKt$$ExternalSyntheticLambda1`(14, function)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    // Draws the Switch at 80% of its normal size in both directions.
                    val modifier = ClipKt.scale(companion, 0.8f, 0.8f)
                    val checked = value
                    // The thumb content lambda is built from the same checked value, so it changes
                    // whenever the switch state changes.
                    SwitchKt.Switch(
                        checked, onCheckedChange, modifier,
                        Expect_jvmKt.rememberComposableLambda(
                            -1501478548,
                            PlayLinkSheetKtExternalSyntheticLambda7(checked, 7, 0.toByte()), composer
                        ), false, null,
                        composer, 3456, 112
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return unit
    }
}
