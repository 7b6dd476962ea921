/*
 * Implements five one-argument callbacks, selected by classId, that pair a captured object with a
 * Boolean flag. They cover slider accessibility semantics, enabling two kinds of back handler,
 * setting a graphics layer's alpha, and building an object from a MutableState. Branches 1, 2 and
 * the last return a newly built object, while branches 0 and 3 return Unit.
 */
package androidx.compose.material3

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.activity.compose.ComposeBackHandler
import androidx.activity.compose.ComposePredictiveBackHandler
import androidx.activity.compose.internal.`BackHandlerCompat$navigationEventHandler$1`
import androidx.appcompat.view.menu.BaseMenuWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.`FragmentManager$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import kotlin.math.roundToInt
import xyz.jalvator.rex.ui.player.controls.components.sheets.`FrameNavigationSheetKt$FrameNavigationSheet$lambda$21$0$$inlined$onDispose$1`

// Shared one-argument callback holding a flag and one captured object; classId picks the behaviour.
class SliderLambda6 : Function1<Any?, Any> {
    val classId: Int
    /**
     * Its meaning depends on classId: enabled state for the semantics and back-handler branches,
     * and full opacity for the alpha branch.
     */
    val enabled: Boolean
    val state: Any?

    constructor(wrapper: BaseMenuWrapper?, enabled: Boolean, classId: Int) {
        this.classId = classId
        this.state = wrapper
        this.enabled = enabled
    }

    /**
     * Used by every branch except the one that captures a BaseMenuWrapper, and the classId is
     * passed in rather than fixed.
     */
    constructor(enabled: Boolean, state: Any?, classId: Int) {
        this.classId = classId
        this.enabled = enabled
        this.state = state
    }

    override fun invoke(o: Any?): Any {
        val unit = Unit
        val captured = state
        val enabled = this.enabled
        when (classId) {
            0 -> {
                val sliderState = captured as SliderState
                val receiver = o as SemanticsPropertyReceiver
                // Disabled is set only when the flag is false, so an enabled slider simply omits
                // it.
                if (!enabled) {
                    receiver.set(SemanticsProperties.Disabled, unit)
                }
                // This rounds to two decimals: 0.4567 becomes 45.67, rounds to 46 and is shown as
                // "0.46". A NaN value makes roundToInt throw.
                val s = ((sliderState.`valueState$delegate`.floatValue * 100.0f).roundToInt() / 100.0f).toString()
                val key = SemanticsProperties.StateDescription
                receiver.set(key, s)
                // The SetProgress action reuses the snapping branch of SliderLambda3, so its
                // Boolean result reports whether the value changed.
                val setProgress = SliderLambda3(sliderState, 2)
                receiver.set(SemanticsActions.SetProgress, AccessibilityAction(null, setProgress))
                return unit
            }
            1 -> {
                // Captured through the first constructor. Its mContext and mMenuItems fields are
                // cast to the types whose enabled setters are called below.
                val wrapper: BaseMenuWrapper = captured as ComposeBackHandler
                val scope = o as LifecycleStartStopEffectScope
                (wrapper.mContext as `FragmentManager$1`).setEnabled(enabled)
                (wrapper.mMenuItems as `BackHandlerCompat$navigationEventHandler$1`).setBackEnabled(enabled)
                return `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, wrapper, 0)
            }
            2 -> {
                val handler = captured as ComposePredictiveBackHandler
                val scope = o as LifecycleStartStopEffectScope
                handler.setBackEnabled(enabled)
                // Returns the same class as branch 1, built with 1 instead of 0 as its last
                // argument.
                return `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, handler, 1)
            }
            // When the flag is false the function must be non-null, or function!! throws.
            3 -> {
                val function = captured as Function0<*>?
                // Fully opaque when the flag is set, otherwise the supplied alpha.
                (o as ReusableGraphicsLayerScope).setAlpha(if (enabled) 1.0f else (function!!.invoke() as Number).toFloat())
                return unit
            }
            else -> {
                // Unit is not returned here; instead the object built from the state and the flag
                // goes back to the caller.
                val mutableState = captured as MutableState<*>?
                return `FrameNavigationSheetKt$FrameNavigationSheet$lambda$21$0$$inlined$onDispose$1`(mutableState, enabled)
            }
        }
    }
}
