/*
 * Renders one of several small composable pieces, chosen by an integer variant and driven by a
 * single Int whose meaning depends on the branch. The pieces are a bold badge number, an
 * item-count row with an icon, a delegated content surface filler, a rename heading, a
 * resource-backed caption, a seconds label and a chip label. Callers build an instance with a
 * value and a variant, then invoke it with a GapComposer and the changed-flags Int. Every branch
 * except 3 checks those flags itself and skips to the group end when nothing must be redrawn.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.activity.compose.BackHandlerKt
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import coil.size.Dimension
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt

/**
 * Both fields are fixed at construction and invoke never changes them, so one object always draws
 * the same branch with the same number.
 */
class YouScreenExternalSyntheticLambda111 : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Each of 0 to 7 has its own case, and any other number,
     * negatives included, falls to the final chip case.
     */
    @JvmField
    val variant: Int

    /**
     * Read differently per branch: a plain count in 0, 1, 2 and 6, and a string resource id in 4
     * and 5. It is a format argument in 7 and the last case, and the argument forwarded to
     * ContentSurfaceFiller in 3.
     */
    @JvmField
    val value: Int

    // Always builds the content surface filler; the second argument is not used.
    constructor(value: Int, ignored: Int) {
        variant = 3
        this.value = value
    }

    /**
     * Sets the variant directly; marker only separates this signature from the two-Int one and is
     * never read.
     */
    constructor(value: Int, variant: Int, marker: Byte) {
        this.variant = variant
        this.value = value
    }

    /**
     * composer is cast to GapComposer in every branch and changed to Int in all but 3, so other
     * argument types throw ClassCastException before anything is drawn; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val companion = Modifier.Companion
        when (variant) {
            0 -> {
                val gapComposerStartRestartGroup = composer as GapComposer
                val flags = changed as Int
                // The low bit is passed as the changed signal, and the first argument is false
                // only when the low two bits are exactly 2. For example, changed = 2 gives 0 and
                // false, which lets the composer skip; otherwise the text is emitted.
                if (gapComposerStartRestartGroup.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Shows value as a bold labelSmall number with 6 horizontal and 2 vertical
                    // padding; value 12 shows "12".
                    TextKt.Text_Nvy7gAk(value.toString(), OffsetKt.padding_VpY3zN4(companion, 6.0f, 2.0f), 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall, gapComposerStartRestartGroup, 1572912, 0, 131004)
                } else {
                    gapComposerStartRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val gapComposerStartRestartGroup2 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup2.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same badge as branch 0, but with 7 instead of 6 horizontal padding.
                    TextKt.Text_Nvy7gAk(value.toString(), OffsetKt.padding_VpY3zN4(companion, 7.0f, 2.0f), 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup2.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall, gapComposerStartRestartGroup2, 1572912, 0, 131004)
                } else {
                    gapComposerStartRestartGroup2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val gapComposerStartRestartGroup3 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup3.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Lays the children left to right and vertically centred, inside one layout
                    // node whose setup follows.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.CenterVertically, gapComposerStartRestartGroup3, 48)
                    val compositeKeyHash = gapComposerStartRestartGroup3.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = gapComposerStartRestartGroup3.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(gapComposerStartRestartGroup3, OffsetKt.padding_VpY3zN4(companion, 7.0f, 2.0f))
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node must be started, then created on first composition or reused
                    // afterwards, before the Updater calls write its measure policy, locals, key
                    // hash and modifier. end(true) below closes it after the children.
                    gapComposerStartRestartGroup3.startReusableNode()
                    if (gapComposerStartRestartGroup3.inserting) {
                        gapComposerStartRestartGroup3.createNode(constructor)
                    } else {
                        gapComposerStartRestartGroup3.useNode()
                    }
                    Updater.set_impl(gapComposerStartRestartGroup3, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposerStartRestartGroup3, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(gapComposerStartRestartGroup3, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposerStartRestartGroup3, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposerStartRestartGroup3, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // A 13-unit white icon and a 3-unit gap sit before the count text.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getPlaylistPlay(), null, SizeKt.size_3ABfNKs(companion, 13.0f), Color.White, gapComposerStartRestartGroup3, 3504, 0)
                    OffsetKt.Spacer(gapComposerStartRestartGroup3, SizeKt.width_3ABfNKs(companion, 3.0f))
                    // Only exactly 1 takes the singular: 1 gives "1 item", 0 gives "0 items" and 4
                    // gives "4 items".
                    val string = if (value == 1) "1 item" else value.toString() + " items"
                    TextKt.Text_Nvy7gAk(string, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup3.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall, gapComposerStartRestartGroup3, 1572864, 0, 131006)
                    gapComposerStartRestartGroup3.end(true)
                } else {
                    gapComposerStartRestartGroup3.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val gapComposer = composer as GapComposer
                // The incoming changed flags are ignored and the result of
                // Updater.updateChangedFlags(1) is passed instead. Unlike the other branches, this
                // one makes no shouldExecute check of its own.
                val changedFlags = Updater.updateChangedFlags(1)
                UnifiedExplorerContentKt.ContentSurfaceFiller(value, changedFlags, gapComposer)
                return Unit
            }
            4 -> {
                val gapComposerStartRestartGroup4 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup4.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Here value is a string resource id; its text becomes the format argument of
                    // R.string.rename_item, shown as a bold headlineMedium heading.
                    val stringResource = Dimension.stringResource(R.string.rename_item, arrayOf<Any?>(Dimension.stringResource(value, gapComposerStartRestartGroup4)), gapComposerStartRestartGroup4)
                    TextKt.Text_Nvy7gAk(stringResource, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup4.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium, gapComposerStartRestartGroup4, 1572864, 0, 131006)
                } else {
                    gapComposerStartRestartGroup4.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val gapComposerStartRestartGroup5 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup5.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // value is again a resource id, shown in medium bodySmall. Unlike the other
                    // texts, this call passes 2 and 1 among its layout arguments.
                    val stringResource2 = Dimension.stringResource(value, gapComposerStartRestartGroup5)
                    TextKt.Text_Nvy7gAk(stringResource2, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, (gapComposerStartRestartGroup5.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodySmall, gapComposerStartRestartGroup5, 1572864, 24960, 110526)
                } else {
                    gapComposerStartRestartGroup5.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val gapComposerStartRestartGroup6 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup6.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Appends a plain s, so value 30 shows "30s", in the default text style.
                    TextKt.Text_Nvy7gAk(value.toString() + "s", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup6, 0, 0, 262142)
                } else {
                    gapComposerStartRestartGroup6.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val gapComposerStartRestartGroup7 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup7.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // value is boxed and passed as the only format argument of
                    // R.string.player_layout_profile_chip.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.player_layout_profile_chip, arrayOf<Any?>(Integer.valueOf(value)), gapComposerStartRestartGroup7), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup7, 0, 0, 262142)
                } else {
                    gapComposerStartRestartGroup7.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val gapComposerStartRestartGroup8 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup8.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Chooses the resource by value: 0 uses R.string.player_sheets_tracks_off and
                    // any other number uses R.string.player_sheets_stats_page_chip. value is the
                    // format argument either way, so 3 formats the stats page chip with 3.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(if (value == 0) R.string.player_sheets_tracks_off else R.string.player_sheets_stats_page_chip, arrayOf<Any?>(Integer.valueOf(value)), gapComposerStartRestartGroup8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup8, 0, 0, 262142)
                } else {
                    gapComposerStartRestartGroup8.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
