/*
 * Builds the scrollable body of the aspect-ratio sheet as one composable lambda over state
 * captured at construction. It stacks a title, a wrapping row of preset ratios, an optional row of
 * saved custom ratios, an optional row for adding a custom ratio, a divider, a switch for advanced
 * zoom, then either per-axis zoom controls or one exponent-based zoom slider, and finally
 * horizontal and vertical offset sliders. Every layout node is opened with startReusableNode and
 * closed with end(true) in strict nesting order, and every conditional branch sits in its own
 * replace group. User changes leave only through the captured callbacks; the only state read here
 * that triggers recomposition is showCustomRow.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.SliderKt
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
import androidx.room.TransactorKt

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.sheets.`PlayLinkSheetKt$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.ui.theme.SpacingKt

/**
 * Every value and callback is fixed per instance; a new instance is needed to show new values,
 * except showCustomRow, which is read live at composition time.
 */
class AspectRatioBodyLambda(
  private val customRatios: java.util.ArrayList<AspectRatio>,
  private val onCustomRatioAdded: (Double, String) -> Unit,
  private val advancedZoomEnabled: Boolean,
  private val horizontalZoom: Float,
  private val onHorizontalZoomChange: (Float) -> Unit,
  private val verticalZoom: Float,
  private val onVerticalZoomChange: (Float) -> Unit,
  private val onResetZoom: () -> Unit,
  private val presetRatios: List<AspectRatio>,
  private val currentRatio: Double?,
  private val onPresetSelected: (Double) -> Unit,
  private val showCustomRow: MutableState<Boolean>,
  private val onCustomRatioSelected: (Double) -> Unit,
  private val onAdvancedToggle: (Boolean) -> Unit,
  private val zoomExponent: Float,
  private val onZoomExponentChange: (Float) -> Unit,
  private val horizontalOffset: Float,
  private val onHorizontalOffsetChange: (Float) -> Unit,
  private val verticalOffset: Float,
  private val onVerticalOffsetChange: (Float) -> Unit,
) : (GapComposer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: GapComposer, changed: Int) {
    // Shared by the three label-and-reset rows below, which push the text to the start and any
    // reset icon to the end.
    val spaceBetween = OffsetKt.SpaceBetween
    // Compose's skip check: when the low two bits of changed equal 2 (nothing changed) and the
    // composer allows skipping, the else branch skips the whole group instead of re-emitting it.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Remembered so the scroll position survives recomposition; it drives the verticalScroll on
      // the outer column.
      val scrollState = ImageKt.rememberScrollState(composer)
      val companion = Modifier
      SpacingKt.getSpacing(composer)
      // Scrolling is applied first and the 16 padding (top and bottom) wraps it, so the padding
      // sits outside the scrolling content.
      val columnModifier = OffsetKt.`padding_VpY3zN4$default`(
        0.0F, 16.0F, 1, ImageKt.`verticalScroll$default`(companion, scrollState, false, 14)
      )
      val top = OffsetKt.Top
      val start = Alignment.Start

      // Scrollable column holding the whole sheet body
      val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
      val columnKeyHash = composer.compositeKeyHashCode.hashCode()
      val columnLocals = composer.currentCompositionLocalScope()
      val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
      val constructor = ComposeUiNode.Constructor
      // A node is created only on first insertion; on recomposition the existing node is reused
      // and the set_impl calls below update only the properties that changed.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // The measure policy, composition locals, key hash, deactivation check and modifier are
      // applied in this order, which the same node setup repeats for every row and column below.
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
      val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater.set_impl(composer, columnLocals, setCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      Updater.init_impl(composer, columnKeyHash, setCompositeKeyHash)
      val deactivatedNodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      val setModifier = ComposeUiNode.SetModifier
      Updater.set_impl(composer, columnMaterialized, setModifier)

      // Headline with side padding and 12 below it, separating it from the presets label.
      val title = TransactorKt.stringResource(R.string.player_sheets_aspect_ratio_title, composer)
      val headlineSmall = MaterialTheme.getTypography(composer).headlineSmall
      SpacingKt.getSpacing(composer)
      val titlePadding = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion)
      SpacingKt.getSpacing(composer)
      TextKt.Text_Nvy7gAk(
        title, OffsetKt.`padding_qDBjuR0$default`(titlePadding, 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, 0L,
        null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 0, 0, 131068
      )

      // Section label with 12 above it, placed before the preset chips.
      val presetsTitle = TransactorKt.stringResource(R.string.player_sheets_aspect_ratio_presets, composer)
      val titleSmall = MaterialTheme.getTypography(composer).titleSmall
      SpacingKt.getSpacing(composer)
      val presetsPadding = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion)
      SpacingKt.getSpacing(composer)
      TextKt.Text_Nvy7gAk(
        presetsTitle, OffsetKt.`padding_qDBjuR0$default`(presetsPadding, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L,
        null, null, 0L, null, null, 0L, 0, false, 0, 0, titleSmall, composer, 0, 0, 131068
      )

      SpacingKt.getSpacing(composer)
      // Preset chips wrap onto new lines with 8 between items and 6 between lines; the chip
      // content gets the presets, the selected ratio, the selection callback and the showCustomRow
      // state.
      OffsetKt.FlowRow(
        OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion),
        Arrangement.SpacedAligned(8.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
        Arrangement.SpacedAligned(6.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
        null, 0, 0,
        Expect_jvmKt.rememberComposableLambda(
          -1743313226,
          `PlayLinkSheetKt$$ExternalSyntheticLambda3`(
            this.presetRatios, this.currentRatio, this.onPresetSelected, this.showCustomRow
          ),
          composer
        ),
        composer,
        1573296,
        56
      )

      // The saved-ratios label and row appear only when at least one custom ratio exists; an empty
      // list leaves only an empty group.
      if (!customRatios.isEmpty()) {
        composer.startReplaceGroup(-211070170)

        val customTitle = TransactorKt.stringResource(R.string.player_sheets_aspect_ratio_custom_section, composer)
        val customTitleStyle = MaterialTheme.getTypography(composer).titleSmall
        SpacingKt.getSpacing(composer)
        val customPadding = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion)
        SpacingKt.getSpacing(composer)
        TextKt.Text_Nvy7gAk(
          customTitle, OffsetKt.`padding_qDBjuR0$default`(customPadding, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L,
          0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, customTitleStyle, composer, 0, 0, 131068
        )

        SpacingKt.getSpacing(composer)
        // Same wrapping layout as the presets, but its content receives the custom list and both
        // the preset and custom selection callbacks.
        OffsetKt.FlowRow(
          OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion),
          Arrangement.SpacedAligned(8.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
          Arrangement.SpacedAligned(6.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
          null, 0, 0,
          Expect_jvmKt.rememberComposableLambda(
            1794650705,
            `PlayLinkSheetKt$$ExternalSyntheticLambda3`(
              customRatios, this.currentRatio, this.onPresetSelected, this.onCustomRatioSelected, 5
            ),
            composer
          ),
          composer,
          1573296,
          56
        )

        // Each branch of the condition opens its own replace group and closes it with end(false),
        // so switching between branches replaces that group's contents instead of misaligning the
        // remembered slots that follow.
        composer.end(false)
      } else {
        composer.startReplaceGroup(-209952527)
        composer.end(false)
      }

      // Reading the state value here subscribes this body, so changing showCustomRow from anywhere
      // recomposes it and shows or hides the add row.
      val showCustom = showCustomRow.value
      val empty = Composer.Empty

      if (showCustom) {
        composer.startReplaceGroup(-209842632)
        val onAdded = this.onCustomRatioAdded
        val addedChanged = composer.changed(onAdded)
        // The add callback is rebuilt only on first composition (slot is Composer.Empty) or when
        // onCustomRatioAdded changed identity; otherwise the remembered instance is reused, so
        // AddCustomRatioRow sees a stable callback.
        var onAddCustom = composer.rememberedValue()

        if (addedChanged || onAddCustom === empty) {
          onAddCustom = `TooltipKt$$ExternalSyntheticLambda1`(onAdded, this.showCustomRow)
          composer.updateRememberedValue(onAddCustom)
        }

        // The remembered slot is untyped, so it is cast back to the (Double, String) callback
        // built just above.
        val onAddCustomRatio = onAddCustom as (Double, String) -> Unit
        SpacingKt.getSpacing(composer)
        // Placed with 16 of top padding under the custom section.
        ChaptersSheetKt.AddCustomRatioRow(
          0, composer, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13), onAddCustomRatio
        )

        composer.end(false)
      } else {
        composer.startReplaceGroup(-209603343)
        composer.end(false)
      }

      SpacingKt.getSpacing(composer)
      // Full-width divider with 16 above and below, in onSurfaceVariant at 20% alpha.
      CardKt.HorizontalDivider_9IZ8Weo(
        OffsetKt.`padding_VpY3zN4$default`(0.0F, 16.0F, 1, companion), 0.0F,
        Color.`copy_wmQWz5c$default`(0.2F, MaterialTheme.getColorScheme(composer).onSurfaceVariant), composer,
        0, 2
      )

      val manualTitle = TransactorKt.stringResource(R.string.player_sheets_aspect_ratio_manual_zoom_pan_title, composer)
      val titleMedium = MaterialTheme.getTypography(composer).titleMedium
      SpacingKt.getSpacing(composer)
      val manualPadding = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion)
      SpacingKt.getSpacing(composer)
      TextKt.Text_Nvy7gAk(
        manualTitle, OffsetKt.`padding_qDBjuR0$default`(manualPadding, 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, 0L,
        null, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131068
      )

      // Row with the advanced zoom switch and its labels
      val centerVertically = Alignment.CenterVertically
      SpacingKt.getSpacing(composer)
      // Fills the width, gets side padding and 12 below before the zoom controls.
      val toggleRowBase = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, SizeKt.fillMaxWidth(companion, 1.0F))
      SpacingKt.getSpacing(composer)
      val toggleRowModifier = OffsetKt.`padding_qDBjuR0$default`(toggleRowBase, 0.0F, 0.0F, 0.0F, 12.0F, 7)
      // Items start at the left and are centred vertically, so the switch lines up with the
      // two-line label column beside it.
      val toggleRowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start, centerVertically, composer, 48)
      val toggleRowKeyHash = composer.compositeKeyHashCode.hashCode()
      val toggleRowLocals = composer.currentCompositionLocalScope()
      val toggleRowMaterialized = ZIndexModifierKt.materializeModifier(composer, toggleRowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, toggleRowPolicy, setMeasurePolicy)
      Updater.set_impl(composer, toggleRowLocals, setCompositionLocals)
      Updater.init_impl(composer, toggleRowKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, toggleRowMaterialized, setModifier)

      // Shrinks the switch to 80% in both directions.
      val switchModifier = ClipKt.scale(companion, 0.8F, 0.8F)
      val advancedZoom = this.advancedZoomEnabled
      // Thumb content is remembered per advancedZoom value, so the thumb reflects the current on
      // or off state.
      val thumbContent = Expect_jvmKt.rememberComposableLambda(
        -604836487,
        `SegmentedButtonKt$$ExternalSyntheticLambda1`(advancedZoom, 8, 0.toByte()),
        composer
      )

      // The switch shows advancedZoomEnabled as given and only reports taps through
      // onAdvancedToggle; it does not flip any state itself.
      SwitchKt.Switch(advancedZoom, this.onAdvancedToggle, switchModifier, thumbContent, false, null, composer, 3456, 112)

      SpacingKt.getSpacing(composer)
      OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0F))

      // Nested column inside the toggle row holding the toggle title and its description, with no
      // extra modifier.
      val labelColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
      val labelColumnKeyHash = composer.compositeKeyHashCode.hashCode()
      val labelColumnLocals = composer.currentCompositionLocalScope()
      val labelColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, labelColumnPolicy, setMeasurePolicy)
      Updater.set_impl(composer, labelColumnLocals, setCompositionLocals)
      Updater.init_impl(composer, labelColumnKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, labelColumnMaterialized, setModifier)

      val toggleLabel = TransactorKt.stringResource(R.string.player_sheets_aspect_ratio_advanced_zoom_toggle, composer)
      val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
      val toggleColor: Long

      // The title is tinted primary while advanced zoom is on and onSurfaceVariant while it is
      // off; each branch opens its own group with a shared end below.
      if (advancedZoom) {
        composer.startReplaceGroup(-108042158)
        toggleColor = MaterialTheme.getColorScheme(composer).primary
      } else {
        composer.startReplaceGroup(-108040901)
        toggleColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant
      }

      // Closes whichever colour group was opened above; it must run exactly once on both paths.
      composer.end(false)

      TextKt.Text_Nvy7gAk(
        toggleLabel, null, toggleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium,
        composer, 0, 0, 131066
      )

      val toggleDescription = TransactorKt.stringResource(
        R.string.player_sheets_aspect_ratio_advanced_zoom_description, composer
      )
      val bodySmall = MaterialTheme.getTypography(composer).bodySmall
      TextKt.Text_Nvy7gAk(
        toggleDescription, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, 0L,
        null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
      )

      // First end closes the label column, the second the toggle row; swapping or dropping one
      // would break the node nesting for everything after.
      composer.end(true)
      composer.end(true)

      // Advanced mode replaces the single zoom slider with separate horizontal and vertical
      // controls.
      if (advancedZoom) {
        composer.startReplaceGroup(-207070829)

        val horizontalZoom = this.horizontalZoom
        // The current value is passed as a format argument, so the label reflects it, for example
        // a horizontal zoom of 1.5 shown in the value string.
        val horizontalZoomLabel = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_horizontal_zoom_value, arrayOf<Any?>(horizontalZoom), composer
        )
        val decreaseHorizontalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_decrease_horizontal_zoom, composer
        )
        val increaseHorizontalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_increase_horizontal_zoom, composer
        )
        val resetHorizontalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_reset_horizontal_zoom, composer
        )

        // No modifier and zero changed flags are passed, so the control always receives fresh
        // flags from this body.
        ChaptersSheetKt.AdvancedZoomAxisControl(
          horizontalZoomLabel, horizontalZoom, this.onHorizontalZoomChange,
          decreaseHorizontalZoom, increaseHorizontalZoom, resetHorizontalZoom,
          null, composer, 0
        )

        SpacingKt.getSpacing(composer)
        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0F))

        val verticalZoom = this.verticalZoom
        val verticalZoomLabel = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_vertical_zoom_value, arrayOf<Any?>(verticalZoom), composer
        )
        val decreaseVerticalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_decrease_vertical_zoom, composer
        )
        val increaseVerticalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_increase_vertical_zoom, composer
        )
        val resetVerticalZoom = TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_reset_vertical_zoom, composer
        )

        ChaptersSheetKt.AdvancedZoomAxisControl(
          verticalZoomLabel, verticalZoom, this.onVerticalZoomChange,
          decreaseVerticalZoom, increaseVerticalZoom, resetVerticalZoom,
          null, composer, 0
        )

        // The reset button is shown only when at least one axis differs from exactly 1.0; for
        // example 1.0 and 1.2 shows it, 1.0 and 1.0 hides it.
        if (horizontalZoom == 1.0F && verticalZoom == 1.0F) {
          composer.startReplaceGroup(-205481583)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-205905384)
          SpacingKt.getSpacing(composer)
          val resetPadding = OffsetKt.`padding_VpY3zN4$default`(16.0F, 0.0F, 2, companion)
          SpacingKt.getSpacing(composer)
          val resetModifier = OffsetKt.`padding_qDBjuR0$default`(resetPadding, 0.0F, 12.0F, 0.0F, 0.0F, 13)

          // Clicking calls onResetZoom directly; the button's content comes from a shared lambda.
          CardKt.Button(
            this.onResetZoom, resetModifier, false, null, null, null, null, null,
            ChaptersSheetKt.`_lambda$_1325381201`, composer, 805306368, 508
          )

          composer.end(false)
        }

        composer.end(false)
      } else {
        composer.startReplaceGroup(-205473647)
        composer.end(false)
      }

      // Without advanced mode, one zoom slider in a padded full-width column takes the place of
      // the axis controls.
      if (!advancedZoom) {
        composer.startReplaceGroup(-837909211)
        SpacingKt.getSpacing(composer)
        val zoomColumnModifier = OffsetKt.`padding_VpY3zN4$default`(
          16.0F, 0.0F, 2, SizeKt.fillMaxWidth(companion, 1.0F)
        )
        val zoomColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
        val zoomColumnKeyHash = composer.compositeKeyHashCode.hashCode()
        val zoomColumnLocals = composer.currentCompositionLocalScope()
        val zoomColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, zoomColumnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, zoomColumnPolicy, setMeasurePolicy)
        Updater.set_impl(composer, zoomColumnLocals, setCompositionLocals)
        Updater.init_impl(composer, zoomColumnKeyHash, setCompositeKeyHash)
        Updater.reconcile_impl(composer, deactivatedNodeAssertion)
        Updater.set_impl(composer, zoomColumnMaterialized, setModifier)

        // The value label and optional reset icon share a full-width row, pushed to opposite ends
        // by SpaceBetween.
        val zoomRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
        val zoomRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
        val zoomRowKeyHash = composer.compositeKeyHashCode.hashCode()
        val zoomRowLocals = composer.currentCompositionLocalScope()
        val zoomRowMaterialized = ZIndexModifierKt.materializeModifier(composer, zoomRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, zoomRowPolicy, setMeasurePolicy)
        Updater.set_impl(composer, zoomRowLocals, setCompositionLocals)
        Updater.init_impl(composer, zoomRowKeyHash, setCompositeKeyHash)
        Updater.reconcile_impl(composer, deactivatedNodeAssertion)
        Updater.set_impl(composer, zoomRowMaterialized, setModifier)

        // With the slider range of -1 to 3, the shown scale runs from 2^-1 = 0.5 to 2^3 = 8; an
        // exponent of 1 shows 2.0 and 0 shows 1.0.
        val zoomExponent = this.zoomExponent
        // The slider works on the exponent; the label shows the resulting scale factor
        TextKt.Text_Nvy7gAk(
          TransactorKt.stringResource(
            R.string.player_sheets_aspect_ratio_zoom_value,
            arrayOf<Any?>(Math.pow(2.0, zoomExponent.toDouble())),
            composer
          ),
          null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131070
        )

        val onZoomExponentChange = this.onZoomExponentChange
        // The small icon button is hidden while the exponent is exactly 0, which is the point
        // where the scale is 1.
        if (zoomExponent == 0.0F) {
          composer.startReplaceGroup(631455747)
          composer.end(false)
        } else {
          composer.startReplaceGroup(631074230)
          // The click lambda is remembered and rebuilt only when onZoomExponentChange changes
          // identity or on first composition.
          val zoomCallbackChanged = composer.changed(onZoomExponentChange)
          var resetZoomExponent = composer.rememberedValue()

          if (zoomCallbackChanged || resetZoomExponent === empty) {
            resetZoomExponent = `PlayerSheetsKt$$ExternalSyntheticLambda0`(onZoomExponentChange, 23)
            composer.updateRememberedValue(resetZoomExponent)
          }

          // A 24-sized icon button whose click runs the remembered lambda built from
          // onZoomExponentChange.
          CardKt.IconButton(
            1572912, 60, null, null, composer, SizeKt.size_3ABfNKs(companion, 24.0F), null,
            resetZoomExponent as () -> Unit, ChaptersSheetKt.`_lambda$_1310817352`, false
          )

          composer.end(false)
        }

        // Closes the label row; the slider below belongs to the column, not the row.
        composer.end(true)

        // Values outside -1 to 3 cannot be chosen here; each drag reports the new exponent through
        // onZoomExponentChange.
        SliderKt.Slider(
          zoomExponent, onZoomExponentChange, SizeKt.fillMaxWidth(companion, 1.0F), false, -1.0F..3.0F, 0,
          null, null, null, composer, 384, 488
        )

        // Closes the zoom column, then the replace group of the non-advanced branch.
        composer.end(true)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-204224719)
        composer.end(false)
      }

      // The offset sliders are shown in both zoom modes.
      SpacingKt.getSpacing(composer)
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0F))

      SpacingKt.getSpacing(composer)
      val horizontalColumnModifier = OffsetKt.`padding_VpY3zN4$default`(
        16.0F, 0.0F, 2, SizeKt.fillMaxWidth(companion, 1.0F)
      )
      val horizontalColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
      val horizontalColumnKeyHash = composer.compositeKeyHashCode.hashCode()
      val horizontalColumnLocals = composer.currentCompositionLocalScope()
      val horizontalColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, horizontalColumnModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, horizontalColumnPolicy, setMeasurePolicy)
      Updater.set_impl(composer, horizontalColumnLocals, setCompositionLocals)
      Updater.init_impl(composer, horizontalColumnKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, horizontalColumnMaterialized, setModifier)

      val horizontalRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
      val horizontalRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
      val horizontalRowKeyHash = composer.compositeKeyHashCode.hashCode()
      val horizontalRowLocals = composer.currentCompositionLocalScope()
      val horizontalRowMaterialized = ZIndexModifierKt.materializeModifier(composer, horizontalRowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, horizontalRowPolicy, setMeasurePolicy)
      Updater.set_impl(composer, horizontalRowLocals, setCompositionLocals)
      Updater.init_impl(composer, horizontalRowKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, horizontalRowMaterialized, setModifier)

      val horizontalOffset = this.horizontalOffset
      TextKt.Text_Nvy7gAk(
        TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_horizontal_offset_value, arrayOf<Any?>(horizontalOffset), composer
        ),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131070
      )

      val onHorizontalOffsetChange = this.onHorizontalOffsetChange
      // The icon button appears only while the horizontal offset is not exactly 0.
      if (horizontalOffset == 0.0F) {
        composer.startReplaceGroup(-528728137)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-529108693)
        // Same remember rule as the zoom icon: rebuilt only when onHorizontalOffsetChange changes
        // identity or on first composition.
        val horizontalCallbackChanged = composer.changed(onHorizontalOffsetChange)
        var resetHorizontalOffset = composer.rememberedValue()

        if (horizontalCallbackChanged || resetHorizontalOffset === empty) {
          resetHorizontalOffset = `PlayerSheetsKt$$ExternalSyntheticLambda0`(onHorizontalOffsetChange, 24)
          composer.updateRememberedValue(resetHorizontalOffset)
        }

        CardKt.IconButton(
          1572912, 60, null, null, composer, SizeKt.size_3ABfNKs(companion, 24.0F), null,
          resetHorizontalOffset as () -> Unit, ChaptersSheetKt.`_lambda$_1751726620`, false
        )

        composer.end(false)
      }

      // Closes the horizontal label row before the slider is added to the column.
      composer.end(true)

      // Horizontal offset is limited to -1 to 1, so 0 is the middle of the track.
      SliderKt.Slider(
        horizontalOffset, onHorizontalOffsetChange, SizeKt.fillMaxWidth(companion, 1.0F), false, -1.0F..1.0F, 0,
        null, null, null, composer, 384, 488
      )

      // Closes the horizontal offset column.
      composer.end(true)

      SpacingKt.getSpacing(composer)
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0F))

      SpacingKt.getSpacing(composer)
      val verticalColumnModifier = OffsetKt.`padding_VpY3zN4$default`(
        16.0F, 0.0F, 2, SizeKt.fillMaxWidth(companion, 1.0F)
      )
      val verticalColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
      val verticalColumnKeyHash = composer.compositeKeyHashCode.hashCode()
      val verticalColumnLocals = composer.currentCompositionLocalScope()
      val verticalColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, verticalColumnModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, verticalColumnPolicy, setMeasurePolicy)
      Updater.set_impl(composer, verticalColumnLocals, setCompositionLocals)
      Updater.init_impl(composer, verticalColumnKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, verticalColumnMaterialized, setModifier)

      val verticalRowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
      val verticalRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
      val verticalRowKeyHash = composer.compositeKeyHashCode.hashCode()
      val verticalRowLocals = composer.currentCompositionLocalScope()
      val verticalRowMaterialized = ZIndexModifierKt.materializeModifier(composer, verticalRowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, verticalRowPolicy, setMeasurePolicy)
      Updater.set_impl(composer, verticalRowLocals, setCompositionLocals)
      Updater.init_impl(composer, verticalRowKeyHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, deactivatedNodeAssertion)
      Updater.set_impl(composer, verticalRowMaterialized, setModifier)

      val verticalOffset = this.verticalOffset
      TextKt.Text_Nvy7gAk(
        TransactorKt.stringResource(
          R.string.player_sheets_aspect_ratio_vertical_offset_value, arrayOf<Any?>(verticalOffset), composer
        ),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131070
      )

      val onVerticalOffsetChange = this.onVerticalOffsetChange
      // The icon button appears only while the vertical offset is not exactly 0.
      if (verticalOffset == 0.0F) {
        composer.startReplaceGroup(-83213152)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-83593708)
        // Rebuilt only when onVerticalOffsetChange changes identity or on first composition.
        val verticalCallbackChanged = composer.changed(onVerticalOffsetChange)
        var resetVerticalOffset = composer.rememberedValue()

        if (verticalCallbackChanged || resetVerticalOffset === empty) {
          resetVerticalOffset = `PlayerSheetsKt$$ExternalSyntheticLambda0`(onVerticalOffsetChange, 25)
          composer.updateRememberedValue(resetVerticalOffset)
        }

        CardKt.IconButton(
          1572912, 60, null, null, composer, SizeKt.size_3ABfNKs(companion, 24.0F), null,
          resetVerticalOffset as () -> Unit, ChaptersSheetKt.`_lambda$_1274197797`, false
        )

        composer.end(false)
      }

      // Closes the vertical label row.
      composer.end(true)

      // Vertical offset uses the same -1 to 1 range as the horizontal one.
      SliderKt.Slider(
        verticalOffset, onVerticalOffsetChange, SizeKt.fillMaxWidth(companion, 1.0F), false, -1.0F..1.0F, 0,
        null, null, null, composer, 384, 488
      )

      // The first end closes the vertical offset column, the second the outer scrollable column
      // opened at the top of the body.
      composer.end(true)
      composer.end(true)
    } else {
      // Skips the whole body when nothing changed, leaving the existing nodes in place.
      composer.skipToGroupEnd()
    }
  }
}
