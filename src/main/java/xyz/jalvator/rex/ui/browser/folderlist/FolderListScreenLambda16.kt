/*
 * Composes the floating action button menu for the folder list. Nothing is drawn while a selection
 * exists or while the caller asks to hide the button during a swipe. Otherwise the menu is padded
 * from the bottom by the swipe offset and gets its open state, its toggle button content and its
 * items from FloatingActionButtonMenu's arguments. The button content and the items are
 * FolderListScreenLambda62 and FolderListScreenLambda63, wrapped by rememberComposableLambda under
 * fixed keys so their identity survives recomposition.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class FolderListScreenLambda16(
    private val `$hideFabForSwipe`: Boolean,
    private val `$swipeOffsetDp`: Dp,
    private val `$showFabMenu`: MutableState<Boolean>,
    private val `$hasSelection`: State<Boolean>,
    private val `$selectionManager`: SelectionManager<*, *>,
    private val `$shouldNavigateToSettings`: MutableState<Boolean>,
    private val `$scope`: CoroutineScope,
    private val `$context`: Context,
    private val `$filePickerLauncher`: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val `$showTextChannelDialog`: MutableState<Boolean>,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips the body when the inputs are unchanged and the composition allows skipping
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (!`$hasSelection`.value && !`$hideFabForSwipe`) {
        composer.startReplaceGroup(-709776813)
        // The offset is reduced by 4 dp and clamped at zero, so a 10 dp swipe offset gives 6 dp of
        // bottom padding and a 3 dp offset gives 0.
        val fabShowOffset: Float = `$swipeOffsetDp`.value - 4.0f
        val fabBottomPadding: Float = Dp(fabShowOffset).coerceAtLeast(Dp(0.0f)).value
        val modifier: Modifier = Modifier.padding(bottom = Dp(fabBottomPadding))
        // The expanded flag is read from showFabMenu on each run, so writing that state from the
        // button or the items recomposes this block with the menu opened or closed.
        FloatingActionButtonMenu(
            `$showFabMenu`.value,
            Expect_jvmKt.rememberComposableLambda(1719741240, FolderListScreenLambda62(
                `$showFabMenu`,
                `$selectionManager`,
                `$shouldNavigateToSettings`,
                `$scope`,
                `$context`,
                0,
            ), composer),
            modifier,
            null,
            Expect_jvmKt.rememberComposableLambda(-59693740, FolderListScreenLambda63(
                `$filePickerLauncher`,
                `$scope`,
                `$context`,
                `$showFabMenu`,
                `$showTextChannelDialog`,
                0,
            ), composer),
            composer,
            24624)
        composer.endReplaceGroup()
      } else {
        // The hidden branch still opens and closes a group under its own key, so the slot layout
        // stays distinct between the shown and hidden states.
        composer.startReplaceGroup(-705695136)
        composer.endReplaceGroup()
      }
    } else {
      // When the body is skipped, the previously composed menu is kept unchanged.
      composer.skipToGroupEnd()
    }
  }
}
