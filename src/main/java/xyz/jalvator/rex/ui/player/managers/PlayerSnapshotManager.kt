/*
 * Tracks whether a snapshot is loading as a state flow that starts as false.
 */
package xyz.jalvator.rex.ui.player.managers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import xyz.jalvator.rex.preferences.PlayerPreferences

class PlayerSnapshotManager(
  val playerPreferences: PlayerPreferences,
) {
  val _isSnapshotLoading = MutableStateFlow(false)
  /**
   * Read-only view of the same flow, so collectors see every write made through
   * _isSnapshotLoading.
   */
  val isSnapshotLoading: StateFlow<Boolean> = _isSnapshotLoading.asStateFlow()
}
