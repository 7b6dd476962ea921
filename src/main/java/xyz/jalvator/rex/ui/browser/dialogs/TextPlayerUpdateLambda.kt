/*
 * Pairs a text with a modifier and hands both to TextPlayerUpdate each time invoke runs.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.player.controls.components.TextPlayerUpdate

// Re-runs TextPlayerUpdate with the arguments it was first called with.
class TextPlayerUpdateLambda(private val text: String, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    TextPlayerUpdate(this.text, this.modifier)
  }
}
