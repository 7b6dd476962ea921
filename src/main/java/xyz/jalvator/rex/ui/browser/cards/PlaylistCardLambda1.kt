/*
 * Draws the inner content of a playlist card box in one of two modes, chosen by which constructor
 * is used. Mode 0 fills the available space with a linear gradient of one color and places a
 * centered playlist icon on it. Mode 1 shows a rotated flip icon tinted by a Boolean state, and
 * adds a small bar under it when both the flag and the state are true. Both modes build the box
 * node directly on the composer. They start a reusable node, create it when inserting or reuse it
 * otherwise, write its measure policy, locals, key hash and modifier, then emit the children and
 * close the node with end(true).
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.TransactorKt
import androidx.versionedparcelable.ParcelUtils
import coil.ImageLoaders
import org.slf4j.helpers.Util
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.SpacingKt

@Suppress("INAPPLICABLE_JVM_NAME", "ACCIDENTAL_OVERRIDE", "SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class PlaylistCardLambda1 private constructor(
    private val classId: Int,
    val argLong: Long,
    val entity: Any?,
    val argBoolean: Boolean,
    val argLong1: Long
) : Function2<GapComposer, Int, Unit> {

    /**
     * Mode 0: argLong is the gradient color, argBoolean chooses a 44 or 38 dp icon, and argLong1
     * tints the icon at 0.85 alpha.
     */
    constructor(argLong: Long, entity: PlaylistEntity, argBoolean: Boolean, argLong1: Long) :
            this(0, argLong, entity, argBoolean, argLong1)

    /**
     * Mode 1: the state must hold a Boolean. argLong and argLong1 are the two tint colors, and
     * argBoolean decides between tint switching and the indicator bar.
     */
    constructor(argBoolean: Boolean, argLong: Long, argLong1: Long, state: MutableState<*>) :
            this(1, argLong, state, argBoolean, argLong1)

    override fun invoke(composer: GapComposer, changed: Int) {
        val modifier = Modifier
        val secondColor = argLong1
        val firstColor = argLong
        val flag = argBoolean
        when (classId) {
            0 -> {
                val entity = entity as PlaylistEntity
                // The first argument is false only when the low two bits of changed equal exactly
                // 2. When shouldExecute then says no, skipToGroupEnd keeps the node that is
                // already there.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val element = SizeKt.FillWholeMaxSize
                    // The gradient runs from argLong to the same color at 0.65 alpha, for example
                    // opaque blue fading to 65 percent blue.
                    val colors = arrayOf(Color(firstColor), Color(Color.`copy_wmQWz5c$default`(0.65f, firstColor)))
                    val list = ImageLoaders.listOf(*colors)
                    // The gradient is applied as a background over a fill-max-size modifier, so
                    // the box covers all the space its parent gives it.
                    val background = ImageKt.`background$default`(
                        element,
                        LinearGradient(list, null, 0L, 9187343241974906880L),
                        null,
                        0.0f,
                        6
                    )
                    // Inlined Box: emit a layout node centering its content
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, the current locals and the materialized modifier are computed
                    // before the node starts. The Updater calls below write them onto it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, background)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused. The set_impl calls then write only values that differ, and
                    // init_impl writes the key hash only for a new node.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // M3U playlists get the stream vector and all others the playlist-play vector.
                    // A null description leaves the icon out of accessibility.
                    IconKt.Icon_ww6aTOc_2(
                        if (entity.isM3uPlaylist) ParcelUtils.getStream() else Util.getPlaylistPlay(),
                        null,
                        SizeKt.size_3ABfNKs(modifier, if (flag) 44.0f else 38.0f),
                        Color.`copy_wmQWz5c$default`(0.85f, secondColor),
                        composer,
                        48,
                        0
                    )
                    // This closes the node opened by startReusableNode. It has to come after the
                    // icon, which makes the icon the box's child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The cast fails for anything that is not a MutableState. Reading state.value as
                // Boolean inside composition ties this content to later changes of that state.
                val state = entity as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Inlined Box: emit a layout node centering its content
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    // Unlike mode 0, this box gets a bare modifier, so it has no size or
                    // background of its own and wraps its children.
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val flip = Util.getFlip()
                    val description = TransactorKt.stringResource(R.string.flip_vertical_desc, composer)
                    // State true with argBoolean false gives argLong. Every other combination
                    // gives argLong1, so with both true the icon stays argLong1 and the bar below
                    // marks the state.
                    val tint =
                        if ((state.value as Boolean) && !flag)
                            firstColor
                        else
                            secondColor
                    composer.consume(SpacingKt.LocalSpacing)
                    // Padding is applied before size, so the 24 icon takes a 40 by 40 footprint (8
                    // + 24 + 8). It is then rotated 90 degrees.
                    IconKt.Icon_ww6aTOc_2(
                        flip,
                        description,
                        ClipKt.rotate(SizeKt.size_3ABfNKs(OffsetKt.padding_3ABfNKs(modifier, 8.0f), 24.0f), 90.0f),
                        tint,
                        composer,
                        0,
                        0
                    )
                    // When both are true, a 12 by 2 capsule in argLong1 sits at the bottom center,
                    // raised by 3 of bottom padding. Otherwise an empty group with another key is
                    // emitted.
                    if (flag && state.value as Boolean) {
                        composer.startReplaceGroup(832948128)
                        val alignment = Alignment.BottomCenter
                        BoxKt.Box(
                            ImageKt.background_bw27NRU(
                                ClipKt.clip(
                                    SizeKt.size_VpY3zN4(
                                        OffsetKt.`padding_qDBjuR0$default`(
                                            BoxScopeInstance.INSTANCE.align(modifier, alignment),
                                            0.0f, 0.0f, 0.0f, 3.0f, 7
                                        ),
                                        12.0f,
                                        2.0f
                                    ),
                                    RoundedCornerShapeKt.CircleShape
                                ),
                                secondColor,
                                ColorKt.RectangleShape
                            ),
                            composer,
                            0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(833298893)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
