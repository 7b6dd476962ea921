/*
 * Keeps the title, five click callbacks, the action list, row content, an optional scroll behavior
 * and the selection flag together. Each invoke hands them unchanged to NormalTopBar. A null
 * scrollBehavior is passed through as is.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import xyz.jalvator.rex.ui.browser.components.NormalTopBar

// Re-runs NormalTopBar with the arguments it was first called with.
@OptIn(ExperimentalMaterial3Api::class)
class NormalTopBarLambda(
  private val title: String,
  private val onNavigationClick: () -> Unit,
  private val onActionClick: () -> Unit,
  private val onSearchClick: () -> Unit,
  private val onSortClick: () -> Unit,
  private val onSelectClick: () -> Unit,
  private val actions: List<*>,
  private val content: @Composable RowScope.() -> Unit,
  private val scrollBehavior: TopAppBarScrollBehavior?,
  private val isSelectionMode: Boolean,
) {
  @Composable
  operator fun invoke() {
    // Five callbacks share the type () -> Unit, so the order here must match NormalTopBar's
    // parameters exactly. A mismatch would wire, say, search to sort with no compile error.
    NormalTopBar(this.title, this.onNavigationClick, this.onActionClick, this.onSearchClick, this.onSortClick, this.onSelectClick, this.actions, this.content, this.scrollBehavior, this.isSelectionMode)
  }
}
