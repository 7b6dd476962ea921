/*
 * Packs two captured values and an int into one `Function2` that Compose calls with a composer and
 * a changed-flags value, and `classId` chooses which composable that call runs. Each branch casts
 * `value0` and `value1` to the types it needs and forwards them. In most branches `index` carries
 * changed bits for the callee. In the item-provider branches it is the item position, and in the
 * last branch it is a tab position. The secondary constructors fix `classId` and put each argument
 * into the slot its branch reads, so an instance must only be built with values matching its
 * `classId`.
 */
package xyz.jalvator.rex.ui.theme

import android.net.Uri
import androidx.activity.compose._touchApp
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.InlineChildren
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.IndicatorRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import okhttp3.Headers
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import kotlin.math._widgets
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerState
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.miniplayer.TransportRow
import xyz.jalvator.rex.ui.browser.sheets.PlayerMediaInfoSheet
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity.InfoSection
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.PlayerControls

/** Composable callbacks that share one class; [classId] selects which one runs. */
class ThemeLambda9(
    private val value0: Any?,
    private val value1: Any?,
    private val index: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * `classId` 16 has no branch of its own and falls through to `else`, which builds the
     * icon-and-label tab; `index` there both picks the icon and is compared with
     * `pagerState.currentPage`.
     */
    constructor(index: Int, pagerState: PagerState, label: String) : this(pagerState, label, index, 16)

    /**
     * `classId` 4 is the only item-provider branch that reads `changedArg` and may skip its work.
     */
    constructor(index: Int, itemProvider: LazyLayoutItemProvider, key: Any?) : this(itemProvider, key, index, 4)

    /**
     * The arguments are swapped on purpose: `viewModel` goes into `value0` and `onHideControls`
     * into `value1`, which is the order branch 15 casts them in.
     */
    constructor(index: Int, onHideControls: () -> Unit, viewModel: PlayerViewModel) :
        this(viewModel, onHideControls, index, 15)

    /**
     * `flags` is never stored or read. `classId` comes from the caller, so this constructor serves
     * whichever item-provider branch the caller names.
     */
    constructor(itemProvider: LazyLayoutItemProvider, index: Int, key: Any?, flags: Int, classId: Int) :
        this(itemProvider, key, index, classId)

    /**
     * `receiver` goes into `value0` and `contentBody` into `value1`, matching how branch 11 calls
     * the body with the receiver as its first argument.
     */
    constructor(contentBody: ComposableLambdaImpl, receiver: Any?, index: Int) : this(receiver, contentBody, index, 11)

    /**
     * `composerArg` must be a `GapComposer` or the cast throws. `changedArg` is read only by
     * branch 4 and the `else` branch; every other branch derives its flags from `index`.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as GapComposer
        when (classId) {
            0 -> {
                val transition = value0 as ThemeTransitionState
                val contentBody = value1 as ComposableLambdaImpl
                // Here `index` holds the caller's changed bits, and `or 1` sets bit 0 before
                // `updateChangedFlags`. For example, `index` 6 becomes 7, while 7 stays 7.
                ThemeTransitionOverlay(transition, contentBody, composer, Updater.updateChangedFlags(index or 1))
            }

            1 -> {
                val transition = value0 as Transition<Any?>
                transition.animateTo(value1, composer, Updater.updateChangedFlags(index or 1))
            }

            2 -> {
                val itemProvider = value0 as LazyListItemProviderImpl
                // In this branch `index` is the item's position in the list, not a flags value, so
                // the flags passed are always `updateChangedFlags(1)`.
                itemProvider.Item(index, value1, composer, Updater.updateChangedFlags(1))
            }

            3 -> {
                val itemProvider = value0 as LazyGridItemProviderImpl
                itemProvider.Item(index, value1, composer, Updater.updateChangedFlags(1))
            }

            4 -> {
                val itemProvider = value0 as LazyLayoutItemProvider
                val key = value1
                val changed = changedArg as Int
                // The body runs only when `shouldExecute` allows it. The low two bits equal to 2
                // mark a call that may be skipped: with `changed` = 2 and a skipping composer,
                // `skipToGroupEnd` runs instead and the item keeps its last output. `Item` then
                // always receives 0 as its flags.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    itemProvider.Item(index, key, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val itemProvider = value0 as PagerLazyLayoutItemProvider
                itemProvider.Item(index, value1, composer, Updater.updateChangedFlags(1))
            }

            6 -> {
                val text = value0 as AnnotatedString
                val inlineContent = value1 as List<kotlin.Pair<String, androidx.compose.foundation.text.InlineTextContent>>
                InlineChildren(text, inlineContent, composer, Updater.updateChangedFlags(index or 1))
            }

            7 -> {
                val interactionSource = value0 as InteractionSource
                val indicatorShape = value1 as Shape
                IndicatorRipple(
                    interactionSource,
                    indicatorShape,
                    composer,
                    Updater.updateChangedFlags(index or 1),
                )
            }

            8 -> {
                val style = value0 as TextStyle
                val content = value1 as (GapComposer, Int) -> Unit
                ProvideTextStyle(style, content, composer, Updater.updateChangedFlags(index or 1))
            }

            9 -> {
                val values =
                    value0 as Array<out ProvidedValue<*>>
                val content = value1 as (GapComposer, Int) -> Unit
                Updater.CompositionLocalProvider(values, content, composer, Updater.updateChangedFlags(index or 1))
            }

            10 -> {
                val values = value0 as ProvidedValue<*>
                val content = value1 as (GapComposer, Int) -> Unit
                Updater.CompositionLocalProvider(values, content, composer, Updater.updateChangedFlags(index or 1))
            }

            11 -> {
                val contentBody = value1 as ComposableLambdaImpl
                // Unlike the other branches, bit 0 is set on the result of `updateChangedFlags`
                // rather than on `index` before the call.
                contentBody(value0, composer, Updater.updateChangedFlags(index) or 1)
            }

            12 -> {
                val st = value0 as MiniPlayerState
                val mgr = value1 as MiniPlayerStateManager
                TransportRow(st, mgr, composer, Updater.updateChangedFlags(index or 1))
            }

            13 -> {
                val uri = value0 as Uri
                val onDismiss = value1 as () -> Unit
                PlayerMediaInfoSheet(uri, onDismiss, composer, Updater.updateChangedFlags(index or 1))
            }

            14 -> {
                val activity = value0 as MediaInfoActivity
                val section = value1 as InfoSection
                activity.MediaInfoSection(section, composer, Updater.updateChangedFlags(index or 1))
            }

            15 -> {
                val viewModel = value0 as PlayerViewModel
                val onHideControls = value1 as () -> Unit
                PlayerControls(viewModel, onHideControls, composer, Updater.updateChangedFlags(index or 1))
            }

            else -> {
                val pagerState = value0 as PagerState
                val label = value1 as String
                val changedArg2 = changedArg as Int
                // The same skip test as branch 4, applied to the flags Compose passes in.
                if (composer.shouldExecute((changedArg2 and 3) != 2, changedArg2 and 1)) {
                    // Row with an icon and a label, spaced by 6
                    val vertical = Alignment.CenterVertically
                    // Children are placed 6 apart and centred vertically in the row.
                    val policy = rowMeasurePolicy(
                        Arrangement.SpacedAligned(6f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        vertical,
                        composer,
                        54,
                    )
                    // The key hash, the local scope and the materialized modifier are read before
                    // `startReusableNode`. The updaters below apply them to whichever node that
                    // call yields.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new node is created; on recomposition the existing
                    // node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    // `init_impl` applies the key hash only when the node is new. The `set_impl`
                    // calls before and after it update on every pass.
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // The widgets and touch-app icons are built on first use and cached
                    val rowGizmo = when (index) {
                        // A cached icon in `_widgets` is returned as is. The vector is built,
                        // stored and returned only while the field is null, so later
                        // recompositions reuse one instance.
                        0 -> _widgets ?: run {
                            val builder = ImageVector.Builder(
                                "Filled.Widgets", 24f, 24f, 24f, 24f, 0L, 0, false, 96,
                            )
                            val color = SolidColor(Color.Black)
                            // `Headers.Builder` serves as the path builder here; its
                            // `namesAndValues` list is what gets added to the vector as path data
                            // below.
                            val pathBuilder = Headers.Builder(1, false)
                            pathBuilder.moveTo(13.0f, 13.0f)
                            pathBuilder.verticalLineToRelative(8.0f)
                            pathBuilder.horizontalLineToRelative(8.0f)
                            pathBuilder.verticalLineToRelative(-8.0f)
                            pathBuilder.horizontalLineToRelative(-8.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(3.0f, 21.0f)
                            pathBuilder.horizontalLineToRelative(8.0f)
                            pathBuilder.verticalLineToRelative(-8.0f)
                            pathBuilder.lineTo(3.0f, 13.0f)
                            pathBuilder.verticalLineToRelative(8.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(3.0f, 3.0f)
                            pathBuilder.verticalLineToRelative(8.0f)
                            pathBuilder.horizontalLineToRelative(8.0f)
                            `Key$$ExternalSyntheticOutline0`.m(pathBuilder, 11.0f, 3.0f, 3.0f, 3.0f)
                            pathBuilder.moveTo(16.66f, 1.69f)
                            pathBuilder.lineTo(11.0f, 7.34f)
                            pathBuilder.lineTo(16.66f, 13.0f)
                            `Key$$ExternalSyntheticOutline0`.`m$3`(pathBuilder, 5.66f, -5.66f, -5.66f, -5.65f)
                            // The path is filled with solid black at full alpha, with no stroke
                            // colour.
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f,
                            )
                            val icon = builder.build()
                            _widgets = icon
                            icon
                        }
                        1 -> Util.getPalette()
                        // Same build-once-and-cache pattern as branch 0, using the `_touchApp`
                        // field.
                        2 -> _touchApp ?: run {
                            val builder = ImageVector.Builder(
                                "Filled.TouchApp", 24f, 24f, 24f, 24f, 0L, 0, false, 96,
                            )
                            val color = SolidColor(Color.Black)
                            val pathBuilder = Headers.Builder(1, false)
                            pathBuilder.moveTo(9.0f, 11.24f)
                            pathBuilder.verticalLineTo(7.5f)
                            pathBuilder.curveTo(9.0f, 6.12f, 10.12f, 5.0f, 11.5f, 5.0f)
                            pathBuilder.reflectiveCurveTo(14.0f, 6.12f, 14.0f, 7.5f)
                            pathBuilder.verticalLineToRelative(3.74f)
                            pathBuilder.curveToRelative(1.21f, -0.81f, 2.0f, -2.18f, 2.0f, -3.74f)
                            pathBuilder.curveTo(16.0f, 5.01f, 13.99f, 3.0f, 11.5f, 3.0f)
                            pathBuilder.reflectiveCurveTo(7.0f, 5.01f, 7.0f, 7.5f)
                            pathBuilder.curveTo(7.0f, 9.06f, 7.79f, 10.43f, 9.0f, 11.24f)
                            pathBuilder.close()
                            pathBuilder.moveTo(18.84f, 15.87f)
                            pathBuilder.lineToRelative(-4.54f, -2.26f)
                            pathBuilder.curveToRelative(-0.17f, -0.07f, -0.35f, -0.11f, -0.54f, -0.11f)
                            pathBuilder.horizontalLineTo(13.0f)
                            pathBuilder.verticalLineToRelative(-6.0f)
                            pathBuilder.curveTo(13.0f, 6.67f, 12.33f, 6.0f, 11.5f, 6.0f)
                            pathBuilder.reflectiveCurveTo(10.0f, 6.67f, 10.0f, 7.5f)
                            pathBuilder.verticalLineToRelative(10.74f)
                            pathBuilder.curveToRelative(-3.6f, -0.76f, -3.54f, -0.75f, -3.67f, -0.75f)
                            pathBuilder.curveToRelative(-0.31f, 0.0f, -0.59f, 0.13f, -0.79f, 0.33f)
                            pathBuilder.lineToRelative(-0.79f, 0.8f)
                            pathBuilder.lineToRelative(4.94f, 4.94f)
                            pathBuilder.curveTo(9.96f, 23.83f, 10.34f, 24.0f, 10.75f, 24.0f)
                            pathBuilder.horizontalLineToRelative(6.79f)
                            pathBuilder.curveToRelative(0.75f, 0.0f, 1.33f, -0.55f, 1.44f, -1.28f)
                            pathBuilder.lineToRelative(0.75f, -5.27f)
                            pathBuilder.curveToRelative(0.01f, -0.07f, 0.02f, -0.14f, 0.02f, -0.2f)
                            pathBuilder.curveTo(19.75f, 16.63f, 19.37f, 16.09f, 18.84f, 15.87f)
                            pathBuilder.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f,
                            )
                            val icon = builder.build()
                            _touchApp = icon
                            icon
                        }
                        3 -> Util.getSettings()
                        else -> NoClass.getTune()
                    }
                    // The icon is drawn at 18 by 18 with a null content description.
                    Icon_ww6aTOc_2(rowGizmo, null, size_3ABfNKs(Modifier, 18f), 0L, composer, 432, 8)
                    val titleMedium =
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).typography.titleMedium
                    Text_Nvy7gAk(
                        label,
                        null,
                        0L,
                        0L,
                        if (pagerState.currentPage == index) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Medium
                        },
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
                        titleMedium,
                        composer,
                        0,
                        0,
                        131006,
                    )
                    // Closes the reusable node opened by `startReusableNode`; emitting children
                    // without it would leave the node's group unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns `Unit`; a branch's work happens only through the composer.
        return Unit
    }
}
