/*
 * A box whose content can be pulled down to refresh: the pull calls onRefresh, and an indicator
 * shows at the top while isRefreshing holds. A disabled box takes no pull.
 */
package xyz.jalvator.rex.presentation.components.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshBox(
  isRefreshing: Boolean,
  onRefresh: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  content: @Composable BoxScope.() -> Unit,
) {
  val state = rememberPullToRefreshState()
  Box(modifier.pullToRefresh(isRefreshing = isRefreshing, state = state, enabled = enabled, onRefresh = onRefresh)) {
    content()
    PullToRefreshDefaults.Indicator(
      state = state,
      isRefreshing = isRefreshing,
      modifier = Modifier.align(Alignment.TopCenter),
    )
  }
}
