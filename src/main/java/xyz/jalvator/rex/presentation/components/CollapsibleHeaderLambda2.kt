/*
 * Places the screen body under the collapsing header. The header height is taken from intState
 * when it is positive, otherwise from the incoming top padding, and is remembered as a Dp. That
 * height is shifted by the scroll behavior's heightOffset and clamped to at least minHeight. The
 * part above minHeight becomes the top padding of a full-size column. A graphics-layer block built
 * from firstState and secondState is applied to that same column, and the supplied content is
 * composed inside it.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import coil.size.Dimension
import kotlin.Unit

/**
 * minHeight is in dp and sets the smallest height counted in the padding step. intState holds a
 * pixel height, and content is the body composed inside the column.
 */
internal class CollapsibleHeaderLambda2(
    private val minHeight: Float,
    private val firstState: State<Any?>,
    private val secondState: State<Any?>,
    private val intState: ParcelableSnapshotMutableIntState,
    private val behavior: ExitUntilCollapsedScrollBehavior,
    private val content: ComposableLambdaImpl,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the padding handed in by the caller. When the caller's bits leave the padding
     * undecided, dirty gains 4 if it changed or 2 if not. Bit 1 and the 0x13 mask of dirty then
     * decide between running and skipping.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as GapComposer
        val changed = p3 as Int
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        if (composer.shouldExecute(
                dirty and 0x13 != 18,
                dirty and 1,
            )
        ) {
            val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            val state = intState
            // The remembered height is recomputed when the padding changed (padding bits equal 4)
            // or when intState's value differs from the last pass.
            val heightChanged = ((dirty and 0xe) == 4) or composer.changed(state.intValue)
            var rememberedValue =
                composer.rememberedValue()
            if (heightChanged or (rememberedValue == Composer.Empty)) {
                // A zero or negative intState value counts as no measured height, so the top
                // padding is used until a positive pixel height is stored.
                val height =
                    if (state.intValue > 0) {
                        density.toDp_u2uoSUM(state.intValue)
                    } else {
                        paddingValues.calculateTopPadding_D9Ej5fM()
                    }
                rememberedValue = Dp(height)
                composer.updateRememberedValue(rememberedValue)
            }
            // The height is converted to pixels because heightOffset is added in pixels.
            val toPx =
                density.toPx_0680j_4(
                    (rememberedValue as Dp).value
                )
            val f = minHeight
            // Example at density 2: a remembered 150dp is 300px. A heightOffset of -100px leaves
            // 200px, which is 100dp. With minHeight 64 the clamp keeps 100, and the top padding
            // becomes 36dp. Once the sum drops under 64dp, maxHeight stays 64 and the padding is
            // 0.
            val dp = density.toDp_u2uoSUM_2(toPx + behavior.state.heightOffset)
            val maxHeight =
                Dimension.coerceAtLeast(Dp(dp), Dp(f))
            val peekValue = (maxHeight as Dp).value
            val removeHeight: Float =
                (Dimension.coerceAtLeast(Dp(peekValue - f), Dp(0.0f)) as Dp).value
            val mFillWholeMaxSize = SizeKt.FillWholeMaxSize
            // Only the top edge receives removeHeight; the other edges stay at 0.
            val paddedModifier =
                OffsetKt.`padding_qDBjuR0$default`(
                    mFillWholeMaxSize,
                    0.0f,
                    removeHeight,
                    0.0f,
                    0.0f,
                    13,
                )
            val statesChanged: Boolean =
                composer.changed(firstState) or
                    composer.changed(secondState)
            var rememberedValue2: Any? =
                composer.rememberedValue()
            // The layer block is rebuilt when either state object differs from the last pass. Its
            // reads happen inside the block, not during this composition.
            if (statesChanged || (rememberedValue2 == Composer.Empty)) {
                rememberedValue2 =
                    `TooltipKt$$ExternalSyntheticLambda9`(firstState, secondState, 2)
                composer.updateRememberedValue(rememberedValue2)
            }
            val layerModifier =
                ColorKt.graphicsLayer(
                    paddedModifier,
                    rememberedValue2 as Function1<Any?, Any?>,
                )
            // The column stacks children from the top with start alignment.
            val traverseKey = ColumnKt.columnMeasurePolicy(
                    OffsetKt.Top, Alignment.Start, composer, 0
                )
            val keyHash: Int = composer.compositeKeyHashCode.hashCode()
            val useNode = composer.currentCompositionLocalScope()
            val materialized =
                ZIndexModifierKt.materializeModifier(
                    composer,
                    layerModifier,
                )
            val traverseKey2 = ComposeUiNode.Constructor
            // Opens or reuses the column node, sets its policy, locals, key hash and the padded,
            // layered modifier, and closes it after the content.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(traverseKey2)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, traverseKey, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, useNode, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // The content receives a plain fill-max-size modifier, not the padded one, so the
            // padding stays on the surrounding column.
            content.invoke(mFillWholeMaxSize, composer, 6)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
