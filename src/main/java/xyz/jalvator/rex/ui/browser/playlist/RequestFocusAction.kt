/*
 * Wraps a FocusRequester so focus can be requested through a suspending invoke call.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(
  private val focusRequester: FocusRequester,
) {
  suspend operator fun invoke() {
    focusRequester.requestFocus()
  }
}
