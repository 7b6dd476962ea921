package xyz.jalvator.rex

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.State
import androidx.navigation3.scene.Scene
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.ui.motion.RexMotion

/** Transition used when a new scene is pushed. */
internal fun <T : Any> forwardSceneTransition(
    context: Context,
    motionStyle: State<MotionStyle>,
): AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform = {
    screenOf(targetState).motion
    val (enter, exit) = RexMotion.screenTransition(context, true, motionStyle.value)
    ContentTransform(enter, exit)
}

/** Transition used when the current scene is popped. */
internal fun <T : Any> backSceneTransition(
    context: Context,
    motionStyle: State<MotionStyle>,
): AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform = {
    screenOf(initialState).motion
    val (enter, exit) = RexMotion.screenTransition(context, false, motionStyle.value)
    ContentTransform(enter, exit)
}

/** Transition between indexed pages; a higher target index counts as moving forward. */
internal fun indexedContentTransition(
    context: Context,
    motionStyle: State<MotionStyle>,
): AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    val forward = targetState > initialState
    val (enter, exit) = RexMotion.screenTransition(context, forward, motionStyle.value)
    ContentTransform(enter, exit).apply {
        // Incoming content is drawn above the outgoing one when moving forward, below it otherwise
        targetContentZIndex = if (forward) 1f else -1f
    }
}
