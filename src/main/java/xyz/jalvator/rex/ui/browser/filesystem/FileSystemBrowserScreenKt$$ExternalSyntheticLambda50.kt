/*
 * Supplies the two composable pieces of the browser's menu toggle, with classId choosing the
 * piece. With classId 0 it wraps a tooltip around the toggle; the tooltip position depends on
 * expanded, and its anchor is a second instance of this class built for classId 1. With classId 1
 * it builds a Box whose visibility depends on selection mode, expanded and MainScreen's denied
 * flag. That Box holds a ToggleFloatingActionButton checked from the showMenu field, plus a
 * parent-sized box that handles pointer input with the captured scope and context. The two
 * constructors differ only in parameter order, which is how a caller selects the classId.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.FabVisibleModifier
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.miniplayer.`MiniPlayerKt$$ExternalSyntheticLambda32`
import xyz.jalvator.rex.ui.browser.recentlyplayed.`RecentlyPlayedScreen$Content$5$1$1$1$1$2$1`

/**
 * Two-argument composable function: p1 is the composer and p2 the change bits; both branches
 * return Unit.
 */
class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda50` : (Any, Any) -> Any {
    // 0: tooltip around the menu toggle, 1: the toggle button itself
    val classId: Int
    val expanded: MutableState<*>
    val isInSelectionMode: Boolean
    val showMenu: MutableState<*>
    val scope: CoroutineScope
    val context: Context

    /**
     * Expanded-first constructor, which sets classId 0 for the tooltip wrapper.
     */
    constructor(
        expanded: MutableState<*>,
        isInSelectionMode: Boolean,
        showMenu: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
    ) {
        classId = 0
        this.expanded = expanded
        this.isInSelectionMode = isInSelectionMode
        this.showMenu = showMenu
        this.scope = scope
        this.context = context
    }

    /**
     * Boolean-first constructor, which sets classId 1 for the toggle box.
     */
    constructor(
        isInSelectionMode: Boolean,
        expanded: MutableState<*>,
        showMenu: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
    ) {
        classId = 1
        this.isInSelectionMode = isInSelectionMode
        this.expanded = expanded
        this.showMenu = showMenu
        this.scope = scope
        this.context = context
    }

    override fun invoke(p1: Any, p2: Any): Any {
        val `$changed` = p2 as Int
        when (classId) {
            0 -> {
                val `$composer` = p1 as GapComposer
                if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
                    // The position provider gets 5 while expanded and 1 otherwise; reading
                    // expanded here recomposes the tooltip when that state flips.
                    val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(
                        if (expanded.value as Boolean) 5 else 1,
                        384,
                        `$composer`,
                    )
                    // The tooltip's visibility state is remembered across recompositions.
                    val state = TooltipKt.rememberTooltipState(`$composer`)
                    // The anchor is this class again, built through the boolean-first constructor
                    // so it runs the classId 1 branch. rememberComposableLambda keeps it stable
                    // under its fixed key.
                    val content = Expect_jvmKt.rememberComposableLambda(
                        -1536168447,
                        `FileSystemBrowserScreenKt$$ExternalSyntheticLambda50`(
                            isInSelectionMode,
                            showMenu,
                            expanded,
                            scope,
                            context,
                        ),
                        `$composer`,
                    )
                    TooltipKt.TooltipBox(
                        positionProvider,
                        BreadcrumbNavigationKt.`lambda$169155353`,
                        state,
                        null,
                        false,
                        content,
                        `$composer`,
                        100663344,
                        248,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val `$composer` = p1 as GapComposer
                if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
                    // The box is visible only outside selection mode, while expanded holds true
                    // and while MainScreen does not report the permission as denied. For example,
                    // being in selection mode hides it whatever the other two values are.
                    val fabVisible =
                        !isInSelectionMode &&
                            (expanded.value as Boolean) &&
                            !(MainScreen._isPermissionDenied.value as Boolean)
                    // The visibility modifier goes on the outer Box, so it covers both the button
                    // and the gesture box inside it.
                    val modifier = FabVisibleModifier(fabVisible)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val keyHash = java.lang.Long.hashCode(`$composer`.compositeKeyHashCode)
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Same reusable-node steps as any Box: create on first insertion, reuse
                    // afterwards, then set the policy, locals, key hash and modifier.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    Updater.set_impl(`$composer`, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(`$composer`, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(`$composer`, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(`$composer`, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(`$composer`, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val checked = showMenu.value as Boolean
                    // The checked-change callback has no inputs, so it is created once, stored in
                    // the slot and reused on every later recomposition.
                    var onCheckedChange = `$composer`.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (onCheckedChange === empty) {
                        onCheckedChange = `MiniPlayerKt$$ExternalSyntheticLambda32`(8)
                        `$composer`.updateRememberedValue(onCheckedChange)
                    }
                    // The button's checked look follows the showMenu field.
                    FloatingActionButtonMenuKt.ToggleFloatingActionButton(
                        checked,
                        onCheckedChange as Function1<*, *>,
                        null,
                        null,
                        null,
                        null,
                        null,
                        BreadcrumbNavigationKt.`lambda$1835203329`,
                        `$composer`,
                        12582960,
                    )
                    // Composed after the button and sized to match the parent, this box covers the
                    // whole toggle area.
                    val modifier2 = BoxScopeInstance.matchParentSize(Modifier.Companion)
                    val scopeChanged = `$composer`.changedInstance(scope)
                    val inputsChanged = scopeChanged or `$composer`.changedInstance(context)
                    var pointerHandler = `$composer`.rememberedValue()
                    // The pointer handler is rebuilt only when the scope or context instance
                    // changes; otherwise the same handler instance is passed again.
                    if (inputsChanged || pointerHandler === empty) {
                        pointerHandler = `RecentlyPlayedScreen$Content$5$1$1$1$1$2$1`(
                            showMenu,
                            scope,
                            context,
                            1,
                        )
                        `$composer`.updateRememberedValue(pointerHandler)
                    }
                    BoxKt.Box(
                        SuspendingPointerInputFilterKt.pointerInput(
                            modifier2,
                            Unit,
                            pointerHandler as PointerInputEventHandler,
                        ),
                        `$composer`,
                        0,
                    )
                    // Closes the Box node opened above.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
