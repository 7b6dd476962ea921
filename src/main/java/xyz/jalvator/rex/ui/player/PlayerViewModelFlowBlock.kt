/*
 * Runs one of two view model jobs chosen by blockId: pushing volume boost cap changes into
 * VolumeMaxCollector, or watching controls visibility, seek bar visibility and gesture seeking
 * together and passing each combined state to handleSeekBarState.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

public class PlayerViewModelFlowBlock(private val blockId: Int, private val viewModel: PlayerViewModel) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (blockId) {
            0 -> {
                this.viewModel.audioPreferences.volumeBoostCap
                        .changes()
                        .collect(VolumeMaxCollector())
            }
            else -> {
                val controlsShown = this.viewModel.controlsShown
                val seekBarShown = this.viewModel.seekBarShown
                val isGestureSeeking = this.viewModel._gestureManager.isGestureSeeking
                // collectLatest cancels a still-running handleSeekBarState call when any of the
                // three values changes, so only the newest state is handled.
                combine(controlsShown, seekBarShown, isGestureSeeking) { controls, seekBar, gestureSeeking ->
                    Triple(controls, seekBar, gestureSeeking)
                }
                        .collectLatest { state ->
                            this.viewModel.handleSeekBarState(scope, state)
                        }
            }
        }
    }
}
