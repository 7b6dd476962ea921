/*
 * Draws a timer picker dialog in two nested stages held in one class. Variant 0 draws a Surface
 * 360 wide with the theme's extraLarge shape and surfaceContainerHigh color, and its content is a
 * remembered instance of variant 1 built from the same seconds and callbacks. Variant 1 lays out a
 * scrolling column. It holds a header, a TimeInput seeded from the seconds, a quick-presets flow
 * row, and an action row with reset, dismiss and confirm buttons. Every layout node it opens goes
 * through the same steps: create or reuse the node, set its measure policy, locals, key hash and
 * modifier, then close it in nesting order.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda22`
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda2`
import androidx.compose.ui.text.TextStyle
import androidx.room.util.DBUtil

import app.lanrito.mpvex.ui.player.controls.`PlayerControlsSharedKt$$ExternalSyntheticLambda0`
import app.lanrito.mpvex.ui.theme.Spacing
import app.lanrito.mpvex.ui.theme.SpacingKt

import fi.iki.elonen.`NanoHTTPD$Method$EnumUnboxingLocalUtility`

import xyz.jalvator.rex.preview.R

class `MoreSheetKt$$ExternalSyntheticLambda36` : Function2<Any?, Any?, Any?> {
    // 0 wraps the timer dialog in a surface, 1 draws the timer dialog content
    @JvmField val `$r8$classId`: Int
    /**
     * The starting duration in seconds. Variant 1 splits it into hours and minutes for the picker.
     */
    @JvmField val `f$1`: Int
    @JvmField val `f$2`: Function1<*, *>
    @JvmField val `f$3`: Function0<*>

    /**
     * The class id passed in chooses the variant. Variant 0 builds a copy of itself with classId 1
     * to make its content.
     */
    constructor(seconds: Int, onConfirm: Function1<*, *>, onDismiss: Function0<*>, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = seconds
        this.`f$2` = onConfirm
        this.`f$3` = onDismiss
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        val onConfirm = `f$2`
        val seconds = `f$1`
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flagsArg as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val materialThemeLocal: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    // The theme local is read twice, once for the shape and once for the color.
                    // Both reads go through the same composer, so they see the same
                    // MaterialTheme.Values.
                    val extraLarge: RoundedCornerShape =
                            (composer.consume(materialThemeLocal) as MaterialTheme.Values).shapes.extraLarge
                    val surfaceContainerHigh: Long =
                            (composer.consume(materialThemeLocal) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                    // The width is fixed at 360 first, then the LocalSpacing medium padding is
                    // applied inside that width. The shape, color and elevation 6 come next, and
                    // the content is a remembered variant-1 lambda.
                    SurfaceKt.Surface_T9BRK9s(OffsetKt.padding_3ABfNKs(SizeKt.width_3ABfNKs(Modifier,
                            360f), (composer.consume(SpacingKt.LocalSpacing) as Spacing).medium), extraLarge,
                            surfaceContainerHigh, 0L, 6f, 0.0f, null,
                            Expect_jvmKt.rememberComposableLambda(1223031772,
                            `MoreSheetKt$$ExternalSyntheticLambda36`(seconds, onConfirm, `f$3`, 1), composer), composer,
                            12607488, 104)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val changedFlags = flagsArg as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val scrollState: ScrollState = ImageKt.rememberScrollState(composer)
                    val companion: Modifier.Companion = Modifier
                    // The padding of 24 comes after verticalScroll, so it sits inside the
                    // scrolling area and scrolls along with the content.
                    val scrollModifier: Modifier = OffsetKt.padding_3ABfNKs(ImageKt.`verticalScroll$default`(companion,
                            scrollState, false, 14), 24f)
                    val centerHorizontally: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
                    // The outer column centers its children horizontally and leaves 16 between
                    // each pair of them.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.spacedBy_0680j_4(16f), centerHorizontally, composer, 54)
                    // The key hash, the current locals and the materialized modifier are taken
                    // before the node is created or reused. The setters below apply them to that
                    // node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused in its place.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // The setters must run after the node is opened and before any child is
                    // emitted, because children attach to the node that is currently open. The key
                    // hash uses init, so it is written only once, while set writes again whenever
                    // a value changes.
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setResolvedLocals)
                    val boxedKeyHash: Int? = keyHash
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, boxedKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // This opens the header column at full width, with a title label above an
                    // 8-high spacer and a headline prompt.
                    val headerModifier: Modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val top = Arrangement.Top
                    val headerPolicy: ColumnMeasurePolicy =
                            ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val headerMaterialized: Modifier = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, headerLocals, setResolvedLocals)
                    // This helper receives the same key hash, hash setter and deactivation
                    // assertion that the outer node handles in separate steps.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, setCompositeKeyHash, composer,
                            applyOnDeactivated)
                    Updater.set_impl(composer, headerMaterialized, setModifier)
                    val title: String = DBUtil.stringResource(R.string.timer_title, composer)
                    val labelMedium: TextStyle = MaterialTheme.getTypography(composer).labelMedium
                    TextKt.Text_Nvy7gAk(title, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066)
                    val gap = 8f
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, gap))
                    val enterTimerText: String = DBUtil.stringResource(R.string.timer_picker_enter_timer, composer)
                    val headlineSmall: TextStyle = MaterialTheme.getTypography(composer).headlineSmall
                    TextKt.Text_Nvy7gAk(enterTimerText, null, MaterialTheme.getColorScheme(composer).onSurface, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 0, 0, 131066)
                    // Closes the header column, so the time input that follows becomes a child of
                    // the outer column.
                    composer.end(true)
                    // The hour and minute fields are found by integer division. For example, 5430
                    // seconds gives 1 hour and 1830 % 3600 / 60 = 30 minutes, and the 30 leftover
                    // seconds are dropped. Hours are not wrapped at 24, so 90000 seconds gives 25.
                    val hours = seconds / 3600
                    val minutes = seconds % 3600 / 60
                    val separatorWidth = TimePickerKt.DisplaySeparatorWidth
                    val inputs = arrayOfNulls<Any>(0)
                    val saveLambda = `Updater$$ExternalSyntheticLambda1`(4)
                    val restoreLambda = `SaversKt$$ExternalSyntheticLambda2`(2)
                    val saver = WeakCache(saveLambda, restoreLambda, false, 15)
                    // The non-short-circuit or runs both changed checks on every pass, which keeps
                    // the composer's slot reads in the same order each time.
                    val timeChanged = composer.changed(hours) or composer.changed(minutes)
                    var stateFactory: Any? = composer.rememberedValue()
                    val empty: NeverEqualPolicy = Composer.Companion.Empty
                    // Empty means nothing has been remembered at this slot yet. On the first
                    // composition, or when hours or minutes change, a new state factory is stored.
                    if (timeChanged || stateFactory === empty) {
                        stateFactory = `TimePickerKt$$ExternalSyntheticLambda1`(hours, minutes, 0)
                        composer.updateRememberedValue(stateFactory)
                    }
                    // The state is kept through rememberSaveable with an empty inputs array and
                    // the saver built above. The factory gives the initial picker state from the
                    // hours and minutes.
                    val timePickerState = SaverKt.`rememberSaveable$1`(inputs, saver,
                            stateFactory as Function0<*>, composer, 0) as TimePickerStateImpl
                    TimePickerKt.TimeInput(0, null, timePickerState, composer, null)
                    val start: BiasAlignment.Horizontal = Alignment.Companion.Start
                    // This opens the presets column at full width with children aligned to the
                    // start. It holds a primary-colored label with bottom padding of 8 above a
                    // flow row.
                    val presetsModifier: Modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val presetsPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 48)
                    val presetsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val presetsLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val presetsMaterialized: Modifier = ZIndexModifierKt.materializeModifier(composer, presetsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, presetsPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, presetsLocals, setResolvedLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(presetsKeyHash, composer, setCompositeKeyHash, composer,
                            applyOnDeactivated)
                    Updater.set_impl(composer, presetsMaterialized, setModifier)
                    val labelSmall: TextStyle = MaterialTheme.getTypography(composer).labelSmall
                    val primary: Long = MaterialTheme.getColorScheme(composer).primary
                    TextKt.Text_Nvy7gAk("Quick Presets",
                            OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, gap, 7), primary, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 54, 0, 131064)
                    val onDismiss = `f$3`
                    // The flow row uses a gap of 8 on both axes. Its preset content is remembered
                    // with onDismiss and onConfirm, so a preset can report a value and close the
                    // dialog.
                    OffsetKt.FlowRow(null, Arrangement.spacedBy_0680j_4(gap), Arrangement.spacedBy_0680j_4(gap), null,
                            0, 0,
                            Expect_jvmKt.rememberComposableLambda(-1003029100,
                            `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(2, onDismiss, onConfirm), composer),
                            composer, 1573296, 57)
                    // Closes the presets column before the action row is opened as the outer
                    // column's last child.
                    composer.end(true)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val actionsModifier: Modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The action row spreads its children across the full width and centers them
                    // vertically.
                    val actionsPolicy: RowMeasurePolicy =
                            RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val actionsLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val actionsMaterialized: Modifier = ZIndexModifierKt.materializeModifier(composer, actionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, actionsPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, actionsLocals, setResolvedLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(actionsKeyHash, composer, setCompositeKeyHash, composer,
                            applyOnDeactivated)
                    Updater.set_impl(composer, actionsMaterialized, setModifier)
                    // The reset action is remembered and rebuilt only when onConfirm or onDismiss
                    // changes, so the TextButton gets a stable lambda across recompositions.
                    val resetChanged = composer.changed(onConfirm) or composer.changed(onDismiss)
                    var resetAction: Any? = composer.rememberedValue()
                    if (resetChanged || resetAction === empty) {
                        resetAction = `PlayerControlsSharedKt$$ExternalSyntheticLambda0`(onConfirm, onDismiss)
                        composer.updateRememberedValue(resetAction)
                    }
                    CardKt.TextButton(resetAction as Function0<*>, null, false, null, null, null,
                            ChaptersSheetKt.`_lambda$_590130011`, composer, 805306368, 510)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A spacer with weight 1 takes up the free width between the reset button and
                    // the button row, which pushes that row to the end.
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0f, true))
                    // The dismiss and confirm buttons sit in their own row with a gap of 8 between
                    // them.
                    val buttonsPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(gap),
                            Alignment.Companion.Top, composer, 6)
                    val buttonsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val buttonsLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val buttonsMaterialized: Modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, buttonsPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, buttonsLocals, setResolvedLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(buttonsKeyHash, composer, setCompositeKeyHash, composer,
                            applyOnDeactivated)
                    Updater.set_impl(composer, buttonsMaterialized, setModifier)
                    // The dismiss button calls onDismiss directly, with no remembered wrapper.
                    CardKt.TextButton(onDismiss, null, false, null, null, null, ChaptersSheetKt.`lambda$1807128449`,
                            composer, 805306368, 510)
                    // changedInstance on the picker state rebuilds the confirm action whenever a
                    // different state object is in use. The action receives onConfirm, the state
                    // and onDismiss.
                    val confirmChanged = composer.changed(onConfirm) or composer.changedInstance(timePickerState) or
                            composer.changed(onDismiss)
                    var confirmAction: Any? = composer.rememberedValue()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = `SheetDefaultsKt$$ExternalSyntheticLambda22`(onConfirm, timePickerState,
                                onDismiss, 21)
                        composer.updateRememberedValue(confirmAction)
                    }
                    CardKt.Button(confirmAction as Function0<*>, null, false, null, null, null, null, null,
                            ChaptersSheetKt.`lambda$911846638`, composer, 805306368, 510)
                    // The buttons row, the action row and the outer column are all still open
                    // here, and this call is passed three true flags.
                    `NanoHTTPD$Method$EnumUnboxingLocalUtility`.m(composer, true, true, true)
                } else {
                    // This is the skip path for variant 1. It leaves the whole dialog body as it
                    // was last composed.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
