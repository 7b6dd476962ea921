/*
 * Composable slot content, invoked with a scope, a Composer and change flags, that renders one of
 * three button rows. Variants 0 and 1 come from the selection constructor and build a
 * BrowserBottomBar whose flags derive from two SelectionManagers and a lock; the two variants
 * differ only in the action objects they wire. Variant 2 comes from the Lua editor constructor and
 * draws up to three icon buttons. The untyped fields hold different objects per variant and are
 * cast back in invoke, so each branch relies on the constructor that set the matching variant.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.components.BrowserBottomBar
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogStateAction
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorBackStackAction
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScopeAction
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreen
import xyz.jalvator.rex.ui.welcome.WelcomeScreenStateAction

internal class SearchScreenBottomBarLambda : Function3<Any, Composer, Int, Unit> {
    private val variant: Int
    /**
     * primary, secondary, target and extra are typed Any because their contents depend on the
     * constructor. For variants 0 and 1 they hold two SelectionManagers, a result launcher and an
     * extra state. For variant 2 they hold the editor screen, a Context, a NavBackStack and a
     * CoroutineScope.
     */
    private val primary: Any
    private val secondary: Any
    /**
     * locked forces the bottom-bar flags to false and hides the first two editor buttons.
     */
    private val locked: Boolean
    /**
     * The state holders are handed on to action objects. Only the Lua branch reads toggleState and
     * valueState itself, and it casts them to Boolean and String.
     */
    private val pendingState: MutableState<*>
    private val target: Any
    private val dialogState: MutableState<*>
    private val toggleState: MutableState<*>
    private val valueState: MutableState<*>
    private val resultState: MutableState<*>
    private val extra: Any

    // Action buttons of the Lua script editor
    constructor(
        locked: Boolean,
        screen: LuaScriptEditorScreen,
        context: Context,
        scope: CoroutineScope,
        pendingState: MutableState<*>,
        backStack: NavBackStack,
        dialogState: MutableState<*>,
        toggleState: MutableState<*>,
        valueState: MutableState<*>,
        resultState: MutableState<*>,
    ) {
        // Fixed at 2, so an instance built here always takes the else branch of invoke.
        variant = 2
        this.locked = locked
        primary = screen
        secondary = context
        extra = scope
        this.pendingState = pendingState
        target = backStack
        this.dialogState = dialogState
        this.toggleState = toggleState
        this.valueState = valueState
        this.resultState = resultState
    }

    // Bottom bar of the search results; variant 0 and 1 wire different actions
    constructor(
        selectionManager: SelectionManager,
        otherSelectionManager: SelectionManager,
        locked: Boolean,
        pendingState: MutableState<*>,
        launcher: ManagedActivityResultLauncher<*, *>,
        dialogState: MutableState<*>,
        toggleState: MutableState<*>,
        valueState: MutableState<*>,
        resultState: MutableState<*>,
        extraState: MutableState<*>,
        variant: Int,
    ) {
        // The variant chooses which set of action objects invoke wires into the bar.
        this.variant = variant
        primary = selectionManager
        secondary = otherSelectionManager
        this.locked = locked
        this.pendingState = pendingState
        target = launcher
        this.dialogState = dialogState
        this.toggleState = toggleState
        this.valueState = valueState
        this.resultState = resultState
        extra = extraState
    }

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                val selectionManager = primary as SelectionManager
                val otherSelectionManager = secondary as SelectionManager
                val launcher = target as ManagedActivityResultLauncher<*, *>
                val extraState = extra as MutableState<*>
                // Runs the body unless bit 0x10 is set and force bit 0x01 is clear. For example,
                // changed = 16 skips, while 17 or 0 draws.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // True when either manager reports a single selection; a locked screen always
                    // gives false.
                    val singleSelection =
                        (selectionManager.isSingleSelection || otherSelectionManager.isSingleSelection) && !locked
                    // Only the first manager decides selection mode.
                    val inSelectionMode = selectionManager.isInSelectionMode && !locked
                    // Counts only the second manager: 0 or 1 selected gives true, 2 gives false,
                    // and locked gives false regardless of the count.
                    val atMostOneSelected = !locked && otherSelectionManager.selectedCount <= 1
                    // Keyed on pendingState and launcher only, so a new resultState alone keeps
                    // the old action. The trailing number is passed through to the action (0 and 5
                    // here, 1 and 2 in variant 1).
                    val onPrimaryLaunch = remember(pendingState, launcher) {
                        SearchScreenLauncherAction(resultState, pendingState, launcher, 0)
                    }
                    val onSecondaryLaunch = remember(pendingState, launcher) {
                        SearchScreenLauncherAction(resultState, pendingState, launcher, 5)
                    }
                    val onDialogAction = remember(dialogState) { SearchScreenStateAction(dialogState, 26) }
                    val onToggleAction = remember(toggleState) { SearchScreenStateAction(toggleState, 27) }
                    val onValueAction = remember(valueState) { SearchScreenStateAction(valueState, 28) }
                    // Has no keys, so the action built on first composition is kept even if a
                    // different extraState arrives later.
                    val onExtraAction = remember { SearchScreenStateAction(extraState, 29) }
                    // Arguments are positional. Both variants pass the same null and false values
                    // and differ only in the six callbacks.
                    BrowserBottomBar(
                        onPrimaryLaunch,
                        onSecondaryLaunch,
                        onDialogAction,
                        onToggleAction,
                        onValueAction,
                        null,
                        false,
                        false,
                        singleSelection,
                        atMostOneSelected,
                        inSelectionMode,
                        onExtraAction,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same flag logic as variant 0. The dialog callbacks here are SortDialogStateAction
            // instances with codes 15 to 18, instead of SearchScreenStateAction with 26 to 29.
            1 -> {
                val selectionManager = primary as SelectionManager
                val otherSelectionManager = secondary as SelectionManager
                val launcher = target as ManagedActivityResultLauncher<*, *>
                val extraState = extra as MutableState<*>
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val singleSelection =
                        (selectionManager.isSingleSelection || otherSelectionManager.isSingleSelection) && !locked
                    val inSelectionMode = selectionManager.isInSelectionMode && !locked
                    val atMostOneSelected = !locked && otherSelectionManager.selectedCount <= 1
                    val onPrimaryLaunch = remember(pendingState, launcher) {
                        SearchScreenLauncherAction(resultState, pendingState, launcher, 1)
                    }
                    val onSecondaryLaunch = remember(pendingState, launcher) {
                        SearchScreenLauncherAction(resultState, pendingState, launcher, 2)
                    }
                    val onDialogAction = remember(dialogState) { SortDialogStateAction(dialogState, 15) }
                    val onToggleAction = remember(toggleState) { SortDialogStateAction(toggleState, 16) }
                    val onValueAction = remember(valueState) { SortDialogStateAction(valueState, 17) }
                    val onExtraAction = remember { SortDialogStateAction(extraState, 18) }
                    BrowserBottomBar(
                        onPrimaryLaunch,
                        onSecondaryLaunch,
                        onDialogAction,
                        onToggleAction,
                        onValueAction,
                        null,
                        false,
                        false,
                        singleSelection,
                        atMostOneSelected,
                        inSelectionMode,
                        onExtraAction,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Lua editor branch: casts back the objects stored by the first constructor.
                val screen = primary as LuaScriptEditorScreen
                val context = secondary as Context
                val coroutineScope = extra as CoroutineScope
                val backStack = target as NavBackStack
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // While locked, both leading buttons are left out of the layout rather than
                    // drawn disabled; the third button is always drawn.
                    if (!locked) {
                        val onClick = remember(locked, screen, context, coroutineScope, pendingState) {
                            LuaScriptEditorScopeAction(locked, screen, context, coroutineScope, pendingState)
                        }
                        IconButton(
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = 4.dp).size(40.dp),
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                            shape = RoundedCornerShape(8.dp),
                            content = CodecUtils.`_lambda$_1813621508`,
                        )
                    }
                    if (!locked) {
                        // Remembered without keys, so the first dialogState seen stays bound to
                        // this button.
                        val onClick = remember { WelcomeScreenStateAction(dialogState, 6) }
                        IconButton(
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = 4.dp).size(40.dp),
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.errorContainer,
                                contentColor = MaterialTheme.colorScheme.onErrorContainer,
                            ),
                            shape = RoundedCornerShape(8.dp),
                            content = CodecUtils.`_lambda$_1637812635`,
                        )
                    }
                    // Enabled only while the toggle is set and the text is not blank
                    val enabled = (toggleState.value as Boolean) && !(valueState.value as String).isBlank()
                    // The not-enabled colours equal the disabled colours given below. The button
                    // therefore looks the same whether it is dimmed by this choice or by enabled =
                    // false.
                    val containerColor = if (enabled) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.38f)
                    }
                    val contentColor = if (enabled) {
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                    }
                    val colors = IconButtonDefaults.iconButtonColors(
                        containerColor = containerColor,
                        contentColor = contentColor,
                        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.38f),
                        disabledContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    )
                    // The keys omit valueState, resultState and toggleState, so the holders from
                    // first composition stay bound while the listed keys match.
                    val onClick = remember(context, coroutineScope, pendingState, locked, screen, backStack) {
                        LuaScriptEditorBackStackAction(
                            context,
                            coroutineScope,
                            valueState,
                            locked,
                            screen,
                            pendingState,
                            resultState,
                            backStack,
                            toggleState,
                        )
                    }
                    // Clicks are ignored while enabled is false. For example, a true toggle with
                    // the text "  " still gives enabled false.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.padding(horizontal = 4.dp).size(40.dp),
                        enabled = enabled,
                        colors = colors,
                        shape = RoundedCornerShape(8.dp),
                        content = CodecUtils.`_lambda$_356401673`,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
