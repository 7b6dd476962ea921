/*
 * Composable wrapper that holds a path, three callbacks and two sizes, and on invoke passes them
 * in that order to NavigationButtons.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class NavigationButtonsContent(
    val currentPath: String,
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val thirdAction: () -> Unit,
    val firstSize: Dp,
    val secondSize: Dp,
    flags: Int,
) {

    @Composable
    operator fun invoke() {
        NavigationButtons(currentPath, firstAction, secondAction, thirdAction, firstSize, secondSize)
    }
}
