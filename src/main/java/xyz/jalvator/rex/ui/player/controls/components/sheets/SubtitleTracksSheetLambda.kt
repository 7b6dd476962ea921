/*
 * Draws one selectable subtitle track row in Compose: a full-width Row holding a checkbox, a
 * weighted column with the track label and a wrapping set of tag labels, and, for external tracks
 * only, an icon button. One class serves two roles chosen by classId. Role 0 emits the row content
 * directly against the GapComposer. Role 1 forwards every stored argument back to
 * ChaptersSheetKt.SubtitleTrackRow, so the row can be recomposed with the same inputs. Both roles
 * are called as (composer, changed flags) and return Unit.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import coil.size.Dimension

import java.util.Locale

import xyz.jalvator.rex.ui.player.TrackNode

/**
 * Composable lambda for a subtitle track row.
 * classId 0 draws the row content; classId 1 re-invokes SubtitleTrackRow on recomposition.
 */
class SubtitleTracksSheetLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. The first constructor sets 1 and the second sets 0, and any
     * value other than 0 takes the forwarding branch.
     */
    val classId: Int
    val node: TrackNode
    val selected: Boolean
    val external: Boolean
    val primary: Boolean
    val onToggle: () -> Unit
    val onIconClick: () -> Unit
    /**
     * Holds the label String in role 0 and the Modifier in role 1. invoke casts it according to
     * classId, so a mismatched pairing would throw ClassCastException.
     */
    val labelOrModifier: Any?

    constructor(
        node: TrackNode,
        selected: Boolean,
        external: Boolean,
        primary: Boolean,
        onToggle: () -> Unit,
        onIconClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) {
        this.classId = 1
        this.node = node
        this.selected = selected
        this.external = external
        this.primary = primary
        this.onToggle = onToggle
        this.onIconClick = onIconClick
        // The Modifier is kept here so role 1 can hand it back to SubtitleTrackRow unchanged.
        this.labelOrModifier = modifier
    }

    constructor(
        selected: Boolean,
        onToggle: () -> Unit,
        external: Boolean,
        onIconClick: () -> Unit,
        label: String,
        node: TrackNode,
        primary: Boolean,
    ) {
        // Role 0 receives the label already resolved as text, so invoke only casts it and never
        // formats it.
        this.classId = 0
        this.selected = selected
        this.onToggle = onToggle
        this.external = external
        this.onIconClick = onIconClick
        this.labelOrModifier = label
        this.node = node
        this.primary = primary
    }

    /**
     * p1 must be the GapComposer and p2 the Int changed bitmask; the first branch reads both and
     * role 1 reads only p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val argument = labelOrModifier
        when (classId) {
            0 -> {
                val label = argument as String
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // Follows the Compose skip convention. For example, with p2 = 2, (2 and 3) == 2
                // gives false, so the body may be skipped. With p2 = 3 the test gives true and the
                // row is redrawn.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The row fills the width, with 12 horizontal and 10 vertical padding; its
                    // children sit 10 apart and are centered vertically.
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 12.0f, 10.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(10.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.CenterVertically, composer, 54
                    )
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode so they describe the row's position rather than its
                    // children.
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emits the row node: a new node is created when inserting, otherwise the
                    // existing one is reused. The Updater calls then apply the measure policy,
                    // locals, hash and modifier, and a matching end(true) must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.init_impl(composer, rowHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)

                    val toggle = onToggle
                    val toggleChanged = composer.changed(toggle)
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The checkbox callback is cached and rebuilt only on first composition or
                    // when onToggle changes identity, so the Checkbox keeps receiving the same
                    // lambda instance across recompositions.
                    if (toggleChanged || rememberedValue === empty) {
                        rememberedValue = `AppBarKt$$ExternalSyntheticLambda1`(15, toggle)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = rememberedValue as Function1<Boolean, Unit>
                    val isSelected = selected
                    CardKt.Checkbox(isSelected, onCheckedChange, null, false, null, composer, 0, 60)

                    // A weight of 1 with fill lets the text column take all width left between the
                    // checkbox and the optional icon button.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.Start, composer, 6
                    )
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    Updater.init_impl(composer, columnHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    Updater.set_impl(composer, columnMaterialized, setModifier)

                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    // The selected state shows as bold text on the onPrimaryContainer color;
                    // otherwise the text is medium weight on onSurface.
                    val weight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    val textColor: Long
                    if (isSelected) {
                        // Each color branch opens its own replace group, closed by end(false)
                        // below, so switching selection swaps group contents instead of
                        // misaligning slots.
                        composer.startReplaceGroup(-541508719)
                        textColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer
                    } else {
                        composer.startReplaceGroup(-541507128)
                        textColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    }
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        label, null, textColor, 0L, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyMedium, composer, 0, 0, 131002
                    )

                    val node = this.node
                    val isPrimary = primary
                    val labelsChanged = composer.changed(node) or composer.changed(isPrimary)
                    var labels = composer.rememberedValue()
                    val isExternal = external
                    // The tag list is cached and rebuilt on first composition or when node or
                    // primary changes. For primary = true, lang "eng", codec "subrip", default_
                    // true and forced null, it yields [Primary, ENG, SUBRIP, Default].
                    if (labelsChanged || labels === empty) {
                        val builder = Dimension.createListBuilder()
                        if (isPrimary) {
                            builder.add("Primary")
                        }
                        val lang = node.lang
                        // Null or blank language and codec values are left out; the others are
                        // uppercased with Locale.ROOT, so the result does not depend on the device
                        // locale.
                        if (lang != null && !lang.isBlank()) {
                            builder.add(lang.uppercase(Locale.ROOT))
                        }
                        val codec = node.codec
                        if (codec != null && !codec.isBlank()) {
                            builder.add(codec.uppercase(Locale.ROOT))
                        }
                        // Comparing with true treats a null flag the same as false.
                        if (node.default_ == true) {
                            builder.add("Default")
                        }
                        if (node.forced == true) {
                            builder.add("Forced")
                        }
                        if (node.hearingImpaired == true) {
                            builder.add("SDH")
                        }
                        if (isExternal) {
                            builder.add("External")
                        }
                        labels = Dimension.build(builder)
                        composer.updateRememberedValue(labels)
                    }
                    val extraLabels = labels as List<*>
                    // The FlowRow is emitted only when at least one tag exists. Its items are
                    // spaced 4 apart both ways and rendered by AudioTracksSheetLambda from the
                    // list and the selection flag.
                    if (!extraLabels.isEmpty()) {
                        composer.startReplaceGroup(393739078)
                        OffsetKt.FlowRow(
                            null,
                            Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                            Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                            null, 0, 0,
                            Expect_jvmKt.rememberComposableLambda(
                                -2043285377,
                                AudioTracksSheetLambda(extraLabels, isSelected, 1), composer
                            ),
                            composer, 1573296, 57
                        )
                        composer.end(false)
                    } else {
                        // The empty branch still opens and closes a group so both cases keep a
                        // matching group structure.
                        composer.startReplaceGroup(394874019)
                        composer.end(false)
                    }
                    // Closes the text column node; the row stays open until the final end(true).
                    composer.end(true)
                    // Only external tracks get the icon button, which calls onIconClick; for other
                    // tracks an empty group keeps the structure stable.
                    if (isExternal) {
                        composer.startReplaceGroup(-585866620)
                        val icon = ChaptersSheetKt.`_lambda$_1079758078`
                        CardKt.IconButton(1572864, 62, null, null, composer, null, null, onIconClick, icon, false)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-585661927)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    // When nothing changed, the whole row group is skipped and its earlier output
                    // is kept.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Role 1 reuses the stored inputs to call SubtitleTrackRow again, passing the
                // Modifier kept in labelOrModifier.
                val modifier = argument as Modifier
                val composer = p1 as GapComposer
                // The changed flags passed on are computed from a fixed value, not from p2, which
                // this branch ignores.
                val updateChangedFlags = Updater.updateChangedFlags(9)
                ChaptersSheetKt.SubtitleTrackRow(
                    node, selected, external, primary, onToggle, onIconClick, modifier, composer,
                    updateChangedFlags
                )
                return unit
            }
        }
    }
}
