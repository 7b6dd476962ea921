/*
 * Renders a horizontally scrollable row of custom player buttons as the content of an
 * animated-visibility block, with classId choosing which buttons appear. On each pass it remembers
 * a scroll state and launches an effect keyed on whether a scroll is in progress. It then emits a
 * Row layout node, followed by one tinted, clipped Surface per chosen button, whose click and
 * long-click handlers are built from haptic, viewModel, the button and resetControlsTimestamp. The
 * three branches share this layout and differ only in the isLeft filter, the group keys, the index
 * passed to the helper classes and one horizontalScroll argument. Remembered values are read by
 * position, so the calls must keep the same order on every pass.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.RippleKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager

// classId 0 shows the left-aligned custom buttons, 1 the right-aligned ones, any other value all of them.
class PlayerControlsButtonRowContent(
	val resetControlsTimestamp: MutableState<Long>,
	val customButtons: State<List<CustomButtonManager.CustomButtonState>>,
	val haptic: HapticFeedback,
	val viewModel: PlayerViewModel,
	val classId: Int,
) : Function3<AnimatedVisibilityScope, Any?, Int, Unit> {
	/**
	 * Reads customButtons.value, so a new button list recomposes this content. The scope argument
	 * is never read.
	 */
	override operator fun invoke(
		scope: AnimatedVisibilityScope,
		rawComposer: Any?,
		changed: Int,
	) {
		// This is the sentinel that rememberedValue returns for an unfilled slot. Every cache
		// check below compares against it by identity.
		val empty = `Composer$Companion`.Empty
		val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
		// For buttons A(left), B(right), C(left), branch 0 shows A and C, branch 1 shows B, and
		// the else branch shows A, B and C.
		when (classId) {
			0 -> {
				val composer = rawComposer as GapComposer
				// When shouldExecute returns false, nothing in this branch runs and skipToGroupEnd
				// keeps the output from the previous pass.
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					// The scroll state is remembered, so the scroll position survives
					// recomposition.
					val scrollState = ImageKt.rememberScrollState(composer)
					// This value is read on every pass and used as the LaunchedEffect key, so the
					// effect restarts each time scrolling starts or stops.
					val isScrolling = scrollState.scrollableState.isScrollInProgress()
					val scrollChanged = composer.changed(scrollState)
					var scrollEffect = composer.rememberedValue()
					// The effect block is rebuilt only when the scroll state instance changes or
					// the slot is empty. Otherwise the cached block is reused.
					if (scrollChanged || scrollEffect === empty) {
						scrollEffect = PlayerControlsButtonRowLaunchedEffect(scrollState, resetControlsTimestamp, null, 0)
						composer.updateRememberedValue(scrollEffect)
					}
					Updater.LaunchedEffect(composer, isScrolling, scrollEffect as Function2<*, *, *>)
					// Children are spaced by 8f and centered vertically within the row.
					val arrangement = `Arrangement$SpacedAligned`(8f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
					val verticalAlignment = `Alignment$Companion`.CenterVertically
					// Applies vertical padding of 6f, then horizontal scrolling driven by the same
					// scrollState that the effect watches.
					val rowModifier =
						ImageKt.`horizontalScroll$default`(
							OffsetKt.`padding_VpY3zN4$default`(0f, 6f, 1, modifierCompanion),
							scrollState,
							14,
						)
					val measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
					val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
					val localMap = composer.currentCompositionLocalScope()
					val materializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
					val constructor = `ComposeUiNode$Companion`.Constructor
					// Node emission must follow this order: start the reusable node, create it on
					// first insertion or reuse the existing one, set the measure policy, locals,
					// key hash and modifier, then open the child group. The two end calls close
					// these in reverse.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
					Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
					Updater.init_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
					Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
					// Wraps the per-button loop in its own group, so a change in the number of
					// buttons only affects this group.
					composer.startReplaceGroup(1477257501)
					val buttonsClickEvent = LocalPlayerButtonsClickEvent
					// Keeps only buttons whose isLeft is true, in list order. If none qualify, the
					// row node is still emitted, just with no children.
					val leftButtons = ArrayList<CustomButtonManager.CustomButtonState>()
					for (button in customButtons.value) {
						if (button.isLeft) {
							leftButtons.add(button)
						}
					}
					for (button in leftButtons) {
						// Each button reuses its remembered interaction source and creates one
						// only when the slot is empty, so press state persists across passes.
						var interactionSource = composer.rememberedValue()
						if (interactionSource === empty) {
							interactionSource = `IntIntPair$$ExternalSyntheticOutline0`.m(composer)
						}
						interactionSource as MutableInteractionSourceImpl
						// The shape is shared by the clip and the Surface, so the ripple and the
						// drawn outline follow the same 14f corners.
						val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14f)
						val materialTheme = MaterialThemeKt._localMaterialTheme
						// The container color is secondaryContainer at alpha 0.85, read from the
						// current Material theme like the two colors below.
						val containerColor =
							Color.`copy_wmQWz5c$default`(
								0.85f,
								(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
							)
						val contentColor = (composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer
						// The border is 1f wide, using the theme outline color at alpha 0.1.
						val border =
							ImageKt.BorderStroke_cXLIe8U(
								1f,
								Color.`copy_wmQWz5c$default`(
									0.1f,
									(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.outline,
								),
							)
						// Clipping before combinedClickable keeps the ripple inside the rounded
						// corners.
						val clippedModifier = ClipKt.clip(modifierCompanion, shape)
						val ripple = RippleKt.`ripple_H2RKhps$default`(0f, 7, 0L, false)
						val hapticChanged = composer.changedInstance(haptic)
						// The click handler is rebuilt when haptic, viewModel or this button
						// instance changes. Kotlin's `or` on Booleans does not short-circuit, so
						// all three checks run on every pass.
						val clickInvalid = composer.changedInstance(viewModel) or hapticChanged or composer.changedInstance(button)
						var onClick = composer.rememberedValue()
						if (clickInvalid || onClick === empty) {
							onClick = PlayerControlsButtonRowClick(haptic, viewModel, button, resetControlsTimestamp, 0)
							composer.updateRememberedValue(onClick)
						}
						// The long-click handler takes no haptic, so only changes to viewModel or
						// the button rebuild it.
						val longClickInvalid = composer.changedInstance(viewModel) or composer.changedInstance(button)
						var onLongClick = composer.rememberedValue()
						if (longClickInvalid || onLongClick === empty) {
							onLongClick = PlayerControlsButtonRowLongClick(viewModel, button, resetControlsTimestamp, 0)
							composer.updateRememberedValue(onLongClick)
						}
						// Emits one button surface from the clickable modifier, shape, colors,
						// border and a remembered label lambda built from the button and branch
						// index 0.
						PlayerPanelsKt.Surface_T9BRK9s(
							ImageKt.`combinedClickable_auXiCPI$default`(
								clippedModifier,
								interactionSource,
								ripple,
								onClick as () -> Unit,
								null,
								onLongClick as () -> Unit,
								444,
							),
							shape,
							containerColor,
							contentColor,
							border,
							Expect_jvmKt.rememberComposableLambda(
								1726361380,
								PlayerControlsButtonRowLabel(button, 0),
								composer,
							),
							composer,
							12582912,
							48,
						)
					}
					// Closes the child group first, then the row node opened by startReusableNode.
					// Dropping either call would leave the composer's groups unbalanced.
					composer.end(false)
					composer.end(true)
				} else {
					composer.skipToGroupEnd()
				}
			}

			// Follows the same steps as branch 0. It differs in keeping buttons with isLeft false,
			// passing index 1 to the helpers, using different group keys and passing 6 instead of
			// 14 to horizontalScroll.
			1 -> {
				val composer = rawComposer as GapComposer
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					val scrollState = ImageKt.rememberScrollState(composer)
					val isScrolling = scrollState.scrollableState.isScrollInProgress()
					val scrollChanged = composer.changed(scrollState)
					var scrollEffect = composer.rememberedValue()
					if (scrollChanged || scrollEffect === empty) {
						// Index 1 selects this branch's behavior inside the shared effect class.
						scrollEffect = PlayerControlsButtonRowLaunchedEffect(scrollState, resetControlsTimestamp, null, 1)
						composer.updateRememberedValue(scrollEffect)
					}
					Updater.LaunchedEffect(composer, isScrolling, scrollEffect as Function2<*, *, *>)
					val arrangement = `Arrangement$SpacedAligned`(8f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
					val verticalAlignment = `Alignment$Companion`.CenterVertically
					val rowModifier =
						ImageKt.`horizontalScroll$default`(
							OffsetKt.`padding_VpY3zN4$default`(0f, 6f, 1, modifierCompanion),
							scrollState,
							6,
						)
					val measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
					val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
					val localMap = composer.currentCompositionLocalScope()
					val materializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
					val constructor = `ComposeUiNode$Companion`.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
					Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
					Updater.init_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
					Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
					composer.startReplaceGroup(-233414948)
					val buttonsClickEvent = LocalPlayerButtonsClickEvent
					val rightButtons = ArrayList<CustomButtonManager.CustomButtonState>()
					for (button in customButtons.value) {
						// This is the complement of branch 0's filter, so each button appears in
						// exactly one of the two rows.
						if (!button.isLeft) {
							rightButtons.add(button)
						}
					}
					for (button in rightButtons) {
						var interactionSource = composer.rememberedValue()
						if (interactionSource === empty) {
							interactionSource = `IntIntPair$$ExternalSyntheticOutline0`.m(composer)
						}
						interactionSource as MutableInteractionSourceImpl
						val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14f)
						val materialTheme = MaterialThemeKt._localMaterialTheme
						val containerColor =
							Color.`copy_wmQWz5c$default`(
								0.85f,
								(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
							)
						val contentColor = (composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer
						val border =
							ImageKt.BorderStroke_cXLIe8U(
								1f,
								Color.`copy_wmQWz5c$default`(
									0.1f,
									(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.outline,
								),
							)
						val clippedModifier = ClipKt.clip(modifierCompanion, shape)
						val ripple = RippleKt.`ripple_H2RKhps$default`(0f, 7, 0L, false)
						val hapticChanged = composer.changedInstance(haptic)
						// The click handler is invalidated by the same three instances as in
						// branch 0, only checked in a different order.
						val clickInvalid = hapticChanged or composer.changedInstance(viewModel) or composer.changedInstance(button)
						var onClick = composer.rememberedValue()
						if (clickInvalid || onClick === empty) {
							// Index 1 is passed through so the click helper runs its right-row
							// case.
							onClick = PlayerControlsButtonRowClick(haptic, viewModel, button, resetControlsTimestamp, 1)
							composer.updateRememberedValue(onClick)
						}
						val longClickInvalid = composer.changedInstance(viewModel) or composer.changedInstance(button)
						var onLongClick = composer.rememberedValue()
						if (longClickInvalid || onLongClick === empty) {
							onLongClick = PlayerControlsButtonRowLongClick(viewModel, button, resetControlsTimestamp, 1)
							composer.updateRememberedValue(onLongClick)
						}
						// Emits the button surface as in branch 0, with a label built from the
						// button and branch index 1.
						PlayerPanelsKt.Surface_T9BRK9s(
							ImageKt.`combinedClickable_auXiCPI$default`(
								clippedModifier,
								interactionSource,
								ripple,
								onClick as () -> Unit,
								null,
								onLongClick as () -> Unit,
								444,
							),
							shape,
							containerColor,
							contentColor,
							border,
							Expect_jvmKt.rememberComposableLambda(
								-760332157,
								PlayerControlsButtonRowLabel(button, 1),
								composer,
							),
							composer,
							12582912,
							48,
						)
					}
					// Closes the child group and then the row node, in the same order as branch 0.
					composer.end(false)
					composer.end(true)
				} else {
					composer.skipToGroupEnd()
				}
			}

			else -> {
				// Reached for any classId other than 0 or 1. It shows every button and passes
				// index 2 to the helper classes.
				val composer = rawComposer as GapComposer
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					val scrollState = ImageKt.rememberScrollState(composer)
					val isScrolling = scrollState.scrollableState.isScrollInProgress()
					val scrollChanged = composer.changed(scrollState)
					var scrollEffect = composer.rememberedValue()
					if (scrollChanged || scrollEffect === empty) {
						// Index 2 selects the remaining case of the shared effect class.
						scrollEffect = PlayerControlsButtonRowLaunchedEffect(scrollState, resetControlsTimestamp, null, 2)
						composer.updateRememberedValue(scrollEffect)
					}
					Updater.LaunchedEffect(composer, isScrolling, scrollEffect as Function2<*, *, *>)
					val arrangement = `Arrangement$SpacedAligned`(8f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
					val verticalAlignment = `Alignment$Companion`.CenterVertically
					val rowModifier =
						ImageKt.`horizontalScroll$default`(
							OffsetKt.`padding_VpY3zN4$default`(0f, 6f, 1, modifierCompanion),
							scrollState,
							14,
						)
					val measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
					val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
					val localMap = composer.currentCompositionLocalScope()
					val materializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
					val constructor = `ComposeUiNode$Companion`.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
					Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
					Updater.init_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
					Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
					composer.startReplaceGroup(-1944088133)
					val buttonsClickEvent = LocalPlayerButtonsClickEvent
					// Iterates customButtons.value directly with no filter, so order and
					// duplicates are kept exactly as given.
					for (button in customButtons.value) {
						var interactionSource = composer.rememberedValue()
						if (interactionSource === empty) {
							interactionSource = `IntIntPair$$ExternalSyntheticOutline0`.m(composer)
						}
						interactionSource as MutableInteractionSourceImpl
						val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14f)
						val materialTheme = MaterialThemeKt._localMaterialTheme
						val containerColor =
							Color.`copy_wmQWz5c$default`(
								0.85f,
								(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
							)
						val contentColor = (composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer
						val border =
							ImageKt.BorderStroke_cXLIe8U(
								1f,
								Color.`copy_wmQWz5c$default`(
									0.1f,
									(composer.consume(materialTheme) as `MaterialTheme$Values`).colorScheme.outline,
								),
							)
						val clippedModifier = ClipKt.clip(modifierCompanion, shape)
						val ripple = RippleKt.`ripple_H2RKhps$default`(0f, 7, 0L, false)
						val hapticChanged = composer.changedInstance(haptic)
						val clickInvalid = hapticChanged or composer.changedInstance(viewModel) or composer.changedInstance(button)
						var onClick = composer.rememberedValue()
						if (clickInvalid || onClick === empty) {
							// Index 2 is passed to both click helpers and the label, so all three
							// run their unfiltered-row case.
							onClick = PlayerControlsButtonRowClick(haptic, viewModel, button, resetControlsTimestamp, 2)
							composer.updateRememberedValue(onClick)
						}
						val longClickInvalid = composer.changedInstance(viewModel) or composer.changedInstance(button)
						var onLongClick = composer.rememberedValue()
						if (longClickInvalid || onLongClick === empty) {
							onLongClick = PlayerControlsButtonRowLongClick(viewModel, button, resetControlsTimestamp, 2)
							composer.updateRememberedValue(onLongClick)
						}
						// Emits the button surface as in the other branches, using this branch's
						// label key.
						PlayerPanelsKt.Surface_T9BRK9s(
							ImageKt.`combinedClickable_auXiCPI$default`(
								clippedModifier,
								interactionSource,
								ripple,
								onClick as () -> Unit,
								null,
								onLongClick as () -> Unit,
								444,
							),
							shape,
							containerColor,
							contentColor,
							border,
							Expect_jvmKt.rememberComposableLambda(
								1047941602,
								PlayerControlsButtonRowLabel(button, 2),
								composer,
							),
							composer,
							12582912,
							48,
						)
					}
					// Closes the child group and then the row node, matching the two starts above.
					composer.end(false)
					composer.end(true)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
