/*
 * Supplies two top-bar icon-button bodies, chosen by classId, each built around a remembered click
 * handler that captures the haptic feedback and an action. Variant 0 emits its button only when
 * the action is non-null, while variant 1 always emits one. Both skip when the changed flags
 * allow, and both rebuild the handler when either captured value changes.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda83`

// Two icon-button lambdas share this class; classId selects which one runs.
class BrowserTopBarLambda6 : Function2<Any?, Any?, Any?> {

    /**
     * Set by argument order, not content: passing the feedback first gives 1, passing the action
     * first gives 0.
     */
    public final val classId: Int
    public final val feedback: HapticFeedback
    /**
     * Action captured into the click handler; it may be null.
     */
    public final val function: Function0<*>?

    constructor(feedback: HapticFeedback, function: Function0<*>?) {
        this.classId = 1
        this.feedback = feedback
        this.function = function
    }

    constructor(function: Function0<*>?, feedback: HapticFeedback) {
        this.classId = 0
        this.function = function
        this.feedback = feedback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        val empty = Composer.Companion.Empty
        val function = this.function
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // With no action, variant 0 emits an empty replace group and no button; the
                    // distinct group keys keep the slots aligned when the action appears or
                    // disappears.
                    if (function != null) {
                        composer.startReplaceGroup(2_051_026_698)
                        // `or` evaluates both comparisons, so each keeps its slot.
                        val changed2: Boolean = composer.changedInstance(feedback) or composer.changed(function)
                        var rememberedValue = composer.rememberedValue()
                        if (changed2 || rememberedValue === empty) {
                            // Both branches use the same handler class and differ only in the
                            // trailing int: 1 here, 7 in the other branch.
                            rememberedValue = `YouScreen$$ExternalSyntheticLambda83`(feedback, function, 1)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // The button has 2 dp of horizontal padding, and its icon content comes
                        // from a lambda stored in BrowserTopBarKt.
                        CardKt.IconButton(
                            1572912, 60, null, null, composer,
                            OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion), null,
                            rememberedValue as Function0<*>,
                            BrowserTopBarKt.`_lambda$_548033175`, false,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2_051_495_666)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike variant 0, this branch does not test the action for null before
                    // capturing it.
                    val changed2: Boolean = composer.changedInstance(feedback) or composer.changed(function)
                    var rememberedValue = composer.rememberedValue()
                    if (changed2 || rememberedValue === empty) {
                        rememberedValue = `YouScreen$$ExternalSyntheticLambda83`(feedback, function, 7)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CardKt.IconButton(
                        1572912, 60, null, null, composer,
                        OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion), null,
                        rememberedValue as Function0<*>,
                        BrowserTopBarKt.`lambda$1777261346`, false,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
