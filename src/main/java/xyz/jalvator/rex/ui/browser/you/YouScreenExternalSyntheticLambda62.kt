/*
 * Draws one of two composables when invoked with a composer, and the choice is fixed when the
 * object is built. Each secondary constructor sets classId and puts its arguments into the shared
 * fields subject, argument, function and number. invoke casts those fields back to the types its
 * branch needs. A mismatch between constructor and branch would fail with a ClassCastException on
 * the first invocation.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import xyz.jalvator.rex.presentation.components.TintedSliderItem_Ccamzx0

/**
 * Composable content lambda that renders either an action sheet item of [YouScreen]
 * (classId 0) or a tinted slider item (classId 1).
 */
class YouScreenExternalSyntheticLambda62 private constructor(
    val classId: Int,
    val subject: Any?,
    val argument: Any?,
    val text: String,
    val function: Function<*>,
    val modifier: Modifier,
    val color: Long,
    val number: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the classId 1 form: label is stored as subject, onValueChange as argument and content
     * as function. The trailing Int is dropped.
     */
    constructor(
        text: String,
        number: Int,
        label: String,
        onValueChange: Function1<*, *>,
        color: Long,
        modifier: Modifier,
        content: Function2<*, *, *>,
        unused: Int,
    ) : this(1, label, onValueChange, text, content, modifier, color, number)

    /**
     * Builds the classId 0 form: screen becomes subject, icon becomes argument and onClick becomes
     * function. The last Int (defaults) is kept as number, while the Int before it is dropped.
     */
    constructor(
        screen: YouScreen,
        icon: ImageVector,
        text: String,
        onClick: Function0<*>,
        modifier: Modifier,
        color: Long,
        unused: Int,
        defaults: Int,
    ) : this(0, screen, icon, text, onClick, modifier, color, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be the composer; p2 is never read.
        val composer = p1 as GapComposer
        when (classId) {
            // Any classId other than 0 falls to the slider branch, so only the two constructors
            // above produce valid instances.
            0 -> {
                val screen = subject as YouScreen
                val icon = argument as ImageVector
                val onClick = function as () -> Unit
                // Here number carries the defaults value given to the classId 0 constructor.
                screen.ActionSheetItem_yrwZFoE(
                    Updater.updateChangedFlags(196609),
                    number,
                    color,
                    composer,
                    modifier,
                    icon,
                    text,
                    onClick
                )
            }
            else -> {
                val label = subject as String
                val onValueChange = argument as Function1<Any?, Unit>
                val content = function as Function2<Any?, Any?, Unit>
                // A fixed constant goes through Updater.updateChangedFlags, so the changed mask
                // does not depend on the caller's arguments.
                val changedFlags = Updater.updateChangedFlags(221185)
                TintedSliderItem_Ccamzx0(
                    text,
                    number,
                    label,
                    onValueChange,
                    color,
                    modifier,
                    content,
                    composer,
                    changedFlags
                )
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
