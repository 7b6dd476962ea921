/*
 * Renders parts of one InfoSection in a Compose tree, chosen by classId: the section card, a small
 * badge with the number of properties, or the property list itself. The list branch emits a column
 * node. For each property it adds a full-width row with the label at one edge and the value at the
 * other, with thin dividers between rows. The badge and list branches ask the composer whether
 * they must run, and otherwise skip to the end of their group so the earlier output stays. Every
 * node and group start must stay paired with its end call in the order shown, or the composer's
 * groups go out of balance.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection

import xyz.jalvator.rex.utils.update.updateFeatureLambda

// Composable lambda for rendering information shown in media info:
// classId 0 is the section card, 1 the property count badge, otherwise the property list
class MediaInfoSheetLambda6(
    private val section: InfoSection,
    val classId: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any> {

    // This overload always renders the section card, whatever index is passed
    constructor(section: InfoSection, @Suppress("UNUSED_PARAMETER") index: Int) : this(section, 0, 0)

    /**
     * p1 is cast to the composer in every branch. p2 is cast to the Int changed flags only in the
     * badge and list branches, so a non-Int p2 fails only there.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                // The card is composed again with flags derived from 1, not from p2, whatever p2
                // holds.
                MediaInfoSectionCard(section, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2. For example, changed =
                // 2 gives (2 and 3) = 2, so shouldExecute gets false with bit 0 clear and may
                // skip, while changed = 3 gives 3 and runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    val onSurfaceVariant = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant
                    // Shows the property count as text: three properties give "3" and an empty
                    // list gives "0". It uses labelSmall, SemiBold and onSurfaceVariant, with
                    // padding of 8 and 2.
                    TextKt.Text_Nvy7gAk(
                        "${section.properties.size}",
                        OffsetKt.padding_VpY3zN4(companion, 8.0F, 2.0F),
                        onSurfaceVariant,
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
                        labelSmall,
                        composer,
                        1572912,
                        0,
                        131000
                    )
                } else {
                    // Skipping leaves the badge text emitted earlier in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Same check as the badge, so the whole list is rebuilt only when shouldExecute
                // allows it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The column is arranged from the top and aligned to the start. Its measure
                    // policy, locals, key hash and modifier are gathered before the node is
                    // started.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val columnConstructor = ComposeUiNode.Constructor
                    // Creates the column node on first insertion and reuses the existing one
                    // afterwards. The Updater calls below write to this node, so they must come
                    // after it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.SetModifier)
                    // This group wraps the whole loop and is closed by the end(false) after it,
                    // before the column's own end(true).
                    composer.startReplaceGroup(-826460769)
                    // withIndex gives each property its position, which is used below to leave out
                    // the divider after the last row.
                    val iterator = section.properties.withIndex().iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val index = entry.index
                        val property = entry.value
                        // Each property is a pair: first is shown as the label and second as the
                        // value.
                        val first = property.first
                        val second = property.second
                        // Each row fills the width and gets vertical padding of 9, which spaces
                        // the rows apart.
                        val rowPadding = OffsetKt.`padding_VpY3zN4$default`(
                            0.0F,
                            9.0F,
                            1,
                            SizeKt.fillMaxWidth(companion, 1.0F)
                        )
                        // SpaceBetween pushes the label and the value to opposite edges of the
                        // row.
                        val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                            OffsetKt.SpaceBetween,
                            Alignment.Top,
                            composer,
                            54
                        )
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalScope()
                        val rowModifier = ZIndexModifierKt.materializeModifier(composer, rowPadding)
                        val rowConstructor = ComposeUiNode.Constructor
                        // Each row is its own reusable node, closed by the end(true) after the
                        // value. It follows the same create-or-reuse rule as the column.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowModifier, ComposeUiNode.SetModifier)
                        val local = MaterialThemeKt._localMaterialTheme
                        // The label style is a copy of the theme's bodyMedium.
                        val style = TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            16711679
                        )
                        val onSurfaceVariant = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // The label gets weight 1 with fill and 12 of end padding. It takes the
                        // spare width and wraps there, so the value is not pushed out of the row.
                        TextKt.Text_Nvy7gAk(
                            first,
                            OffsetKt.`padding_qDBjuR0$default`(
                                LayoutWeightElement(
                                    if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F,
                                    true
                                ),
                                0.0F,
                                0.0F,
                                12.0F,
                                0.0F,
                                11
                            ),
                            onSurfaceVariant,
                            0L,
                            FontWeight.Medium,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            composer,
                            1572864,
                            0,
                            131000
                        )
                        val localLayoutDirection = CompositionLocalsKt.LocalLayoutDirection
                        val layoutDirection = LayoutDirection.Ltr
                        // The value is composed by the lambda from updateFeatureLambda under a
                        // left-to-right layout direction. It therefore keeps that order even when
                        // the surrounding UI is right-to-left.
                        Updater.CompositionLocalProvider(
                            localLayoutDirection.`defaultProvidedValue$runtime`(layoutDirection),
                            Expect_jvmKt.rememberComposableLambda(
                                -1519136370,
                                updateFeatureLambda(second, 11),
                                composer
                            ),
                            composer,
                            56
                        )
                        // Closes this row's node and must match the startReusableNode above.
                        composer.end(true)
                        // A divider follows every row except the last. With three properties,
                        // indexes 0 and 1 get one and index 2 does not.
                        if (index < section.properties.size - 1) {
                            // Each branch opens its own replace group with a distinct key, so
                            // changing between divider and no divider replaces the group instead
                            // of mismatching slots. The empty else group keeps the structure the
                            // same in both cases.
                            composer.startReplaceGroup(-399421658)
                            // The divider is 0.5 thick and colored from outlineVariant copied with
                            // 0.15.
                            CardKt.HorizontalDivider_9IZ8Weo(
                                null,
                                0.5F,
                                Color.`copy_wmQWz5c$default`(
                                    0.15F,
                                    (composer.consume(local) as MaterialTheme.Values).colorScheme.outlineVariant
                                ),
                                composer,
                                48,
                                1
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-399201744)
                            composer.end(false)
                        }
                    }
                    // Closes the loop's replace group first, then the column node.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
