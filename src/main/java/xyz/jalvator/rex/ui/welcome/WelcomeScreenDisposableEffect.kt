/*
 * Undoes one registration when a Compose effect leaves composition. The integer `classId` picks
 * the kind of cleanup. The two untyped fields hold the registry, or owner, and the item that was
 * registered in it. Each branch casts both fields to its own types. The cleanups include removing
 * lifecycle observers, back handlers, transition animations and window-insets listeners,
 * cancelling a pending press and clearing the keep-screen-on flag.
 */
package xyz.jalvator.rex.ui.welcome

import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.compose.ComposeBackHandler
import androidx.activity.compose.ComposePredictiveBackHandler
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigationevent.compose.ComposeNavigationEventHandler
import androidx.navigationevent.compose.NavigationEventState

/**
 * The runtime types of `lifecycleOwner` and `observer` depend on `classId`, so building this with
 * a mismatched pair fails with ClassCastException only when `dispose` runs.
 */
class WelcomeScreenDisposableEffect(
  val classId: Int,
  val lifecycleOwner: Any?,
  val observer: Any?,
) : DisposableEffectResult {
  override fun dispose() {
    when (classId) {
      // With a null owner the safe calls skip `removeObserver`, so `observer` is not even cast.
      0 -> {
        (lifecycleOwner as LifecycleOwner?)?.lifecycle?.removeObserver((observer as LifecycleObserver))
      }
      1 -> {
        (lifecycleOwner as BackHandlerDispatcherCompat).removeHandler((observer as ComposeBackHandler))
      }
      2 -> {
        (lifecycleOwner as BackHandlerDispatcherCompat).removeHandler((observer as ComposePredictiveBackHandler))
      }
      3 -> {
        (lifecycleOwner as InfiniteTransition)._animations.remove((observer as InfiniteTransition.TransitionAnimationState<*, *>))
      }
      4 -> {
        (lifecycleOwner as Transition<*>)._transitions.remove((observer as Transition<*>))
      }
      5 -> {
        val transition = lifecycleOwner as Transition<*>
        // `data` is null when the deferred animation was never created, and then nothing is
        // removed.
        val data = (observer as Transition<*>.DeferredAnimation<*, *>).data
        if (data != null) {
          transition._animations.remove(data.animation)
        }
      }
      6 -> {
        (lifecycleOwner as Transition<*>)._animations.remove((observer as Transition<*>.TransitionAnimationState<*, *>))
      }
      7 -> {
        // `accessCount` is shared by every user of the holder and is decremented before the
        // comparison, so with a count of 2 the first dispose leaves 1 and keeps the listeners.
        val holder = lifecycleOwner as WindowInsetsHolder
        val view = observer as View
        // The last accessor detaches the insets listeners from the view
        if (--holder.accessCount == 0) {
          ViewCompat.setOnApplyWindowInsetsListener(view, null)
          WindowInsetsAnimationCompat.setCallback(view, null)
          view.removeOnAttachStateChangeListener(holder.insetsListener)
        }
      }
      // Unlike the other branches, this one adds to a collection: it records the key as previously
      // composed.
      8 -> {
        (lifecycleOwner as LazySaveableStateHolder).previouslyComposedKeys.plusAssign((observer as Any))
      }
      9 -> {
        @Suppress("UNCHECKED_CAST")
        val finishPress = (lifecycleOwner as MutableState<PressInteraction.Press?>).value?.let { PressInteraction.Cancel(it) }
        // Only a press that is still pending is cancelled, by wrapping it in a Cancel interaction.
        // A null source skips the emit, but the state is still reset to null.
        if (finishPress != null) {
          val origin = observer
          (origin as MutableInteractionSourceImpl?)?.tryEmit(finishPress)
          @Suppress("UNCHECKED_CAST")
          (lifecycleOwner as MutableState<PressInteraction.Press?>).value = null
        }
      }
      10 -> {
        (lifecycleOwner as TextLinkScope).annotators.remove((observer as Function1<*, *>))
      }
      // The handler is removed before the state's `sourceHandler` reference is cleared.
      11 -> {
        (lifecycleOwner as ComposeNavigationEventHandler).remove()
        (observer as NavigationEventState).sourceHandler = null
      }
      12 -> {
        (lifecycleOwner as Lifecycle).removeObserver((observer as LifecycleEventObserver))
      }
      // These ids share one cleanup, and unlike branch 0 the owner must be non-null here.
      13, 14, 15, 16, 18 -> {
        (lifecycleOwner as LifecycleOwner).lifecycle.removeObserver((observer as LifecycleObserver))
      }
      // A null window skips only the flag, while the view's `keepScreenOn` is still turned off.
      17 -> {
        (lifecycleOwner as Window?)?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (observer as View).keepScreenOn = false
      }
      else -> {
        (lifecycleOwner as LifecycleOwner?)?.lifecycle?.removeObserver((observer as LifecycleObserver))
      }
    }
  }
}
