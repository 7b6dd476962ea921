/*
 * Renders the media library's floating action button menu, or an empty group when the menu should
 * not show. It hides the menu while the hide flag is set, selection mode is active, the show flag
 * is off, the item list is empty, or loading is in progress. When shown, the shared menu state
 * sets whether the menu is expanded. That state is also passed, with the scope and context, to two
 * remembered child lambdas.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreenLambda63
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class MediaLibraryFabMenuLambda(
    val selectionManager: SelectionManager,
    val showFab: MutableState<Boolean>,
    val items: List<*>,
    val isLoading: Boolean,
    val bottomInset: Float,
    val menuState: MutableState<Boolean>,
    hideFab: MutableState<Boolean>,
    val scope: CoroutineScope,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val dialogState: MutableState<Boolean?>,
) : Function2<GapComposer, Int, Unit> {
    /**
     * Kept as read-only State, since this lambda only reads the hide flag.
     */
    val hideFab: State<Boolean> = hideFab

    override operator fun invoke(composer: GapComposer, changed: Int) {
        // Runs the body when the low bit forces it or the changed bits are not 2; otherwise it
        // skips to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (hideFab.value || this.selectionManager.isInSelectionMode || !this.showFab.value) {
                // The hidden case opens and closes an empty group with the same key as the
                // empty-list case.
                composer.startReplaceGroup(-755027747)
                composer.end(false)
            } else {
                if (this.items.isEmpty() || this.isLoading) {
                    composer.startReplaceGroup(-755027747)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-759248707)
                    // Keep the menu slightly inside the bottom inset, never below zero
                    val bottomPadding = Dp(bottomInset - 4.0f).coerceAtLeast(Dp(0.0f))
                    // For example, bottomInset 16 gives 12 dp of padding, while 3 gives -1 and is
                    // clamped to 0 dp.
                    FloatingActionButtonMenu(
                        this.menuState.value,
                        rememberComposableLambda(
                            -255319749,
                            MediaLibraryContentLambda33(menuState, scope, items, context, 0),
                            composer
                        ),
                        Modifier.padding(bottom = bottomPadding),
                        null,
                        rememberComposableLambda(
                            -1785652649,
                            FolderListScreenLambda63(launcher, scope, context, menuState, dialogState, 2),
                            composer
                        ),
                        composer,
                        24624
                    )
                    // Closes the group opened for the visible menu.
                    composer.end(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
