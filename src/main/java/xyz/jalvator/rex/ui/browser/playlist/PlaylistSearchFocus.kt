package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Moves focus to the search field and shows the keyboard while searching is active.
 */
internal suspend fun focusSearchField(
    isSearching: State<Boolean>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // Does nothing while not searching, so it can run on every change of the flag; a null keyboard
    // controller only skips showing the keyboard.
    if (isSearching.value) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
