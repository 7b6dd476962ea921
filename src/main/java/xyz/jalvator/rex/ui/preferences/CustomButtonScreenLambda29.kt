/*
 * Holds the captured arguments of one of two composable calls and replays that call when invoked
 * with a composer. kind 0 re-calls FuzzySearch.ButtonExpandedContent, and kind 1 re-calls
 * NetworkConnectionCard. Each constructor fills the same set of untyped fields under its own
 * meaning, and invoke casts them back by kind. Because of this, a field holds a different type
 * depending on which constructor ran.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.ui.browser.cards.NetworkConnectionCard

/**
 * Shared restart lambda: [kind] 0 re-invokes the expanded custom button content,
 * [kind] 1 re-invokes the network connection card. The slots hold that call's captured arguments.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CustomButtonScreenLambda29 : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor that was used, 0 or 1; invoke treats any value other than 0 as the
     * card case.
     */
    @JvmField
    val kind: Int

    /**
     * A plain title in both cases, passed through without a cast.
     */
    @JvmField
    val title: String

    /**
     * Holds a String for kind 0 and the NetworkConnection for kind 1; invoke casts it to match, so
     * a mismatch would throw.
     */
    @JvmField
    val actionTitle: Any?

    @JvmField
    val showActionButton: Boolean

    /**
     * Holds a String in kind 0 and a Function1 in kind 1; actionLabel and actionHint are reused
     * the same way, with actionHint holding a Function2 in the card case.
     */
    @JvmField
    val actionIcon: Any?

    @JvmField
    val actionLabel: Any?

    @JvmField
    val actionHint: Any?

    @JvmField
    val actionDescription: Any?

    @JvmField
    val showDismissButton: Boolean

    /**
     * The three Function1 callbacks keep their declared type in both kinds and are forwarded
     * unchanged.
     */
    @JvmField
    val onPrimaryAction: Function1<Any?, Unit>

    @JvmField
    val onSecondaryAction: Function1<Any?, Unit>

    /**
     * Holds a Function0 for kind 0 and the GroupPosition for kind 1, while onDismiss holds a
     * Function0 or the Shape; actionDescription similarly carries the Modifier in the card case.
     */
    @JvmField
    val onAction: Any?

    @JvmField
    val onDismiss: Any?

    @JvmField
    val onTertiaryAction: Function1<Any?, Unit>

    /**
     * Captures the expanded button content's arguments. changed is not stored, because invoke
     * supplies its own flags.
     */
    constructor(title: String, actionTitle: String, showActionButton: Boolean, actionIcon: String,
            actionLabel: String, actionHint: String, actionDescription: String, showDismissButton: Boolean,
            onPrimaryAction: Function1<Any?, Unit>, onSecondaryAction: Function1<Any?, Unit>,
            onAction: Function0<Unit>, onDismiss: Function0<Unit>, onTertiaryAction: Function1<Any?, Unit>,
            changed: Int) {
        this.kind = 0
        this.title = title
        this.actionTitle = actionTitle
        this.showActionButton = showActionButton
        this.actionIcon = actionIcon
        this.actionLabel = actionLabel
        this.actionHint = actionHint
        this.actionDescription = actionDescription
        this.showDismissButton = showDismissButton
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.onTertiaryAction = onTertiaryAction
    }

    /**
     * Captures the card's arguments and packs the connection, modifier, position and shape into
     * the generic slots noted above.
     */
    constructor(connection: NetworkConnection, onPrimaryAction: Function1<Any?, Unit>,
            onSecondaryAction: Function1<Any?, Unit>, onTertiaryAction: Function1<Any?, Unit>,
            actionIcon: Function1<Any?, Unit>, actionLabel: Function1<Any?, Unit>,
            actionHint: Function2<Any?, Any?, Unit>, modifier: Modifier, showActionButton: Boolean,
            showDismissButton: Boolean, title: String, position: GroupPosition, shape: Shape, changed: Int) {
        this.kind = 1
        this.actionTitle = connection
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.onTertiaryAction = onTertiaryAction
        this.actionIcon = actionIcon
        this.actionLabel = actionLabel
        this.actionHint = actionHint
        this.actionDescription = modifier
        this.showActionButton = showActionButton
        this.showDismissButton = showDismissButton
        this.title = title
        this.onAction = position
        this.onDismiss = shape
    }

    /**
     * Replays the captured call with the given composer; the cast arguments must line up exactly
     * with the constructor that set kind.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as GapComposer
                // The flags come from Updater.updateChangedFlags(1), a constant, rather than from
                // any argument passed at construction.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                FuzzySearch.ButtonExpandedContent(title, actionTitle as String, showActionButton,
                        actionIcon as String, actionLabel as String, actionHint as String,
                        actionDescription as String, showDismissButton, onPrimaryAction, onSecondaryAction,
                        onAction as Function0<Unit>, onDismiss as Function0<Unit>, onTertiaryAction, composer,
                        updateChangedFlags)
            }
            else -> {
                val composer = composerArg as GapComposer
                // The card call uses its own constant, 3073, for the flags.
                val updateChangedFlags = Updater.updateChangedFlags(3073)
                NetworkConnectionCard(actionTitle as NetworkConnection, onPrimaryAction, onSecondaryAction,
                        onTertiaryAction, actionIcon as Function1<Any?, Unit>, actionLabel as Function1<Any?, Unit>,
                        actionHint as Function2<Any?, Any?, Unit>, actionDescription as Modifier, showActionButton,
                        showDismissButton, title, onAction as GroupPosition, onDismiss as Shape, composer,
                        updateChangedFlags)
            }
        }
        // Both branches return Unit once the replayed call finishes.
        return Unit
    }
}
