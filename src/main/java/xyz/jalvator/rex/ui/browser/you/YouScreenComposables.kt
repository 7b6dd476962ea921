/*
 * Supplies small pieces of Compose UI content through one function object: icons, text labels,
 * sheet drag handles and icon-plus-label chips for the You screen, its dialogs and the player
 * layout editor. invoke switches on classId to choose one of thirty layouts. Id 28 goes to
 * removeButtonContent, and any id with no case of its own, including negative ones, falls through
 * to the Cancel chip. Every branch follows the same steps: cast the two arguments to the composer
 * and the Int change flags, ask the composer whether to run, and otherwise skip the group.
 * Branches that need a container open a layout node, write its policy, locals, key hash and
 * modifier in that order, emit their children and close it with end(true). The only state kept
 * outside the composition is the delete icon, which is cached in CodeKt._delete on first use.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.CodeKt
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection

import coil.size.Dimension

import kotlin.math.MathKt
import kotlin.text.UStringsKt

import okhttp3.Headers

import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.NodeRowKt
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Composable content lambdas for the You screen and the layout editor, selected by [classId].
 */
@Suppress("MagicNumber", "LongMethod", "CyclomaticComplexMethod")
class YouScreenComposableLambda(
    @JvmField val classId: Int,
) : (Any?, Any?) -> Any? {

    // "Remove" chip content of the layout editor: outlined delete icon followed by a label.
    private fun removeButtonContent(composerObj: Any?, changedObj: Any?): Any? {
        // The caller must pass the composer first and the Int change flags second. Any other type
        // fails this cast with ClassCastException before anything is emitted.
        val composer = composerObj as GapComposer
        val changed = changedObj as Int
        // The first argument is false only when the low two bits of changed equal 2. With changed
        // = 2, 2 and 3 is 2, so it is false. With changed = 0 or 3 it is true. When the composer
        // answers false, the else branch calls skipToGroupEnd and the row emitted earlier stays on
        // screen unchanged.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val companion = Modifier
            // The chip has 12 of horizontal padding and 8 of vertical padding around its row.
            val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
            val vertical = Alignment.CenterVertically
            // Children are placed 6 apart, the whole group is centered horizontally through the
            // lambda, and each child is centered vertically.
            val policy =
                RowKt.rowMeasurePolicy(
                    Arrangement.SpacedAligned(6.0f, true) { size: Int, layoutDirection: LayoutDirection ->
                        Alignment.CenterHorizontally.align(0, size, layoutDirection)
                    },
                    vertical,
                    composer,
                    54,
                )
            // The key hash, the current locals and the materialized modifier are gathered first.
            // The Updater calls below then write them into the node.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.Constructor
            // This opens a node group that the end(true) call after the label closes. The body has
            // no early return, so every path reaches that call and the composer's group stack
            // stays balanced.
            composer.startReusableNode()
            // On first composition a new node is built from the factory. On recomposition the
            // existing node is reused, so the writes that follow change only what differs.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // set_impl writes a value when the node is new or the value has changed. init_impl
            // writes the key hash only when the node is first created. The modifier is written
            // after the policy, locals and hash.
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
            // The outlined delete icon is built once and cached.
            var vector = CodeKt._delete
            // The path is rebuilt only while the cache is empty. After the first build, every
            // recomposition of this chip reuses the same ImageVector.
            if (vector == null) {
                // The icon has a 24 by 24 size on a 24 by 24 viewport and is named
                // Outlined.Delete.
                val builder = ImageVector.Builder("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                val pathBuilder = Headers.Builder(1, false)
                // The first subpath is the inner hollow of the can. It runs from (16,9) down 10 to
                // (16,19), across to (8,19), up to (8,9) and right 8 back to (16,9), tracing an 8
                // by 10 rectangle.
                pathBuilder.moveTo(16.0f, 9.0f)
                pathBuilder.verticalLineToRelative(10.0f)
                pathBuilder.horizontalLineTo(8.0f)
                pathBuilder.verticalLineTo(9.0f)
                pathBuilder.horizontalLineToRelative(8.0f)
                // The relative move is added directly to the node list instead of through a
                // builder method. It starts from the current point (16,9), so the next subpath
                // begins at (14.5,3).
                val relativeMove = PathNode.RelativeMoveTo(-1.5f, -6.0f)
                val nodes = pathBuilder.namesAndValues
                nodes.add(relativeMove)
                // This traces the lid and its handle: from (14.5,3) left to (9.5,3), diagonally to
                // (8.5,4), out to (5,4), down to (5,6), right 14 to (19,6), up to (19,4), left to
                // (15.5,4), and diagonally back to (14.5,3), where close seals it.
                pathBuilder.horizontalLineToRelative(-5.0f)
                pathBuilder.lineToRelative(-1.0f, 1.0f)
                pathBuilder.horizontalLineTo(5.0f)
                pathBuilder.verticalLineToRelative(2.0f)
                pathBuilder.horizontalLineToRelative(14.0f)
                pathBuilder.verticalLineTo(4.0f)
                pathBuilder.horizontalLineToRelative(-3.5f)
                pathBuilder.lineToRelative(-1.0f, -1.0f)
                pathBuilder.close()
                // This traces the outer body of the can: from (18,7) left to (6,7), then down to
                // (6,19). A curve ends at (8,21) and rounds the bottom-left corner by 2. The path
                // runs right to (16,21), a second curve reaches (18,19), and it goes up to (18,7).
                // Against the inner 8..16 by 9..19 rectangle, this leaves a wall 2 units thick.
                pathBuilder.moveTo(18.0f, 7.0f)
                pathBuilder.horizontalLineTo(6.0f)
                pathBuilder.verticalLineToRelative(12.0f)
                pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                pathBuilder.horizontalLineToRelative(8.0f)
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                pathBuilder.verticalLineTo(7.0f)
                pathBuilder.close()
                // All collected nodes become one path, filled with the solid black color at alpha
                // 1.
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, nodes, 0, color, 1.0f, 2, 1.0f)
                vector = builder.build()
                // The built vector is stored in the shared cache so that later chips skip the
                // construction.
                CodeKt._delete = vector
            }
            // The icon is 18 by 18. The remove string is its accessibility description and is also
            // shown as the visible label beside it.
            IconKt.Icon_ww6aTOc_2(
                vector,
                Dimension.stringResource(R.string.player_layout_editor_remove, composer),
                SizeKt.size_3ABfNKs(companion, 18.0f),
                0L,
                composer,
                384,
                8,
            )
            // The zero-width spacer is a third child of the row, so the 6 spacing is applied twice
            // between icon and label: 6 + 0 + 6 = 12. The paste, style and cancel chips have only
            // 6.
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 0.0f))
            val label = Dimension.stringResource(R.string.player_layout_editor_remove, composer)
            // The typography is read from the current Material theme, so the label follows theme
            // changes. It uses labelMedium with SemiBold weight.
            val labelMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium
            TextKt.Text_Nvy7gAk(
                label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelMedium, composer, 1572864, 0, 131006,
            )
            // This closes the group opened by startReusableNode. It must follow both children, or
            // the icon and label would attach outside the row.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // Both paths return Unit. The function type is (Any?, Any?) -> Any?, so callers receive
        // Unit typed as Any.
        return Unit
    }

    /**
     * Each branch casts its own arguments, so a wrong argument type fails only inside the branch
     * classId selects. Every branch, including the delegation for id 28, results in Unit.
     */
    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        // This plain Modifier is the base for every size and padding chain built below.
        val companion = Modifier
        when (classId) {
            0 -> {
                // Sheet drag handle.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                // The skip test matches the one in removeButtonContent. Bit 0 and the low two bits
                // of changed decide whether the handle is emitted again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The handle is a 36 by 4 bar with 16 above and 10 below. CircleShape rounds
                    // it into a pill. It is drawn in onSurfaceVariant at alpha 0.35. The Box has
                    // no children, so the background alone is what appears.
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(
                            SizeKt.size_VpY3zN4(
                                OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16.0f, 0.0f, 10.0f, 5),
                                36.0f,
                                4.0f,
                            ),
                            Color.`copy_wmQWz5c$default`(
                                0.35f,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            ),
                            RoundedCornerShapeKt.CircleShape,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 1 draws the icon from BackHandlerKt.getInfo. It has no content description, so
            // accessibility services announce nothing for it.
            1 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The icon keeps its default size because no size modifier is passed.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getInfo(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 2 shows the blocked-videos manager title in the default text style.
            2 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The string resource is resolved during composition, so the text follows the
                    // current configuration.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.blocked_videos_manager, composer), null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Large warning icon centered in a full-size box.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // FillWholeMaxSize makes the box take all the space its parent allows. The
                    // Center policy then places the icon in the middle of that space.
                    val element = SizeKt.FillWholeMaxSize
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, element)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // This opens the box node. Only the single icon is emitted inside it before
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The warning icon is 52 in size, tinted with the theme's onErrorContainer
                    // color, and has no content description.
                    IconKt.Icon_ww6aTOc_2(
                        UStringsKt.getWarning(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 52.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onErrorContainer,
                        composer,
                        432,
                        0,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 4 draws the icon from BackHandlerKt.getInfo$1, tinted with the theme's primary
            // color instead of the default tint used by id 1.
            4 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.`getInfo$1`(),
                        null,
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 5 is the heading that explains why the permission is needed. It uses
            // headlineSmall in Bold.
            5 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = Dimension.stringResource(R.string.why_this_permission_is_needed, composer)
                    val headlineSmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headlineSmall, composer, 1572864, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ids 6, 7 and 8 emit the same recently-played-or-first label in the default style.
            // Editing one case does not change the other two.
            6 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.play_recently_played_or_first, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 7 is identical to id 6.
            7 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.play_recently_played_or_first, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 8 is identical to ids 6 and 7.
            8 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.play_recently_played_or_first, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 9 is a decorative play-arrow icon at its default size and tint.
            9 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getPlayArrow(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 10 is the moved-to-private-space message in headlineSmall with the default
            // weight, unlike the bold heading of id 5.
            10 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.moved_to_private_space, composer), null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall,
                        composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 11 is a clear icon whose description is the fixed text Clear rather than a string
            // resource.
            11 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(NoClass.getClear(), "Clear", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                // Play icon centered in a box.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The box gets the plain Modifier, so it sizes to its 24 icon and centers the
                    // icon only when its parent gives it more room.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // The node is created or reused with the same steps as in the other box and
                    // row branches.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The play arrow is drawn at 24 and tinted with the theme's onPrimaryContainer
                    // color.
                    val playArrow = LazyDslKt.getPlayArrow()
                    val onPrimaryContainer = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer
                    IconKt.Icon_ww6aTOc_2(
                        playArrow, null, SizeKt.size_3ABfNKs(companion, 24.0f),
                        onPrimaryContainer, composer, 432, 0,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 13 is the same drag handle as id 0. The two cases must be edited together to stay
            // alike.
            13 -> {
                // Sheet drag handle.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The dimensions, padding, alpha and shape all match the handle for id 0.
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(
                            SizeKt.size_VpY3zN4(
                                OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16.0f, 0.0f, 10.0f, 5),
                                36.0f,
                                4.0f,
                            ),
                            Color.`copy_wmQWz5c$default`(
                                0.35f,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            ),
                            RoundedCornerShapeKt.CircleShape,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 14 follows the same structure as id 12, with only the icon changed to the
            // playlist-play vector.
            14 -> {
                // Playlist-play icon centered in a box.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A centered box policy with the plain Modifier, as in id 12.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The playlist-play icon is 24 in size and tinted onPrimaryContainer, the same
                    // as the play arrow of id 12.
                    val playlistPlay = BackHandlerKt.getPlaylistPlay()
                    val onPrimaryContainer = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer
                    IconKt.Icon_ww6aTOc_2(
                        playlistPlay, null, SizeKt.size_3ABfNKs(companion, 24.0f),
                        onPrimaryContainer, composer, 432, 0,
                    )
                    // This closes the box group, so the icon stays inside the node that was just
                    // opened.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 15 is the rename label in the default style.
            15 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.rename, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 16 is the name label. Id 20 emits the same text.
            16 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.name, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 17 is the delete label in the default style.
            17 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.delete, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 18 is a fixed Customize Profile title, not taken from resources, shown in
            // titleLarge with Bold weight.
            18 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The typography is read from the theme, so the title follows the current
                    // Material type scale.
                    val titleLarge = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleLarge
                    TextKt.Text_Nvy7gAk(
                        "Customize Profile", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The add-photo icon is centered in a box that wraps it.
            19 -> {
                // Small add-photo icon centered in a box.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The add-photo icon is 16 in size, smaller than the 24 icons of ids 12 and
                    // 14, and has no content description.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getAddPhotoAlternate(), null,
                        SizeKt.size_3ABfNKs(companion, 16.0f), 0L, composer, 432, 8,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 20 emits the same name label as id 16.
            20 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.name, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 21 is the application name in the default text style.
            21 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.app_name, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 22 is the copy icon. Its media_info_copy string serves as the accessibility
            // description, and no visible label is drawn.
            22 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getContentCopy(),
                        Dimension.stringResource(R.string.media_info_copy, composer), null, 0L, composer, 0, 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 23 is the share icon. Its media_info_share string serves as the accessibility
            // description.
            23 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        OpenDocumentTreeContract.getShare(),
                        Dimension.stringResource(R.string.media_info_share, composer), null, 0L, composer, 0,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                // White group capsule icon centered in a box.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The box wraps the capsule icon and centers it.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // NodeRowKt.GroupCapsuleIcon_3J_VO9M draws the capsule in white.
                    NodeRowKt.GroupCapsuleIcon_3J_VO9M(Color.White, null, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                // "Paste" chip content of the layout share sheet.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The chip padding is the same 12 by 8 as the Remove chip. There is no spacer
                    // here, so the icon and label sit 6 apart.
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
                    val vertical = Alignment.CenterVertically
                    // This is the same row policy as removeButtonContent: spacing of 6, centered
                    // horizontally, each child centered vertically.
                    val policy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(6.0f, true) { size: Int, layoutDirection: LayoutDirection ->
                                Alignment.CenterHorizontally.align(0, size, layoutDirection)
                            },
                            vertical,
                            composer,
                            54,
                        )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // This opens the row node that holds the paste icon and label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The paste icon is 18 in size. The paste string is both its description and
                    // the visible label that follows.
                    IconKt.Icon_ww6aTOc_2(
                        MathKt.getContentPaste(),
                        Dimension.stringResource(R.string.player_layout_share_paste, composer),
                        SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 384, 8,
                    )
                    val label = Dimension.stringResource(R.string.player_layout_share_paste, composer)
                    // The label uses labelMedium with SemiBold weight, matching the other chips.
                    val labelMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium
                    TextKt.Text_Nvy7gAk(
                        label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, labelMedium, composer, 1572864, 0, 131006,
                    )
                    // This closes the row group after both children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The style tab chip has the same row layout as the paste chip.
            26 -> {
                // "Style" tab chip content of the layout editor.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The padding is 12 by 8 and the icon and label are 6 apart.
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
                    val vertical = Alignment.CenterVertically
                    val policy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(6.0f, true) { size: Int, layoutDirection: LayoutDirection ->
                                Alignment.CenterHorizontally.align(0, size, layoutDirection)
                            },
                            vertical,
                            composer,
                            54,
                        )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The palette icon is 18 in size and labeled with the style tab string.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getPalette(),
                        Dimension.stringResource(R.string.player_layout_editor_tab_style, composer),
                        SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 384, 8,
                    )
                    val label = Dimension.stringResource(R.string.player_layout_editor_tab_style, composer)
                    val labelMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium
                    // The visible label repeats the tab string in labelMedium with SemiBold
                    // weight.
                    TextKt.Text_Nvy7gAk(
                        label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, labelMedium, composer, 1572864, 0, 131006,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 27 is a compact OK label in bodySmall with SemiBold weight.
            27 -> {
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The generic OK string is resolved from resources on each composition.
                    val text = Dimension.stringResource(R.string.generic_ok, composer)
                    val bodySmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, bodySmall, composer, 1572864, 24576, 114622,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Id 28 returns the Unit from removeButtonContent directly and skips the shared return
            // below.
            28 -> return removeButtonContent(composerObj, changedObj)
            else -> {
                // "Cancel" chip content of the layout editor.
                val composer = composerObj as GapComposer
                val changed = changedObj as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Like the other chips, the Cancel chip uses 12 by 8 padding and 6 spacing,
                    // with no spacer between icon and label.
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
                    val vertical = Alignment.CenterVertically
                    val policy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(6.0f, true) { size: Int, layoutDirection: LayoutDirection ->
                                Alignment.CenterHorizontally.align(0, size, layoutDirection)
                            },
                            vertical,
                            composer,
                            54,
                        )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // This opens the row node that holds the close icon and the cancel label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The close icon is 18 in size. The cancel string is both its description and
                    // the visible label.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getClose(),
                        Dimension.stringResource(R.string.player_layout_editor_cancel, composer),
                        SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 384, 8,
                    )
                    val label = Dimension.stringResource(R.string.player_layout_editor_cancel, composer)
                    val labelMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium
                    // The label is labelMedium with SemiBold weight, the same as the Remove, Paste
                    // and Style chips.
                    TextKt.Text_Nvy7gAk(
                        label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, labelMedium, composer, 1572864, 0, 131006,
                    )
                    // This closes the row group opened for the Cancel chip.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch that did not return early ends here with Unit.
        return Unit
    }
}
