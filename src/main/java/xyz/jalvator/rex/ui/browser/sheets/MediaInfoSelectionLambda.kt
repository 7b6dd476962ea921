/*
 * Builds a selection summary from three values: an item-count label, a total size and a total
 * duration. classId 0 lays out a padded column with a title and a card, and the card's content is
 * this same class created again with classId 1. That second instance lays out a column of three
 * label-and-value rows for count, size and length. Each layout opens a node with startReusableNode
 * and closes it with end(true), so the rows sit inside the inner column and that column sits
 * inside the card. The three values are only read, never changed.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import coil.size.Dimension
import kotlin.Unit
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.`FolderCardKt$$ExternalSyntheticLambda6`

// Selection summary sheet: classId 0 draws the title and card, any other id the card's rows.
class MediaInfoSelectionLambda(
    val itemCountLabel: String,
    val totalSize: Long,
    val totalDuration: Long,
    val classId: Int
) : Function3<ColumnScope, GapComposer, Int, Unit> {

    /**
     * scope is the column the caller composes into and is not read; the changed flags in intValue
     * choose between composing and skipToGroupEnd.
     */
    override fun invoke(scope: ColumnScope, composer: GapComposer, intValue: Int) {
        // The empty modifier that every padding and size chain here starts from.
        val companion = Modifier
        when (classId) {
            0 -> {
                // Runs unless (intValue and 17) is 16 and the composer may skip; in that case the
                // title and card from last time are kept.
                if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                    // The column fills the width with 20 horizontal and 8 vertical padding, then
                    // adds 24 more at the bottom, for a bottom inset of 32 in total.
                    val columnModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 20.0f, 8.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        24.0f,
                        7
                    )
                    // Children are spaced 12 apart and aligned to the start edge.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    // The hash and locals are read before the node opens, so they can be written
                    // onto it just after.
                    val groupHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val layoutComposeNode = ComposeUiNode.Companion.Constructor
                    // First composition creates the outer column node and later passes reuse it;
                    // the matching end(true) comes after the card.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    // set_impl applies a value only when inserting or when it changed; init_impl
                    // writes the key hash only when the node is first inserted.
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, groupHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The title text is resolved from R.string.media_info_selection_title through
                    // Dimension.stringResource.
                    val stringResource = Dimension.stringResource(R.string.media_info_selection_title, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(local) as Values).typography.titleLarge
                    // The title is drawn in titleLarge and Bold; no modifier or color is passed,
                    // so Text uses its own defaults for those.
                    TextKt.Text_Nvy7gAk(
                        stringResource,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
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
                        titleLarge,
                        composer,
                        1572864,
                        0,
                        131006
                    )
                    // The card spans the full width of the padded column.
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The card background comes from the theme's surfaceContainer.
                    val cardColors = CardKt.cardColors_ro_MJ88(
                        (composer.consume(local) as Values).colorScheme.surfaceContainer,
                        0L,
                        0L,
                        0L,
                        composer,
                        24576,
                        14
                    )
                    // The card uses the extraLarge shape. Its content is a second
                    // MediaInfoSelectionLambda with classId 1 and the same three values, held by
                    // rememberComposableLambda under a fixed key, so recompositions reuse one
                    // lambda and update what it captured.
                    CardKt.Card(
                        modifier,
                        (composer.consume(local) as Values).shapes.extraLarge,
                        cardColors,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            870804404,
                            MediaInfoSelectionLambda(itemCountLabel, totalSize, totalDuration, 1),
                            composer
                        ),
                        composer,
                        196614,
                        24
                    )
                    // Closes the outer column node after both the title and the card are in place.
                    composer.end(true)
                } else {
                    // A skipped pass still closes the group, so the slot table stays aligned.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The rows branch follows the same skip rule as the outer branch.
                if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                    // The inner column is padded 16 on every side inside the card and spaces its
                    // rows 10 apart.
                    val columnModifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(10.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    val groupHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val layoutComposeNode = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are kept in locals so all three rows below reuse the
                    // same ones.
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, groupHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)

                    // Selected item count row
                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // All three rows share SpaceBetween and Top: the label sits at the start and
                    // the value at the end of each full-width row.
                    val spaceBetween = OffsetKt.SpaceBetween
                    val top = Alignment.Companion.Top
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, top, composer, 6)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    // Row nodes use the same constructor, and each opens as a child of the inner
                    // column because that node is still open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setLocals)
                    // This helper takes the row hash together with the key-hash setter and the
                    // deactivation assertion that the column passed to init_impl and
                    // reconcile_impl.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(rowHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // The row label is resolved from R.string.media_info_selected_label.
                    val selectedLabel = Dimension.stringResource(R.string.media_info_selected_label, composer)
                    // Unlike the outer branch, theme values here come through
                    // MaterialTheme.getTypography and getColorScheme.
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    val fontWeight = FontWeight.SemiBold
                    // Draws the label in bodyMedium, SemiBold and onSurfaceVariant; the size and
                    // length labels reuse this same fontWeight.
                    TextKt.Text_Nvy7gAk(
                        selectedLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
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
                        bodyMedium,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    val layoutDirectionLocal = CompositionLocalsKt.LocalLayoutDirection
                    val ltr = LayoutDirection.Ltr
                    // The count value is built from itemCountLabel and composed with layout
                    // direction forced to Ltr, so it keeps left-to-right order inside a
                    // right-to-left layout.
                    Updater.CompositionLocalProvider(
                        layoutDirectionLocal.`defaultProvidedValue$runtime`(ltr),
                        Expect_jvmKt.rememberComposableLambda(
                            919587662,
                            `SheetDefaultsKt$$ExternalSyntheticLambda7`(itemCountLabel, 11),
                            composer
                        ),
                        composer,
                        56
                    )
                    // Closes the count row, so the size row opens as its sibling inside the inner
                    // column.
                    composer.end(true)

                    // Total size row
                    val sizeRowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The size row repeats the count row's layout, using the same SpaceBetween and
                    // Top.
                    val sizeRowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, top, composer, 6)
                    val sizeRowHash = composer.compositeKeyHashCode.hashCode()
                    val sizeRowLocals = composer.currentCompositionLocalScope()
                    val sizeRowMaterialized = ZIndexModifierKt.materializeModifier(composer, sizeRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, sizeRowMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, sizeRowLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(sizeRowHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, sizeRowMaterialized, setModifier)
                    // The size label is resolved from R.string.total_size.
                    val totalSizeLabel = Dimension.stringResource(R.string.total_size, composer)
                    val sizeBodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        totalSizeLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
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
                        sizeBodyMedium,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The size value is built from totalSize with 1 as the first argument, where
                    // the length row passes 2; totalSize goes in as given, including 0.
                    Updater.CompositionLocalProvider(
                        layoutDirectionLocal.`defaultProvidedValue$runtime`(ltr),
                        Expect_jvmKt.rememberComposableLambda(
                            38496773,
                            `FolderCardKt$$ExternalSyntheticLambda6`(1, totalSize),
                            composer
                        ),
                        composer,
                        56
                    )
                    // Closes the size row before the length row opens.
                    composer.end(true)

                    // Total length row
                    val lengthRowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The length row repeats the same layout once more.
                    val lengthRowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, top, composer, 6)
                    val lengthRowHash = composer.compositeKeyHashCode.hashCode()
                    val lengthRowLocals = composer.currentCompositionLocalScope()
                    val lengthRowMaterialized = ZIndexModifierKt.materializeModifier(composer, lengthRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutComposeNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, lengthRowMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, lengthRowLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(lengthRowHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, lengthRowMaterialized, setModifier)
                    // The length label is resolved from R.string.media_info_total_length.
                    val totalLengthLabel = Dimension.stringResource(R.string.media_info_total_length, composer)
                    val lengthBodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        totalLengthLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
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
                        lengthBodyMedium,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The length value is built from totalDuration in the same way, with 2 instead
                    // of 1, and is also forced to Ltr.
                    Updater.CompositionLocalProvider(
                        layoutDirectionLocal.`defaultProvidedValue$runtime`(ltr),
                        Expect_jvmKt.rememberComposableLambda(
                            1133323206,
                            `FolderCardKt$$ExternalSyntheticLambda6`(2, totalDuration),
                            composer
                        ),
                        composer,
                        56
                    )
                    // Closes the length row; the next end(true) closes the inner column, and the
                    // two must stay in this order.
                    composer.end(true)
                    // Closes the inner column, which leaves nothing open in this branch before the
                    // card's content returns.
                    composer.end(true)
                } else {
                    // A skipped pass keeps the three rows composed last time.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
