/*
 * Plays a haptic pulse through the captured HapticFeedback immediately before running the captured
 * action. Every branch calls performHapticFeedback first and field1 second. classId only decides
 * the feedback type: LongPress for 0 and 12, and TextHandleMove for every other value, including
 * values outside 0..20.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Performs a haptic feedback, then runs the wrapped action; classId picks the feedback type.
class YouScreenExternalSyntheticLambda83(
    val field0: HapticFeedback,
    val field1: Function0<Unit>,
    val classId: Int
) : Function0<Unit> {
    /**
     * The pulse is played before the action runs. It has therefore already happened if field1
     * throws, and that exception propagates to the caller.
     */
    override fun invoke(): Unit = when (classId) {
        // The first of the two LongPress cases; 12 is the other.
        0 -> {
            field0.performHapticFeedback(HapticFeedbackType.LongPress)
            field1.invoke()
        }

        // Cases 1 through 11 and 13 through 20 behave exactly like else. Changing the type for one
        // id means editing only that case.
        1 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        2 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        3 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        4 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        5 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        6 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        7 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        8 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        9 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        10 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        11 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        // The second LongPress case, matching case 0.
        12 -> {
            field0.performHapticFeedback(HapticFeedbackType.LongPress)
            field1.invoke()
        }

        13 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        14 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        15 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        16 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        17 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        18 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        19 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        20 -> {
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }

        else -> {
            // Any classId without its own case still plays feedback and runs the action, using
            // TextHandleMove.
            field0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            field1.invoke()
        }
    }

}
