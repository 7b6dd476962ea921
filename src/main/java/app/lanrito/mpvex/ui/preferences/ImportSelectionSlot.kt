/*
 * Draws one row of a selection list for importing buttons. The row has a checkbox, a colored side
 * badge, the button's title with a short content preview, and a warning line when willOverwrite is
 * true. The checkbox is the only interaction; its callback reports this row's index through
 * onSlotToggle via CustomButtonScreenContentLambda. isSelected comes from the caller, so the row
 * shows whatever selection the caller holds. All text is read from the CustomButton passed in, not
 * from any edit state.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.room.util.DBUtil

/**
 * button is a non-null CustomButton, so its title and content are read directly with no fallback.
 */
class ImportSelectionSlot(val isSelected: Boolean, val onSlotToggle: (Int) -> Unit, val index: Int, val sideColor: Long, val side: String, val button: CustomButton, val willOverwrite: Boolean) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        // changedArg is read through Number, so any boxed numeric value is accepted.
        val changed = (changedArg as Number).toInt()
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
            val padding = 16f
            // The row is full width with 16 padding on every side, and padding is reused for the
            // gap after the badge.
            val rowModifier = OffsetKt.padding_3ABfNKs(modifier, padding)
            val centerVertically = `Alignment$Companion`.CenterVertically
            val horizontalArrangement = Arrangement.Start
            val rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composer, 48)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // Up to four layout nodes open here: the row, the badge, the info column and, when
            // shown, the warning row. Each closes with composer.end(true) in reverse order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
            // The Updater calls set the measure policy, composition locals, key hash and modifier
            // on the node just opened. They must run after createNode or useNode and before any
            // child is emitted.
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            Updater.set_impl(composer, localMap, setCompositionLocals)
            val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
            Updater.init_impl(composer, hashCode, setCompositeKeyHash)
            val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, applyOnDeactivated)
            val setModifier = `ComposeUiNode$Companion`.SetModifier
            Updater.set_impl(composer, rowMaterialized, setModifier)
            val toggle = onSlotToggle
            // The checkbox callback is rebuilt when the toggle function or the index changes, so a
            // reused row never reports a stale index. Otherwise the remembered instance is passed
            // again.
            val inputsChanged = composer.changed(toggle) or composer.changed(index)
            var onCheckedChange = composer.rememberedValue()
            if (inputsChanged || onCheckedChange === `Composer$Companion`.Empty) {
                onCheckedChange = CustomButtonScreenContentLambda(toggle, index, 1)
                composer.updateRememberedValue(onCheckedChange)
            }
            @Suppress("UNCHECKED_CAST")
            CheckboxKt.Checkbox(isSelected, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0, 60)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12f))

            // Side badge
            val badgeClip = ClipKt.clip(SizeKt.size_3ABfNKs(companion, 40f), RoundedCornerShapeKt.CircleShape)
            val color = sideColor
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
            val labelMedium = MaterialTheme.getTypography(composer).labelMedium
            TextKt.Text_Nvy7gAk(side, null, color, 0L, null, FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 1572864, 0, 131002)
            composer.end(true)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, padding))

            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill gives the info column the rest of the row width.
            val element = LayoutWeightElement(1.0f, true)
            val infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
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
            val title = button.title
            val content = button.content
            val titleMedium = MaterialTheme.getTypography(composer).titleMedium
            // The title is semibold titleMedium in onSurface, followed by a 4 dp gap.
            TextKt.Text_Nvy7gAk(
                title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null, FontWeight.SemiBold, null,
                0L, null, null, 0L, 2, false, 1, 0, titleMedium, composer, 1572864, 24960, 110522
            )
            val spacing = 4f
            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, spacing))

            // Content preview
            if (!content.isBlank()) {
                // Blank content shows no preview. Otherwise the first line, cut to 50 characters,
                // is shown in 12 sp monospace. A 70-character first line shows its first 50
                // characters, and "a\nb" shows "a".
                composer.startReplaceGroup(-939386965)
                val preview = content.lines().first().take(50)
                val style = TextStyle.`copy_p1EtxEg$default`(
                    MaterialTheme.getTypography(composer).bodySmall, 0L,
                    DBUtil.getSp(12), null, null, FontFamily.Monospace, 0L, null, 0L, null, 16777181
                )
                TextKt.Text_Nvy7gAk(
                    preview, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110586
                )
                composer.end(false)
            } else {
                // Blank content emits an empty group under its own key, keeping it apart from the
                // preview case.
                composer.startReplaceGroup(-938792137)
                composer.end(false)
            }

            // Show overwrite warning
            if (willOverwrite) {
                // The warning row sits 4 below the preview and pairs a symbol with the text "Will
                // overwrite existing button", both in the error color and 4 apart.
                composer.startReplaceGroup(-938714358)
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, spacing))
                val warningPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composer, 48)
                val warningHashCode = composer.compositeKeyHashCode.hashCode()
                val warningLocalMap = composer.currentCompositionLocalScope()
                // The warning row uses the bare Modifier, so it is only as wide as its two texts.
                val warningMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, warningPolicy, setMeasurePolicy)
                Updater.set_impl(composer, warningLocalMap, setCompositionLocals)
                `IntIntPair$$ExternalSyntheticOutline0`.m(warningHashCode, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                Updater.set_impl(composer, warningMaterialized, setModifier)
                val labelSmall = MaterialTheme.getTypography(composer).labelSmall
                TextKt.Text_Nvy7gAk(
                    "\u26A0", null, MaterialTheme.getColorScheme(composer).error, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 131066
                )
                OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, spacing))
                val warningStyle = MaterialTheme.getTypography(composer).labelSmall
                TextKt.Text_Nvy7gAk(
                    "Will overwrite existing button", null,
                    MaterialTheme.getColorScheme(composer).error, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, warningStyle, composer, 6, 0, 131066
                )
                // Closes the warning row node, then its replace group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-937779305)
                composer.end(false)
            }
            // Closes the info column, then the outer row.
            composer.end(true)
            composer.end(true)
        } else {
            // When this skips, the row emitted earlier is kept as it is.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
