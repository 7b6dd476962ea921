/*
 * Copies each value from MainScreen.tabRequest into the selected tab, suspending while collecting,
 * and separately returns any nonzero selection to tab zero after 300 ms.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun collectTabRequests(
    selectedTab: MutableIntState,
    ) {
    MainScreen.tabRequest.collect { requestedTab ->
            selectedTab.intValue = requestedTab
        }
}

suspend fun resetSelectedTab(
    selectedTab: MutableIntState,
    ) {
    if (selectedTab.intValue > 0) {
        delay(300L)
        selectedTab.intValue = 0
    }
}
