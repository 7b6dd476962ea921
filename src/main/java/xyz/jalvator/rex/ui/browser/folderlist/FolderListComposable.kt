/*
 * Builds the folder list's expandable button, choosing one of four compose bodies by variant.
 * Variants 0 and 2 wrap anchor content in a TooltipBox, and that content is a new
 * FolderListComposable with variant 1 or 3, so each tooltip anchor is an instance of this same
 * class. Variants 1 and 3 emit a Box node whose visibility modifier reads selection mode and
 * showFab. Inside it they place a ToggleFloatingActionButton bound to fabExpanded and lay a
 * full-size overlay with a remembered pointer input handler on top. Variant 1 also hides the
 * button while MainScreen reports the permission as denied.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.FabVisibleModifier
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipPositionProviderImpl
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerLambda
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedPointerInputHandler
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.VideoFiltersLambda

/**
 * The Boolean states are read during composition, so the button's visibility and checked state
 * follow their current values; scope and context reach only the pointer handler, and variant picks
 * the branch taken in invoke.
 */
class FolderListComposable(
  val showFab: MutableState<Boolean>,
  val manager: SelectionManager,
  val fabExpanded: MutableState<Boolean>,
  val scope: CoroutineScope,
  val context: Context,
  val variant: Int
) : Function2<Composer, Int, Unit> {

  /**
   * Only reorders arguments: manager comes first, and the second and third parameters fill showFab
   * and fabExpanded in that order before delegating to the primary constructor.
   */
  constructor(
    manager: SelectionManager,
    showFab: MutableState<Boolean>,
    fabExpanded: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    variant: Int
  ) : this(showFab, manager, fabExpanded, scope, context, variant)

  /**
   * The cast to GapComposer is needed for the direct node calls below and throws
   * ClassCastException if the composer is any other implementation.
   */
  override fun invoke(currentComposer: Composer, changed: Int) {
    val composer = currentComposer as GapComposer
    // Any variant other than 0, 1 or 2 falls to the else branch, which is the one variant 3 uses.
    when (variant) {
      0 -> {
        // When shouldExecute returns false, nothing in the branch runs and skipToGroupEnd keeps
        // the group composed last time, so the states are not re-read on that pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val positionProvider: TooltipPositionProviderImpl =
            TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(if (!showFab.value) 1 else 5, 384, composer)
          val tooltipState: TooltipStateImpl = TooltipKt.rememberTooltipState(composer)
          // The inner content takes the two states in swapped order.
          val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -1747210411,
            FolderListComposable(manager, fabExpanded, showFab, scope, context, 1),
            composer
          )
          // This is the only call in the branch that emits UI; the tooltip body comes from
          // FolderListScreenKt, and the anchor is the variant 1 content built above.
          TooltipKt.TooltipBox(
            positionProvider,
            FolderListScreenKt.`_lambda$_1398049683`,
            tooltipState,
            null,
            false,
            content,
            composer,
            100663344,
            248
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The button shows only when all three hold: no selection in progress, showFab true and
          // permission not denied; the cast throws if the state holds null or a non-Boolean value.
          val visible = !manager.isInSelectionMode() && showFab.value &&
            !(MainScreen._isPermissionDenied.value as Boolean)
          // Visibility is applied as a modifier on the Box, so the Box and its children are
          // emitted whether the button is shown or not.
          val fabModifier = FabVisibleModifier(visible)
          val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
          val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, fabModifier)
          val constructor = ComposeUiNode.Constructor
          // Opens a reusable layout node. It is created on first insertion and reused afterwards,
          // and the updates below write the measure policy, locals, key hash and modifier into it.
          // It stays open until composer.end(true), so the button and the overlay become its
          // children.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
          val checked = fabExpanded.value
          // Remembered with no key, so every later composition keeps the first MiniPlayerLambda
          // instance.
          var onCheckedChange = composer.rememberedValue()
          if (onCheckedChange === Composer.Empty) {
            onCheckedChange = MiniPlayerLambda(11)
            composer.updateRememberedValue(onCheckedChange)
          }
          // The checked state mirrors fabExpanded; this branch never writes it, and of the objects
          // it creates only the pointer handler receives fabExpanded.
          FloatingActionButtonMenuKt.ToggleFloatingActionButton(
            checked,
            onCheckedChange as Function1<Boolean, Unit>,
            null,
            null,
            null,
            null,
            null,
            FolderListScreenKt.`lambda$925613141`,
            composer,
            12582960
          )
          // Overlay filling the box, with its own pointer input handler
          val overlayModifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
          // Uses or rather than ||, so both changedInstance checks always run and the composer's
          // recorded slots stay in the same order on every pass.
          val handlerChanged = composer.changedInstance(scope) or composer.changedInstance(context)
          var pointerHandler = composer.rememberedValue()
          // The handler is rebuilt whenever scope or context is a different instance, so the
          // remembered handler holds the current ones.
          if (handlerChanged || pointerHandler === Composer.Empty) {
            pointerHandler = RecentlyPlayedPointerInputHandler(fabExpanded, scope, context, 2)
            composer.updateRememberedValue(pointerHandler)
          }
          // Emitted after the button inside the same Box, so it is drawn above the button and
          // covers the whole parent area for pointer input.
          BoxKt.Box(
            SuspendingPointerInputFilterKt.pointerInput(
              overlayModifier,
              Unit,
              pointerHandler as PointerInputEventHandler
            ),
            composer,
            0
          )
          // Closes the node opened by startReusableNode; without it the Box would stay open and
          // later siblings would nest inside it.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        // Same as variant 0, but the tooltip body comes from RecentlyPlayedScreenKt and the anchor
        // is built with variant 3.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val positionProvider: TooltipPositionProviderImpl =
            TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(if (!showFab.value) 1 else 5, 384, composer)
          val tooltipState: TooltipStateImpl = TooltipKt.rememberTooltipState(composer)
          // The inner content takes the two states in swapped order.
          val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -455019624,
            FolderListComposable(manager, fabExpanded, showFab, scope, context, 3),
            composer
          )
          TooltipKt.TooltipBox(
            positionProvider,
            RecentlyPlayedScreenKt.`lambda$1803146416`,
            tooltipState,
            null,
            false,
            content,
            composer,
            100663344,
            248
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Unlike variant 1, the permission state is not read here, so the button shows whenever
          // nothing is selected and showFab is true.
          val visible = !manager.isInSelectionMode() && showFab.value
          val fabModifier = FabVisibleModifier(visible)
          val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
          val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, fabModifier)
          val constructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
          val checked = fabExpanded.value
          var onCheckedChange = composer.rememberedValue()
          if (onCheckedChange === Composer.Empty) {
            // Remembered once with no key, as in variant 1, but with VideoFiltersLambda(2) as the
            // callback.
            onCheckedChange = VideoFiltersLambda(2)
            composer.updateRememberedValue(onCheckedChange)
          }
          FloatingActionButtonMenuKt.ToggleFloatingActionButton(
            checked,
            onCheckedChange as Function1<Boolean, Unit>,
            null,
            null,
            null,
            null,
            null,
            RecentlyPlayedScreenKt.`_lambda$_1283096424`,
            composer,
            12582960
          )
          // Overlay filling the box, with its own pointer input handler
          val overlayModifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
          val handlerChanged = composer.changedInstance(scope) or composer.changedInstance(context)
          var pointerHandler = composer.rememberedValue()
          if (handlerChanged || pointerHandler === Composer.Empty) {
            // The same handler type as variant 1, created with selector 0 instead of 2 and rebuilt
            // under the same scope and context check.
            pointerHandler = RecentlyPlayedPointerInputHandler(fabExpanded, scope, context, 0)
            composer.updateRememberedValue(pointerHandler)
          }
          BoxKt.Box(
            SuspendingPointerInputFilterKt.pointerInput(
              overlayModifier,
              Unit,
              pointerHandler as PointerInputEventHandler
            ),
            composer,
            0
          )
          // Closes the Box node, as in variant 1.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
