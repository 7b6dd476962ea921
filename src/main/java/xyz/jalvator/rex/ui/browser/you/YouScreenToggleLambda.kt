/*
 * State callback whose classId picks one of three actions: promoting a pending recently played
 * video, deleting a held file, or flipping a Boolean flag.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState

import java.io.File

import kotlin.Unit
import kotlin.jvm.functions.Function0

import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem

/** YouScreenの fun YouScreen の lambda */
class YouScreenToggleLambda(
    val flagState: MutableState<Any?>,
    val itemState: MutableState<Any?>,
    val targetState: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                // The item is read before itemState is cleared, so itemState always ends up null,
                // but flagState and targetState change only when an item was present.
                val item = itemState.value as RecentlyPlayedItem.VideoItem?

                itemState.value = null

                if (item != null) {
                    flagState.value = false
                    targetState.value = item
                }
            }
            1 -> {
                flagState.value = null

                val file = itemState.value as File?

                file?.delete()

                itemState.value = null

                targetState.value = true
            }
            else -> {
                // flagState must hold a Boolean, since the cast fails on null, and once the flag
                // becomes true both itemState and targetState are cleared.
                flagState.value = !(flagState.value as Boolean)

                if (flagState.value as Boolean) {
                    itemState.value = null
                    targetState.value = null
                }
            }
        }
    }
}
