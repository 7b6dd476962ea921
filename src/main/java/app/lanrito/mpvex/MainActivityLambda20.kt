/*
 * Dispatches on an integer id to one of twenty small three-argument bodies, each of which first
 * casts a single captured object and the three incoming arguments to the types that body expects.
 * The bodies fall into five groups: Compose content blocks that take a changed-bit mask and may
 * skip, layout measure blocks that return a MeasureResult, composed Modifier builders, a
 * text-field set-selection handler that returns a Boolean, and coroutine cancellation handlers.
 * The only state is the captured object. Id 9 builds new id-7 instances around fresh
 * MovableContent and caches them per navigation-entry content key.
 */
package app.lanrito.mpvex

import android.content.Context
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.`SelectionManager_androidKt$$ExternalSyntheticLambda4`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.`TabKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda6`
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.ParagraphKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.HandlerCompat
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.`NavEntry$$ExternalSyntheticLambda0`
import androidx.navigation3.scene.SceneSetupNavEntryDecoratorKt
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.AppearancePreferences
import app.lanrito.mpvex.presentation.Screen
import app.lanrito.mpvex.repository.wyzie.WyzieSeason
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import app.lanrito.mpvex.ui.preferences.CardPreferencesKt
import coil.util.DrawableUtils
import coil.util._FileSystems
import fi.iki.elonen.`NanoHTTPD$Method$EnumUnboxingLocalUtility`
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.`MutexImpl$CancellableContinuationWithOwner`
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import me.zhanghai.compose.preference.ScrollIndicatorsKt
import me.zhanghai.compose.preference.`ScrollIndicatorsKt$$ExternalSyntheticLambda1`
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`
import org.koin.core.instance.NoClass

/** Shared three-argument function; [classId] selects the body and [captured] holds its captured value. */
class MainActivityLambda20(
    val classId: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Binds id 19 with a LazyListState; no case in the when matches 19, so it runs the else branch
     * that draws scroll indicators.
     */
    constructor(state: LazyListState) : this(19, state)
    /**
     * Binds id 17 with the mutex; only the MutexImpl becomes the captured value, and the
     * cancellation body later releases it.
     */
    constructor(impl: MutexImpl, owner: `MutexImpl$CancellableContinuationWithOwner`) : this(17, impl)

    /**
     * Each branch casts captured and the arguments to its own types, so calling an id with the
     * wrong shapes throws ClassCastException before any work is done; composable branches return
     * Unit, measure branches a MeasureResult, modifier branches a Modifier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        // Plain Modifier chain root, used as the base for the paddings and sizes built below.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Composer sentinel for "nothing remembered yet"; each rememberedValue() is compared
        // against it by identity to decide whether to build and store a new value.
        val empty = `Composer$Companion`.Empty
        when (classId) {
            0 -> {
                val screen = captured as Screen
                arg1 as Screen
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                // 17 masks bit 0 (forced execution) and bit 4; a changed value of 16 yields false,
                // so the composer may skip this group if it is allowed to skip, while 0 or 17
                // makes the content run.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    screen.Content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Measure block that raises the incoming minimum width and height to a stored
                // minimum size, clamped so the result still fits the constraints.
                val fieldState = captured as TextFieldSize
                val measure = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                // minSize is a packed Long with width in the high 32 bits and height in the low
                // 32, unpacked below with shr 32 and the 0xFFFFFFFF mask.
                val packed = fieldState.minSize
                val value = constraints.value
                val minWidth = Constraints.getMinWidth_impl(value)
                // Mask 10 keeps the max width and max height and replaces only the minimums.
                // Example: a stored width of 120 with constraints of 0..100 clamps the new min
                // width to 100, and a stored width of 40 with a min of 60 stays at 60.
                val placeable =
                    measurable.measure_BRTryo0(
                        Constraints.`copy_Zbe2FdA$default`(
                            value,
                            _FileSystems.coerceIn((packed shr 32).toInt(), minWidth, Constraints.getMaxWidth_impl(value)),
                            0,
                            _FileSystems.coerceIn(
                                (packed and 4294967295L).toInt(),
                                Constraints.getMinHeight_impl(value),
                                Constraints.getMaxHeight_impl(value),
                            ),
                            0,
                            10,
                        ),
                    )
                return measure.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `BadgeKt$$ExternalSyntheticLambda2`(placeable, 8),
                )
            }
            2 -> {
                // Set-selection handler for a core text field: arg1 and arg2 are the start and end
                // offsets, arg3 tells whether they already refer to the untransformed text, and
                // the result reports whether the selection was applied.
                val coreSemantics = captured as CoreTextFieldSemanticsModifierNode
                var valueStart = arg1 as Int
                var valueEnd = arg2 as Int
                val relativeToOriginal = arg3 as Boolean
                // Offsets from the transformed (displayed) text are mapped back through
                // offsetMapping so that every later comparison and the new TextRange use
                // original-text positions.
                if (!relativeToOriginal) {
                    valueStart = coreSemantics.offsetMapping.transformedToOriginal(valueStart)
                }
                if (!relativeToOriginal) {
                    valueEnd = coreSemantics.offsetMapping.transformedToOriginal(valueEnd)
                }
                // A disabled field refuses any selection change.
                if (!coreSemantics.enabled) {
                    return java.lang.Boolean.FALSE
                }
                // The selection is packed like minSize, with start in the high 32 bits and end in
                // the low 32; asking for the exact current range is reported as not applied and
                // triggers no value change.
                val currentSelection = coreSemantics.value.selection
                if (valueStart == (currentSelection shr 32).toInt() &&
                    valueEnd == (currentSelection and 4294967295L).toInt()
                ) {
                    return java.lang.Boolean.FALSE
                }

                val lower = kotlin.math.min(valueStart, valueEnd)
                val handleState = HandleState.None
                val length = coreSemantics.value.annotatedString.text.length

                // Range check against the original text length. Example: for text "hello" (length
                // 5), (2, 7) fails because 7 > 5 and (-1, 3) fails because -1 < 0; both hide the
                // floating toolbar, clear the handles and return false without changing the value.
                if (lower < 0 || kotlin.math.max(valueStart, valueEnd) > length) {
                    val manager = coreSemantics.manager
                    manager.updateFloatingToolbar(false)
                    manager.setHandleState(handleState)
                    return java.lang.Boolean.FALSE
                }

                // Only a non-empty range given in transformed offsets enters selection mode; a
                // collapsed cursor or an original-relative request hides the toolbar and clears
                // the handles instead.
                if (!relativeToOriginal && valueStart != valueEnd) {
                    coreSemantics.manager.`enterSelectionMode$foundation`(true)
                } else {
                    val manager = coreSemantics.manager
                    manager.updateFloatingToolbar(false)
                    manager.setHandleState(handleState)
                }

                // The new value keeps the current annotated text and carries only the new range;
                // the null third argument passes no composition range.
                coreSemantics.state.onValueChange.invoke(
                    TextFieldValue(
                        coreSemantics.value.annotatedString,
                        ParagraphKt.TextRange(valueStart, valueEnd),
                        null,
                    ),
                )
                // TRUE here means the request was accepted and forwarded through onValueChange,
                // not that the field state has already been updated.
                return java.lang.Boolean.TRUE
            }
            3 -> {
                // Composed-modifier body for the selection magnifier on a SelectionManager; case 4
                // repeats it for TextFieldSelectionManager with different type constants.
                val selectionManager = captured as SelectionManager
                val decorator = arg1 as Modifier
                val composer = arg2 as GapComposer
                arg3 as Int
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                // A MutableState holding an IntSize, starting at zero, is remembered once and
                // shared by both lambdas built below.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = Updater.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(remembered)
                }
                val size = remembered as MutableState<*>
                val managerChanged = composer.changedInstance(selectionManager)
                var rememberedCenter = composer.rememberedValue()
                // The lambda capturing the manager and the size state is rebuilt only when a
                // different manager instance arrives or nothing is stored yet, so ordinary
                // recompositions reuse it.
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = `Recomposer$$ExternalSyntheticLambda6`(18, selectionManager, size)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val startSelectionManager = rememberedCenter as Function0<*>
                val densityChanged = composer.changed(density)
                var rememberedPosition = composer.rememberedValue()
                // The lambda capturing the density and the size state is rebuilt when the density
                // changes, keeping pixel and dp conversions current.
                if (densityChanged || rememberedPosition === empty) {
                    rememberedPosition = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, size, 0)
                    composer.updateRememberedValue(rememberedPosition)
                }
                val cursorPosition = rememberedPosition as Function1<*, *>
                val selectionMagnifierAnimator = SelectionMagnifierKt.UnspecifiedAnimationVector2D
                // The two remembered lambdas are wrapped into a composed modifier appended to the
                // incoming one; the replace group opened above must be closed before returning.
                val resultDecorator =
                    ZIndexModifierKt.`composed$default`(
                        decorator,
                        `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(startSelectionManager, cursorPosition),
                    )
                composer.end(false)
                return resultDecorator
            }
            4 -> {
                // Same structure as case 3, for a text field's selection manager; the remembered
                // slots are read in the same order, which the composer needs to match them across
                // recompositions.
                val selectionManager = captured as TextFieldSelectionManager
                val decorator = arg1 as Modifier
                val composer = arg2 as GapComposer
                arg3 as Int
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = Updater.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(remembered)
                }
                val size = remembered as MutableState<*>
                val managerChanged = composer.changedInstance(selectionManager)
                var rememberedCenter = composer.rememberedValue()
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = `Recomposer$$ExternalSyntheticLambda6`(20, selectionManager, size)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val startSelectionManager = rememberedCenter as Function0<*>
                val densityChanged = composer.changed(density)
                var rememberedPosition = composer.rememberedValue()
                if (densityChanged || rememberedPosition === empty) {
                    rememberedPosition = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, size, 2)
                    composer.updateRememberedValue(rememberedPosition)
                }
                val cursorPosition = rememberedPosition as Function1<*, *>
                val selectionMagnifierAnimator = SelectionMagnifierKt.UnspecifiedAnimationVector2D
                val resultDecorator =
                    ZIndexModifierKt.`composed$default`(
                        decorator,
                        `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(startSelectionManager, cursorPosition),
                    )
                composer.end(false)
                return resultDecorator
            }
            5 -> {
                // Measure block that records the latest constraints into a shared reference, so
                // other code holding the same Ref can read them, then measures and lays out the
                // child at its own size.
                val constraintsRef = captured as kotlin.jvm.internal.Ref.ObjectRef<Constraints>
                val measure = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                constraintsRef.element = constraints
                val placeable = measurable.measure_BRTryo0(constraints.value)
                return measure.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `BadgeKt$$ExternalSyntheticLambda2`(placeable, 13),
                )
            }
            6 -> {
                // Measure block for a slider track that also publishes a corner-size alignment
                // line to its parent.
                val sliderState = captured as SliderState
                val measure = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                val placeable = measurable.measure_BRTryo0(constraints.value)
                val value = Float.NaN
                // When the Dp check matches, the corner is half the thumb's cross dimension: half
                // the width for a vertical slider and half the height otherwise. For example, a 20
                // px tall horizontal track gives 10. Otherwise the Dp value is rounded to pixels.
                val cornerSize =
                    if (Dp.equals_impl0(value, Float.NaN)) {
                        if (sliderState.orientation == Orientation.Vertical) {
                            placeable.width / 2
                        } else {
                            placeable.height / 2
                        }
                    } else {
                        measure.roundToPx_0680j_4(value)
                    }

                // The map is passed as the alignment lines of the layout, so a parent can read
                // CornerSizeAlignmentLine from the measured child.
                val alignmentLine =
                    java.util.Collections.singletonMap(
                        SliderKt.CornerSizeAlignmentLine,
                        cornerSize,
                    )
                return measure.layout(
                    placeable.width,
                    placeable.height,
                    alignmentLine,
                    `BadgeKt$$ExternalSyntheticLambda2`(placeable, 14),
                )
            }
            7 -> {
                // Invokes a MovableContent with arg1 as its parameter; id 9 builds these, and they
                // let an entry's content move between call sites without losing its state.
                val content = captured as MovableContent<Any?>
                val composer = arg2 as GapComposer
                val flags = arg3 as Int
                var realFlags = flags
                // When bits 1–2 carry no information about arg1, it is compared here: bit 3
                // selects an identity comparison over equals(), and the result adds 4 when the
                // value changed or 2 when it did not.
                if ((flags and 6) == 0) {
                    val flag =
                        if ((flags and 8) == 0) {
                            composer.changed(arg1)
                        } else {
                            composer.changedInstance(arg1)
                        }
                    realFlags = flags or (if (flag) 4 else 2)
                }
                // 19 masks the force bit, arg1's two bits and bit 4. Example: flags 16 with arg1
                // unchanged becomes 18, which may skip; a changed arg1 gives 20, and 20 and 19 is
                // 16, so the content runs.
                if (composer.shouldExecute((realFlags and 19) != 18, realFlags and 1)) {
                    val locals = composer.currentCompositionLocalScope()
                    composer.invokeMovableContentLambda(content, locals, arg1, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Wraps a navigation entry's content in the holder's SaveableStateProvider keyed
                // by the entry's contentKey, so saved state is stored per entry key.
                val holder = captured as SaveableStateHolder
                val entry = arg1 as NavEntry<*>
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                var realChanged = changed
                // Same changed-bit derivation as case 7, but always using equals() on the entry.
                if ((changed and 6) == 0) {
                    val flag = composer.changed(entry)
                    realChanged = changed or (if (flag) 4 else 2)
                }
                if (composer.shouldExecute((realChanged and 19) != 18, realChanged and 1)) {
                    val key = entry.contentKey
                    // The remembered composable lambda keeps the same instance across
                    // recompositions for as long as it stays at this group position.
                    val lambda =
                        Expect_jvmKt.rememberComposableLambda(
                            121262920,
                            `NavEntry$$ExternalSyntheticLambda0`(entry, 1, 0.toByte()),
                            composer,
                        )
                    holder.SaveableStateProvider(key, lambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Renders a navigation entry through per-key movable content kept in a snapshot
                // map, unless the current scene excludes that entry.
                val cache = captured as SnapshotStateMap<Any?, Any?>
                val entry = arg1 as NavEntry<*>
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                var realChanged = changed
                if ((changed and 6) == 0) {
                    val flag = composer.changed(entry)
                    realChanged = changed or (if (flag) 4 else 2)
                }
                if (composer.shouldExecute((realChanged and 19) != 18, realChanged and 1)) {
                    val key = entry.contentKey
                    val entriesToExclude = composer.consume(SceneSetupNavEntryDecoratorKt.LocalEntriesToExcludeFromCurrentScene)
                    // An excluded key still opens and closes its own replace group, so the group
                    // structure stays consistent when an entry switches between excluded and
                    // shown.
                    if ((entriesToExclude as Set<*>).contains(key)) {
                        composer.startReplaceGroup(1572214353)
                    } else {
                        composer.startReplaceGroup(1574916499)
                        // The movable group keyed by contentKey lets the composer match this
                        // entry's slots by key rather than by position when the entry list
                        // reorders.
                        composer.startMovableGroup(1159182959, key)
                        val next = composer.rememberedValue()
                        val function =
                            if (next === empty) {
                                // The map is consulted only when this group has nothing
                                // remembered. A missing key gets a new id-7 wrapper around fresh
                                // MovableContent, stored in the map so a later composition with
                                // the same key reuses the same content.
                                var value = cache[key]
                                if (value == null) {
                                    val content = MovableContent<Any?>()
                                    val lambda = MainActivityLambda20(7, content)
                                    value = ComposableLambdaImpl(1032736913, true, lambda)
                                    cache[key] = value
                                }
                                val fallback = value as Function3<Any?, Any?, Any?, Any?>
                                composer.updateRememberedValue(fallback)
                                fallback
                            } else {
                                next
                            }

                        val invokable = function as Function3<Any?, Any?, Any?, Any?>
                        val lambda =
                            Expect_jvmKt.rememberComposableLambda(
                                -804085656,
                                `NavEntry$$ExternalSyntheticLambda0`(entry, 3, 0.toByte()),
                                composer,
                            )
                        // The cached wrapper is called with the entry lambda as its argument; the
                        // two end calls below close the movable group first, then the replace
                        // group.
                        invokable.invoke(lambda, composer, 54)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            10 -> {
                // Forwards a FlowRow scope to wrapped content, computing the scope's changed bits
                // when the caller left them unset.
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val scope = arg1 as FlowRowScopeInstance
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                var realChanged = changed
                if ((changed and 6) == 0) {
                    val flag = composer.changed(scope)
                    realChanged = changed or (if (flag) 4 else 2)
                }
                if (composer.shouldExecute((realChanged and 19) != 18, realChanged and 1)) {
                    // Only the scope's three bits (mask 14) are passed on, so the force bit and
                    // any other bits do not reach the inner content.
                    content.invoke(scope, composer, realChanged and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Shows a secondary line under an audio item with its artist and album; it emits
                // nothing for videos or when both fields are blank.
                val video = captured as Video
                arg1 as RowScope
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val isAudio = video.isAudio
                    var album = video.album
                    val artist = video.artist
                    if (isAudio && (!artist.isBlank() || !album.isBlank())) {
                        composer.startReplaceGroup(1408565080)
                        // The text starts as the album. A non-blank artist replaces it when the
                        // album is blank, and is joined with the album and the separator string
                        // when both are present.
                        if (!artist.isBlank()) {
                            if (!album.isBlank()) {
                                album = `Key$$ExternalSyntheticOutline0`.m(artist, " \u2022 ", album)
                            } else {
                                album = artist
                            }
                        }

                        val theme = MaterialThemeKt._localMaterialTheme
                        val labelSmall =
                            TextStyle.`copy_p1EtxEg$default`(
                                (composer.consume(theme) as `MaterialTheme$Values`).typography.labelSmall,
                                0L,
                                0L,
                                null,
                                FontStyle(1),
                                null,
                                0L,
                                null,
                                0L,
                                null,
                                16777207,
                            )
                        // The text color is the theme's onSurface at 70% alpha.
                        val textColor =
                            Color.`copy_wmQWz5c$default`(
                                0.7f,
                                (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.onSurface,
                            )
                        // Mask 13 keeps only the second padding argument, giving 2 dp of top
                        // padding and none on the other sides.
                        val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 2.0f, 0.0f, 0.0f, 13)
                        TextKt.Text_Nvy7gAk(
                            album,
                            modifier,
                            textColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            labelSmall,
                            composer,
                            48,
                            24960,
                            110584,
                        )
                        composer.end(false)
                    } else {
                        // An empty replace group keeps the group structure consistent with the
                        // other branch when nothing is shown.
                        composer.startReplaceGroup(1409110928)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Lays out a numbered list of strings: a column padded by 16 dp holding an inner
                // column that scrolls vertically, fills the width, is at most 200 dp tall and
                // spaces its rows 10 dp apart.
                val lines = captured as Iterable<*>
                arg1 as ColumnScopeInstance
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val top = Arrangement.Top
                    val start = `Alignment$Companion`.Start
                    val column = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Nodes are reused when recomposing and created only while the composer is
                    // inserting; measure policy, composition locals, key hash and modifier are
                    // then applied in the order the node updater expects.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, column, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hash, setKeyHash)
                    val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    val scrollState = ImageKt.rememberScrollState(composer)
                    // In heightIn, mask 1 leaves the minimum height at its default, so only the
                    // 200 dp cap applies; longer content scrolls inside it.
                    val listModifier =
                        ImageKt.`verticalScroll$default`(
                            SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 200.0f, 1),
                            scrollState,
                            false,
                            14,
                        )
                    val listColumn = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(10.0f), start, composer, 6)
                    val listHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val listLocals = composer.currentCompositionLocalScope()
                    val listMaterialized = ZIndexModifierKt.materializeModifier(composer, listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, listColumn, setMeasurePolicy)
                    Updater.set_impl(composer, listLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(listHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, listMaterialized, setModifier)
                    composer.startReplaceGroup(-902671091)
                    val iterator = lines.iterator()
                    var index = 0
                    // index counts from 0 and number is index + 1, so the first row is labelled
                    // "1. ", the second "2. " and so on.
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val number = index + 1
                        // Guards against index wrapping negative after Int.MAX_VALUE items by
                        // throwing instead of showing a wrong number.
                        if (index < 0) {
                            DrawableUtils.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        // Each element must be a String; any other element type throws
                        // ClassCastException partway through building the list.
                        val line = item as String
                        val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        val row = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, composer, 6)
                        val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val rowLocals = composer.currentCompositionLocalScope()
                        val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, row, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        val numberText = "$number. "
                        val theme = MaterialThemeKt._localMaterialTheme
                        val numberStyle = (composer.consume(theme) as `MaterialTheme$Values`).typography.bodyLarge

                        TextKt.Text_Nvy7gAk(
                            numberText,
                            null,
                            (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.onSurface,
                            0L,
                            null,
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
                            numberStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )

                        val lineStyle = (composer.consume(theme) as `MaterialTheme$Values`).typography.bodyLarge
                        val lineColor = (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.onSurface

                        // Checks that the weight is positive before building the weight element,
                        // which fails for a weight of zero or below.
                        if (!(1.0f > 0.0f)) {
                            InlineClassHelperKt.throwIllegalArgumentException(
                                "invalid weight; must be greater than zero",
                            )
                        }

                        // Weight 1 with fill lets the line take the row's remaining width after
                        // the number, so long lines wrap beside the number instead of under it.
                        TextKt.Text_Nvy7gAk(
                            line,
                            LayoutWeightElement(1.0f, true),
                            lineColor,
                            0L,
                            null,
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
                            lineStyle,
                            composer,
                            0,
                            0,
                            131064,
                        )

                        // Closes the row node started for this item before moving on to the next
                        // string.
                        composer.end(true)
                        index = number
                    }
                    // Closes the scrolling column, the list's replace group and the outer padded
                    // column that were opened above.
                    `NanoHTTPD$Method$EnumUnboxingLocalUtility`.m(
                        composer,
                        false,
                        true,
                        true,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Lazy-list item showing the stream-link section; its callback captures the
                // Context.
                val context = captured as Context
                arg1 as LazyItemScopeImpl
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val contextChanged = composer.changedInstance(context)
                    var onStreamLink = composer.rememberedValue()
                    // The callback is rebuilt only for a different Context instance, so the
                    // section receives the same function object across recompositions.
                    if (contextChanged || onStreamLink === empty) {
                        onStreamLink = `KoinExtKt$$ExternalSyntheticLambda0`(context, 7)
                        composer.updateRememberedValue(onStreamLink)
                    }
                    NetworkBrowserScreenKt.StreamLinkSection(onStreamLink as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Season selector label: bold labelLarge text built from the season number, or the
                // literal "Season" when no season is given, followed by a 20 dp icon.
                val season = captured as WyzieSeason?
                arg1 as RowScope
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val seasonLabel =
                        if (season != null) {
                            `IntIntPair$$ExternalSyntheticOutline0`.m(season.season_number, "S")
                        } else {
                            "Season"
                        }
                    val typography =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.labelLarge
                    TextKt.Text_Nvy7gAk(
                        seasonLabel,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        typography,
                        composer,
                        1572864,
                        24576,
                        114622,
                    )
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getArrowDropDown(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Lazy-list item rendering a preference card for appearance settings.
                val preferences = captured as AppearancePreferences
                arg1 as LazyItemScopeImpl
                val composer = arg2 as GapComposer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Reading the seekbar style flow as Compose state makes this item recompose
                    // when the stored style changes; the state is passed into the card content
                    // along with the preferences.
                    val seekbarStyle = HandlerCompat.collectAsState(preferences.seekbarStyle, composer)
                    val preferenceCard =
                        Expect_jvmKt.rememberComposableLambda(
                            -582266073,
                            `TabKt$$ExternalSyntheticLambda1`(19, preferences, seekbarStyle),
                            composer,
                        )
                    CardPreferencesKt.PreferenceCard(null, preferenceCard, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Error callback: the Throwable is forwarded to the captured handler; the
                // CoroutineContext argument is cast but not otherwise used.
                val handler = captured as `App$$ExternalSyntheticLambda0`
                val throwable = arg1 as Throwable
                arg3 as CoroutineContext
                handler.invoke(throwable)
                return Unit
            }
            17 -> {
                // Cancellation handler for a mutex lock: when a waiter that had acquired the lock
                // is cancelled, the lock is released so that it is not held forever.
                val mutex = captured as MutexImpl
                arg1 as Throwable
                arg2 as Unit
                arg3 as CoroutineContext
                // The owner field is cleared through its atomic updater before unlock(null) is
                // called, so the release goes ahead with no owner recorded.
                MutexImpl.`owner$volatile$FU`.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            18 -> {
                // Cancellation handler that returns one permit to the semaphore, matching the
                // permit the cancelled acquirer had already taken.
                val semaphore = captured as SemaphoreAndMutexImpl
                arg1 as Throwable
                arg2 as Unit
                arg3 as CoroutineContext
                semaphore.release()
                return Unit
            }
            else -> {
                // Any id not listed above, including the 19 set by the LazyListState constructor,
                // lands here: it draws scroll indicators over the list's content.
                val listState = captured as LazyListState
                val modifier = arg1 as Modifier
                val composer = arg2 as GapComposer
                arg3 as Int
                composer.startReplaceGroup(-1377031331)
                val layoutDirection = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                val baseColor = composer.consume(ContentColorKt.LocalContentColor) as Color
                // The indicator uses the current content color at 12% alpha, and its thickness is
                // converted from dp to pixels with the current density.
                val indicatorColor = Color.`copy_wmQWz5c$default`(0.12f, baseColor.value)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                val thickness = density.toPx_0680j_4(ScrollIndicatorsKt.ScrollIndicatorThickness)
                // Every input to the draw lambda is compared, and a change in any one, such as
                // density, color or the list state, rebuilds it; otherwise the remembered lambda
                // is reused.
                val inputsChanged =
                    composer.changed(0) or composer.changed(thickness) or composer.changed(true) or
                        composer.changed(true) or composer.changedInstance(listState) or
                        composer.changed(indicatorColor) or composer.changed(true)
                var indicatorContainer = composer.rememberedValue()
                if (inputsChanged || indicatorContainer === empty) {
                    indicatorContainer =
                        `ScrollIndicatorsKt$$ExternalSyntheticLambda1`(
                            thickness,
                            true,
                            true,
                            listState,
                            indicatorColor,
                            true,
                        )
                    composer.updateRememberedValue(indicatorContainer)
                }
                // drawWithContent means the indicators are drawn over the list content, and the
                // replace group is closed before the modifier is returned.
                val drawWithContent = ClipKt.drawWithContent(modifier, indicatorContainer as Function1<*, *>)
                composer.end(false)
                return drawWithContent
            }
        }
    }
}
