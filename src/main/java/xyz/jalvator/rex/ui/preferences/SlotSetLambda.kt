/*
 * Writes into a button slot when invoked: with classId 0 the argument is cast to CustomButton and
 * stored at index in the slot list. Otherwise the argument must be a Boolean, and only index is
 * passed to a captured Int callback.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.Unit
import kotlin.jvm.functions.Function1

class SlotSetLambda(
    private val buttonSlots: Any?,
    private val index: Int,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                val button = arg as CustomButton
                (buttonSlots as SnapshotStateList<CustomButton?>)[index] = button
                return Unit
            }
            else -> {
                arg as Boolean
                (buttonSlots as Function1<Int, Unit>).invoke(index)
                return Unit
            }
        }
    }
}
