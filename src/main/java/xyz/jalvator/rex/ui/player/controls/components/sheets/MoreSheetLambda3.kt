/*
 * Supplies the bodies of many three-argument composable lambdas through one class, with classId
 * choosing the branch of invoke. invoke takes the lambda's own argument as p0, the composer as p1
 * and the change flags as p2. Only branches 6 and 10 and videoZoomToggleIcon read p0, as a Boolean
 * that picks a check or close icon. Every body, the private ones included, is guarded by
 * composer.shouldExecute and otherwise calls skipToGroupEnd. Branches 1, 2, 3 and 13 open a
 * reusable layout node, configure it through Updater, compose an icon and a label inside it and
 * close it with composer.end(true), while branches 27 and 28 hand their arguments to the two
 * private methods.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.activity.compose.fastForward
import androidx.activity.compose.remove
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.tune
import androidx.room.stringResource
import androidx.versionedparcelable.ParcelUtils
import kotlin.jvm.functions.Function3
import kotlin.math.add
import kotlin.math._formatColorReset
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.LocalSpacing
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * classId is fixed at construction; values 0 to 28 select their own branches, and every other
 * value takes the else branch, which shows the set-as-default label in labelMedium.
 */
class MoreSheetLambda3(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // p1 must be a GapComposer and p2 a non-null Int; p0 is cast only in the branches that
        // read it, so the others accept any value there, null included.
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        when (classId) {
            0 -> {
                val i0 = intValue and 1
                // Bit 0 is passed as the second argument, and bits 0 and 4 (mask 17) decide the
                // first: flags 16 give 16, so the condition is false, flags 0, 1 and 17 keep it
                // true, and flags 20 also give 16.
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            1 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    composer.consume(LocalSpacing) as Spacing
                    // The row's measure policy spaces the children 4.0f apart and centres them
                    // vertically; it is computed before the node exists and applied to it below.
                    val arrangement = rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            4.0f,
                            true,
                            scrollStateLambda(3)
                        ),
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node is opened, then written into it by the Updater calls that
                    // follow.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionScope = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the layout node group, which must stay balanced with
                    // composer.end(true) after the children; without that call the groups would be
                    // left unbalanced.
                    composer.startReusableNode()
                    // On first composition the node is built from ComposeUiNode.Constructor; on
                    // later runs the existing node is reused, so its identity survives
                    // recomposition.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        // useNode is needed when not inserting so that the Updater writes below
                        // reach the node already in the tree.
                        composer.useNode()
                    }
                    // The set_impl writes target the node just created or reused, so they must
                    // come after the inserting check; each one updates the node's measure policy,
                    // locals or modifier.
                    Updater.set_impl(composer, arrangement, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    val iconVector = OpenDocumentTreeContract.formatClear
                    // formatClear is taken ready-made here, while branch 2 builds its vector in
                    // place.
                    Icon(
                        imageVector = iconVector,
                        contentDescription = null,
                        modifier = size(Modifier, 16.0f)
                    )
                    // Composed after the Icon while the node is still open, so the label becomes
                    // the row's second child.
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                    // true marks this end as closing a node, matching startReusableNode; the
                    // replace groups in branches 6 and 10 close with false instead.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same row as branch 1 except for the leading icon, which is a vector drawn from path
            // commands and kept in _formatColorReset.
            2 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    composer.consume(LocalSpacing) as Spacing
                    val arrangement = rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            4.0f,
                            true,
                            scrollStateLambda(3)
                        ),
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionScope = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, arrangement, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)

                    // Build the vector once and cache it for later compositions
                    var icon = _formatColorReset
                    if (icon == null) {
                        // The builder fixes a 24.0f default size and a 24.0f viewport on each
                        // axis, no auto-mirroring, and a solid black fill for the single path
                        // added below.
                        val builder = ImageVector.Builder("Filled.FormatColorReset", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                        val fill = SolidColor(Color.Black)
                        // Relative commands start where the previous command ended, so reordering
                        // or removing any path call moves every point drawn after it.
                        val path = newPathBuilder(18.0f, 14.0f)
                        path.curveToRelative(0.0f, -4.0f, -6.0f, -10.8f, -6.0f, -10.8f)
                        path.reflectiveCurveToRelative(-1.33f, 1.51f, -2.73f, 3.52f)
                        path.lineToRelative(8.59f, 8.59f)
                        path.curveToRelative(0.09f, -0.42f, 0.14f, -0.86f, 0.14f, -1.31f)
                        extendPath(path, 17.12f, 17.12f, 12.5f, 12.5f)
                        path.lineTo(5.27f, 5.27f)
                        path.lineTo(4.0f, 6.55f)
                        path.lineToRelative(3.32f, 3.32f)
                        path.curveTo(6.55f, 11.32f, 6.0f, 12.79f, 6.0f, 14.0f)
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                        path.curveToRelative(1.52f, 0.0f, 2.9f, -0.57f, 3.96f, -1.5f)
                        path.lineToRelative(2.63f, 2.63f)
                        extendPathRelative(path, 1.27f, -1.27f, -2.74f, -2.74f)
                        // Adds the finished path as the vector's only path, before build() is
                        // called.
                        builder.addPath(path.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
                        // build() turns the collected path into an ImageVector, which is passed to
                        // Icon at 16.0f like the icons in the other reset rows.
                        icon = builder.build()
                        _formatColorReset = icon
                    }
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = size(Modifier, 16.0f)
                    )
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same layout as branch 1: the formatClear icon at 16.0f followed by the reset label,
            // in a vertically centred row.
            3 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    composer.consume(LocalSpacing) as Spacing
                    val arrangement = rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            4.0f,
                            true,
                            scrollStateLambda(3)
                        ),
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionScope = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, arrangement, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    Icon(
                        imageVector = OpenDocumentTreeContract.formatClear,
                        contentDescription = null,
                        modifier = size(Modifier, 16.0f)
                    )
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Reset label alone, without the row or icon of branches 1 to 3; branch 5 emits the
            // same text.
            4 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            5 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // p0 carries this lambda's Boolean; a non-Boolean or null value makes the cast
                // throw.
                val booleanValue = p0 as Boolean
                var i2 = intValue
                // Merge the argument's change state into the flags
                if ((i2 and 6) == 0) {
                    // composer.changed is asked only when the caller left bits 1 and 2 clear; a
                    // changed value sets 4 and an unchanged one sets 2, so flags 16 become 20 or
                    // 18.
                    i2 = i2 or if (composer.changed(booleanValue)) 4 else 2
                }
                val i0 = i2 and 1
                // Mask 19 adds bit 1 to the test: flags 18 give 18, the condition is false, and an
                // unchanged Boolean lets shouldExecute skip; flags 20 give 16, the condition is
                // true, and a changed Boolean runs the body.
                val condition = (i2 and 19) != 18
                if (composer.shouldExecute(condition, i0)) {
                    if (booleanValue) {
                        // Each side of the if has its own replace-group key, so flipping
                        // booleanValue replaces the check icon's group with the close icon's group
                        // instead of reusing its slots.
                        composer.startReplaceGroup(-599677245)
                        // The true state shows a check tinted onPrimaryContainer and the false
                        // state a close icon tinted onSurfaceVariant, both at 16.0f.
                        Icon(
                            imageVector = ParcelUtils.check,
                            contentDescription = null,
                            modifier = size(Modifier, 16.0f),
                            tint = composer.consume(_localMaterialTheme).colorScheme.onPrimaryContainer
                        )
                        // end(false) closes the replace group rather than a node; each
                        // startReplaceGroup here needs exactly one such call.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-599378715)
                        Icon(
                            imageVector = NoClass.close,
                            contentDescription = null,
                            modifier = size(Modifier, 16.0f),
                            tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    // labelMedium comes from the theme local, so this label follows typography
                    // changes made there.
                    Text(
                        text = stringResource(R.string.player_sheets_aspect_ratio_reset_advanced_zoom, composer),
                        style = composer.consume(_localMaterialTheme).typography.labelMedium
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            // Fast-rewind icon at 32.0f, twice the size of the row icons; branch 9 does the same
            // with fast-forward.
            8 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = NoClass.fastRewind,
                        contentDescription = null,
                        modifier = size(Modifier, 32.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = fastForward,
                        contentDescription = null,
                        modifier = size(Modifier, 32.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same Boolean-driven check or close icon as branch 6, but under different
            // replace-group keys.
            10 -> {
                val booleanValue = p0 as Boolean
                var i2 = intValue
                // Merge the argument's change state into the flags
                if ((i2 and 6) == 0) {
                    i2 = i2 or if (composer.changed(booleanValue)) 4 else 2
                }
                val i0 = i2 and 1
                val condition = (i2 and 19) != 18
                if (composer.shouldExecute(condition, i0)) {
                    if (booleanValue) {
                        composer.startReplaceGroup(1755410835)
                        Icon(
                            imageVector = ParcelUtils.check,
                            contentDescription = null,
                            modifier = size(Modifier, 16.0f),
                            tint = composer.consume(_localMaterialTheme).colorScheme.onPrimaryContainer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1755679605)
                        Icon(
                            imageVector = NoClass.close,
                            contentDescription = null,
                            modifier = size(Modifier, 16.0f),
                            tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                        )
                        composer.end(false)
                    }
                } else {
                   composer.skipToGroupEnd()
                }
            }

            // Empty body, as in branch 12: nothing is emitted whether or not the check passes.
            11 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (!composer.shouldExecute(condition, i0)) {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (!composer.shouldExecute(condition, i0)) {
                    composer.skipToGroupEnd()
                }
            }

            // Row built the same way as branch 1, holding the tune icon and the filters title.
            13 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    composer.consume(LocalSpacing) as Spacing
                    val arrangement = rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            4.0f,
                            true,
                            scrollStateLambda(3)
                        ),
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionScope = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, arrangement, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // No modifier is passed, so this icon keeps Icon's default size instead of the
                    // 16.0f used in the reset rows.
                    Icon(
                        imageVector = tune,
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.player_sheets_filters_title, composer)
                    )
                    composer.end(true)
                } else {
                   composer.skipToGroupEnd()
                }
            }

            14 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_ok, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            18 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            // The 16.0f icon gets 4.0f through the third padding argument, spacing it from the
            // Text that follows; branch 20 uses the same layout for Add.
            19 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = remove,
                        contentDescription = null,
                        modifier = padding(size(Modifier, 16.0f), 0.0f, 0.0f, 4.0f, 0.0f)
                    )
                    Text(
                        text = "Remove"
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            20 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = add,
                        contentDescription = null,
                        modifier = padding(size(Modifier, 16.0f), 0.0f, 0.0f, 4.0f, 0.0f)
                    )
                    Text(
                        text = "Add"
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            21 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.player_sheets_speed_make_default, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            22 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            23 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_ok, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_reset, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            25 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.timer_start, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            26 -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.generic_cancel, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            // Branches 27 and 28 return their helper's result directly and bypass the return
            // below; both helpers also end with Unit.
            27 -> return videoQualityTitle(p0, p1, p2)

            28 -> return videoZoomToggleIcon(p0, p1, p2)

            else -> {
                val i0 = intValue and 1
                val condition = (intValue and 17) != 16
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.set_as_default, composer),
                        style = composer.consume(_localMaterialTheme).typography.labelMedium
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch that does not delegate ends here with Unit.
        return Unit
    }

    /**
     * Bold title in the theme's titleMedium with the primary color and 6.0f on the last padding
     * argument; p0 is not read.
     */
    private fun videoQualityTitle(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        val i0 = intValue and 1
        val condition = (intValue and 17) != 16
        // Uses the same mask-17 check as invoke, since this body reads no argument of its own.
        if (composer.shouldExecute(condition, i0)) {
            // The text, style and color are all read before Text is called, inside the group
            // guarded by shouldExecute.
            val text = stringResource(R.string.video_quality, composer)
            val titleMedium = composer.consume(_localMaterialTheme).typography.titleMedium
            val primary = composer.consume(_localMaterialTheme).colorScheme.primary
            // The explicit color and bold weight take precedence over whatever titleMedium itself
            // specifies for those attributes.
            Text(
                text = text,
                modifier = padding(Modifier, 0.0f, 0.0f, 0.0f, 6.0f),
                color = primary,
                fontWeight = FontWeight.Bold,
                style = titleMedium
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same Boolean-driven icon as branches 6 and 10, with its own replace-group keys: flags 16
     * with an unchanged value become 18 and may be skipped, while a changed value makes them 20
     * and the body runs.
     */
    private fun videoZoomToggleIcon(p0: Any?, p1: Any?, p2: Any?): Any? {
        val booleanValue = p0 as Boolean
        val composer = p1 as GapComposer
        var i2 = p2 as Int
        // Merge the argument's change state into the flags
        if ((i2 and 6) == 0) {
            i2 = i2 or if (composer.changed(booleanValue)) 4 else 2
        }
        val i0 = i2 and 1
        val condition = (i2 and 19) != 18
        if (composer.shouldExecute(condition, i0)) {
            if (booleanValue) {
                // These keys differ from those of branches 6 and 10, so this lambda's groups stay
                // distinct from theirs.
                composer.startReplaceGroup(-483489486)
                Icon(
                    imageVector = ParcelUtils.check,
                    contentDescription = null,
                    modifier = size(Modifier, 16.0f),
                    tint = composer.consume(_localMaterialTheme).colorScheme.onPrimaryContainer
                )
                // end(false) pairs with the startReplaceGroup above; each side closes its own
                // group before leaving.
                composer.end(false)
            } else {
                composer.startReplaceGroup(-483192940)
                Icon(
                    imageVector = NoClass.close,
                    contentDescription = null,
                    modifier = size(Modifier, 16.0f),
                    tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                )
                composer.end(false)
            }
        } else {
            // Skipping leaves the previously emitted icon group in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
