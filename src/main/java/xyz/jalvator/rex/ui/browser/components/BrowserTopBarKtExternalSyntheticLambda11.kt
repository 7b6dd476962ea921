/*
 * Builds the action row of the normal top bar. Each optional callback (`f$0`, `f$2`, `f$4`, `f$8`)
 * becomes an icon button only when it is non-null, and `f$4` is also subject to the two flags.
 * When `f$9` is non-empty, an overflow button and a dropdown menu follow. The menu's open state
 * lives in `f$10`: the overflow button sets it, and the menu's dismiss callback and items read and
 * change it. Every optional part runs inside a replace group, and an empty group is emitted when
 * the part is absent, so the slot layout stays consistent between recompositions.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKtExternalSyntheticLambda7
import xyz.jalvator.rex.ui.browser.you.YouScreenExternalSyntheticLambda89
import xyz.jalvator.rex.ui.theme.AppThemeKt

class BrowserTopBarKtExternalSyntheticLambda11(
    @JvmField val `f$0`: Function0<Unit>?,
    @JvmField val `f$1`: HapticFeedback,
    @JvmField val `f$2`: Function0<Unit>?,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<Unit>?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$8`: Function0<Unit>?,
    @JvmField val `f$9`: List<*>,
    @JvmField val `f$10`: MutableState<Boolean>
) : Function3<RowScope, GapComposer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: GapComposer, changed: Int) {
        // With changed = 0, changed and 0x11 is 0, which is not 16, so the row is composed; it can
        // skip only when that mask gives exactly 16.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val function = `f$0`
            val feedback = `f$1`
            val empty = `Composer$Companion`.Empty
            if (function != null) {
                composer.startReplaceGroup(-1425922932)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                val shapes = AppThemeKt.iconButtonShapes(composer)
                // The remembered click handler is rebuilt only when the haptic instance or the
                // callback changes, or on first composition when the slot holds Composer.Empty;
                // otherwise the stored handler is reused. The same pattern repeats for every
                // button below.
                val invalid = composer.changedInstance(feedback) or composer.changed(function)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    // The handler wraps the callback together with the haptic feedback; the last
                    // argument (6 here, then 7 to 10 below) picks which variant of
                    // YouScreenExternalSyntheticLambda89 runs.
                    onClick = YouScreenExternalSyntheticLambda89(feedback, function, 6)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(onClick as Function0<*>, shapes, modifier, false, null,
                    BrowserTopBarKt.`_lambda$_990461804`, composer, 1573248, 56)
                composer.end(false)
            } else {
                // An empty group keeps the group sequence matching the non-null case when the
                // callback is absent.
                composer.startReplaceGroup(-1425445067)
                composer.end(false)
            }
            val function1 = `f$2`
            if (function1 != null) {
                composer.startReplaceGroup(-1425362452)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                val shapes = AppThemeKt.iconButtonShapes(composer)
                val invalid = composer.changedInstance(feedback) or composer.changed(function1)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenExternalSyntheticLambda89(feedback, function1, 7)
                    composer.updateRememberedValue(onClick)
                }
                val onClickFunction = onClick as Function0<*>
                // `f$3` is passed both as IconButton's fourth argument, where the other buttons
                // pass false, and into the icon content lambda.
                val enabled = `f$3`
                val content = Expect_jvmKt.rememberComposableLambda(-1063209347,
                    PlayLinkSheetKtExternalSyntheticLambda7(enabled, 3, 0.toByte()), composer)
                CardKt.IconButton(onClickFunction, shapes, modifier, enabled, null, content, composer, 1573248, 48)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1424669323)
                composer.end(false)
            }
            val function2 = `f$4`
            val firstFlag = `f$5`
            val secondFlag = `f$6`
            // `f$4` takes this early position only if at least one flag is set, and its icon
            // content is built from `f$5`.
            if (function2 != null && (firstFlag || secondFlag)) {
                composer.startReplaceGroup(-1424417107)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                val shapes = AppThemeKt.iconButtonShapes(composer)
                val invalid = composer.changedInstance(feedback) or composer.changed(function2)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenExternalSyntheticLambda89(feedback, function2, 8)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(onClick as Function0<*>, shapes, modifier, false, null,
                    Expect_jvmKt.rememberComposableLambda(-1304906660,
                        PlayLinkSheetKtExternalSyntheticLambda7(firstFlag, 4, 0.toByte()), composer),
                    composer, 1573248, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1423878699)
                composer.end(false)
            }
            val function3 = `f$8`
            if (function3 != null) {
                composer.startReplaceGroup(-1423807089)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                val shapes = AppThemeKt.iconButtonShapes(composer)
                val invalid = composer.changedInstance(feedback) or composer.changed(function3)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenExternalSyntheticLambda89(feedback, function3, 9)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(onClick as Function0<*>, shapes, modifier, false, null,
                    BrowserTopBarKt.`_lambda$_1546603973`, composer, 1573248, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1423332107)
                composer.end(false)
            }
            // This is the opposite condition to the earlier `f$4` button: with both flags false,
            // `f$4` is drawn after the `f$8` button instead. At most one of the two positions is
            // ever shown.
            if (function2 != null && !firstFlag && !secondFlag) {
                composer.startReplaceGroup(-1423102273)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                val shapes = AppThemeKt.iconButtonShapes(composer)
                val invalid = composer.changedInstance(feedback) or composer.changed(function2)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenExternalSyntheticLambda89(feedback, function2, 10)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(onClick as Function0<*>, shapes, modifier, false, null,
                    BrowserTopBarKt.`_lambda$_1788301286`, composer, 1573248, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1422611915)
                composer.end(false)
            }
            val list = `f$9`
            // An empty `f$9` produces no overflow button and no menu, only an empty group.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1420315435)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1422320081)
                // Box holding the overflow button and its dropdown menu
                val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 4.0f, 0.0f, 10)
                // Only the Box measure policy is chosen here; the node itself is created below.
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = `ComposeUiNode$Companion`.Constructor
                // On first insertion a new layout node is created; on recomposition the existing
                // node is reused. Its measure policy, locals, key hash and modifier are then
                // applied through Updater before the children are emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                // The open-menu handler is keyed only on the haptic instance, because `f$10` is
                // captured when it is first built. Variant 3 of
                // BrowserTopBarKtExternalSyntheticLambda14 plays a haptic and sets the state to
                // true.
                val changedInstance = composer.changedInstance(feedback)
                var openMenu = composer.rememberedValue()
                val state = `f$10`
                if (changedInstance || openMenu === empty) {
                    openMenu = BrowserTopBarKtExternalSyntheticLambda14(feedback, state, 3)
                    composer.updateRememberedValue(openMenu)
                }
                CardKt.IconButton(openMenu as Function0<*>, AppThemeKt.iconButtonShapes(composer), null, false, null,
                    BrowserTopBarKt.`_lambda$_221751757`, composer, 1572864, 60)
                // Reading state.value here makes the menu recompose when the state flips, for
                // example from false to true after the overflow button is tapped.
                val expanded = state.value
                var dismiss = composer.rememberedValue()
                // The dismiss handler is created only on first composition, when the slot is still
                // empty.
                if (dismiss === empty) {
                    dismiss = `TooltipKt$$ExternalSyntheticLambda0`(state, 22)
                    composer.updateRememberedValue(dismiss)
                }
                AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, dismiss as Function0<*>, null, 0L, null, null,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f), 0L, 0.0f,
                    Expect_jvmKt.rememberComposableLambda(642903116,
                        BrowserTopBarKtExternalSyntheticLambda36(false, function2, list, state), composer),
                    composer, 48, 1980)
                // end(true) closes the Box node opened by startReusableNode, and end(false) then
                // closes the surrounding replace group; this order must match the opening order.
                composer.end(true)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
