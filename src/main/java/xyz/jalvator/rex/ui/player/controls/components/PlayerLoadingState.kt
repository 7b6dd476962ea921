/*
 * Carries visibility, a cache-stall flag and a nullable percent for the loading indicator.
 */
package xyz.jalvator.rex.ui.player.controls.components

data class PlayerLoadingState(
  val visible: Boolean,
  val isCacheStall: Boolean,
  val percent: Int?,
)
