/*
 * Composes one of two dialog button rows, chosen by the constructor that was called. `invoke`
 * receives the composer and the change flags from Compose. When `shouldExecute` declines, it skips
 * the whole group and keeps the previous output. Otherwise it remembers a click action keyed on
 * the captured input and emits `TextButton`s with fixed content lambdas.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.material3.CardKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import me.zhanghai.compose.preference.Icons

/**
 * Dialog button rows of the "You" screen; [variant] selects which row is composed.
 */
@Suppress("UNCHECKED_CAST")
class YouScreenExternalSyntheticLambda38 : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the single-button row, and any other value selects the two-button row.
     */
    val variant: Int
    val state: MutableState<*>
    val onClick: () -> Unit

    /**
     * The argument order alone picks the variant: state first gives row 1, and `onClick` first
     * gives row 0.
     */
    constructor(state: MutableState<*>, onClick: () -> Unit) {
        this.variant = 1
        this.state = state
        this.onClick = onClick
    }

    constructor(onClick: () -> Unit, state: MutableState<*>) {
        this.variant = 0
        this.onClick = onClick
        this.state = state
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as GapComposer
                val flags = changedArg as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val function = onClick
                    // The wrapper around `onClick` and `state` is rebuilt only when `onClick`
                    // changed or nothing has been remembered yet, so recompositions reuse the same
                    // instance.
                    val changed = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = YouScreenExternalSyntheticLambda36(function, state, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as () -> Unit, null, false, null, null, null, ComposableSingletonsYouScreenKt.`lambda$1378622597`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val flags = changedArg as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Here the remembered action is keyed only on `state`, and `onClick` goes to
                    // the second button without being wrapped.
                    val changed = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = `TooltipKt$$ExternalSyntheticLambda0`(state, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    // The button order is fixed: first the remembered action on `state`, then a
                    // button that calls `onClick` directly.
                    CardKt.TextButton(remembered as () -> Unit, null, false, null, null, null, Icons.`lambda$343848498`, composer, 805306368, 510)
                    val impl = Icons.`lambda$291328041`
                    CardKt.TextButton(onClick, null, false, null, null, null, impl, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
