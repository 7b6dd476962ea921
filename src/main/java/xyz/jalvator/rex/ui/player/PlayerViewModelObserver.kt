/*
 * Runs one preference watch or one delayed reset, chosen by classId, for as long as run is
 * suspended. Ids 0 and 1 send repeat-mode and shuffle changes to PlayerViewModelUpdater with the
 * same id. Id 2 sends combined Lua-script and custom-button changes to updater id 3. Any other id
 * clears pending player updates after 300 ms.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

class PlayerViewModelObserver(
        private val classId: Int,
        private val model: PlayerViewModel,
        ) {
    suspend fun run() {
        when (classId) {
            0 -> {
                model.playerPreferences.repeatMode.changes()
                    .collect(PlayerViewModelUpdater(model, 0))
            }
            1 -> {
                model.playerPreferences.shuffleEnabled.changes()
                    .collect(PlayerViewModelUpdater(model, 1))
            }
            2 -> {
                // drop(1) skips the combined value built from what each preference flow delivers on subscription.
                combine(
                        model.advancedPreferences.enableLuaScripts.changes(),
                        model.playerPreferences.customButtons.changes(),
                ) { _, _ -> }.drop(1).collect(PlayerViewModelUpdater(model, 3))
            }
            else -> {
                delay(300)
                var result: PlayerUpdates
                // Retries until the swap to None succeeds against the value just read, so a
                // concurrent write is not overwritten unseen.
                do {
                    result = model.playerUpdate.value
                } while (!model.playerUpdate.compareAndSet(result, PlayerUpdates.None))
                model._seekBarShown.value = false
                model.setGestureSeeking(false)
            }
        }
    }
}
