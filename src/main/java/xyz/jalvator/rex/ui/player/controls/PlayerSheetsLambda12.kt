package xyz.jalvator.rex.ui.player.controls

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * Builds a no-argument action that clears a Boolean state and then opens the given launcher with a
 * list of MIME type patterns chosen by classId: any type, video only, or a set of subtitle text
 * types.
 */
class PlayerSheetsLambda12(
    private val state: MutableState<Boolean>,
    private val launcher: ManagedActivityResultLauncher<Array<String>, *>,
    private val classId: Int
) : () -> Unit {
    /**
     * This constructor takes the same fields with the first two parameters swapped, so callers can
     * pass them in either order.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<Array<String>, *>,
        state: MutableState<Boolean>,
        classId: Int
    ) : this(state, launcher, classId)

    override fun invoke(): Unit = when (classId) {
        0 -> {
            state.value = false
            launcher.launch(arrayOf("*/*"))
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
        else -> {
            state.value = false
            launcher.launch(
                arrayOf(
                    "text/plain",
                    "text/srt",
                    "text/vtt",
                    "application/x-subrip",
                    "application/x-subtitle",
                    "text/x-ssa",
                    "*/*"
                )
            )
        }
    }
}
