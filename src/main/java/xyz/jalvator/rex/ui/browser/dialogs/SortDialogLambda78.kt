/*
 * Lays out a full-width row with up to two selectors and a vertical divider between them. The row
 * is built as a three-argument composable lambda, where the second argument is the composer and
 * the third is the changed flags. The row node is emitted by hand: its measure policy, composition
 * locals, key hash and modifier are set on the node before the children run, and end(true) closes
 * it. The multi selector takes weight 3 and the single selector weight 2, so when both are present
 * they split the width remaining after the 8 spacing in a 3:2 ratio. The divider appears only when
 * both selectors exist.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`

/** Row holding the view mode selectors, separated by a divider when both are shown. */
class SortDialogLambda78(
    val primaryMviewMode: MultiViewModeSelector?,
    val hasSubsectionFeatures: Boolean,
    val previousViewMode: ViewModeSelector?,
    val isViewModeAvailable: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument, the row scope supplied by the caller, is not read.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as GapComposer
        val intValue = o2 as Int
        // Under mask 0x11, a value of 16 marks unchanged input, and the body is then skipped when
        // the composer allows it.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val modifier: Modifier = OffsetKt.height(SizeKt.fillMaxWidth(companion, 1.0f))
            // Children are spaced 8 apart and aligned to the top. The 54 is the changed-flag value
            // passed to rowMeasurePolicy.
            val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                `Arrangement$SpacedAligned`(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                `Alignment$Companion`.Top, composer, 54
            )
            // The key hash and the current locals are captured before the node starts, so the node
            // records this call's position and environment.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            val modifier1: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // On the first composition a new node is created. On later passes the existing node is
            // reused, and only the Updater calls below change it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // set_impl writes only when the value differs from the node's current one. init_impl
            // writes the key hash only when the node is new.
            Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
            Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
            Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
            // reconcile_impl runs the deactivated-node assertion on every pass, not just on
            // insert.
            Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier1, `ComposeUiNode$Companion`.SetModifier)
            val multiViewModeSelector = primaryMviewMode
            if (multiViewModeSelector != null) {
                // Each branch gets its own replace-group key, which keeps the slot table aligned
                // when a selector appears or disappears between recompositions.
                composer.startReplaceGroup(914175513)
                val weight = 3.0f
                // This is the same check as Modifier.weight: a non-positive weight throws, and
                // infinity is clamped to Float.MAX_VALUE. With 3, neither path is taken.
                if (!(weight > 0.0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // fill = true makes the selector take its whole weighted share, for example 3/5 of
                // the remaining width when both selectors are shown.
                val element = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                SortDialogKt.MultiViewModeSelectorComponent(multiViewModeSelector, hasSubsectionFeatures, element, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(914409036)
                composer.end(false)
            }
            val viewModeSelector = previousViewMode
            // The divider is drawn only between two selectors, so a single selector fills the row
            // without a separator.
            if (multiViewModeSelector != null && viewModeSelector != null) {
                composer.startReplaceGroup(914493480)
                // The divider has 8 of vertical padding and uses the theme's outlineVariant color
                // at 60% alpha.
                CardKt.VerticalDivider_9IZ8Weo(
                    OffsetKt.`padding_VpY3zN4$default`(0.0f, 8.0f, 1, companion), 0.0f,
                    Color.`copy_wmQWz5c$default`(
                        0.6f,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outlineVariant
                    ),
                    composer, 6
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(914712588)
                composer.end(false)
            }
            // The single selector takes weight 2 and is passed isViewModeAvailable.
            if (viewModeSelector != null) {
                composer.startReplaceGroup(914769938)
                val weight = 2.0f
                if (!(weight > 0.0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                SortDialogKt.ViewModeSelectorComponent(viewModeSelector, isViewModeAvailable, element, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(915010188)
                composer.end(false)
            }
            // Closes the node opened by startReusableNode. Leaving it out would unbalance the
            // composer's groups.
            composer.end(true)
        } else {
            // Skipped pass: the existing row and its children are kept.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
