/*
 * Supplies composable content lambdas that take a scope receiver, a composer and change flags,
 * with classId choosing the layout and the constructor list supplying the data. Depending on
 * classId it draws filter chips for visibility toggles, a counted section header for folders or
 * media, a numbered scrollable text list, or player button chips with a fallback label when the
 * list is empty. Every branch first lets the composer decide from the flags whether to compose or
 * skip. The numbered list branch opens nested layout nodes in a fixed order and must close them in
 * reverse.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.ChipKt
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import kotlin.jvm.functions.Function3
import org.koin.java.`KoinJavaComponent$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.`FallbackScreen$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt

/**
 * The element type of list depends on classId: VisibilityToggle for case 0, String for case 3 and
 * PlayerButton for the default case. The header cases 1, 2 and 4 read only list.size, so any
 * element type works there.
 */
class SortDialogSectionContent(
    private val list: List<Any?>,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * All three parameters arrive untyped and are cast inside each branch, so a composer that is
     * not a GapComposer, flags that are not an Int, or a receiver of the wrong scope type fails
     * with ClassCastException.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawFlags: Any?) {
        when (classId) {
            0 -> {
                val instance = receiver as FlowRowScopeInstance
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                // The composer gets flags and 1 plus whether the 0x11 bits differ from 16, and
                // decides whether to emit or skip. For flags 16, (16 and 0x11) is 16, so the
                // boolean is false and flags and 1 is 0, which allows a skip.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // One FilterChip is emitted per toggle, in list order. Its colors are rebuilt
                    // on every pass from the current MaterialTheme, so a theme change recolors all
                    // chips.
                    for (toggle in list as List<VisibilityToggle>) {
                        val checked = toggle.checked
                        val height = FilterChipDefaults.Height
                        val local = MaterialThemeKt._localMaterialTheme
                        // The color set is built from primary at 15% alpha,
                        // surfaceContainerHighest at 50% alpha, onSurfaceVariant and plain
                        // primary, all read from the theme values supplied through the composer.
                        val primaryTint = Color.`copy_wmQWz5c$default`(
                            0.15f,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        )
                        val primary = (composer.consume(local) as MaterialTheme.Values).colorScheme.primary
                        val colors: SelectableChipColors = FilterChipDefaults.filterChipColors_XqyqHi0(
                            Color.`copy_wmQWz5c$default`(
                                0.5f,
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHighest,
                            ),
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            primaryTint,
                            primary,
                            composer,
                            3452,
                        )
                        // The click callback is kept in the composer's remember slot. It is
                        // rebuilt only when toggle differs from the last composition or nothing
                        // has been stored yet, so recomposing with the same toggle reuses the same
                        // callback instance.
                        val changed = composer.changed(toggle)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue == Composer.Empty) {
                            rememberedValue = `KoinJavaComponent$$ExternalSyntheticLambda0`(20, toggle)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // checked was read from the toggle at the start of this iteration. The
                        // chip label is a remembered composable lambda built from the same toggle.
                        ChipKt.FilterChip(
                            checked,
                            rememberedValue as () -> Unit,
                            Expect_jvmKt.rememberComposableLambda(
                                -1704438163,
                                `FallbackScreen$$ExternalSyntheticLambda0`(12, toggle),
                                composer,
                            ),
                            null,
                            false,
                            null,
                            null,
                            colors,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            196992,
                            6,
                            15064,
                        )
                    }
                } else {
                    // When skipped, the output of the previous composition stays in place
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val impl = receiver as LazyItemScopeImpl
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Formats the folders_count string with list.size, so an empty list produces a
                    // header built from 0.
                    UnifiedExplorerContentKt.SectionHeader(
                        Dimension.stringResource(R.string.folders_count, arrayOf(list.size), composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = receiver as LazyItemScopeImpl
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Same as case 1, but with the media_count string, for example a header built
                    // from 3 when the list holds three entries.
                    UnifiedExplorerContentKt.SectionHeader(
                        Dimension.stringResource(R.string.media_count, arrayOf(list.size), composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws the strings as numbered lines inside an outer column with 16 padding. That
            // column holds a full-width inner column capped at 200 in height that scrolls
            // vertically.
            3 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val companion = Modifier
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val top = OffsetKt.Top
                    val horizontal = Alignment.Start
                    // Every layout node here follows the same sequence. It captures the measure
                    // policy, key hash, composition locals and materialized modifier, then starts
                    // a reusable node, creates it on first insertion or reuses the existing one,
                    // and writes the captured values into it.
                    val policy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setCompositionLocals)
                    val compositeKeyHash = hashCode
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.init_impl(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    val scrollState = ImageKt.rememberScrollState(composer)
                    // A height range of 0 to 200 lets the inner column shrink to fit a short list
                    // but scroll once its content would exceed 200.
                    val scrollModifier = ImageKt.`verticalScroll$default`(
                        SizeKt.`heightIn_VpY3zN4$default`(0.0f, 200.0f, 1, SizeKt.fillMaxWidth(companion, 1.0f)),
                        scrollState,
                        false,
                        14,
                    )
                    // Items in the scrolling column are separated by 10 units of vertical spacing
                    // and start-aligned like the outer column.
                    val listPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(10.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        horizontal,
                        composer,
                        6,
                    )
                    val listHashCode = composer.compositeKeyHashCode.hashCode()
                    val listLocals = composer.currentCompositionLocalScope()
                    val materializedScrollModifier = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, listPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, listLocals, setCompositionLocals)
                    Updater.init_impl(composer, listHashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    Updater.set_impl(composer, materializedScrollModifier, setModifier)
                    // A replace group wraps the loop so the number of rows can change between
                    // compositions. It is closed by the first end(false) after the loop.
                    composer.startReplaceGroup(-1328541721)
                    val iterator = list.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // number is the 1-based position shown to the user, so the third string is
                        // labelled "3. ".
                        val number = index + 1
                        // index goes negative only if the counter overflows Int. In that case the
                        // overflow helper is called and an exception is thrown, so a row is never
                        // drawn with a wrong number.
                        if (index < 0) {
                            Dimension.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        // Each element must be a String, or the cast throws.
                        val text = item as String
                        val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        // Each row fills the width and top-aligns its two texts, so a wrapped item
                        // keeps its number level with its first line.
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Top, composer, 6)
                        val rowHashCode = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHashCode, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materializedRowModifier, ComposeUiNode.SetModifier)
                        // The number label takes its natural width, while the item text below gets
                        // weight 1 and fills the rest of the row.
                        val numberLabel = "$number. "
                        val local = MaterialThemeKt._localMaterialTheme
                        val bodyLarge = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
                        TextKt.Text_Nvy7gAk(
                            numberLabel,
                            null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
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
                            bodyLarge,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        val itemBodyLarge = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
                        val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                        TextKt.Text_Nvy7gAk(
                            text,
                            LayoutWeightElement(1.0f, true),
                            onSurface,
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
                            itemBodyLarge,
                            composer,
                            0,
                            0,
                            131064,
                        )
                        // Closes the row node opened in this iteration before the next row starts.
                        composer.end(true)
                        // Taking index from number keeps the label and the counter in step for the
                        // next element.
                        index = number
                    }
                    // Closes the replace group, then the scrolling column, then the padded outer
                    // column, the reverse of the order they were opened.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val impl = receiver as LazyItemScopeImpl
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Builds the same folder count text as case 1, but passes it to the network
                    // browser's SectionHeader.
                    NetworkBrowserScreenKt.SectionHeader(
                        Dimension.stringResource(R.string.folders_count, arrayOf(list.size), composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The default case shows the PlayerButton entries of list in a flow row, or a
                // placeholder when there are none.
                val instance = receiver as FlowRowScopeInstance
                val composer = rawComposer as GapComposer
                val flags = rawFlags as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // An empty list shows the generic_none string in the outline color with
                    // bodyMedium typography instead of chips.
                    if (list.isEmpty()) {
                        // The empty and non-empty paths use replace groups with different keys.
                        // Switching between them therefore replaces the content rather than
                        // reusing slots meant for the other path.
                        composer.startReplaceGroup(-1393464554)
                        val text = Dimension.stringResource(R.string.generic_none, composer)
                        val local = MaterialThemeKt._localMaterialTheme
                        val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                        TextKt.Text_Nvy7gAk(
                            text,
                            null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.outline,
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
                            bodyMedium,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1393232302)
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            // Each element must be a PlayerButton. Every chip gets true as its
                            // second argument and nulls for the optional parameters.
                            ThemePickerKt.PlayerButtonChip_M8YrEPQ(
                                iterator.next() as PlayerButton,
                                true,
                                null,
                                null,
                                null,
                                composer,
                                28080,
                            )
                        }
                        composer.end(false)
                    }
                } else {
                    // As in the other branches, skipping keeps the previously composed chips or
                    // placeholder.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
