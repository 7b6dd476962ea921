/*
 * Builds the expanding header as a column. The column reports its placement through a remembered
 * callback. It then holds a large top app bar whose title text shrinks as the scroll behavior
 * collapses, an optional navigation area, and a gradient strip underneath. The behavior drives
 * most of it: its collapsedFraction sets the title size each time this lambda runs, and the same
 * object goes to the app bar so the bar collapses with scrolling. Nothing is stored here beyond
 * the composer's remembered slots, and the body must open the column node, emit its children in
 * order and then close the node.
 */
package xyz.jalvator.rex.presentation.components

import androidx.collection.internal.Lock
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import kotlin.Unit
import kotlin.text.UStringsKt
import xyz.jalvator.rex.database.dao.PlaylistDaoImplLambda5
import xyz.jalvator.rex.ui.browser.cards.BaseMediaCardLambda8
import xyz.jalvator.rex.ui.browser.cards.PlaylistCardLambda1

/**
 * Carries every value the header body needs, so composition can re-run it with only a composer and
 * change bits. The Long colors are packed color values, and the Float heights are dp amounts
 * passed to height modifiers.
 */
internal class CollapsibleHeaderLambda1(
    private val behavior: ExitUntilCollapsedScrollBehavior,
    private val state: ParcelableSnapshotMutableIntState,
    private val containerColor: Long,
    private val navigationIcon: Function2<Any?, Any?, Any?>?,
    private val navigationIconHeight: Float,
    private val bottomBoxHeight: Float,
    private val gradientColor: Long,
    private val alignEnd: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val onClick: Function0<Any?>?,
    private val accentColor: Long,
    private val secondaryColor: Long,
    private val content: Function3<Any?, Any?, Any?, Any?>?,
) : Function2<Any?, Any?, Any?>
{
    /**
     * p1 is the composer and p2 the caller's change bits. When shouldExecute rejects the pass,
     * skipToGroupEnd keeps the output already emitted instead of building it again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val behavior = behavior
            // title font size in sp, shrinking as the bar collapses
            val expandedHeight =
                22.0f + (1.0f - behavior.state.collapsedFraction) * 10.0f
            // Worked: collapsedFraction 0 gives 32, 0.5 gives 27, and 1 gives 22. That float is
            // packed with the given unit constant into a single Long, which travels to the title
            // lambda as its font size.
            val pack = UStringsKt.pack(expandedHeight.toFloat(), 4294967296L)
            val behaviorChanged = composer.changed(behavior)
            var rememberedValue =
                composer.rememberedValue()
            // The positioning callback is built on the first pass and rebuilt only when behavior
            // changes. A different state object alone does not rebuild it, because only behavior
            // is compared.
            if (behaviorChanged or (rememberedValue == Composer.Empty)) {
                rememberedValue =
                    PlaylistDaoImplLambda5(13, behavior, state)
                composer.updateRememberedValue(rememberedValue)
            }
            // The column's own modifier is just this placement callback, with no size or padding.
            val positionedModifier =
                RulerKt.onGloballyPositioned(
                    (Modifier),
                    rememberedValue as Function1<Any?, Any?>,
                )
            // The children stack from the top and align to the start edge, in the order they are
            // emitted below.
            val traverseKey = ColumnKt.columnMeasurePolicy(
                    OffsetKt.Top, Alignment.Start, composer, 0
                )
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val useNode = composer.currentCompositionLocalScope()
            val materialized =
                ZIndexModifierKt.materializeModifier(
                    composer,
                    positionedModifier,
                )
            val traverseKey2 = ComposeUiNode.Constructor
            // On the first insertion a fresh layout node is created; later passes reuse the
            // existing one. The updaters then set the measure policy, composition locals, key hash
            // and modifier, and composer.end(true) closes the node after every child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(traverseKey2)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, traverseKey, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, useNode, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // A fixed 6dp gap sits above the app bar.
            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier, 6.0f))
            val colorValue = containerColor
            // The same color goes in as both the normal and the scrolled container color, so the
            // bar keeps one background whether or not content has scrolled beneath it.
            val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(colorValue, colorValue, composer, 60)
            // The title slot is a CollapsibleHeaderLambda5 built with the packed size, so the
            // title text resizes as the bar collapses. The other two lambdas fill further slots
            // from alignEnd, onClick, the accent and secondary colors, and content. Passing
            // behavior lets the bar follow nested scrolling. The fixed integer keys keep each slot
            // lambda's identity across recompositions.
            AppBarKt.LargeTopAppBar_oKE7A98(
                Expect_jvmKt.rememberComposableLambda(
                    1935889944,
                    CollapsibleHeaderLambda5(
                        alignEnd,
                        pack,
                        title,
                        subtitle,
                    ),
                    composer,
                ),
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1302596454,
                    PlaylistCardLambda1(
                        alignEnd,
                        onClick,
                        accentColor,
                        secondaryColor,
                    ),
                    composer,
                ),
                Expect_jvmKt.rememberComposableLambda(
                    -1781513853,
                    BaseMediaCardLambda8(content, 1),
                    composer,
                ),
                0.0f,
                0.0f,
                null,
                colors,
                behavior,
                composer,
                3462,
                114,
            )
            val function2 = navigationIcon
            // The two branches use distinct replace-group keys, so their slot contents never mix
            // when navigationIcon switches between null and non-null. The null branch opens and
            // closes an empty group.
            if (function2 != null) {
                composer.startReplaceGroup(-1667933985)
                // Reserves navigationIconHeight of vertical space before the navigationIcon
                // content is handed on.
                OffsetKt.Spacer(
                    composer,
                    SizeKt.height_3ABfNKs(
                        Modifier,
                        navigationIconHeight,
                    ),
                )
                `Key$$ExternalSyntheticOutline0`.m(0, composer, function2, false)
            } else {
                composer.startReplaceGroup(-1667807133)
                composer.end(false)
            }
            // A full-width strip of bottomBoxHeight is filled top to bottom with gradientColor at
            // full strength, then copies at 0.72 and 0.32 alpha, then transparent, so it fades out
            // toward its lower edge.
            BoxKt.Box(
                ImageKt.`background$default`(
                    SizeKt.height_3ABfNKs(
                        SizeKt.fillMaxWidth(
                            Modifier,
                            1.0f,
                        ),
                        bottomBoxHeight,
                    ),
                    Lock.`verticalGradient_8A_3gB4$default_2`(
                        Dimension.listOf(
                            *arrayOf(
                                Color(gradientColor),
                                Color(
                                    Color.`copy_wmQWz5c$default`(
                                        0.72f,
                                        gradientColor,
                                    )
                                ),
                                Color(
                                    Color.`copy_wmQWz5c$default`(
                                        0.32f,
                                        gradientColor,
                                    )
                                ),
                                Color(Color.Transparent),
                            )
                        ),
                        0.0f,
                        0.0f,
                        14,
                    ),
                    0.0f,
                    6,
                ),
                composer,
                0,
            )
            // Closes the column node opened before the children.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
