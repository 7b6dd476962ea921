/*
 * Collects a flow into one MutableIntState. Variant 0 copies each emitted number into it directly.
 * Other variants treat it as a counter of active press and focus interactions.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class MainScreenTabCollector(
  val selectedTab: MutableIntState,
  val variant: Int,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    when(variant) {
      0 -> {
        // Emitted values must be Numbers, or the cast throws.
        val tabIndex: Int = (value as Number).toInt()
        selectedTab.intValue = tabIndex
      }
      else -> {
        // Counts interactions that are currently pressed or focused
        val interaction: Interaction = value as Interaction
        // Press and Focus add one; Release, Cancel and Unfocus subtract one. Other interaction
        // types leave the count unchanged.
        if (interaction is PressInteraction.Press || interaction is FocusInteraction.Focus) {
          selectedTab.intValue = selectedTab.intValue + 1
        } else if (interaction is PressInteraction.Release || interaction is FocusInteraction.Unfocus || interaction is PressInteraction.Cancel) {
          selectedTab.intValue = selectedTab.intValue - 1
        }
      }
    }
  }
}
