/*
 * Builds no-argument click handlers that each set a Boolean state to false and then open a
 * document picker through the given launcher. The MIME filter passed to the picker depends on
 * classId, and the state is always cleared before the picker is launched.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class PlayerSheetsKtExternalSyntheticLambda0(
    @JvmField val launcher: ManagedActivityResultLauncher<Array<String>, *>,
    @JvmField val state: MutableState<Boolean>,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : () -> Unit {

    constructor(
        state: MutableState<Boolean>,
        launcher: ManagedActivityResultLauncher<Array<String>, *>,
        classId: Int,
    ) : this(launcher, state, classId)

    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = false
                launcher.launch(arrayOf("text/plain", "text/srt", "text/vtt", "application/x-subrip", "application/x-subtitle", "text/x-ssa", "*/*"))
            }
            1 -> {
                state.value = false
                launcher.launch(arrayOf("video/*"))
            }
            2 -> {
                state.value = false
                launcher.launch(arrayOf("video/*"))
            }
            3 -> {
                state.value = false
                launcher.launch(arrayOf("video/*"))
            }
            4 -> {
                state.value = false
                launcher.launch(arrayOf("*/*"))
            }
            else -> {
                state.value = false
                launcher.launch(arrayOf("*/*"))
            }
        }
    }
}
