/*
 * Draws a row that pairs a resume-position label with a clickable pill, in two variants selected
 * by classId. Branch 0 uses the player_resumed_from_pill string and any other value uses
 * player_prompt_resume_pill, and each variant has its own pill content lambda from SeekbarKt. Both
 * variants format seconds with Utils.prettyTime, insert it into the string resource and show it as
 * 13 sp SemiBold text. They then draw a Surface tinted and outlined in the theme's primary colour,
 * whose clicks call onClick. shape both clips the click area and outlines the Surface, so the
 * ripple and the border follow the same contour.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import coil.size.Dimension

import `is`.xyz.jalvator.Utils

import kotlin.text.UStringsKt

import xyz.jalvator.rex.preview.R

/**
 * seconds is the position shown in the label, and shape and onClick serve both variants. classId
 * fixes the variant for the whole life of the instance.
 */
class PlayerUpdatesLambda5(
    @JvmField val seconds: Int,
    @JvmField val shape: RoundedCornerShape,
    @JvmField val onClick: () -> Unit,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p0 to the composer and p1 to the flags Int, so a call with any other types throws. The
     * result is always Unit, since everything is emitted through the composer.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val companion = Modifier
        when (classId) {
            0 -> {
                val composer = p0 as GapComposer
                val changed = p1 as Int
                // The body is skippable only when the low two bits equal 2 and the composer
                // agrees. A skipped pass must go through skipToGroupEnd.
                val shouldExecute = if ((changed and 3) != 2) true else false
                if (composer.shouldExecute(shouldExecute, changed and 1)) {
                    val centerVertically = Alignment.Companion.CenterVertically
                    // Label and pill sit 8 apart and are centred vertically in the row.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        centerVertically,
                        composer,
                        54
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    // The row takes the bare Modifier, so it adds no padding or fixed size and
                    // wraps its two children.
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emit the Row layout node
                    composer.startReusableNode()
                    // A fresh node is created only while inserting. Later passes reuse it, and the
                    // Updater calls below rewrite only values that changed.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The formatted time is the single format argument, and the string resource
                    // decides where it appears in the sentence. prettyTime receives the raw
                    // seconds with no clamping, so any range handling is left to it.
                    val label = Dimension.stringResource(
                        R.string.player_resumed_from_pill,
                        arrayOf<Any?>(Utils.prettyTime(seconds)),
                        composer
                    )
                    val sp = UStringsKt.getSp(13)
                    val fontWeight = FontWeight.SemiBold
                    val textAlign = TextAlign(3)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    // The fontSize of 13 sp and the SemiBold weight given here override
                    // bodyMedium's own values. Only the remaining style fields come from the
                    // theme.
                    TextKt.Text_Nvy7gAk(
                        label,
                        null,
                        0L,
                        sp,
                        fontWeight,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium,
                        composer,
                        1597440,
                        0,
                        129966
                    )
                    // The pill fill is primary at 22 percent alpha and its 1-width border is
                    // primary at 50 percent. The outline therefore stays visible against the
                    // fainter fill.
                    val containerColor = Color.`copy_wmQWz5c$default`(
                        0.22f,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                    )
                    val border = ImageKt.BorderStroke_cXLIe8U(
                        1.0f,
                        Color.`copy_wmQWz5c$default`(
                            0.5f,
                            (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                        )
                    )
                    val pillShape = shape
                    // clip comes before clickable, so the ripple and the hit area are cut to the
                    // pill shape rather than its bounding rectangle. Surface then paints the same
                    // shape with the fill and border computed above.
                    SurfaceKt.Surface_T9BRK9s(
                        ImageKt.`clickable_oSLSa3U$default`(
                            ClipKt.clip(companion, pillShape),
                            false,
                            null,
                            null,
                            onClick,
                            15
                        ),
                        pillShape,
                        containerColor,
                        0L,
                        0.0f,
                        0.0f,
                        border,
                        SeekbarKt.`_lambda$_117987533`,
                        composer,
                        12582912,
                        56
                    )
                    // Ends the row node started above. It must come after the Surface, so that the
                    // label and the pill are both emitted as children of the row.
                    composer.end(true)
                } else {
                    // Leaves the earlier label and pill in place. The formatted time therefore
                    // updates only when this content actually runs again.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same layout as branch 0, differing only in the string resource and the pill
                // content lambda. Spacing, colour or click changes must be made in both branches
                // to keep the two variants alike.
                val composer = p0 as GapComposer
                val changed = p1 as Int
                val shouldExecute = if ((changed and 3) != 2) true else false
                if (composer.shouldExecute(shouldExecute, changed and 1)) {
                    val centerVertically = Alignment.Companion.CenterVertically
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        centerVertically,
                        composer,
                        54
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emit the Row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // Uses the prompt wording instead of the resumed wording, with the time
                    // formatted in the same way.
                    val label = Dimension.stringResource(
                        R.string.player_prompt_resume_pill,
                        arrayOf<Any?>(Utils.prettyTime(seconds)),
                        composer
                    )
                    val sp = UStringsKt.getSp(13)
                    val fontWeight = FontWeight.SemiBold
                    val textAlign = TextAlign(3)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        label,
                        null,
                        0L,
                        sp,
                        fontWeight,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium,
                        composer,
                        1597440,
                        0,
                        129966
                    )
                    val containerColor = Color.`copy_wmQWz5c$default`(
                        0.22f,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                    )
                    val border = ImageKt.BorderStroke_cXLIe8U(
                        1.0f,
                        Color.`copy_wmQWz5c$default`(
                            0.5f,
                            (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                        )
                    )
                    val pillShape = shape
                    // Takes a different content lambda from branch 0, so the prompt pill gets its
                    // own inner content while sharing the shape, colours and click handler.
                    SurfaceKt.Surface_T9BRK9s(
                        ImageKt.`clickable_oSLSa3U$default`(
                            ClipKt.clip(companion, pillShape),
                            false,
                            null,
                            null,
                            onClick,
                            15
                        ),
                        pillShape,
                        containerColor,
                        0L,
                        0.0f,
                        0.0f,
                        border,
                        SeekbarKt.`lambda$2032263313`,
                        composer,
                        12582912,
                        56
                    )
                    // Closes this branch's row node, mirroring the end call in branch 0.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both branches return Unit. Every classId other than 0 falls into the prompt variant.
        return Unit
    }
}
