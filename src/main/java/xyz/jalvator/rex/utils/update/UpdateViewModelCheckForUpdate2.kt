/*
 * Brings a Compose boolean state in line with hadUpdate after a 250 ms delay, skipping the delay
 * when a user-requested update is shown.
 */
package xyz.jalvator.rex.utils.update

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private suspend fun showLoadingState(
    hadUpdateState: MutableState<Boolean>,
    hadUpdate: Boolean,
    hadUpdateUserRequested: Boolean,
) { 
    // Without braces, this if governs the whole if-else below, so a state that already matches is
    // left alone.
    if (hadUpdateState.value != hadUpdate)
    if (hadUpdate) {
        if (!hadUpdateUserRequested) {
            delay(250)
        }
        hadUpdateState.value = true
    } else {
        delay(250)
        hadUpdateState.value = false
    }
}
