/*
 * Composes the floating action button menu of the file system browser. The menu is drawn only when
 * FileSystemBrowserScreen$lambda$9 reads true from isAtRoot and hideFab holds false. Otherwise an
 * empty group is opened and closed, so the slot layout keeps a consistent shape on either branch.
 * The toggle content comes from the expanded-first
 * FileSystemBrowserScreenKt$$ExternalSyntheticLambda50 constructor. The menu items come from a
 * FolderListScreen lambda built with the launcher, scope, context, expanded state and selection
 * count.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda40`

class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda12`(
    val padding: Float,
    val expanded: MutableState<*>,
    val isAtRoot: State<*>,
    val hideFab: State<*>,
    val isInSelectionMode: Boolean,
    val showMenu: MutableState<*>,
    val scope: CoroutineScope,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val selectedCount: MutableState<*>,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        val `$composer` = p1 as GapComposer
        val `$changed` = p2 as Int
        // Runs the body unless the caller reports unchanged inputs and skipping is allowed; in
        // that case skipToGroupEnd keeps the previous output.
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (BreadcrumbNavigationKt.`FileSystemBrowserScreen$lambda$9`(isAtRoot) && !(hideFab.value as Boolean)) {
                `$composer`.startReplaceGroup(-327595051)
                // Only the bottom side gets a nonzero value: the captured padding plus 8, so a
                // padding of 56 lifts the menu by 64.
                val modifier = OffsetKt.`padding_qDBjuR0$default`(
                    Modifier.Companion,
                    0.0f,
                    0.0f,
                    0.0f,
                    padding + 8.0f,
                    7
                )
                // Reading expanded here means a change to it recomposes this lambda and opens or
                // closes the menu. rememberComposableLambda keeps the toggle and item lambdas
                // stable across recompositions under their fixed keys.
                FloatingActionButtonMenuKt.FloatingActionButtonMenu(
                    expanded.value as Boolean,
                    Expect_jvmKt.rememberComposableLambda(
                        1478022884,
                        `FileSystemBrowserScreenKt$$ExternalSyntheticLambda50`(
                            expanded,
                            isInSelectionMode,
                            showMenu,
                            scope,
                            context,
                        ),
                        `$composer`,
                    ),
                    modifier,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1695877888,
                        `FolderListScreen$$ExternalSyntheticLambda40`(
                            launcher,
                            scope,
                            context,
                            expanded,
                            selectedCount,
                            1,
                        ),
                        `$composer`,
                    ),
                    `$composer`,
                    24624,
                )
                `$composer`.end(false)
            } else {
                // A separate empty group with its own key keeps the hidden branch distinct from
                // the visible one, so switching between them replaces the group cleanly.
                `$composer`.startReplaceGroup(-323342316)
                `$composer`.end(false)
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
