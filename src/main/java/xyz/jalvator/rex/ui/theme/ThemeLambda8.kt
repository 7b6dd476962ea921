/*
 * Runs one of seven small bodies chosen by classId: it sets a circular reveal clip on a graphics
 * layer, advances a Transition from frame times, scales a bottom sheet for predictive back, builds
 * a ContentTransform, writes a float preference, offsets a layer vertically, or draws a progress
 * arc. Each instance holds one float and one object, which the chosen branch casts to the type it
 * needs, and it casts the argument p1 the same way. A mismatched type throws ClassCastException.
 * Only branch 3 returns a value; the others return Unit.
 */
package xyz.jalvator.rex.ui.theme

import android.content.SharedPreferences
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.calculateSheetPredictiveBackScaleX
import androidx.compose.material3.calculateSheetPredictiveBackScaleY
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong

// Shared body of several lambdas; classId selects which one runs
class ThemeLambda8(
    val floatArg: Float,
    val objArg: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Takes the same values with the object first and forwards them to the primary constructor.
     */
    constructor(objArg: Any?, floatArg: Float, classId: Int) : this(floatArg, objArg, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // Clips the layer to a CircularRevealShape built from floatArg plus the state's
                // click position and reverse flag.
                val state = objArg as ThemeTransitionState
                val scope = p1 as ReusableGraphicsLayerScope
                with(scope) {
                    clip = true
                    shape = CircularRevealShape(
                        floatArg,
                        state.clickPosition,
                        state.isReverse,
                    )
                }
            }
            1 -> {
                val transition = objArg as Transition<Any>
                val frameTimeMs = p1 as Long

                // While the transition is seeking, this branch does nothing, so frames do not
                // advance play time.
                if (!transition.isSeeking) {
                    // Long.MIN_VALUE means no start time yet, so the first frame records its time
                    // as the start and sets the internalScopeRef flag to true.
                    if (transition.startTimeNanos == Long.MIN_VALUE) {
                        transition.startTimeNanos = frameTimeMs
                        (transition.transitionState.internalScopeRef as ParcelableSnapshotMutableState<Boolean>).value = true
                    }

                    var playTimeNanos = frameTimeMs - transition.startTimeNanos
                    // floatArg divides the elapsed time, so 100_000_000 elapsed with floatArg 2
                    // gives 50_000_000. A zero floatArg skips the division and is passed to
                    // onFrame as true.
                    if (floatArg != 0f) playTimeNanos = (playTimeNanos.toDouble() / floatArg).roundToLong()
                    transition.playTimeNanos = playTimeNanos
                    transition.onFrame(playTimeNanos, floatArg == 0f)
                }
            }
            2 -> {
                val state = objArg as SheetState
                val scope = p1 as ReusableGraphicsLayerScope
                val offsetState = state.anchoredDraggableState.tags as ParcelableSnapshotMutableFloatState

                val upperBound = offsetState.floatValue
                val height = scope.size.height
                // Stops on NaN or zero height because the pivot below divides by height.
                if (upperBound.isNaN() || height.isNaN() || height == 0.0f) return Unit

                with(scope) {
                    // Predictive back scaling, pivoting at the horizontal center
                    scaleX = calculateSheetPredictiveBackScaleX(scope, floatArg)
                    scaleY = calculateSheetPredictiveBackScaleY(scope, floatArg)
                    // The pivot's y is a fraction of the layer height, so upperBound 100 and
                    // height 400 give 1.25, which lies below the layer's bottom edge.
                    transformOrigin = TransformOrigin(0.5f, (upperBound + height) / height)
                }
            }
            3 -> {
                val anims = objArg as AnimatedContentTransitionScopeImpl<Any?>.() -> ContentTransform
                val scope = p1 as AnimatedContentTransitionScopeImpl<Any?>
                // Keeps the enter and exit from anims, replaces the z-index with floatArg and
                // drops any size transform.
                return ContentTransform(
                    targetContentEnter = anims(scope).targetContentEnter,
                    initialContentExit = anims(scope).initialContentExit,
                    targetContentZIndex = floatArg,
                    sizeTransform = null,
                )
            }
            4 -> {
                val key = objArg as String
                val editor = p1 as SharedPreferences.Editor
                // Only stages the value in the editor; the caller must apply or commit it.
                editor.putFloat(key, floatArg)
            }
            5 -> {
                val ySource = objArg as State<Float>
                val scope = p1 as ReusableGraphicsLayerScope

                with(scope) {
                    // A source value of 120 with floatArg 20 moves the layer down by 100.
                    translationY = ySource.value - floatArg
                }
            }
            else -> {
                // Circular progress arc starting at the top, floatArg is the progress
                val colorScheme = objArg as ColorScheme
                val scope = p1 as DrawScope
                with(scope) {
                    // The stroke is centred on the arc path, so an inset of half its width keeps
                    // it inside bounds; 9px at density 3 gives an inset of 4.5.
                    val stroke = 3.dp.toPx()
                    val inset = stroke / 2f
                    // Clamping makes progress above 1 draw a full circle and negative progress
                    // draw nothing.
                    val sweep = 360f * floatArg.coerceIn(0f, 1f)

                    scope.drawArc(
                        color = colorScheme.primary,
                        startAngle = -90f,
                        sweepAngle = sweep,
                        useCenter = false,
                        topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
                        size = androidx.compose.ui.geometry.Size(size.width - inset * 2, size.height - inset * 2),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(
                            width = stroke,
                            cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        ),
                    )
                }
            }
        }
        return Unit
    }
}
