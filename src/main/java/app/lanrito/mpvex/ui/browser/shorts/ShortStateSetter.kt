package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.MutableState
import kotlin.math.abs

// Several small callbacks on a single state share this class; kind selects which one runs.
class ShortStateSetter(private val kind: Int, private val state: androidx.compose.runtime.MutableState<*>) : () -> kotlin.Any {

    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        // Kinds not listed fall to the else branch and set true.
        when (kind) {
            0, 2, 6, 7, 13, 15, 22, 23, 24 -> target.value = true
            1, 3, 4, 5, 8, 9, 10, 11, 12, 14, 16, 17, 18, 19, 20, 21, 25, 28 -> target.value = false
            // Whether the stored factor differs from 1.0 (a missing value counts as 1.0).
            26 -> {
                // For kind 26 the state must hold a Float or null. For example, 1.0005 counts as
                // unchanged and 1.25 returns true.
                val value = target.value as Float?
                return abs((value ?: 1.0f) - 1.0f) > 0.001f
            }
            27 -> target.value = System.currentTimeMillis()
            else -> target.value = true
        }
        // Every kind but 26 returns Unit.
        return Unit
    }
}
