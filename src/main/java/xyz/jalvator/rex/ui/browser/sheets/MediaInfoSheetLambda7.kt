/*
 * Builds the content of the sheet shown when several items are selected. It has a titled column
 * holding a card, and the card's body with three label-and-value rows for the selection text,
 * total size and total length. The titled branch passes a new instance of this same class with
 * classId 1 as the card's content, so both layouts live here and share the same three values. Each
 * branch checks the changed flags in p3 before emitting anything, and skips to its group end
 * otherwise. The composer arrives in p2, and p1 is never read.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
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
import androidx.room.TransactorKt

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.folderCardLambda
import xyz.jalvator.rex.utils.update.updateFeatureLambda

// Content of the multi-selection info sheet: classId 0 is the titled column, otherwise the card body
class MediaInfoSheetLambda7(
    private val selectionText: String,
    private val totalSize: Long,
    private val totalLength: Long,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * classId 0 gives the titled column, and every other value gives the card body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                // p2 is cast to the composer and p3 to the Int changed flags, so other argument
                // types fail with a ClassCastException.
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The body runs unless changed masked with 0x11 equals 16. For example, changed =
                // 16 may skip, while 17 (bit 0 set) or 0 always run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outer column fills the width with 20 of horizontal and 8 of vertical
                    // padding, plus 24 more at the bottom.
                    val modifierPadding = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.padding_VpY3zN4(
                            SizeKt.fillMaxWidth(companion, 1.0F),
                            20.0f,
                            8.0f
                        ),
                        0.0F,
                        0.0F,
                        0.0F,
                        24.0F,
                        7
                    )
                    // Children are spaced 12 apart and aligned to the start.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        Alignment.Start,
                        composer,
                        6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifierPadding)
                    val constructor = ComposeUiNode.Constructor
                    // Creates the column node on first insertion and reuses it afterwards. The
                    // Updater calls that follow write to this node, so they must come after it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.SetModifier)

                    // The title comes from a string resource and is drawn bold in titleLarge, with
                    // no explicit color.
                    val title = TransactorKt.stringResource(R.string.media_info_selection_title, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(local) as MaterialTheme.Values).typography.titleLarge
                    TextKt.Text_Nvy7gAk(
                        title,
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
                        titleLarge,
                        composer,
                        1572864,
                        0,
                        131006
                    )
                    // The card fills the width and uses surfaceContainer as its container color,
                    // with its other colors left at their defaults.
                    val cardModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    val colors = CardKt.cardColors_ro_MJ88(
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainer,
                        0L,
                        0L,
                        0L,
                        composer,
                        24576,
                        14
                    )
                    // The card uses the large shape. Its content is another instance of this class
                    // with classId 1 and the same three values, wrapped by
                    // rememberComposableLambda under a fixed key.
                    CardKt.Card(
                        cardModifier,
                        (composer.consume(local) as MaterialTheme.Values).shapes.large,
                        colors,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            870804404,
                            MediaInfoSheetLambda7(selectionText, totalSize, totalLength, 1),
                            composer
                        ),
                        composer,
                        196614,
                        24
                    )

                    // Closes the outer column node opened above.
                    composer.end(true)
                } else {
                    // When skipping, the title and card from the last composition stay as they
                    // are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Same flag check as the titled branch, applied to the card body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The card body has 16 of padding on every side and spaces its rows 10 apart.
                    val columnPadding = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(10.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        Alignment.Start,
                        composer,
                        6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, columnPadding)
                    val constructor = ComposeUiNode.Constructor
                    // Starts the body column node. Its three rows are child nodes opened and
                    // closed inside it, before the final end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.SetModifier)

                    // Selected row
                    val selectedRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    // Each row fills the width and uses SpaceBetween, so the label sits at the
                    // start and the value at the far end.
                    val selectedRowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.Top,
                        composer,
                        6
                    )
                    val selectedRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val selectedRowLocalMap = composer.currentCompositionLocalScope()
                    val selectedRowMaterialized = ZIndexModifierKt.materializeModifier(composer, selectedRowModifier)
                    // The row node reuses the constructor taken for the column. Each row is opened
                    // here and closed by its own end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, selectedRowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, selectedRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, selectedRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, selectedRowMaterialized, ComposeUiNode.SetModifier)
                    // Each label is read from a string resource, and all three share one style:
                    // bodyMedium, SemiBold and onSurfaceVariant.
                    val selectedLabel = TransactorKt.stringResource(R.string.media_info_selected_label, composer)
                    val selectedStyle = MaterialTheme.getTypography(composer).bodyMedium
                    // The label has no modifier, so it keeps its natural width and SpaceBetween
                    // places the value at the opposite edge.
                    TextKt.Text_Nvy7gAk(
                        selectedLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        selectedStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The left-to-right direction is declared once here and reused by the size and
                    // length rows, so these two values must stay above those rows.
                    val localLayoutDirection = CompositionLocalsKt.LocalLayoutDirection
                    val layoutDirection = LayoutDirection.Ltr
                    // The selection text is composed by the lambda from updateFeatureLambda under
                    // a left-to-right direction, which keeps its order fixed in right-to-left
                    // layouts.
                    Updater.CompositionLocalProvider(
                        localLayoutDirection.`defaultProvidedValue$runtime`(layoutDirection),
                        Expect_jvmKt.rememberComposableLambda(
                            919587662,
                            updateFeatureLambda(selectionText, 12),
                            composer
                        ),
                        composer,
                        56
                    )
                    // Closes the selected row. Without it, the next row would be nested inside
                    // this one.
                    composer.end(true)

                    // Total size row
                    val sizeRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    // The size row repeats the selected row's layout; only the label resource and
                    // the value lambda differ.
                    val sizeRowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.Top,
                        composer,
                        6
                    )
                    val sizeRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val sizeRowLocalMap = composer.currentCompositionLocalScope()
                    val sizeRowMaterialized = ZIndexModifierKt.materializeModifier(composer, sizeRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, sizeRowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, sizeRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, sizeRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, sizeRowMaterialized, ComposeUiNode.SetModifier)
                    val sizeLabel = TransactorKt.stringResource(R.string.total_size, composer)
                    val sizeStyle = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        sizeLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        sizeStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // totalSize is passed as a raw Long to folderCardLambda with 1 as its first
                    // argument, and its display is decided there.
                    Updater.CompositionLocalProvider(
                        localLayoutDirection.`defaultProvidedValue$runtime`(layoutDirection),
                        Expect_jvmKt.rememberComposableLambda(
                            38496773,
                            folderCardLambda(1, totalSize),
                            composer
                        ),
                        composer,
                        56
                    )
                    // Closes the size row.
                    composer.end(true)

                    // Total length row
                    val lengthRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    val lengthRowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.Top,
                        composer,
                        6
                    )
                    val lengthRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val lengthRowLocalMap = composer.currentCompositionLocalScope()
                    val lengthRowMaterialized = ZIndexModifierKt.materializeModifier(composer, lengthRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, lengthRowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, lengthRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, lengthRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, lengthRowMaterialized, ComposeUiNode.SetModifier)
                    val lengthLabel = TransactorKt.stringResource(R.string.media_info_total_length, composer)
                    val lengthStyle = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        lengthLabel,
                        null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        lengthStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // totalLength goes to folderCardLambda with 2 as its first argument, under the
                    // same left-to-right direction.
                    Updater.CompositionLocalProvider(
                        localLayoutDirection.`defaultProvidedValue$runtime`(layoutDirection),
                        Expect_jvmKt.rememberComposableLambda(
                            1133323206,
                            folderCardLambda(2, totalLength),
                            composer
                        ),
                        composer,
                        56
                    )
                    // The first end closes the length row and the second closes the body column.
                    // Dropping or reordering either one leaves the groups unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping keeps the rows emitted in the previous composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
