/*
 * Renders one of five small pieces of sort-dialog content, picked by kind, from a single integer
 * value captured at construction. Kind 0 draws an up or down arrow, kind 1 picks one of three
 * icons, kinds 2 and 3 show text built from value, and any other kind lays out a column explaining
 * the thumbnail position with a cache warning below a divider. Every branch first asks the
 * composer whether its body must run and otherwise calls skipToGroupEnd. Two of the icons are
 * built on first use and kept in shared static fields, so later invocations reuse the same
 * vectors.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.room.util.DBUtil

import app.lanrito.mpvex.utils.media.OpenDocumentTreeContract

import kotlin.math.getKeyboardArrowDown

import okhttp3.Headers

import org.slf4j.helpers.Util

import xyz.jalvator.rex.preview.R

// One class for several small composable bodies of the sort dialog; kind selects which one runs.
class SortDialogContentLambda(
    val value: Int,
    val kind: Int
): Function2<GapComposer, Int, Unit> {
    /**
     * p1 is the composer to draw into and p2 its flags word for this call; only the low two bits
     * of p2 are read by any branch.
     */
    override fun invoke(p1: GapComposer, p2: Int) {
        // Bare Modifier used as the base for the arrow size, the column's materialized modifier
        // and the divider padding.
        val companion: Modifier.Companion = Modifier

        when(kind) {
            0-> {
                // shouldExecute decides from the low bits of p2 whether the body must run; when it
                // returns false the branch calls skipToGroupEnd instead, and every branch below
                // follows the same pattern.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Value 0 gives the up arrow and any other value, negative ones included, the
                    // down arrow; the icon is sized to 18 dp and has no content description.
                    IconKt.Icon_ww6aTOc_2 (
                        if (value == 0) Util.getKeyboardArrowUp() else getKeyboardArrowDown(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 18f),
                        0L,
                        p1,
                        432,
                        8
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            1-> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    val vector: ImageVector
                    // Icon choice by value: 0 gives the Widgets icon, 1 the settings icon, and
                    // anything else, for example 2 or -1, the TouchApp icon.
                    if (value != 0) {
                        if (value != 1) {
                            // Null means TouchApp has not been built yet in this process, so the
                            // vector is built once here and stored in the static field for every
                            // later call.
                            var touchApp: ImageVector? = Util._touchApp
                            if (touchApp == null) {
                                // Named Filled.TouchApp, with 24 units of width, height and
                                // viewport.
                                val builder = ImageVector.Builder("Filled.TouchApp", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                                val color = SolidColor(Color.Black)
                                // Headers.Builder serves as the path builder here: the calls below
                                // record move, line and curve commands, and its namesAndValues is
                                // what addPath receives as path data.
                                val path = Headers.Builder(1)
                                path.moveTo(9f, 11.24f)
                                path.verticalLineTo(7.5f)
                                path.curveTo(9f, 6.12f, 10.12f, 5f, 11.5f, 5f)
                                path.reflectiveCurveTo(14f, 6.12f, 14f, 7.5f)
                                path.verticalLineToRelative(3.74f)
                                path.curveToRelative(1.21f, -0.81f, 2f, -2.18f, 2f, -3.74f)
                                path.curveTo(16f, 5.01f, 13.99f, 3f, 11.5f, 3f)
                                path.reflectiveCurveTo(7f, 5.01f, 7f, 7.5f)
                                path.curveTo(7f, 9.06f, 7.79f, 10.43f, 9f, 11.24f)
                                path.close()
                                // A second subpath starts after the first is closed, and both end
                                // up in the same path added below.
                                path.moveTo(18.84f, 15.87f)
                                path.lineToRelative(-4.54f, -2.26f)
                                path.curveToRelative(-0.17f, -0.07f, -0.35f, -0.11f, -0.54f, -0.11f)
                                path.horizontalLineTo(13f)
                                path.verticalLineToRelative(-6f)
                                path.curveTo(13f, 6.67f, 12.33f, 6f, 11.5f, 6f)
                                path.reflectiveCurveTo(10f, 6.67f, 10f, 7.5f)
                                path.verticalLineToRelative(10.74f)
                                path.curveToRelative(-3.6f, -0.76f, -3.54f, -0.75f, -3.67f, -0.75f)
                                path.curveToRelative(-0.31f, 0f, -0.59f, 0.13f, -0.79f, 0.33f)
                                path.lineToRelative(-0.79f, 0.8f)
                                path.lineToRelative(4.94f, 4.94f)
                                path.curveTo(9.96f, 23.83f, 10.34f, 24f, 10.75f, 24f)
                                path.horizontalLineToRelative(6.79f)
                                path.curveToRelative(0.75f, 0f, 1.33f, -0.55f, 1.44f, -1.28f)
                                path.lineToRelative(0.75f, -5.27f)
                                path.curveToRelative(0.01f, -0.07f, 0.02f, -0.14f, 0.02f, -0.2f)
                                path.curveTo(19.75f, 16.63f, 19.37f, 16.09f, 18.84f, 15.87f)
                                path.close()
                                // The recorded commands become one path filled with the solid
                                // black brush, and build() produces the finished ImageVector.
                                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                                touchApp = builder.build()
                                // Caching the result means every later composition skips the whole
                                // building step above.
                                Util._touchApp = touchApp
                            }
                            vector = touchApp
                        } else {
                            // For value 1 the vector is whatever getSettings returns; this branch
                            // does no caching of its own.
                            vector = OpenDocumentTreeContract.getSettings()
                        }
                    } else {
                        // Same lazy pattern as TouchApp, but the Widgets vector is cached in a
                        // field of a different holder.
                        var widgets: ImageVector? = OpenDocumentTreeContract._widgets
                        if (widgets == null) {
                            val builder = ImageVector.Builder("Filled.Widgets", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                            val color = SolidColor(Color.Black)
                            val path = Headers.Builder(1)
                            path.moveTo(13f, 13f)
                            path.verticalLineToRelative(8f)
                            path.horizontalLineToRelative(8f)
                            path.verticalLineToRelative(-8f)
                            path.horizontalLineToRelative(-8f)
                            path.close()
                            path.moveTo(3f, 21f)
                            path.horizontalLineToRelative(8f)
                            path.verticalLineToRelative(-8f)
                            path.lineTo(3f, 13f)
                            path.verticalLineToRelative(8f)
                            path.close()
                            path.moveTo(3f, 3f)
                            path.verticalLineToRelative(8f)
                            path.horizontalLineToRelative(8f)
                            `Key$$ExternalSyntheticOutline0`.`m$1`(path, 11f, 3f, 3f, 3f)
                            path.moveTo(16.66f, 1.69f)
                            path.lineTo(11f, 7.34f)
                            path.lineTo(16.66f, 13f)
                            `Key$$ExternalSyntheticOutline0`.`m$3`(path, 5.66f, -5.66f, -5.66f, -5.65f)
                            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                            widgets = builder.build()
                            OpenDocumentTreeContract._widgets = widgets
                        }
                        vector = widgets
                    }
                    // Drawn with no modifier and no content description, so it keeps Icon's
                    // default size, unlike the 18 dp arrow of kind 0.
                    IconKt.Icon_ww6aTOc_2 (
                        vector,
                        null,
                        null,
                        0L,
                        p1,
                        48,
                        12
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            2-> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Value 0 picks player_sheets_tracks_off and any other value
                    // player_sheets_stats_page_chip; value is also passed as the format argument,
                    // so value 3 formats the chip string with 3.
                    TextKt.Text_Nvy7gAk (
                        DBUtil.stringResource(
                            if (value == 0) R.string.player_sheets_tracks_off else R.string.player_sheets_stats_page_chip,
                            arrayOf<Any>(value),
                            p1
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1, 0, 0, 262142
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            3-> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Plain label with an m suffix appended to the number, so value 15 shows 15m
                    // and value 0 shows 0m.
                    TextKt.Text_Nvy7gAk (
                        "${value}m",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1, 0, 0, 262142
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else-> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Builds a Column node by hand, with a measure policy that stacks children
                    // from the top and aligns them to the start edge.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are gathered before the node is opened so they can be written into
                    // it below.
                    val hashCode: Int = p1.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalHashMap = p1.currentCompositionLocalScope()
                    val modifier: Modifier = ZIndexModifierKt.materializeModifier(p1, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens a node group that end(true) closes after the
                    // children; without that pairing the composer's groups fall out of step.
                    p1.startReusableNode()
                    // On the first composition a new layout node is created; on later
                    // recompositions the existing node is reused.
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    // Updater.set_impl writes a property when the node is new or the value
                    // differs, while init_impl writes the key hash only when the node is new.
                    Updater.set_impl(p1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(p1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(p1, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(p1, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(p1, modifier, ComposeUiNode.Companion.SetModifier)
                    // Value is shown as a percentage, so 25 gives Reset thumbnail at 25% of the
                    // video duration.
                    val text = "Reset thumbnail at ${value}% of the video duration."
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    // The style and the color both come from the MaterialTheme values read through
                    // the composition local, so the text follows the current theme.
                    val bodyMedium: TextStyle = (p1.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk (
                        text,
                        null,
                        (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyMedium,
                        p1, 0, 0, 131066
                    )
                    // Divider between the two texts, given 16 dp of vertical padding to separate
                    // them.
                    CardKt.HorizontalDivider_9IZ8Weo (
                        OffsetKt.`padding_VpY3zN4$default`(companion, 0f, 16f, 1),
                        0f,
                        0L,
                        p1,
                        6,
                        6
                    )
                    // The theme is read again for the second text, which uses the same bodyMedium
                    // style and onSurfaceVariant color as the first.
                    val bodyMedium1: TextStyle = (p1.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk (
                        "Changing the extraction position will clear your currently saved thumbnail cache. New thumbnails will be generated automatically as you browse.",
                        null,
                        (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyMedium1,
                        p1, 6, 0, 131066
                    )
                    // Closes the node group opened by startReusableNode, after both texts and the
                    // divider have been added as its children.
                    p1.end(true)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }
}
