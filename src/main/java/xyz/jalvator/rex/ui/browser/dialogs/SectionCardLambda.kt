/*
 * Pairs a modifier with a column-scoped content block and hands both to SectionCard on each
 * invoke.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs SectionCard with the arguments it was first called with.
class SectionCardLambda(private val modifier: Modifier, private val content: @Composable ColumnScope.() -> Unit) {
  @Composable
  operator fun invoke() {
    SectionCard(this.modifier, this.content)
  }
}
