/*
 * Routes a two-argument composable call to one of many small bodies chosen by classId, all sharing
 * one content lambda, impl. Some ids forward straight to another composable and hand impl on with
 * recomputed flags. The others first ask the composer whether to run and skip their group when it
 * says no. Ids 3, 4, 7, 12 and 13 emit a layout node themselves (a column, box or row), set its
 * measure policy, locals, key hash and modifier, and then place impl inside it. Id 7 nests a new
 * instance with id 8, which overrides a composition local before impl runs.
 */
package xyz.jalvator.rex.ui.theme

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.EnsurePrecisionPointerListenersRegistered
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
import androidx.compose.ui.node.ComposeUiNode.Companion.SetCompositeKeyHash
import androidx.compose.ui.node.ComposeUiNode.Companion.SetMeasurePolicy
import androidx.compose.ui.node.ComposeUiNode.Companion.SetModifier
import androidx.compose.ui.node.ComposeUiNode.Companion.SetResolvedCompositionLocals
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.Icons

/** Composable bodies used by the theme and layout helpers; [classId] selects which one runs. */
class ThemeLambda1(val impl: ComposableLambdaImpl, val classId: Int) :
  Function2<Any?, Any?, Unit> {

  /**
   * Discards its middle argument, so ThemeLambda1(impl, x, 5) behaves the same as
   * ThemeLambda1(impl, 5) for any x.
   */
  constructor(impl: ComposableLambdaImpl, ignored: Int, classId: Int) : this(impl, classId)

  /**
   * Both arguments are cast before the switch, so every id, including ids that never read the
   * flags, needs a GapComposer and an Int; any other type throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    val columnScope = ColumnScopeInstance
    val companion = Modifier
    val composer = p1 as GapComposer
    val integer = p2 as Int
    when (classId) {
      // Forwarding ids run no skip test of their own. They call the target on every invoke, and
      // updateChangedFlags recomputes the flags passed on, which leaves the skip decision to the
      // callee.
      0 ->
        MpvexTheme(impl, composer, Updater.updateChangedFlags(7))
      // The low two bits of the flags are compared with 2, and the lowest bit is passed along;
      // when shouldExecute returns false, the group is skipped and impl is not called.
      1 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          impl.invoke(FlowRowScopeInstance, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      2 ->
        LazySaveableStateHolderProvider(impl, composer, Updater.updateChangedFlags(7))
      3 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Column policy: children stack from the top and align to the start edge. It is computed
          // before the node starts so it can be set right after.
          val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val materializeModifier = composer.materializeModifier(companion)
          val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
          // startReusableNode must come first. createNode runs only while inserting, and on
          // recomposition useNode takes the existing node instead. end(true) below closes the node
          // after its children are emitted.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // set_impl applies a value only when it differs from the stored one, init_impl only
          // while inserting, and reconcile_impl on every pass, so repeat passes touch the node
          // little.
          Updater.set_impl(composer, columnMeasurePolicy, SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializeModifier, SetModifier)
          // The children come from impl, called with the column scope as receiver, and are emitted
          // inside this node before it is ended.
          impl.invoke(columnScope, composer, 6)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      4 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Builds the same column as id 3, step for step.
          val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val materializeModifier = composer.materializeModifier(companion)
          val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, columnMeasurePolicy, SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializeModifier, SetModifier)
          impl.invoke(columnScope, composer, 6)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      5 ->
        EnsurePrecisionPointerListenersRegistered(impl, composer, Updater.updateChangedFlags(7))
      6 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // No layout node is created here, so the children impl emits go into whatever node is
          // current.
          impl.invoke(columnScope, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      7 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Box filling the full width, padded 24 dp at the start, 16 dp at the top and 24 dp at
          // the end and bottom, with content aligned to the center of the end edge.
          val padding = companion.fillMaxWidth(1.0f).padding(24.dp, 16.dp, 24.dp, 24.dp)
          val maybeCachedBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val materializeModifier = composer.materializeModifier(padding)
          val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, SetResolvedCompositionLocals)
          // The key hash is stored and applied whenever the node is being inserted or the
          // remembered hash differs, so a changed hash also reaches an existing node.
          val setCompositeKeyHash: Function2<LayoutNode, Int, Unit> = SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != hashCode) {
            composer.updateRememberedValue(hashCode)
            composer.apply(hashCode, setCompositeKeyHash)
          }
          Updater.set_impl(composer, materializeModifier, SetModifier)
          // The content is a remembered lambda with id 8, so impl runs inside its
          // composition-local override, and the same instance is reused across recompositions.
          Icons.AlertDialogFlowRow_ixp7dh8(
            rememberComposableLambda(722613736, ThemeLambda1(impl, 8), composer),
            composer,
            438,
          )
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      8 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Providing Dp.Unspecified for LocalMinimumInteractiveComponentSize turns off the
          // Material minimum touch-target size for components inside impl.
          Updater.CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize.defaultProvidedValue(Dp.Unspecified),
            impl,
            composer,
            8,
          )
        } else {
          composer.skipToGroupEnd()
        }
      // Forwards impl to the same function that id 7 calls, with flags recomputed from 439.
      9 ->
        Icons.AlertDialogFlowRow_ixp7dh8(impl, composer, Updater.updateChangedFlags(439))
      10 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Ids 10, 11 and 14 share this body: impl takes only the composer and flags 0, with no
          // scope receiver.
          impl.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      11 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          impl.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      12 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Row padded 2 dp on every side, with children spaced 2 dp apart and centered
          // vertically.
          val padding = companion.padding(2.dp, 2.dp)
          val vertical = Alignment.CenterVertically
          val rowMeasurePolicy =
            rowMeasurePolicy(
              Arrangement.SpacedAligned(
                2.dp,
                true,
                `ScrollState$$ExternalSyntheticLambda3`(3),
              ),
              vertical,
              composer,
              54,
            )
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val materializeModifier = composer.materializeModifier(padding)
          val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowMeasurePolicy, SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializeModifier, SetModifier)
          // impl gets RowScopeInstance as receiver, so its content can use row-scoped modifiers
          // such as weight.
          impl.invoke(RowScopeInstance, composer, 6)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      13 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          // Box padded 12 dp left and right and 6 dp top and bottom, with content centered.
          val padding = companion.padding(12.dp, 6.dp)
          val maybeCachedBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val materializeModifier = composer.materializeModifier(padding)
          val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializeModifier, SetModifier)
          // Once the node's updates are set, the rest of this branch is handed to the helper along
          // with impl and the composer.
          `IntIntPair$$ExternalSyntheticOutline0`.m(
            0,
            impl,
            composer,
            true,
          )
        } else {
          composer.skipToGroupEnd()
        }
      14 ->
        if (composer.shouldExecute((integer and 3) != 2, integer and 1)) {
          impl.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      // Id 15 forwards to the player theme. Any classId not matched above, negative or greater
      // than 15, falls through to the else branch, which forwards to ThemeTransitionContent.
      15 ->
        MpvexPlayerTheme(impl, composer, Updater.updateChangedFlags(7))
      else ->
        ThemeTransitionContent(impl, composer, Updater.updateChangedFlags(7))
    }
  }
}
