/*
 * Draws the selection summary in the top bar: a row holding a bold count text and a small icon
 * beside it. The row is built directly as a layout node, filled with the two children and then
 * closed. The whole body is skipped when the composer reports no change.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R

/**
 * The two counts are the only constructor inputs. The text also depends on the theme values read
 * during composition.
 */
class BrowserTopBarSelectionTitle(val selectedCount: Int, val totalCount: Int) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val vertical = Alignment.CenterVertically
            // The row has 12 dp horizontal and 6 dp vertical padding, and its children are spaced
            // 4 dp apart and centred vertically.
            val rowModifier = OffsetKt.padding_VpY3zN4(Modifier, 12.0f, 6.0f)
            val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(4.0f, true,
                `ScrollState$$ExternalSyntheticLambda3`(3)), vertical, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Creates the row node on first insertion and reuses it afterwards. It must be closed
            // with end(true), and only after both children have been emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // Both counts are passed as format arguments in that order; for example, 3 selected
            // out of 10 gives the arguments (3, 10).
            val text = TransactorKt.stringResource(R.string.selected_items,
                arrayOf<Any>(selectedCount, totalCount), composer)
            val local = MaterialThemeKt._localMaterialTheme
            // The theme local is consumed three times: once for the typography, and once each for
            // the onPrimaryContainer colour that the text and the icon share.
            val titleSmall = (composer.consume(local) as MaterialTheme.Values).typography.titleSmall
            val weight = FontWeight.Bold
            TextKt.Text_Nvy7gAk(text, null,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, 0L, weight, null,
                0L, null, null, 0L, 2, false, 1, 0, titleSmall, composer, 1572864, 24960, 110522)
            // Shows the icon returned by Util.getArrowDropDown() at 20 dp, with the
            // selection_options string as its content description.
            IconKt.Icon_ww6aTOc_2(Util.getArrowDropDown(),
                TransactorKt.stringResource(R.string.selection_options, composer),
                SizeKt.size_3ABfNKs(Modifier, 20.0f),
                (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, composer, 384, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
