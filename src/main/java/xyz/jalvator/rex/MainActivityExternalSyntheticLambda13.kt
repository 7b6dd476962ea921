/*
 * Serves as a one-argument callback that classId routes to one action on a single MutableState.
 * Most cases cast the argument to the expected type and store it. A few call a function kept in
 * the state, convert a layout into a position or bounds first, or ignore the argument and flip a
 * flag. Each cast throws if the argument has another type, so each instance must be paired with
 * callers of the matching type.
 */
package xyz.jalvator.rex

import android.view.MotionEvent
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.input.TextFieldValue

class MainActivityExternalSyntheticLambda13(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? =
        when (classId) {
            0 -> {
                state.value = obj as Boolean
                Unit
            }
            // The state holds a callback; the current one is fetched on each call, so replacing
            // the state's value redirects later calls without a new instance.
            1 -> {
                (state.value as (Float) -> Unit).invoke(obj as Float)
                Unit
            }
            // Unlike the storing cases, this returns a value: the held function's Number result as
            // a Float.
            2 -> {
                ((state.value as (Float) -> Number).invoke(obj as Float)).toFloat()
            }
            3 -> {
                obj as TextAnnotatedStringNode.TextSubstitutionValue
                // While a substitution is being shown its text is stored, otherwise the original
                // text is.
                state.value = if (obj.isShowingSubstitution) obj.substitution else obj.original
                Unit
            }
            4 -> {
                // The cast allows null, so a null argument clears the state.
                val list = obj as List<*>?
                state?.value = list
                Unit
            }
            5 -> {
                (state.value as (Offset) -> Unit).invoke(obj as Offset)
                Unit
            }
            6 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            7 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            8 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            9 -> {
                state.value = obj as Selection
                Unit
            }
            10 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            11 -> {
                obj as LayoutCoordinates
                // Stores the screen position of the layout's top-left corner rather than the
                // coordinates object itself.
                state.value = obj.localToScreen(Offset.Zero)
                Unit
            }
            12 -> {
                state.value = obj as TextFieldValue
                Unit
            }
            13 -> {
                // The function is stored, not called.
                state.value = obj as Function0<Unit>
                Unit
            }
            14 -> {
                state.value = obj as String
                Unit
            }
            15 -> {
                val text = obj as String
                // Input longer than 32 characters is ignored
                if (text.length <= 32) {
                    // A 32-character value is stored; a 33-character one leaves the previous text
                    // in place.
                    state.value = text
                }
                Unit
            }
            16 -> {
                state.value = obj as String
                Unit
            }
            17 -> {
                state.value = obj as String
                Unit
            }
            18 -> {
                // Flips the stored flag and ignores the argument; state must already hold a
                // Boolean.
                state.value = !(state.value as Boolean)
                Unit
            }
            19 -> {
                val event = obj as MotionEvent
                // Pressed while the pointer is down or moving, released on up or cancel
                state.value =
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> true
                        MotionEvent.ACTION_UP -> false
                        MotionEvent.ACTION_MOVE -> true
                        MotionEvent.ACTION_CANCEL -> false
                        else -> state.value as Boolean
                    }
                // Returns true for every event, including actions that leave the state unchanged.
                true
            }
            20 -> {
                // Stores the layout's bounds in window coordinates, clipped by its ancestors.
                state.value = (obj as LayoutCoordinates).boundsInWindow(true)
                Unit
            }
            21 -> {
                state.value = obj as String
                Unit
            }
            22 -> {
                state.value = obj as String
                Unit
            }
            23 -> {
                state.value = obj as String
                Unit
            }
            24 -> {
                state.value = obj as Boolean
                Unit
            }
            25 -> {
                state.value = obj as String
                Unit
            }
            26 -> {
                state.value = obj as String
                Unit
            }
            27 -> {
                state.value = obj as String
                Unit
            }
            28 -> {
                state.value = obj as Boolean
                Unit
            }
            else -> {
                // Any classId above 28 or below 0 falls here and expects a String.
                state.value = obj as String
                Unit
            }
        }
}
