/*
 * Serves as a two-argument callback whose behaviour is picked by classId, with context and state
 * captured at construction. Case 0 builds the predictive-pop ContentTransform for the navigation
 * display from RexMotion and the current MotionStyle. Every other case is a composable body that
 * draws the title of the current AudioChannels value as text in the theme's outline colour.
 */
package xyz.jalvator.rex

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.navigation3.scene.Scene
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.ui.motion.RexMotion

class MainActivityExternalSyntheticLambda11(
    private val context: Context,
    private val state: State<*>,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        obj1: Any?,
        obj2: Any?,
    ): Any? =
        when (classId) {
            0 -> {
                // obj1 is the animated-content scope, which gives access to the scene the
                // transition starts from.
                val scope = obj1 as AnimatedContentTransitionScopeImpl<*>
                // The screen's own motion is read but not used for the transition
                screenOf(scope.initialState as Scene<*>).motion
                val motionStyle = state.value as MotionStyle
                // state is read when the transition is created, not when this object is built, so
                // a new MotionStyle applies to the next transition without a new instance;
                // screenTransition returns a pair that is split into the enter and exit
                // transitions.
                val (enter, exit) = RexMotion.screenTransition(context, false, motionStyle)
                ContentTransform(enter, exit)
            }
            else -> {
                val composer = obj1 as GapComposer
                val changed = obj2 as Int
                // Low bits of changed equal to 2 mean the caller reports no changed inputs, so the
                // composer may skip; for example changed = 2 passes (false, 0), while changed = 3
                // passes (true, 1).
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        text = this.context.getString((state.value as AudioChannels).title),
                        color =
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                                .colorScheme.outline,
                        composer = composer,
                    )
                } else {
                    // On a skip, the text emitted earlier stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
