/*
 * Picks one of three behaviours from classId: id 0 emits the content of a "mark as" bottom sheet,
 * id 1 builds a Modifier from an animated Offset, and any other id measures one child inside a
 * square layout. The two stored functions mean something different in each branch. For id 0 they
 * are the selection callback and the follow-up action handed to every option row. For id 1,
 * onClick feeds a derived state and onChange turns an offset provider into a Modifier. In the
 * layout branch, onClick yields a value that onChange maps to a Dp size.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.`DraggableNode$drag$2`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda20`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda8`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.SnapshotStateKt__DerivedStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.room.TransactorKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import okhttp3.Headers
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * invoke gets its three arguments as Any? and casts them per branch, so the caller must pass the
 * types that the instance's classId expects, or a ClassCastException is thrown.
 */
class MarkAsBottomSheetLambda0(
    private val onChange: Function1<Any?, Any?>,
    private val onClick: Function0<Any?>,
    private val classId: Int,
) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes the callbacks in the opposite order and fixes classId to 1, the animated-offset
     * Modifier branch.
     */
    constructor(onClick: Function0<Any?>, onChange: Function1<Any?, Any?>) : this(onChange, onClick, 1)

    /**
     * classId is set at construction, so an instance always takes the same branch; every id other
     * than 0 and 1 reaches the layout branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val `$this$BottomSheet` = p1 as ColumnScope
                val `$composer` = p2 as GapComposer
                val `$changed` = p3 as Int
                // When shouldExecute is false, the else branch calls skipToGroupEnd and the
                // previously emitted column stays as it is; otherwise the whole column and its
                // rows are emitted again.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val companion = Modifier
                    // Column with bottom padding
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 24.0f, 7)
                    // Measure policy, composite key hash, composition locals and materialized
                    // modifier are gathered first, then written onto the node by the Updater calls
                    // after the node is created or reused.
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, `$composer`, 0)
                    val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    `$composer`.startReusableNode()
                    // While inserting, a fresh node is made from the factory; on recomposition the
                    // existing node is reused, and the following set calls write a value only when
                    // inserting or when it differs from the stored one.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(`$composer`, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(`$composer`, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(`$composer`, hashCode, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(`$composer`, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(`$composer`, materialized, setModifier)

                    // Title
                    val rowModifier =
                        OffsetKt.`padding_qDBjuR0$default`(
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            16.0f,
                            0.0f,
                            8.0f,
                            8.0f,
                            2,
                        )
                    val vertical = Alignment.Companion.CenterVertically
                    // The title row fills the width and centres its children vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, `$composer`, 48)
                    val rowHashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val rowLocalMap = `$composer`.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(`$composer`, rowModifier)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    Updater.set_impl(`$composer`, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(`$composer`, rowLocalMap, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(
                        rowHashCode,
                        `$composer`,
                        setKeyHash,
                        `$composer`,
                        deactivatedAssertion,
                    )
                    Updater.set_impl(`$composer`, rowMaterialized, setModifier)
                    val title = TransactorKt.stringResource(R.string.mark_as, `$composer`)
                    val local = MaterialThemeKt._localMaterialTheme
                    // Typography and the onSurface colour both come from the theme composition
                    // local, so the title follows theme changes; the explicit Bold weight
                    // overrides the weight in titleLarge.
                    val titleLarge = (`$composer`.consume(local) as MaterialTheme.Values).typography.titleLarge
                    val weight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        (`$composer`.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleLarge,
                        `$composer`,
                        1572864,
                        0,
                        131002,
                    )
                    // Closes the title row node only; the outer column opened earlier stays open
                    // until the end(true) after the last option row.
                    `$composer`.end(true)

                    // A 4 dp spacer separates the title from the first option row.
                    OffsetKt.Spacer(`$composer`, SizeKt.height_3ABfNKs(companion, 4.0f))

                    // New
                    // Lazily build and cache the NewReleases icon
                    var newReleases = Util._newReleases
                    // Util._newReleases is a shared static slot; once it holds a vector, later
                    // compositions and other sheet instances reuse it instead of rebuilding it.
                    if (newReleases == null) {
                        val builder =
                            ImageVector.Builder(
                                "Filled.NewReleases",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96,
                            )
                        val color = SolidColor(Color.Black)
                        // Coordinates below are in the builder's 24 by 24 viewport, and the
                        // commands recorded here are handed to addPath through namesAndValues.
                        val path = Headers.Builder(1)
                        path.moveTo(23.0f, 12.0f)
                        path.lineToRelative(-2.44f, -2.78f)
                        path.lineToRelative(0.34f, -3.68f)
                        path.lineToRelative(-3.61f, -0.82f)
                        path.lineToRelative(-1.89f, -3.18f)
                        path.lineTo(12.0f, 3.0f)
                        path.lineTo(8.6f, 1.54f)
                        path.lineTo(6.71f, 4.72f)
                        path.lineToRelative(-3.61f, 0.81f)
                        path.lineToRelative(0.34f, 3.68f)
                        path.lineTo(1.0f, 12.0f)
                        path.lineToRelative(2.44f, 2.78f)
                        path.lineToRelative(-0.34f, 3.69f)
                        path.lineToRelative(3.61f, 0.82f)
                        path.lineToRelative(1.89f, 3.18f)
                        path.lineTo(12.0f, 21.0f)
                        path.lineToRelative(3.4f, 1.46f)
                        path.lineToRelative(1.89f, -3.18f)
                        path.lineToRelative(3.61f, -0.82f)
                        `Key$$ExternalSyntheticOutline0`.`m$1`(path, -0.34f, -3.68f, 23.0f, 12.0f)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(path, 13.0f, 17.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        path.moveTo(13.0f, 13.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$2`(path, -2.0f, 11.0f, 7.0f, 2.0f)
                        path.verticalLineToRelative(6.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder,
                            path.namesAndValues,
                            0,
                            color,
                            1.0f,
                            2,
                            1.0f,
                        )
                        // Stored back into the shared slot so the null check above fails on later
                        // compositions.
                        newReleases = builder.build()
                        Util._newReleases = newReleases
                    }
                    val newLabel = TransactorKt.stringResource(R.string.mark_as_new, `$composer`)
                    val newDescription = TransactorKt.stringResource(R.string.mark_as_new_desc, `$composer`)
                    // Each row keeps its own handler in its own remembered slot; the handler is
                    // rebuilt when either callback is not equal to the one from the last
                    // composition, otherwise the cached handler keeps its earlier references.
                    val newChanged = `$composer`.changed(onChange) or `$composer`.changed(onClick)
                    var onNew = `$composer`.rememberedValue()
                    if (newChanged || onNew === Composer.Companion.Empty) {
                        // classId 0 makes the handler send MarkAsState.New to onChange and then
                        // call onClick.
                        onNew = MarkAsBottomSheetLambda2(onChange, onClick, 0)
                        `$composer`.updateRememberedValue(onNew)
                    }
                    MarkAsRow(newReleases, newLabel, newDescription, onNew as Function0<Unit>, `$composer`, 0)

                    // Last Played
                    val history = OpenDocumentTreeContract.getHistory()
                    val lastPlayedLabel = TransactorKt.stringResource(R.string.mark_as_last_played, `$composer`)
                    val lastPlayedDescription =
                        TransactorKt.stringResource(R.string.mark_as_last_played_desc, `$composer`)
                    val lastPlayedChanged = `$composer`.changed(onChange) or `$composer`.changed(onClick)
                    var onLastPlayed = `$composer`.rememberedValue()
                    if (lastPlayedChanged || onLastPlayed === Composer.Companion.Empty) {
                        onLastPlayed = MarkAsBottomSheetLambda2(onChange, onClick, 1)
                        `$composer`.updateRememberedValue(onLastPlayed)
                    }
                    MarkAsRow(
                        history,
                        lastPlayedLabel,
                        lastPlayedDescription,
                        onLastPlayed as Function0<Unit>,
                        `$composer`,
                        0,
                    )

                    // Finished
                    val checkCircle = OpenDocumentTreeContract.getCheckCircle()
                    val finishedLabel = TransactorKt.stringResource(R.string.mark_as_finished, `$composer`)
                    val finishedDescription = TransactorKt.stringResource(R.string.mark_as_finished_desc, `$composer`)
                    val finishedChanged = `$composer`.changed(onChange) or `$composer`.changed(onClick)
                    var onFinished = `$composer`.rememberedValue()
                    // classId 2 yields a handler that reports MarkAsState.Finished before calling
                    // onClick.
                    if (finishedChanged || onFinished === Composer.Companion.Empty) {
                        onFinished = MarkAsBottomSheetLambda2(onChange, onClick, 2)
                        `$composer`.updateRememberedValue(onFinished)
                    }
                    MarkAsRow(
                        checkCircle,
                        finishedLabel,
                        finishedDescription,
                        onFinished as Function0<Unit>,
                        `$composer`,
                        0,
                    )

                    // None
                    val cancel = NoClass.getCancel()
                    val noneLabel = TransactorKt.stringResource(R.string.mark_as_none, `$composer`)
                    val noneDescription = TransactorKt.stringResource(R.string.mark_as_none_desc, `$composer`)
                    val noneChanged = `$composer`.changed(onChange) or `$composer`.changed(onClick)
                    var onNone = `$composer`.rememberedValue()
                    if (noneChanged || onNone === Composer.Companion.Empty) {
                        onNone = MarkAsBottomSheetLambda2(onChange, onClick, 3)
                        `$composer`.updateRememberedValue(onNone)
                    }
                    MarkAsRow(cancel, noneLabel, noneDescription, onNone as Function0<Unit>, `$composer`, 0)
                    // Closes the column node opened before the title; every start of a node must
                    // stay paired with one end, or the composer's group structure no longer
                    // matches on recomposition.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val modifier = p1 as Modifier
                val `$composer`: GapComposer = p2 as GapComposer
                val `$changed`: Int = p3 as Int
                // The replace group opened here wraps every remembered slot of this branch and is
                // closed by end(false) just before the Modifier is returned.
                `$composer`.startReplaceGroup(759876635)
                var dragStateValue = `$composer`.rememberedValue()
                // Created only on the first composition of this slot, so it keeps the onClick
                // given then; its value is what onClick returns, recomputed when snapshot state
                // read inside onClick changes.
                if (dragStateValue === Composer.Companion.Empty) {
                    dragStateValue = SnapshotStateKt__DerivedStateKt.derivedStateOf(onClick)
                    `$composer`.updateRememberedValue(dragStateValue)
                }
                val dragState = dragStateValue as State<*>
                var offsetValue = `$composer`.rememberedValue()
                if (offsetValue === Composer.Companion.Empty) {
                    // The Animatable starts at the derived state's current value, which must be an
                    // Offset, and is created once, then kept across recompositions.
                    offsetValue =
                        Animatable(
                            dragState.value as Offset,
                            SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter,
                            Offset(SelectionMagnifierKt.OffsetDisplacementThreshold),
                            8,
                        )
                    `$composer`.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as Animatable
                // The effect lambda is rebuilt only when the Animatable instance changes, but
                // LaunchedEffect is keyed on Unit, so its coroutine starts once when this enters
                // composition and a rebuilt lambda does not restart it.
                val offsetChanged = `$composer`.changedInstance(offset)
                var effect = `$composer`.rememberedValue()
                if (offsetChanged || effect === Composer.Companion.Empty) {
                    effect = `DraggableNode$drag$2`(dragState, offset, null, 20)
                    `$composer`.updateRememberedValue(effect)
                }
                Updater.LaunchedEffect(`$composer`, Unit, effect as Function2<*, *, *>)
                val prev = offset.internalState
                // The provider is rebuilt whenever the Animatable's internal state object is not
                // equal to the last one seen, and onChange maps it to the Modifier this branch
                // returns.
                val prevChanged = `$composer`.changed(prev)
                var offsetProvider = `$composer`.rememberedValue()
                if (prevChanged || offsetProvider === Composer.Companion.Empty) {
                    offsetProvider = `NavigationBarKt$$ExternalSyntheticLambda8`(prev, 1)
                    `$composer`.updateRememberedValue(offsetProvider)
                }
                val animatedModifier = onChange(offsetProvider as Function0<*>) as Modifier
                `$composer`.end(false)
                return animatedModifier
            }

            else -> {
                // The child is measured with the incoming constraints unchanged, while the layout
                // itself is a square whose side comes from onChange(onClick()), which must return
                // a Dp.
                val `$this$Layout` = p1 as MeasureScope
                val measurable = p2 as Measurable
                val cnst = (p3 as Constraints).value
                val placeable = measurable.measure_BRTryo0(cnst)
                // The Dp is rounded to whole pixels with the scope's density; for example, 20 dp
                // at density 2.5 gives 50 px, so the layout reports 50 by 50.
                val diameter =
                    `$this$Layout`
                        .roundToPx_0680j_4((onChange(onClick()) as Dp).value)
                val renderingLogic =
                    `FloatingActionButtonMenuKt$$ExternalSyntheticLambda20`(
                        diameter,
                        0,
                        placeable,
                    )
                // No alignment lines are reported; placing the measured child is left to
                // renderingLogic, which is built from the side length and the placeable.
                return `$this$Layout`.layout(
                    diameter,
                    diameter,
                    emptyMap(),
                    renderingLogic,
                )
            }
        }
    }
}
