/*
 * Compose content lambdas for the browser and player screens: `$r8$classId`, set by each
 * constructor, picks which body invoke runs, using the flags captured in f$0 and f$3 and the
 * objects captured in f$1 and f$2. Id 0 draws a 24 dp tab icon from a bitmap, a RexIcon or a plain
 * Icon. Ids 1 and 2 forward their captures to VideoCardKt.PrimaryAction. Any other id emits a
 * padded Row holding left and right MoverArrow buttons. invoke takes the composer and the changed
 * mask as untyped arguments and casts them per branch, so callers must pass a GapComposer, and for
 * ids 0 and 3 an Int.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`BiasAlignment$Vertical`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.`PathNode$Close`
import androidx.compose.ui.graphics.vector.`PathNode$LineTo`
import androidx.compose.ui.graphics.vector.`PathNode$MoveTo`
import androidx.compose.ui.graphics.vector.`PathNode$RelativeLineTo`
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.`LayoutNode$Companion$Constructor$1`
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.VideoCardKt
import xyz.jalvator.rex.ui.icons.RexIconKt
import xyz.jalvator.rex.ui.player.controls.NodeRowKt

class `MainScreen$$ExternalSyntheticLambda2` : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: the first two constructors fix it at 0 or 3, and the third
     * takes it from the caller.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * First captured flag: showImage for id 0, canMoveLeft for the arrow row, and the first
     * Boolean passed to PrimaryAction for ids 1 and 2.
     */
    @JvmField
    val `f$0`: Boolean

    /**
     * Holds an object that each branch casts back: the bitmap, onMoveLeft, or the first action.
     */
    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$3`: Boolean

    /**
     * Tab-icon variant; bitmap may be null only when showImage is false, because the image branch
     * unwraps it with !!.
     */
    constructor(showImage: Boolean, bitmap: AndroidImageBitmap?, tab: VisibleTab, selected: Boolean) {
        `$r8$classId` = 0
        `f$0` = showImage
        `f$1` = bitmap
        `f$2` = tab
        `f$3` = selected
    }

    /**
     * Arrow-row variant; canMoveRight goes to f$3 and onMoveRight to f$2, so the slots are not
     * filled in argument order.
     */
    constructor(canMoveLeft: Boolean, onMoveLeft: Function0<*>, canMoveRight: Boolean, onMoveRight: Function0<*>) {
        `$r8$classId` = 3
        `f$0` = canMoveLeft
        `f$1` = onMoveLeft
        `f$3` = canMoveRight
        `f$2` = onMoveRight
    }

    /**
     * Shared by ids 1 and 2, which run the same PrimaryAction call, so classId comes from the
     * caller rather than being fixed.
     */
    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        changed: Int,
        classId: Int
    ) {
        `$r8$classId` = classId
        `f$0` = firstFlag
        `f$3` = secondFlag
        `f$1` = firstAction
        `f$2` = secondAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
        val second = `f$2`
        val first = `f$1`
        return when (`$r8$classId`) {
            0 -> {
                val bitmap = first as AndroidImageBitmap?
                val tab = second as VisibleTab
                val composer = composerObject as GapComposer
                val changed = changedObject as Int
                // This is the Compose skip check: when the low two bits of changed equal 2 and the
                // composer allows skipping, the body does not run, and skipToGroupEnd in the else
                // branch keeps the slot table in step with the previous composition.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val showImage = `f$0`
                    val selected = `f$3`
                    if (showImage) {
                        // Each of the three icon branches opens its own replace group with a
                        // distinct key and closes it with end(false), so switching between image,
                        // RexIcon and Icon replaces the old content instead of misaligning slots.
                        composer.startReplaceGroup(1187843781)
                        val label = tab.label
                        val modifier: Modifier = SizeKt.size_3ABfNKs(modifierCompanion, 24.0f)
                        val shape: RoundedCornerShape = RoundedCornerShapeKt.CircleShape
                        val clipped: Modifier = ClipKt.clip(modifier, shape)
                        // A selected tab gets a 1.5 dp border in the theme's primary colour; an
                        // unselected tab gets a 1 dp border in outlineVariant at 0.5 alpha.
                        val borderWidth = if (selected) 1.5f else 1.0f
                        val borderColor: Long
                        if (selected) {
                            // The colour lookup sits in a nested replace group for each branch;
                            // the end(false) after the if closes whichever one was opened.
                            composer.startReplaceGroup(-238762194)
                            borderColor = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                                .colorScheme.primary
                        } else {
                            composer.startReplaceGroup(-238760455)
                            borderColor = Color.`copy_wmQWz5c$default`(
                                0.5f,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                                    .colorScheme.outlineVariant
                            )
                        }
                        composer.end(false)
                        // The bitmap is clipped to a circle, bordered with the same circle shape
                        // and scaled with Crop, so it fills the 24 dp square.
                        ImageKt.Image_5h_nEew(
                            bitmap!!, label, ImageKt.border_xT4_qwU(clipped, borderWidth, borderColor, shape),
                            `ContentScale$Companion`.Crop, composer, 24576, 232
                        )
                        composer.end(false)
                    } else if (tab.rexIcon != null) {
                        composer.startReplaceGroup(1188561927)
                        RexIconKt.RexIcon_yrwZFoE(
                            tab.rexIcon, SizeKt.size_3ABfNKs(modifierCompanion, 24.0f), selected, 0L,
                            composer, 384, 18
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1188765535)
                        // In the last fallback, a plain Material Icon uses tab.label as its
                        // content description.
                        IconKt.Icon_ww6aTOc_2(tab.icon, tab.label, null, 0L, composer, 0, 12)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val firstAction = first as Function0<Unit>
                val secondAction = second as Function0<Unit>
                val composer = composerObject as GapComposer
                // Flags are computed from the constant 1, not from changedObject, which this
                // branch never reads.
                val changedFlags = Updater.updateChangedFlags(1)
                VideoCardKt.PrimaryAction(`f$0`, `f$3`, firstAction, secondAction, composer, changedFlags)
                Unit
            }
            // Identical to id 1.
            2 -> {
                val firstAction = first as Function0<Unit>
                val secondAction = second as Function0<Unit>
                val composer = composerObject as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                VideoCardKt.PrimaryAction(`f$0`, `f$3`, firstAction, secondAction, composer, changedFlags)
                Unit
            }
            else -> {
                val onMoveLeft = first as Function0<Unit>
                val onMoveRight = second as Function0<Unit>
                val composer = composerObject as GapComposer
                val changed = changedObject as Int
                // This is the same skip check as id 0; when it fails, skipToGroupEnd below jumps
                // over the whole row node.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The row has 6 dp padding on every side; it spaces its children 2 dp apart
                    // and centres them vertically.
                    val modifier: Modifier = OffsetKt.padding_VpY3zN4(modifierCompanion, 6.0f, 6.0f)
                    val vertical: `BiasAlignment$Vertical` = `Alignment$Companion`.CenterVertically
                    val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                        `Arrangement$SpacedAligned`(2.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        vertical, composer, 54
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because the Updater calls below write them into it.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory: `LayoutNode$Companion$Constructor$1` = `ComposeUiNode$Companion`.Constructor
                    // Emits the Row's layout node inline: it is created on first insertion and
                    // reused on recomposition, then it receives its measure policy, locals, key
                    // hash and modifier; both arrows are emitted as its children before end(true)
                    // closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // Left arrow icon is built once and cached
                    var vector: ImageVector? = LazyDslKt._keyboardArrowLeft
                    if (vector == null) {
                        // Size and viewport are both 24 by 24, and the true argument turns on
                        // auto-mirroring, so the arrow flips under right-to-left layout.
                        val builder = `ImageVector$Builder`(
                            "AutoMirrored.Filled.KeyboardArrowLeft",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathNodes = ArrayList<PathNode>(32)
                        // MoveTo and LineTo take absolute viewport coordinates, while
                        // RelativeLineTo offsets from the previous point; Close joins the last
                        // point back to the start.
                        pathNodes.add(`PathNode$MoveTo`(15.41f, 16.59f))
                        pathNodes.add(`PathNode$LineTo`(10.83f, 12.0f))
                        pathNodes.add(`PathNode$RelativeLineTo`(4.58f, -4.59f))
                        pathNodes.add(`PathNode$LineTo`(14.0f, 6.0f))
                        pathNodes.add(`PathNode$RelativeLineTo`(-6.0f, 6.0f))
                        pathNodes.add(`PathNode$RelativeLineTo`(6.0f, 6.0f))
                        pathNodes.add(`PathNode$RelativeLineTo`(1.41f, -1.41f))
                        pathNodes.add(`PathNode$Close`.INSTANCE)
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathNodes, 0, color, 1.0f, 2, 1.0f)
                        vector = builder.build()
                        // Storing the built vector here is what makes the null check above pass
                        // only on first use.
                        LazyDslKt._keyboardArrowLeft = vector
                    }
                    // Left button: its enabled flag is f$0 (canMoveLeft), and its label comes from
                    // a string resource; it is passed with onMoveLeft.
                    NodeRowKt.MoverArrow(
                        vector,
                        Dimension.stringResource(R.string.player_layout_editor_move_left, composer), `f$0`,
                        onMoveLeft, composer, 0
                    )
                    // The right button mirrors the left one with f$3 and onMoveRight, and takes
                    // its vector from ParcelUtils.getKeyboardArrowRight().
                    NodeRowKt.MoverArrow(
                        ParcelUtils.getKeyboardArrowRight(),
                        Dimension.stringResource(R.string.player_layout_editor_move_right, composer), `f$3`,
                        onMoveRight, composer, 0
                    )
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
