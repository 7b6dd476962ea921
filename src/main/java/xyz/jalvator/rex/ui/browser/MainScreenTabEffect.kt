/*
 * Suspending effect on a MutableIntState. Variant 0 feeds MainScreen.tabRequest into it through
 * the variant-0 collector. Other variants reset a positive value to 0 after 300 ms.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainScreenTabEffect(
  public val selectedTab: MutableIntState,
  public val variant: Int,
) : suspend (CoroutineScope) -> Unit {

  public override suspend operator fun invoke(scope: CoroutineScope) {
    when(variant) {
      0 -> {
        MainScreen.tabRequest.collect(MainScreenTabCollector(selectedTab, 0))
      }
      else -> {
        if (selectedTab.intValue > 0) {
          // If the coroutine is cancelled during this delay, the reset to 0 does not happen.
          delay(300L)
          selectedTab.intValue = 0
        }
      }
    }
  }
}
