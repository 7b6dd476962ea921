/*
 * Renders one of two small labels, chosen by classId: 0 draws the text alone in bold labelLarge
 * with 14 by 8 padding, and any other value draws a row with a pulsing dot followed by the text.
 * text, classId and color are fixed at construction, so one instance always draws the same
 * variant. The Compose runtime calls invoke with the composer and change flags, so it must only
 * run during composition. The second branch emits its own layout node, so its startReusableNode
 * and end(true) calls must stay paired around the dot and text.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import kotlin.text.UStringsKt

class PlayerUpdatesLambda11(
    @JvmField val text: String,
    @JvmField val classId: Int,
    @JvmField val color: Long
) : Function2<Any?, Any?, Any?> {
    /**
     * p0 must be the active composer and p1 the changed-flags Int, or the casts throw
     * ClassCastException. The result is always Unit, because output is emitted through the
     * composer rather than returned.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val companion = Modifier
        when (classId) {
            0 -> {
                val composer = p0 as GapComposer
                val changed = p1 as Int
                // Flags whose low two bits equal 2 mark a call that may be skipped, and
                // composer.shouldExecute makes the final decision. A skipped call must still go
                // through skipToGroupEnd so the composer stays aligned with its recorded groups.
                // The other branch uses the same check.
                val shouldExecute = if ((changed and 3) != 2) true else false
                if (composer.shouldExecute(shouldExecute, changed and 1)) {
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 14f, 8f)
                    // The theme is read from the composition local, so the text restyles when the
                    // theme changes. labelLarge supplies size and spacing, while the Bold weight
                    // passed separately overrides its weight.
                    val labelLarge = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                        .typography.labelLarge
                    val fontWeight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        text,
                        modifier,
                        color,
                        0L,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelLarge,
                        composer,
                        1572912,
                        0,
                        131000
                    )
                } else {
                    // Keeps the previously emitted text as it is, without emitting anything new.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p0 as GapComposer
                val changed = p1 as Int
                val shouldExecute = if ((changed and 3) != 2) true else false
                if (composer.shouldExecute(shouldExecute, changed and 1)) {
                    // Vertical padding is 6 here, against 8 in branch 0.
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 14f, 6f)
                    val centerVertically = Alignment.Companion.CenterVertically
                    // Children sit 7 apart and are centred vertically, so the 6-size dot lines up
                    // with the middle of the text line.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(7f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        centerVertically,
                        composer,
                        54
                    )
                    // Key hash, composition locals and the materialized modifier are gathered
                    // before the node starts, because the Updater calls below write them into that
                    // node.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emit the Row layout node
                    composer.startReusableNode()
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused, and only properties whose values changed are written again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    // init_impl writes the key hash only when the node is first created, while the
                    // set_impl calls compare and update on every pass.
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // Pulsing indicator dot
                    val infiniteTransition = ArcSplineKt.rememberInfiniteTransition("pulse", composer, 0)
                    // Alpha runs from 0.35 to 1.0 over a 700 ms FastOutSlowIn tween, and
                    // RepeatMode.Reverse plays it back the other way. One full rise and fall
                    // therefore takes 1400 ms, and it repeats for as long as the row stays
                    // composed.
                    val state = ArcSplineKt.animateFloat(
                        infiniteTransition,
                        0.35f,
                        1.0f,
                        ArcSplineKt.`infiniteRepeatable_9IiC70o$default`(
                            ArcSplineKt.`tween$default`(700, 2, EasingKt.FastOutSlowInEasing),
                            RepeatMode.Reverse,
                            0L,
                            4
                        ),
                        "pulseAlpha",
                        composer,
                        29112,
                        0
                    )
                    // The dot is a 6-size square clipped to a circle. The clip bounds the
                    // rectangle background drawn after it, so the fill comes out round.
                    val modifier2 = ClipKt.clip(SizeKt.size_3ABfNKs(companion, 6f), RoundedCornerShapeKt.CircleShape)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val primary = (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                    // Reading the animated value here ties the dot colour to each animation frame,
                    // so this content recomposes as alpha changes. At the low end, primary is
                    // drawn at 35 percent opacity.
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(
                            modifier2,
                            Color.`copy_wmQWz5c$default`((state.`value$delegate`.value as Number).toFloat(), primary),
                            ColorKt.RectangleShape
                        ),
                        composer,
                        0
                    )
                    val fontWeight2 = FontWeight.SemiBold
                    val sp = UStringsKt.getSp(0.25)
                    // Starts from the theme's labelMedium and overrides only the weight and the
                    // letter spacing of 0.25 sp. Every other field keeps the theme's value.
                    val labelMedium = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.labelMedium,
                        0L,
                        0L,
                        fontWeight2,
                        null,
                        null,
                        sp,
                        0L,
                        null,
                        null,
                        16777019
                    )
                    // No modifier is passed here, unlike branch 0, because the row's own padding
                    // already spaces the text.
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelMedium,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // Closes the node opened by startReusableNode. Dropping or moving this call
                    // would leave the composer's group structure unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
