/*
 * Sets a single Compose MutableState when invoked, acting as a no-argument callback whose action
 * is picked by classId. Case 0 flips a Boolean, case 1 stores the absolute path of the external
 * storage root, and every other case writes a fixed true, false or null.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.os.Environment

import androidx.compose.runtime.MutableState

class SortDialogStateSetter(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : () -> Unit {
    /**
     * Each call writes state.value exactly once. Case 0 needs the current value to be a non-null
     * Boolean or the cast throws, so true becomes false and false becomes true. Any classId
     * outside 0..28 falls to else and stores true.
     */
    override fun invoke() {
        when (classId) {
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = Environment.getExternalStorageDirectory().absolutePath
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = null
            13 -> state.value = null
            14 -> state.value = false
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = true
            18 -> state.value = true
            19 -> state.value = true
            20 -> state.value = true
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = null
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = true
        }
    }
}
