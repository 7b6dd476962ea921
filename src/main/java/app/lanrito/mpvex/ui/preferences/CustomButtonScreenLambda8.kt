/*
 * Draws one custom-button slot as a full-width column. The header row holds a colored side badge,
 * the title with a content preview, a remove button and a drag handle. Below it, an animated panel
 * appears while expandedState is true. The row reads the live edit states first and falls back to
 * the saved button, so unsaved edits show at once. hasButton switches the row between a defined
 * slot (remove button, active drag handle, semibold title) and an empty slot (dimmed placeholder,
 * disabled handle). The panel is CustomButtonScreenLambda13, which gets the same states and
 * onSave.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.pager.`LazyLayoutPagerKt$dragDirectionDetector$1`
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.room.util.DBUtil

/**
 * The states are shared with the expanded panel, so edits made there show in this row when it
 * recomposes. When hasButton is true, button must be non-null, because the title fallback
 * dereferences it with !!.
 */
class CustomButtonScreenLambda8(val sideColor: Long, val hasButton: Boolean, val onRemove: () -> Unit, val dragHandle: ComposableLambdaImpl, val side: String, val enabledState: MutableState<Boolean>, val titleState: MutableState<String>, val button: CustomButton?, val contentState: MutableState<String>, val expandedState: MutableState<Boolean>, val buttonId: String, val onSave: (Any?) -> Unit, val secondaryContentState: MutableState<String>, val tertiaryContentState: MutableState<String>, val editorFieldState: MutableState<String>) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // When this skips, none of the nodes below are emitted again and the previous row stays.
        val shouldExecute = composer.shouldExecute((changed and 0x11) != 16, changed and 1)
        if (shouldExecute) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
            val top = Arrangement.Top
            val start = `Alignment$Companion`.Start
            val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // Four layout nodes open in this method: the column, the row, the badge and the info
            // column. Each closes with a composer.end(true) in reverse order. The replace groups
            // between them open and close with end(false) and must stay balanced inside those
            // nodes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            Updater.set_impl(composer, localMap, setCompositionLocals)
            val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
            Updater.init_impl(composer, hashCode, setCompositeKeyHash)
            val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, applyOnDeactivated)
            val setModifier = `ComposeUiNode$Companion`.SetModifier
            Updater.set_impl(composer, materialized, setModifier)
            val rowWidth = SizeKt.fillMaxWidth(companion, 1.0f)
            val horizontalPadding = 12f
            val verticalPadding = 8f
            // The header row is padded 12 horizontally and 8 vertically. The same two values are
            // reused for the spacer after the badge and for the padding of the disabled drag icon.
            val rowModifier = OffsetKt.padding_qDBjuR0(rowWidth, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val centerVertically = `Alignment$Companion`.CenterVertically
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHashCode = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalScope()
            val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, rowLocalMap, setCompositionLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(rowHashCode, composer, setCompositeKeyHash, composer, applyOnDeactivated)
            Updater.set_impl(composer, rowMaterialized, setModifier)

            // Side badge
            val badgeClip = ClipKt.clip(SizeKt.size_3ABfNKs(companion, 32f), RoundedCornerShapeKt.CircleShape)
            val color = sideColor
            // The 32 dp circle is filled with sideColor at 0.15 alpha, while the label text uses
            // sideColor at full strength, giving a faint tint behind strong text.
            val badgeModifier = ImageKt.background_bw27NRU(badgeClip, Color.`copy_wmQWz5c$default`(0.15f, color), ColorKt.RectangleShape)
            val badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
            val badgeHashCode = composer.compositeKeyHashCode.hashCode()
            val badgeLocalMap = composer.currentCompositionLocalScope()
            val badgeMaterialized = ZIndexModifierKt.materializeModifier(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, badgePolicy, setMeasurePolicy)
            Updater.set_impl(composer, badgeLocalMap, setCompositionLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(badgeHashCode, composer, setCompositeKeyHash, composer, applyOnDeactivated)
            Updater.set_impl(composer, badgeMaterialized, setModifier)
            val labelSmall = MaterialTheme.getTypography(composer).labelSmall
            val label = side
            TextKt.Text_Nvy7gAk(label, null, color, 0L, null, FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 1572864, 0, 131002)
            composer.end(true)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, horizontalPadding))

            // Button info - compact
            var titleAlpha = 1.0f
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill lets the info column take all the width left after the badge and
            // before the trailing buttons.
            val element = LayoutWeightElement(1.0f, true)
            val infoPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
            val infoHashCode = composer.compositeKeyHashCode.hashCode()
            val infoLocalMap = composer.currentCompositionLocalScope()
            val infoMaterialized = ZIndexModifierKt.materializeModifier(composer, element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, infoPolicy, setMeasurePolicy)
            Updater.set_impl(composer, infoLocalMap, setCompositionLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(infoHashCode, composer, setCompositeKeyHash, composer, applyOnDeactivated)
            Updater.set_impl(composer, infoMaterialized, setModifier)
            val defined = hasButton
            val enabled = enabledState
            // A disabled button is shown dimmed
            if (defined && !enabled.value) {
                titleAlpha = 0.4f
            }
            // A non-blank edited title always wins. A blank one shows the saved button's title for
            // a defined slot and "Empty slot" otherwise. For example, titleState " " with a saved
            // title "Stats" shows "Stats".
            var title = titleState.value
            val currentButton = button
            if (title.isBlank()) {
                if (defined) {
                    title = currentButton!!.title
                } else {
                    title = "Empty slot"
                }
            }
            val titleSmall = MaterialTheme.getTypography(composer).titleSmall
            val titleWeight = if (defined) FontWeight.SemiBold else FontWeight.Normal
            val titleColor: Long
            // Defined slots use onSurface at titleAlpha, which is 1.0, or 0.4 when disabled. Empty
            // slots use onSurfaceVariant at 0.5 whatever the enabled state. Separate replace
            // groups keep the two color reads in their own slots.
            if (defined) {
                composer.startReplaceGroup(281616640)
                titleColor = Color.`copy_wmQWz5c$default`(titleAlpha, MaterialTheme.getColorScheme(composer).onSurface)
                composer.end(false)
            } else {
                composer.startReplaceGroup(281620634)
                titleColor = Color.`copy_wmQWz5c$default`(0.5f, MaterialTheme.getColorScheme(composer).onSurfaceVariant)
                composer.end(false)
            }
            TextKt.Text_Nvy7gAk(title, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleSmall, composer, 0, 0, 131002)
            // Content falls back the same way as the title: a blank edit falls back to the saved
            // content, or to the empty string when button is null.
            var content = contentState.value
            if (content.isBlank()) {
                content = currentButton?.content ?: ""
            }
            if (!content.isBlank()) {
                composer.startReplaceGroup(140573927)
                // Only the first line is previewed, cut to 60 characters, in 11 sp monospace at
                // 0.65 alpha. For example, "local x = 1\nprint(x)" previews as "local x = 1".
                val preview = content.lines().first().take(60)
                val style = TextStyle.`copy_p1EtxEg$default`(
                    MaterialTheme.getTypography(composer).bodySmall, 0L,
                    DBUtil.getSp(11), null, null, FontFamily.Monospace, 0L, null, 0L, null, 16777181
                )
                TextKt.Text_Nvy7gAk(
                    preview, null,
                    Color.`copy_wmQWz5c$default`(0.65f, MaterialTheme.getColorScheme(composer).onSurfaceVariant), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 1, 0, style, composer, 0, 24576, 114682
                )
                composer.end(false)
            } else {
                // Blank content emits an empty group under its own key, so switching between the
                // two cases replaces one group with the other.
                composer.startReplaceGroup(141013786)
                composer.end(false)
            }
            composer.end(true)

            // Only defined slots get the 36 dp remove button, in errorContainer colors, followed
            // by a 4 dp gap. A tap calls onRemove directly.
            if (defined) {
                composer.startReplaceGroup(-1949874177)
                val removeModifier = SizeKt.size_3ABfNKs(companion, 36f)
                val colors = IconButtonDefaults.filledTonalIconButtonColors_ro_MJ88(
                    MaterialTheme.getColorScheme(composer).errorContainer,
                    MaterialTheme.getColorScheme(composer).onErrorContainer, composer
                )
                val icon = CardPreferencesKt.removeIconContent
                CardKt.FilledTonalIconButton(onRemove, removeModifier, false, null, colors, null, icon, composer, 1572912, 44)
                OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4f))
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1949242800)
                composer.end(false)
            }

            val expanded = expandedState
            if (defined) {
                composer.startReplaceGroup(-1949119792)
                // The pointer handler is remembered once with no keys, so it keeps the
                // expandedState object it was first built with. pointerInput uses Unit as its key,
                // so recomposition never restarts the handler.
                var detector = composer.rememberedValue()
                if (detector === `Composer$Companion`.Empty) {
                    detector = `LazyLayoutPagerKt$dragDirectionDetector$1`(6, expanded)
                    composer.updateRememberedValue(detector)
                }
                val drag = SuspendingPointerInputFilterKt.pointerInput(companion, Unit, detector as PointerInputEventHandler)
                // The caller's dragHandle composable receives the pointer modifier and decides
                // where to apply it.
                dragHandle.invoke(drag, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1948670199)
                // Empty slots show a static handle icon at 0.2 alpha with the description "Drag
                // disabled", padded 8 horizontally and 12 vertically, and with no pointer input
                // attached.
                IconKt.Icon_ww6aTOc_2(
                    BackHandlerKt.getDragHandle(), "Drag disabled",
                    OffsetKt.padding_VpY3zN4(companion, verticalPadding, horizontalPadding),
                    Color.`copy_wmQWz5c$default`(0.2f, MaterialTheme.getColorScheme(composer).onSurfaceVariant),
                    composer, 432, 0
                )
                composer.end(false)
            }
            composer.end(true)

            // Expanded content
            CrossfadeKt.`AnimatedVisibility$1`(
                expanded.value, null,
                EnterExitTransitionKt.`expandVertically$default`(ArcSplineKt.`spring$default`(0.0f, 1500.0f, null, 5), 14)
                    .plus(EnterExitTransitionKt.`fadeIn$default`(null, 3)),
                EnterExitTransitionKt.`shrinkVertically$default`(ArcSplineKt.`spring$default`(0.0f, 1500.0f, null, 5), 14)
                    .plus(EnterExitTransitionKt.`fadeOut$default`(null, 3)),
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1735019578,
                    CustomButtonScreenLambda13(label, buttonId, defined, titleState, enabled, onSave, contentState, secondaryContentState, tertiaryContentState, expanded, editorFieldState),
                    composer
                ),
                composer, 1600518
            )
            // Closes the outer column; the row was closed just above.
            composer.end(true)
            return Unit
        }
        // On the skip path, the composer keeps the whole slot emitted earlier.
        composer.skipToGroupEnd()
        return Unit
    }
}
