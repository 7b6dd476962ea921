/*
 * Renders parts of an info section as Compose UI, and classId chooses which body invoke runs. Id 0
 * hands the whole section to PlayLinkSheetKt.MediaInfoSectionCard. Id 1 draws a small badge with
 * the number of properties. Any other id lays out a column with one row per property: a weighted
 * label, a value forced to left-to-right layout, and a faint divider between rows. Every branch
 * opens and closes its own composer groups and nodes, so each start call must be matched before
 * invoke returns.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme.Values
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import kotlin.Unit

// Shared composable body for an info section; classId picks which body runs.
class MediaInfoSectionLambda(
    val section: InfoSection,
    val classId: Int
) : Function2<GapComposer, Int, Unit> {

    /**
     * The composer calls this with intValue holding Compose's changed flags; the two composing
     * branches read its low bits to decide whether to run or skip.
     */
    override fun invoke(composer: GapComposer, intValue: Int) {
        // The Modifier companion is the empty starting modifier that every padding and size chain
        // below builds on.
        val companion = Modifier
        when (classId) {
            0 -> {
                // Passes the section on as it is; intValue is not forwarded, and the card gets
                // updateChangedFlags(1) as its own flags.
                PlayLinkSheetKt.MediaInfoSectionCard(section, composer, Updater.updateChangedFlags(1))
            }

            1 -> {
                // The badge is drawn unless the low two flag bits equal 2 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The badge text is only the count: a section with 5 properties shows "5", and
                    // an empty section shows "0".
                    val text = section.properties.size.toString()
                    val local = MaterialThemeKt._localMaterialTheme
                    // Typography and color both come from the same MaterialTheme local, so the
                    // badge follows theme changes when it recomposes.
                    val labelSmall = (composer.consume(local) as Values).typography.labelSmall
                    val weight = FontWeight.SemiBold
                    val onSurfaceVariant = (composer.consume(local) as Values).colorScheme.onSurfaceVariant
                    // Draws the count in labelSmall, SemiBold and onSurfaceVariant with 8 and 2 of
                    // padding; the remaining zero and null arguments leave Text at its defaults.
                    TextKt.Text_Nvy7gAk(
                        text,
                        OffsetKt.padding_VpY3zN4(companion, 8.0f, 2.0f),
                        onSurfaceVariant,
                        0L,
                        weight,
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
                        labelSmall,
                        composer,
                        1572912,
                        0,
                        131000
                    )
                } else {
                    // A skipped pass must still close the group, so the slot table stays in step
                    // with the previous composition.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Uses the same skip rule as the badge branch.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The column stacks the property rows from the top and aligns them to the
                    // start edge.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    // The key hash and the current locals are read before the node opens, so they
                    // can be written onto it below.
                    val groupHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val layoutComposeNode = ComposeUiNode.Companion.Constructor
                    // Opens the column node: it is created on first composition and reused on
                    // later passes; end(true) after the loop closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    // set_impl applies a value only when inserting or when it differs from the
                    // last one, so unchanged policies and modifiers cause no node update.
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, groupHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // reconcile_impl runs its block on every pass, not only when something
                    // changed.
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.Companion.SetModifier)
                    // This replace group wraps the whole loop so the number of rows can change
                    // between recompositions; end(false) closes it just before the column node.
                    composer.startReplaceGroup(-826460769)
                    // Each property is a pair: first is the label, second is the value source.
                    // Rows appear in list order.
                    section.properties.forEachIndexed { index, property ->
                        val weightValue = 1.0f
                        // Each row fills the full width and gets the 9.0f padding from the
                        // default-argument padding call.
                        val rowInsertKey = OffsetKt.`padding_VpY3zN4$default`(
                            0.0f,
                            9.0f,
                            1,
                            SizeKt.fillMaxWidth(companion, 1.0f)
                        )
                        // SpaceBetween pushes the label and the value to opposite ends of the row,
                        // both aligned to the top.
                        val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                            OffsetKt.SpaceBetween,
                            Alignment.Companion.Top,
                            composer,
                            54
                        )
                        // Each row repeats the column's node setup and opens as a child node
                        // inside the still-open column.
                        val groupId = composer.compositeKeyHashCode.hashCode()
                        val scope = composer.currentCompositionLocalScope()
                        val rowModifier = ZIndexModifierKt.materializeModifier(composer, rowInsertKey)
                        val layoutNode = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(layoutNode)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, scope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, groupId, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowModifier, ComposeUiNode.Companion.SetModifier)
                        val local = MaterialThemeKt._localMaterialTheme
                        // The label style is a copy of bodyMedium; its weight and color are passed
                        // to Text separately.
                        val textStyle = TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(local) as Values).typography.bodyMedium,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16711679
                        )
                        val fontWeight = FontWeight.Medium
                        val onSurfaceVariant = (composer.consume(local) as Values).colorScheme.onSurfaceVariant
                        // weightValue is fixed at 1.0f, so this check always passes.
                        if (!(weightValue > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Row weight, capped at Float.MAX_VALUE
                        val weightModifier = LayoutWeightElement(
                            if (weightValue > Float.MAX_VALUE) Float.MAX_VALUE else weightValue,
                            true
                        )
                        // The label takes the weighted space with 12 of end padding. Row measures
                        // the unweighted value first, so a long label gets only the width left
                        // over.
                        TextKt.Text_Nvy7gAk(
                            property.first,
                            OffsetKt.`padding_qDBjuR0$default`(weightModifier, 0.0f, 0.0f, 12.0f, 0.0f, 11),
                            onSurfaceVariant,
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
                            textStyle,
                            composer,
                            1572864,
                            0,
                            131000
                        )
                        // The value is built from property.second and composed with layout
                        // direction forced to Ltr, so it lays out left-to-right even when the
                        // surrounding UI is right-to-left.
                        Updater.CompositionLocalProvider(
                            CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime`(LayoutDirection.Ltr),
                            Expect_jvmKt.rememberComposableLambda(
                                -1519136370,
                                `SheetDefaultsKt$$ExternalSyntheticLambda7`(property.second, 12),
                                composer
                            ),
                            composer,
                            56
                        )
                        // Closes the row node opened by this iteration's startReusableNode.
                        composer.end(true)
                        // Dividers go only between rows: with 3 properties, indices 0 and 1 get
                        // one and index 2 does not.
                        if (index < section.properties.size - 1) {
                            // The two branches use different group keys, so the composer can tell
                            // a divider slot from an empty one when the last row changes.
                            composer.startReplaceGroup(-399421658)
                            // The divider is 0.5 thick, in outlineVariant at 0.15 alpha.
                            CardKt.HorizontalDivider_9IZ8Weo(
                                null,
                                0.5f,
                                Color.`copy_wmQWz5c$default`(
                                    0.15f,
                                    (composer.consume(local) as Values).colorScheme.outlineVariant
                                ),
                                composer,
                                48,
                                1
                            )
                            composer.end(false)
                        } else {
                            // The last row still opens an empty group, so every loop pass leaves a
                            // group in the same place.
                            composer.startReplaceGroup(-399201744)
                            composer.end(false)
                        }
                    }
                    // Closes the loop's replace group and then the column node; swapping these two
                    // calls would unbalance the composer.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // A skipped pass keeps the rows composed last time.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
