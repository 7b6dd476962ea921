/*
 * Wraps a FlowRow-scoped composable lambda so that invoking the object runs it in the given scope.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

class BaseMediaCardChipsContent(private val content: @Composable (FlowRowScope.() -> Unit)) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        content(scope)
    }

}
