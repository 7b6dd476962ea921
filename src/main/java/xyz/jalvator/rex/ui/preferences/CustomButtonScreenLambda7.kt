/*
 * Writes one fixed value into a shared MutableState each time it is called, and the variant number
 * given at construction picks that value. Variant 0 flips the current Boolean. The other variants
 * set false, true, a CodecFilter entry, or the result of SelectionState.clear(). Because the state
 * is typed Any?, each variant must be paired with a state of the matching type.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionState

// One class serves several state updates; `variant` picks which one runs.
class CustomButtonScreenLambda7(
    val `$selection`: MutableState<Any?>,
    val variant: Int
) : Function0<Unit> {
    /**
     * Since variant is a val, repeated calls on one instance repeat the same write.
     */
    override fun invoke() {
        when (variant) {
            // Throws if the current value is null or not a Boolean.
            0 -> `$selection`.value = !(`$selection`.value as Boolean)
            1 -> `$selection`.value = false
            2 -> `$selection`.value = true
            3 -> `$selection`.value = false
            // Variants 4 to 7 each store one CodecFilter entry; for example, variant 6 stores
            // AUDIO.
            4 -> `$selection`.value = CodecFilter.ALL
            5 -> `$selection`.value = CodecFilter.VIDEO
            6 -> `$selection`.value = CodecFilter.AUDIO
            7 -> `$selection`.value = CodecFilter.HW_ONLY
            8 -> `$selection`.value = true
            9 -> `$selection`.value = false
            10 -> `$selection`.value = false
            11 -> `$selection`.value = false
            12 -> `$selection`.value = false
            // SelectionState.clear() is called again on every invoke rather than once at
            // construction.
            13 -> `$selection`.value = SelectionState.clear()
            14 -> `$selection`.value = SelectionState.clear()
            15 -> `$selection`.value = false
            16 -> `$selection`.value = true
            17 -> `$selection`.value = false
            18 -> `$selection`.value = false
            19 -> `$selection`.value = false
            20 -> `$selection`.value = true
            21 -> `$selection`.value = false
            22 -> `$selection`.value = false
            23 -> `$selection`.value = SelectionState.clear()
            24 -> `$selection`.value = SelectionState.clear()
            25 -> `$selection`.value = false
            26 -> `$selection`.value = true
            27 -> `$selection`.value = false
            28 -> `$selection`.value = true
            else -> `$selection`.value = false
        }
    }
}
