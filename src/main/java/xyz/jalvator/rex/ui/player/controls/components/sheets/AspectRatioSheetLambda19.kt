/*
 * Builds the body of the aspect ratio sheet as one vertically scrolling column: preset ratios,
 * then custom ratios when any exist, then an add-ratio row while the dialog flag is set, then the
 * zoom and pan controls. Every value and callback is captured at construction and only read here,
 * so changes leave through the callbacks and return as new captured values. advancedZoom chooses
 * between per-axis zoom controls with a reset button and a single exponential zoom control, and
 * the two pan controls always follow. Layout nodes opened with startReusableNode are closed by
 * end(true) in reverse order.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.sheets.`PlayLinkSheetKt$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.ui.browser.sheets.`PlayLinkSheetKt$$ExternalSyntheticLambda7`
import xyz.jalvator.rex.ui.theme.SpacingKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.ranges.ClosedFloatRange

class AspectRatioSheetLambda19(
	private val customRatios: ArrayList<*>,
	private val onCustomRatio: Function2<*, *, *>,
	private val advancedZoom: Boolean,
	private val horizontalZoom: Float,
	private val onHorizontalZoom: Function1<Float, Unit>,
	private val verticalZoom: Float,
	private val onVerticalZoom: Function1<Float, Unit>,
	private val onResetZoom: Function0<Unit>,
	private val zoom: Float,
	private val onZoom: Function1<Float, Unit>,
	private val horizontalOffset: Float,
	private val onHorizontalOffset: Function1<Float, Unit>,
	private val verticalOffset: Float,
	private val onVerticalOffset: Function1<Float, Unit>,
	private val presets: List<*>,
	private val currentRatio: Double?,
	private val onPresetSelected: Function1<*, Unit>,
	private val showDialog: MutableState<Boolean>,
	private val onAdvancedZoomChange: Function1<Boolean, Unit>,
	private val onAdvancedZoomToggle: Function1<Boolean, Unit>,
) : Function3<Function0<Unit>, GapComposer, Int, Unit> {
	override operator fun invoke(onDismiss: Function0<Unit>, composer: GapComposer, changed: Int) {
		// When shouldExecute says this call need not run, the else branch skips to the group end
		// and the previous content is kept.
		if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
			val scrollState = ImageKt.rememberScrollState(composer)
			val companion = Modifier.Companion
			// The whole column scrolls, so content taller than the sheet can still be reached.
			val scrollModifier = ImageKt.`verticalScroll$default`(companion, scrollState, false, 14)
			// The theme spacing is looked up before each use; its values appear below as dp constants.
			SpacingKt.getSpacing(composer)
			// Adds 16 dp above and below the column and no side padding, because each child
			// applies its own 16 dp sides.
			val columnModifier = OffsetKt.`padding_VpY3zN4$default`(0.0f, 16.0f, 1, scrollModifier)
			// Children stack from the top and align to the start edge.
			val top = OffsetKt.Top
			val start = Alignment.Start
			val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
			val columnKeyHash = composer.compositeKeyHashCode.hashCode()
			val columnLocals = composer.currentCompositionLocalScope()
			val columnNodeModifier = ZIndexModifierKt.materializeModifier(composer, columnModifier)
			val constructor = ComposeUiNode.Companion.Constructor
			// Outer column layout node
			composer.startReusableNode()
			// On the first composition a new layout node is created, and on later ones the
			// existing node is used again in place.
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
			// The measure policy, composition locals, key hash and modifier are written to the
			// node, and the switch row and labels column below follow the same sequence.
			Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
			val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
			Updater.set_impl(composer, columnLocals, setLocals)
			val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
			Updater.init_impl(composer, columnKeyHash, setKeyHash)
			val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
			Updater.reconcile_impl(composer, deactivatedAssertion)
			val setModifier = ComposeUiNode.Companion.SetModifier
			Updater.set_impl(composer, columnNodeModifier, setModifier)

			// The presets heading gets 12 dp above it and is followed by a wrapping row of
			// choices, spaced 8 dp apart horizontally and 6 dp apart between lines.
			val presetsTitle = Dimension.stringResource(R.string.player_sheets_aspect_ratio_presets, composer)
			val titleSmall = MaterialTheme.getTypography(composer).titleSmall
			SpacingKt.getSpacing(composer)
			val presetsTitlePadding = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion)
			SpacingKt.getSpacing(composer)
			TextKt.Text_Nvy7gAk(
				presetsTitle, OffsetKt.`padding_qDBjuR0$default`(presetsTitlePadding, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L,
				null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 0, 0, 131068,
			)
			SpacingKt.getSpacing(composer)
			OffsetKt.FlowRow(
				OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion),
				Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
				Arrangement.SpacedAligned(6.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)), null, 0, 0,
				Expect_jvmKt.rememberComposableLambda(
					959462592,
					`PlayLinkSheetKt$$ExternalSyntheticLambda3`(presets, currentRatio, onPresetSelected, showDialog, 5),
					composer,
				),
				composer, 1573296, 56,
			)

			// The custom section appears only when at least one custom ratio exists, and the empty
			// branch still opens and closes its own replace group so the composer keeps the two
			// branches apart.
			if (customRatios.isNotEmpty()) {
				composer.startReplaceGroup(-1752412270)
				val customTitle = Dimension.stringResource(R.string.player_sheets_aspect_ratio_custom_section, composer)
				val customTitleStyle = MaterialTheme.getTypography(composer).titleSmall
				SpacingKt.getSpacing(composer)
				val customTitlePadding = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion)
				SpacingKt.getSpacing(composer)
				TextKt.Text_Nvy7gAk(
					customTitle, OffsetKt.`padding_qDBjuR0$default`(customTitlePadding, 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L,
					0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, customTitleStyle, composer, 0, 0, 131068,
				)
				SpacingKt.getSpacing(composer)
				OffsetKt.FlowRow(
					OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion),
					Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
					Arrangement.SpacedAligned(6.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)), null,
					0, 0,
					Expect_jvmKt.rememberComposableLambda(
						599986053,
						`PlayLinkSheetKt$$ExternalSyntheticLambda3`(customRatios, currentRatio, onPresetSelected, onAdvancedZoomChange, 6),
						composer,
					),
					composer, 1573296, 56,
				)
				composer.end(false)
			} else {
				composer.startReplaceGroup(-1751294627)
				composer.end(false)
			}

			// The add-ratio row is shown only while showDialog holds true.
			if (showDialog.value) {
				composer.startReplaceGroup(-1751184732)
				// The add callback is remembered and rebuilt only when onCustomRatio changes or
				// nothing has been stored yet, so one instance is reused across recompositions; it
				// captures showDialog as well as onCustomRatio.
				val callbackChanged = composer.changed(onCustomRatio)
				var onAdd = composer.rememberedValue()
				if (callbackChanged || onAdd == Composer.Companion.Empty) {
					onAdd = `TooltipKt$$ExternalSyntheticLambda1`(onCustomRatio, showDialog)
					composer.updateRememberedValue(onAdd)
				}
				SpacingKt.getSpacing(composer)
				AddCustomRatioRow(
					0, composer,
					OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), onAdd as Function2<*, *, *>,
				)
				composer.end(false)
			} else {
				composer.startReplaceGroup(-1750945443)
				composer.end(false)
			}

			SpacingKt.getSpacing(composer)
			// A divider at 20% of onSurfaceVariant, with 16 dp above and below it, separates the
			// ratio choices from the manual zoom and pan controls.
			CardKt.HorizontalDivider_9IZ8Weo(
				OffsetKt.`padding_VpY3zN4$default`(0.0f, 16.0f, 1, companion), 0.0f,
				Color.`copy_wmQWz5c$default`(0.2f, MaterialTheme.getColorScheme(composer).onSurfaceVariant), composer,
				0, 2,
			)
			val manualTitle = Dimension.stringResource(R.string.player_sheets_aspect_ratio_manual_zoom_pan_title, composer)
			val titleMedium = MaterialTheme.getTypography(composer).titleMedium
			SpacingKt.getSpacing(composer)
			val manualTitlePadding = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion)
			SpacingKt.getSpacing(composer)
			TextKt.Text_Nvy7gAk(
				manualTitle, OffsetKt.`padding_qDBjuR0$default`(manualTitlePadding, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L,
				null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0, 131068,
			)

			val centerVertically = Alignment.CenterVertically
			val rowWidth = SizeKt.fillMaxWidth(companion, 1.0f)
			SpacingKt.getSpacing(composer)
			val rowPadding = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, rowWidth)
			SpacingKt.getSpacing(composer)
			val rowModifier = OffsetKt.`padding_qDBjuR0$default`(rowPadding, 0.0f, 0.0f, 0.0f, 12.0f, 7)
			// The switch and its labels sit in a full-width row, centred vertically, with 16 dp
			// sides and 12 dp below.
			val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, centerVertically, composer, 48)
			val rowKeyHash = composer.compositeKeyHashCode.hashCode()
			val rowLocals = composer.currentCompositionLocalScope()
			val rowNodeModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
			// Row with the advanced zoom switch
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
			Updater.set_impl(composer, rowLocals, setLocals)
			`IntIntPair$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
			Updater.set_impl(composer, rowNodeModifier, setModifier)
			// The switch is drawn at 80% scale, and its thumb content is built from advancedZoom.
			val switchModifier = ClipKt.scale(companion, 0.8f, 0.8f)
			val thumbContent = Expect_jvmKt.rememberComposableLambda(
				-47947427,
				`PlayLinkSheetKt$$ExternalSyntheticLambda7`(advancedZoom, 8, 0.toByte()),
				composer,
			)
			// The switch shows the captured advancedZoom, so toggling calls onAdvancedZoomToggle
			// and the switch moves only once a new value is passed back in.
			SwitchKt.Switch(advancedZoom, onAdvancedZoomToggle, switchModifier, thumbContent, false, null, composer, 3456, 112)
			SpacingKt.getSpacing(composer)
			// Leaves a 12 dp gap between the switch and its labels.
			OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))

			val labelsPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
			val labelsKeyHash = composer.compositeKeyHashCode.hashCode()
			val labelsLocals = composer.currentCompositionLocalScope()
			val labelsNodeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
			// Column with the switch labels
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			Updater.set_impl(composer, labelsPolicy, setMeasurePolicy)
			Updater.set_impl(composer, labelsLocals, setLocals)
			`IntIntPair$$ExternalSyntheticOutline0`.m(labelsKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
			Updater.set_impl(composer, labelsNodeModifier, setModifier)
			val toggleLabel = Dimension.stringResource(R.string.player_sheets_aspect_ratio_advanced_zoom_toggle, composer)
			val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
			// The label is tinted primary when advanced zoom is on and onSurfaceVariant when it is
			// off. Each branch opens its own replace group, and one end call closes it after the
			// choice.
			val toggleColor = if (advancedZoom) {
				composer.startReplaceGroup(1080671506)
				MaterialTheme.getColorScheme(composer).primary
			} else {
				composer.startReplaceGroup(1080672763)
				MaterialTheme.getColorScheme(composer).onSurfaceVariant
			}
			composer.end(false)
			TextKt.Text_Nvy7gAk(
				toggleLabel, null, toggleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium,
				composer, 0, 0, 131066,
			)
			val toggleDescription = Dimension.stringResource(R.string.player_sheets_aspect_ratio_advanced_zoom_description, composer)
			val bodySmall = MaterialTheme.getTypography(composer).bodySmall
			TextKt.Text_Nvy7gAk(
				toggleDescription, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, 0L,
				null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066,
			)
			// These two end(true) calls close the labels column and then the switch row, matching
			// the two startReusableNode calls above.
			composer.end(true)
			composer.end(true)

			// In advanced mode, separate horizontal and vertical zoom controls are shown, each
			// titled with its raw value and given no range.
			if (advancedZoom) {
				composer.startReplaceGroup(-1748412929)
				val horizontalZoomTitle = Dimension.stringResource(
					R.string.player_sheets_aspect_ratio_horizontal_zoom_value, arrayOf<Any>(horizontalZoom), composer,
				)
				val decreaseHorizontalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_decrease_horizontal_zoom, composer)
				val increaseHorizontalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_increase_horizontal_zoom, composer)
				val resetHorizontalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_reset_horizontal_zoom, composer)
				AdvancedZoomAxisControl(
					horizontalZoomTitle, horizontalZoom, onHorizontalZoom, decreaseHorizontalZoom, increaseHorizontalZoom,
					resetHorizontalZoom, null, null, 0.0f, 0.0f, composer, 0, 960,
				)
				SpacingKt.getSpacing(composer)
				OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
				val verticalZoomTitle = Dimension.stringResource(
					R.string.player_sheets_aspect_ratio_vertical_zoom_value, arrayOf<Any>(verticalZoom), composer,
				)
				val decreaseVerticalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_decrease_vertical_zoom, composer)
				val increaseVerticalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_increase_vertical_zoom, composer)
				val resetVerticalZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_reset_vertical_zoom, composer)
				AdvancedZoomAxisControl(
					verticalZoomTitle, verticalZoom, onVerticalZoom, decreaseVerticalZoom, increaseVerticalZoom,
					resetVerticalZoom, null, null, 0.0f, 0.0f, composer, 0, 960,
				)
				// The reset button appears only when either axis differs from 1.0, so at 1.0 by
				// 1.0 it is hidden.
				if (horizontalZoom == 1.0f && verticalZoom == 1.0f) {
					composer.startReplaceGroup(-1746823683)
					composer.end(false)
				} else {
					composer.startReplaceGroup(-1747247484)
					SpacingKt.getSpacing(composer)
					val resetPadding = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion)
					SpacingKt.getSpacing(composer)
					val resetModifier = OffsetKt.`padding_qDBjuR0$default`(resetPadding, 0.0f, 12.0f, 0.0f, 0.0f, 13)
					CardKt.Button(
						onResetZoom, resetModifier, false, null, null, null, null, null, ChaptersSheetKt.`lambda$1927045607`,
						composer, 805306368, 508,
					)
					composer.end(false)
				}
				composer.end(false)
			} else {
				composer.startReplaceGroup(-1746815747)
				composer.end(false)
			}

			// This is the exact complement of the block above, so only one kind of zoom control is
			// ever shown.
			if (!advancedZoom) {
				composer.startReplaceGroup(-1746676712)
				// The title shows 2 raised to zoom, so zoom is a base-2 exponent: zoom 1 displays
				// 2.0, and the range -1..3 spans 0.5 to 8.
				val zoomTitle = Dimension.stringResource(
					R.string.player_sheets_aspect_ratio_zoom_value, arrayOf<Any>(Math.pow(2.0, zoom.toDouble())), composer,
				)
				val decreaseZoom = Dimension.stringResource(R.string.player_sheets_zoom_decrease, composer)
				val increaseZoom = Dimension.stringResource(R.string.player_sheets_zoom_increase, composer)
				val resetZoom = Dimension.stringResource(R.string.player_sheets_aspect_ratio_reset_zoom, composer)
				val zoomRange = ClosedFloatRange(-1.0f, 3.0f)
				AdvancedZoomAxisControl(
					zoomTitle, zoom, onZoom, decreaseZoom, increaseZoom, resetZoom, null, zoomRange, 0.0f, 0.0f, composer,
					805306368, 320,
				)
				composer.end(false)
			} else {
				composer.startReplaceGroup(-1746087619)
				composer.end(false)
			}

			// The pan controls are always shown, each limited to -1..1, with 12 dp between
			// controls.
			SpacingKt.getSpacing(composer)
			OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
			val horizontalOffsetTitle = Dimension.stringResource(
				R.string.player_sheets_aspect_ratio_horizontal_offset_value, arrayOf<Any>(horizontalOffset), composer,
			)
			val decreaseHorizontal = Dimension.stringResource(R.string.player_sheets_aspect_ratio_decrease_horizontal_zoom, composer)
			val increaseHorizontal = Dimension.stringResource(R.string.player_sheets_aspect_ratio_increase_horizontal_zoom, composer)
			val resetHorizontalPan = Dimension.stringResource(R.string.player_sheets_aspect_ratio_reset_pan, composer)
			val horizontalRange = ClosedFloatRange(-1.0f, 1.0f)
			AdvancedZoomAxisControl(
				horizontalOffsetTitle, horizontalOffset, onHorizontalOffset, decreaseHorizontal, increaseHorizontal,
				resetHorizontalPan, null, horizontalRange, 0.0f, 0.0f, composer, 805306368, 320,
			)
			SpacingKt.getSpacing(composer)
			OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
			val verticalOffsetTitle = Dimension.stringResource(
				R.string.player_sheets_aspect_ratio_vertical_offset_value, arrayOf<Any>(verticalOffset), composer,
			)
			val decreaseVertical = Dimension.stringResource(R.string.player_sheets_aspect_ratio_decrease_vertical_zoom, composer)
			val increaseVertical = Dimension.stringResource(R.string.player_sheets_aspect_ratio_increase_vertical_zoom, composer)
			val resetVerticalPan = Dimension.stringResource(R.string.player_sheets_aspect_ratio_reset_pan, composer)
			val verticalRange = ClosedFloatRange(-1.0f, 1.0f)
			AdvancedZoomAxisControl(
				verticalOffsetTitle, verticalOffset, onVerticalOffset, decreaseVertical, increaseVertical,
				resetVerticalPan, null, verticalRange, 0.0f, 0.0f, composer, 805306368, 320,
			)
			// Closes the outer column node opened at the top.
			composer.end(true)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
