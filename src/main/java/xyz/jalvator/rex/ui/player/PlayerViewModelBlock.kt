/*
 * Runs one of several long-lived view model jobs chosen by blockId: collecting repeat-mode,
 * shuffle, or Lua-script and custom-button preference changes into the matching
 * PlayerViewModelCollector ids, or hiding the seek bar after a short delay. Each collecting branch
 * suspends until its flow completes or the coroutine is cancelled.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

public class PlayerViewModelBlock(private val blockId: Int, private val viewModel: PlayerViewModel) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (blockId) {
            0 -> {
                this.viewModel.playerPreferences.repeatMode
                        .changes()
                        .collect(PlayerViewModelCollector(this.viewModel, 0))
            }
            1 -> {
                this.viewModel.playerPreferences.shuffleEnabled
                        .changes()
                        .collect(PlayerViewModelCollector(this.viewModel, 1))
            }
            2 -> {
                // combine emits only after both flows have produced a value, then again whenever
                // either one changes.
                val luaScriptsChanges =
                        this.viewModel.advancedPreferences.enableLuaScripts.changes().drop(0)
                val customButtonsChanges =
                        this.viewModel.playerPreferences.customButtons.changes().drop(0)
                // Re-run custom button setup whenever either preference changes
                combine(luaScriptsChanges, customButtonsChanges) { _, _ -> }
                        .collect(PlayerViewModelCollector(this.viewModel, 3))
            }
            else -> {
                // Cancellation during this 300 ms wait skips the reset below, leaving the seek bar
                // as it is.
                delay(300L)
                val playerUpdate = this.viewModel.playerUpdate
                // The compare-and-set loop retries if another writer changed playerUpdate between
                // the read and the swap; it always ends with the value set to None.
                while (true) {
                    val previousValue = playerUpdate.value
                    val newValue = PlayerUpdates.None
                    if (playerUpdate.compareAndSet(previousValue, newValue)) {
                        break
                    }
                }
                this.viewModel._seekBarShown.value = false // Hide seek bar after delay
                this.viewModel.setGestureSeeking(false)
            }
        }
    }
}
