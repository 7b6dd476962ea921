/*
 * Clears a button slot when invoked: with classId 0 it stores null at index in the slot list, the
 * same value the screen uses for an empty slot; any other classId passes index to a captured Int
 * callback.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class SlotClearLambda(
    private val buttonSlots: Any?,
    private val index: Int,
    private val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                (buttonSlots as SnapshotStateList<CustomButton?>)[index] = null
                return Unit
            }
            else -> {
                (buttonSlots as Function1<Int, Unit>).invoke(index)
                return Unit
            }
        }
    }
}
