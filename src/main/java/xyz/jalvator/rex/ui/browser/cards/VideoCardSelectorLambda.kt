/*
 * Builds a full-width horizontal row holding up to two view mode selectors: a multi-view selector
 * with weight 3 and a view selector with weight 2, with a vertical divider between them only when
 * both are non-null. The row is a layout node emitted directly through the composer. Its measure
 * policy, composition locals, key hash and modifier are written into the node before its children
 * are composed, and the node is closed with end(true). Each optional child sits in its own replace
 * group, with a separate key for the empty branch. The checked flags pass straight through to the
 * selector components.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function3
import xyz.jalvator.rex.ui.browser.dialogs.MultiViewModeSelector
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.dialogs.ViewModeSelector

// Lays out the view mode selectors in a row, separated by a divider when both are present.
class VideoCardSelectorLambda(
    private val multiSelector: MultiViewModeSelector?,
    private val isMultiChecked: Boolean,
    private val viewSelector: ViewModeSelector?,
    private val isViewChecked: Boolean,
) : Function3<ColumnScope, GapComposer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: GapComposer,
        changed: Int
    ) {
        val companion = Modifier.Companion.`$$INSTANCE`
        // The whole row is skipped when shouldExecute declines. For example, changed 16 gives 16
        // and 0x11 equal to 16, so with the low bit clear the previous row is kept through
        // skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 0x1)) {
            val modifier = OffsetKt.height(SizeKt.fillMaxWidth(companion, 1f))
            // Children are spaced 8 apart and aligned to the top of the row.
            val policy = RowKt.rowMeasurePolicy(
                Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                Alignment.Companion.Top,
                composer,
                54
            )
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Companion.Constructor
            // When the composer is inserting, a fresh node is created; otherwise the existing one
            // is reused. The Updater calls that follow must come after this and before any child
            // is composed, so that the children land inside this node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            // init_impl writes the key hash only when the node is new, while the set_impl calls
            // write again whenever the value differs.
            Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
            if (multiSelector != null) {
                composer.startReplaceGroup(914175513)
                // Weight 3 against the view selector's 2 splits the width left after spacing and
                // the divider in a 3:2 ratio, so with 500 remaining the multi selector gets 300
                // and the view selector 200. When only one selector is present, it is the only
                // weighted child and takes all that width.
                val weight = 3f
                // The positive check and the Float.MAX_VALUE clamp keep the LayoutWeightElement
                // weight in range. With the constant 3 the check passes and the clamp leaves 3
                // unchanged.
                if (!(weight > 0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                SortDialogKt.MultiViewModeSelectorComponent(
                    multiSelector,
                    isMultiChecked,
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    composer,
                    0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(914409036)
                composer.end(false)
            }
            // The divider needs both selectors; with only one there is nothing to separate.
            if (multiSelector != null && viewSelector != null) {
                composer.startReplaceGroup(914493480)
                // The divider colour is the theme's outlineVariant at 60% alpha, read from
                // MaterialTheme during composition.
                CardKt.VerticalDivider_9IZ8Weo(
                    OffsetKt.`padding_VpY3zN4$default`(0f, 8f, 1, companion),
                    0f,
                    Color.`copy_wmQWz5c$default`(
                        0.6f,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                            .colorScheme.outlineVariant
                    ),
                    composer,
                    6
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(914712588)
                composer.end(false)
            }
            if (viewSelector != null) {
                composer.startReplaceGroup(914769938)
                val weight = 2f
                if (!(weight > 0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                SortDialogKt.ViewModeSelectorComponent(
                    viewSelector,
                    isViewChecked,
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    composer,
                    0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(915010188)
                composer.end(false)
            }
            // end(true) closes the node opened by startReusableNode. It must run after all three
            // child groups so that they remain children of the row.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
