/*
 * Fills a lazy list with one speed preset tile per given speed, passing each tile the shared cycle
 * list, current speed, haptics and callbacks unchanged.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.hapticfeedback.HapticFeedback

/**
 * Lazy list content that shows one [SpeedPresetItem] per speed, in ascending order.
 */
internal class SpeedItemsContent(
  private val items: List<Float>,
  private val speedCyclePresets: List<Float>,
  private val speed: Float,
  private val haptics: HapticFeedback,
  private val onToggleSpeedCyclePreset: (Float) -> Unit,
  private val onSpeedChange: (Float) -> Unit,
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    // Sorting copies the list on each call, so the caller's order does not matter; duplicate
    // speeds are kept and each gets its own tile.
    val sortedItems: List<Float> = items.sorted()
    scope.items(sortedItems) { presetSpeed ->
      SpeedPresetItem(
        presetSpeed = presetSpeed,
        speedCyclePresets = speedCyclePresets,
        speed = speed,
        haptics = haptics,
        onToggleSpeedCyclePreset = onToggleSpeedCyclePreset,
        onSpeedChange = onSpeedChange,
      )
    }
  }
}
