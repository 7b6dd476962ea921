/*
 * Draws the clickable title of the selection top bar. It lays out a row node by hand, then fills
 * it with a bold label and a drop-down arrow icon. The label is the selected_items string
 * formatted with `f$0` then `f$1`. Theme values are read from the composition each time they are
 * used.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight
import coil.size.Dimension
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class BrowserTopBarKtExternalSyntheticLambda15(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: Int
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, changed: Int) {
        // With changed = 0, changed and 3 is 0, which is not 2, so the content is composed; any
        // other value in those two bits except 2 also composes it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val vertical = `Alignment$Companion`.CenterVertically
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 6.0f)
            // Children are spaced 4 apart and centred vertically; the row policy is built before
            // the node so it can be installed right after creation.
            val measurePolicy = RowKt.rowMeasurePolicy(`Arrangement$SpacedAligned`(4.0f, true,
                `ScrollState$$ExternalSyntheticLambda3`(2)), vertical, composer, 54)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // The node is created on first insertion and reused on recomposition; its measure
            // policy, locals, key hash and modifier are set before the children are emitted.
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
            // The format arguments go in the order `f$0`, `f$1`, so swapping the fields would swap
            // their places in the text.
            val title = Dimension.stringResource(R.string.selected_items, arrayOf<Any>(`f$0`, `f$1`), composer)
            val local = MaterialThemeKt._localMaterialTheme
            val titleSmall = (composer.consume(local) as `MaterialTheme$Values`).typography.titleSmall
            val weight = FontWeight.Bold
            // The text uses the titleSmall style with a bold weight override and
            // onPrimaryContainer colour, matching the icon's colour below.
            TextKt.Text_Nvy7gAk(title, null,
                (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onPrimaryContainer, 0L, weight, null,
                0L, null, null, 0L, 2, false, 1, 0, null, titleSmall, composer, 1572864, 24960, 110522)
            // The icon is sized 20 and uses the selection_options string as its content
            // description.
            IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getArrowDropDown(),
                Dimension.stringResource(R.string.selection_options, composer),
                SizeKt.size_3ABfNKs(companion, 20.0f),
                (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onPrimaryContainer, composer, 384, 0)
            // end(true) closes the row node opened by startReusableNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
