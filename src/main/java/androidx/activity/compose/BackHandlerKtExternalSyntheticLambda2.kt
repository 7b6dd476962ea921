/*
 * Implements one Function1 whose classId, fixed at construction, picks one of thirty bodies: ids 0
 * to 28 and an else branch for any other id. Each body casts the captured f0 and f1, and p1 where
 * it is used, to the types it needs, so a wrong id or argument fails at the first cast. Several
 * bodies register f1 with f0 and then return an object built from a numeric tag and both values.
 * The others draw, place a Placeable, forward drag deltas, emit interactions or build lazy grid
 * measurement data. Invocations share no state of their own beyond what the captured objects hold.
 */
package androidx.activity.compose

import android.view.View
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`Transition$animateTo$1$1$1`
import androidx.compose.animation.core.`Transition$animateTo$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultDraggableState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableKt
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.PaddingNode
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.`LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredItemProvider$1`
import androidx.compose.foundation.lazy.grid.`LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredLineProvider$1`
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.pager.`PagerMeasureKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.SliderState
import androidx.compose.material3.`SliderState$dragScope$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import coil.ImageLoader
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.http.RealInterceptorChain
import kotlin.jvm.internal.Ref
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`

// Shared one-argument lambda; classId selects which body runs with the captured f0 and f1.
class `BackHandlerKt$$ExternalSyntheticLambda2`(
  private val classId: Int,
  private val f0: Any?,
  private val f1: Any?
) : Function1<Any?, Any?> {

  /**
   * The result depends on the case: Unit, a Boolean, a list, a measured item, a new holder or a
   * tag object. A caller must therefore know which classId it built.
   */
  override fun invoke(p1: Any?): Any? =
    when (classId) {
      0 -> {
        val compat = f0 as BackHandlerDispatcherCompat
        val handler = f1 as ComposeBackHandler
        // The handler is added before the tag-1 object is built, so the returned object carries a
        // dispatcher that already holds this handler.
        compat.addHandler(handler)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(1, compat, handler)
      }
      1 -> {
        val compat = f0 as BackHandlerDispatcherCompat
        val handler = f1 as ComposePredictiveBackHandler
        compat.addHandler(handler)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(2, compat, handler)
      }
      2 -> {
        val transition = f0 as InfiniteTransition
        val state = f1 as InfiniteTransition.TransitionAnimationState<*, *>
        transition._animations.add(state)
        transition.`refreshChildNeeded$delegate`.value = true
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(3, transition, state)
      }
      3 -> {
        val scope = f0 as CoroutineScope
        val transition = f1 as Transition<*>
        // Launches the animateTo body for this transition in the captured scope and returns a
        // tag-0 object that captures nothing.
        AwaitKt.`launch$default`(scope, null, `Transition$animateTo$1$1$1`(transition, null), 1)
        `Transition$animateTo$lambda$2$0$$inlined$onDispose$1`(0)
      }
      4 -> {
        val transition = f0 as Transition<*>
        val child = f1 as Transition<*>
        transition._transitions.add(child)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(4, transition, child)
      }
      5 -> {
        val transition = f0 as Transition<*>
        val animation = f1 as Transition.DeferredAnimation<*, *>
        // Unlike cases 4 and 6, nothing is added to the transition here, and only the tag-5 object
        // is returned.
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(5, transition, animation)
      }
      6 -> {
        val transition = f0 as Transition<*>
        val state = f1 as Transition.TransitionAnimationState<*, *>
        transition._animations.add(state)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(6, transition, state)
      }
      7 -> {
        val source = f0 as MutableInteractionSourceImpl
        val cancel = f1 as PressInteraction.Cancel
        // The Boolean that tryEmit returns is not checked.
        source.tryEmit(cancel)
        Unit
      }
      8 -> {
        val path = f0 as AndroidPath
        val brush = f1 as Brush
        val scope = p1 as LayoutNodeDrawScope
        // The node's own content is drawn first and the path second, so the path filled with brush
        // lies on top of it.
        scope.drawContent()
        DrawScope.`drawPath_GBMwjPU$default`(scope, path, brush, 0.0f, null, 60)
        Unit
      }
      9 -> {
        val generic = f0 as Outline.Generic
        val brush = f1 as Brush
        val scope = p1 as LayoutNodeDrawScope
        scope.drawContent()
        // This is the same as case 8, except that the path comes from the generic outline.
        DrawScope.`drawPath_GBMwjPU$default`(scope, generic.path, brush, 0.0f, null, 60)
        Unit
      }
      10 -> {
        val change = f0 as IndirectPointerInputChange
        val ref = f1 as Ref.BooleanRef
        val interested = (p1 as GestureConnection).isInterested(change)
        // ref accumulates across calls. For example, with ref false and an uninterested connection
        // the call returns true. When the next connection is interested, ref becomes true and the
        // call returns false. Every later call also returns false, whatever that connection
        // reports.
        val anyInterested = ref.element || interested
        ref.element = anyInterested
        !anyInterested
      }
      11 -> {
        val change = f0 as PointerInputChange
        val ref = f1 as Ref.BooleanRef
        val interested = (p1 as GestureConnection).isInterested(change)
        val anyInterested = ref.element || interested
        ref.element = anyInterested
        !anyInterested
      }
      12 -> {
        val source = f0 as MutableInteractionSourceImpl
        val interaction = f1 as Interaction
        source.tryEmit(interaction)
        Unit
      }
      13 -> {
        val node = f0 as AnchoredDraggableNode
        val dragScope = f1 as `AnchoredDraggableState$anchoredDragScope$1`
        val delta = (p1 as DragEvent.DragDelta).delta
        // Reversal multiplies the whole delta by -1, so a delta of (3, -5) becomes (-3, 5) before
        // one axis is taken.
        val scaled = if (node.`isReverseDirection$1`()) {
          Offset.times_tuRUvjQ(-1.0f, delta)
        } else {
          Offset.times_tuRUvjQ(1.0f, delta)
        }
        // Vertical drags use the y half of the packed offset, horizontal ones the x half.
        val axisDelta = Float.fromBits(
          (if (node.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
        // The state turns the single axis value into a target offset, and the drag scope moves to
        // that offset.
        `AnchoredDraggableState$anchoredDragScope$1`.`dragTo$default`(
          dragScope,
          node.state.`newOffsetForDelta$foundation`(axisDelta))
        Unit
      }
      14 -> {
        val info = f0 as LazyLayoutBeyondBoundsInfo
        val request = f1 as ContentInViewNode.Request
        // Only the captured request is removed from the info's beyondBoundsItems.
        info.beyondBoundsItems.remove(request)
        Unit
      }
      15 -> {
        val dragScope = f0 as `SliderState$dragScope$1`
        val node = f1 as DraggableNode
        val delta = (p1 as DragEvent.DragDelta).delta
        val scaled = if (node.reverseDirection) {
          Offset.times_tuRUvjQ(-1.0f, delta)
        } else {
          Offset.times_tuRUvjQ(1.0f, delta)
        }
        val orientation = node.orientation
        DraggableKt.NoOpOnDragStarted
        val axisDelta = Float.fromBits(
          (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
        // The drag scope's own classId picks the receiver. 0 sends the axis delta to
        // SliderState.dispatchRawDelta, and any other value calls the DefaultDraggableState's
        // onDelta.
        when (dragScope.`$r8$classId`) {
          0 -> (dragScope.`this$0` as SliderState).dispatchRawDelta(axisDelta)
          else -> (dragScope.`this$0` as DefaultDraggableState).onDelta.invoke(axisDelta)
        }
        Unit
      }
      16 -> {
        val nestedScope = f0 as `ScrollingLogic$nestedScrollScope$1`
        val logic = f1 as ScrollingLogic
        val dragDelta = p1 as DragEvent.DragDelta
        // Indirect pointer events invert the delta, using -1 for them and 1 for all other events.
        val direction = if (dragDelta.isIndirectPointerEvent) -1.0f else 1.0f
        val rawDelta = dragDelta.delta
        val scaled = Offset.times_tuRUvjQ(
          direction,
          if (logic.orientation == Orientation.Horizontal) Offset.`copy_dBAh8RU$default`(0.0f, 1, rawDelta)
          else Offset.`copy_dBAh8RU$default`(0.0f, 2, rawDelta))
        val scrollLogic = nestedScope.`this$0`
        // The source is set before either branch, so the overscroll path and performScroll both
        // see the same value.
        scrollLogic.latestScrollSource = 1
        val overscrollEffect = scrollLogic.overscrollEffect
        // Overscroll is applied only when an effect exists and the state can scroll at least one
        // way. In every other case, including a state that can scroll neither way, the offset goes
        // straight to performScroll.
        if (overscrollEffect != null && (scrollLogic.scrollableState.canScrollForward ||
            scrollLogic.scrollableState.canScrollBackward)) {
          overscrollEffect.applyToScroll_Rhakbz0(scaled, scrollLogic.latestScrollSource,
            scrollLogic.performScrollForOverscroll)
        } else {
          scrollLogic.performScroll_3eAAhYA(scrollLogic.outerStateScope, scaled, 1)
        }
        Unit
      }
      17 -> {
        val state = f0 as UpdatableAnimationState
        val onValue = f1 as (Float) -> Unit
        val value = state.value
        // The value is read and zeroed before onValue runs, so the amount is handed over only once
        // and a callback that reads state.value sees 0. For example, 12.5 sets state to 0 and then
        // calls onValue(12.5).
        state.value = 0.0f
        onValue.invoke(value)
        Unit
      }
      18 -> {
        val node = f0 as OffsetNode
        val placeable = f1 as Placeable
        val scope = p1 as Placeable.PlacementScope
        val rtlAware = node.rtlAware
        val x = node.x
        // placeRelative mirrors x in right-to-left layouts. place uses x and y, rounded to pixels,
        // unchanged, with zIndex 0.
        if (rtlAware) {
          Placeable.PlacementScope.`placeRelative$default`(scope, placeable, scope.roundToPx_0680j_4(x),
            scope.roundToPx_0680j_4(node.y))
        } else {
          scope.place(placeable, scope.roundToPx_0680j_4(x), scope.roundToPx_0680j_4(node.y), 0.0f)
        }
        Unit
      }
      19 -> {
        val node = f0 as OffsetPxNode
        val placeable = f1 as Placeable
        val scope = p1 as Placeable.PlacementScope
        // offset is evaluated in the placement scope on every placement. Its packed value holds x
        // in the high 32 bits and y in the low 32. Masking and then calling toInt keeps a negative
        // y, because toInt reads those low bits as signed.
        val packedValue = (node.offset.invoke(scope) as IntOffset).packedValue
        if (node.rtlAware) {
          Placeable.PlacementScope.`placeRelativeWithLayer$default`(scope, placeable,
            (packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt())
        } else {
          Placeable.PlacementScope.`placeWithLayer$default`(scope, placeable, (packedValue shr 32).toInt(),
            (packedValue and 0xffffffffL).toInt(), null, 12)
        }
        Unit
      }
      20 -> {
        val node = f0 as PaddingNode
        val placeable = f1 as Placeable
        val scope = p1 as Placeable.PlacementScope
        val rtlAware = node.rtlAware
        val start = node.start
        // This follows the same pattern as case 18, with start and top padding as the child's
        // position.
        if (rtlAware) {
          Placeable.PlacementScope.`placeRelative$default`(scope, placeable, scope.roundToPx_0680j_4(start),
            scope.roundToPx_0680j_4(node.top))
        } else {
          scope.place(placeable, scope.roundToPx_0680j_4(start), scope.roundToPx_0680j_4(node.top), 0.0f)
        }
        Unit
      }
      21 -> {
        val holder = f0 as WindowInsetsHolder
        val view = f1 as View
        // The view is counted on the holder before the tag-7 object holding both values is
        // returned.
        holder.incrementAccessors(view)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(7, holder, view)
      }
      22 -> {
        val chain = f0 as RealInterceptorChain
        val lineProvider = f1 as `LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredLineProvider$1`
        val lineConfiguration = chain.getLineConfiguration(p1 as Int)
        // itemIndex starts at mStatusCode and rises by one for each span in mFonts.
        var itemIndex = lineConfiguration.mStatusCode
        val spans = lineConfiguration.mFonts
        val list = ArrayList<Pair<Int, Constraints>>(spans.size)
        val size = spans.size
        var startSlot = 0
        // Pairs each item of the line with the constraints for the slots it spans.
        for (index in 0 until size) {
          // toInt keeps the low 32 bits of the span's packed Long as its slot count.
          val span = (spans[index] as GridItemSpan).packedValue.toInt()
          val constraints = Constraints(lineProvider.`childConstraints_JhjzzOo$foundation`(startSlot, span))
          list.add(Pair(itemIndex, constraints))
          // For example, mStatusCode 10 with spans 2 and 1 yields (10, constraints for slots 0 to
          // 1) and (11, constraints for slot 2), and startSlot ends at 3.
          itemIndex++
          startSlot += span
        }
        list
      }
      23 -> {
        val lineProvider = f0 as `LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredLineProvider$1`
        val itemProvider = f1 as `LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredItemProvider$1`
        val index = p1 as Int
        val spanLayoutProvider = lineProvider.spanLayoutProvider
        spanLayoutProvider.calls
        val span = spanLayoutProvider.spanOf(index)
        // Constraints are built for the item's own span starting at slot 0, so this measurement
        // does not depend on where the item falls within a line.
        val constraints = lineProvider.`childConstraints_JhjzzOo$foundation`(0, span)
        itemProvider.getAndMeasure_m8Kt_7k(index, 0, span, itemProvider.defaultMainAxisSpacing, constraints)
      }
      24 -> {
        val node = f0 as AwaitFirstLayoutModifier.Node
        val modifier = f1 as AwaitFirstLayoutModifier
        // The handle is released before the lock is completed. Nulling both means a repeated call
        // finds nothing to do, because of the safe calls.
        node.handle?.unregister()
        node.handle = null
        modifier.lock?.`makeCompleting$kotlinx_coroutines_core`(Unit)
        modifier.lock = null
        Unit
      }
      25 -> {
        val holder = f0 as LazySaveableStateHolder
        // f1 is cast to the non-null Any, so a null key fails here before it is removed.
        holder.previouslyComposedKeys.minusAssign(f1 as Any)
        `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(8, holder, f1)
      }
      26 -> {
        val registry = f0 as SaveableStateRegistry
        val holder = f1 as SaveableStateHolder
        // A new holder is built on every call from the registry, the restored map passed as p1,
        // and the wrapped holder.
        LazySaveableStateHolder(registry, p1 as Map<String, List<Any?>>, holder)
      }
      27 -> {
        val onPrefetch = f0 as (Int, Int) -> Unit
        val pagerState = f1 as ImageLoader.Builder
        // pageSize is read from f1's layoutInfo at call time, so it follows the current layout
        // rather than the value at capture.
        onPrefetch.invoke((p1 as PrefetchHandleProvider.HandleAndRequestImpl).index,
          pagerState.layoutInfo.pageSize)
        Unit
      }
      28 -> {
        val state = f0 as MutableState<*>
        val placeables = f1 as ArrayList<*>
        val scope = p1 as Placeable.PlacementScope
        val placeAll = `PagerMeasureKt$$ExternalSyntheticLambda2`(0, placeables)
        // The flag is true only while the captured placeables are placed and is reset right after,
        // so later placements in this scope are unaffected.
        scope.motionFrameOfReferencePlacement = true
        placeAll.invoke(scope)
        scope.motionFrameOfReferencePlacement = false
        // Read so that placement is invalidated when the state changes.
        state.value
        Unit
      }
      else -> {
        val value = f0 as TextFieldValue
        val onValueChange = f1 as (TextFieldValue) -> Unit
        val newValue = p1 as TextFieldValue
        // onValueChange fires only when the new value differs from the captured one, so passing
        // back the same TextFieldValue does nothing. Every classId outside 0 to 28 lands in this
        // branch.
        if (value != newValue) {
          onValueChange.invoke(newValue)
        }
        Unit
      }
    }
}
