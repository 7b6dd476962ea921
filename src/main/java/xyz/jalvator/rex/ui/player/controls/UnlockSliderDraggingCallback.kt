/*
 * Writes the incoming value into one shared MutableState, casting it to Boolean when classId is 0
 * and to NetworkConnection otherwise.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen

// classId 0 stores the slider drag flag, any other value stores the given network connection.
class UnlockSliderDraggingCallback(
	val isUnlockSliderDragging: MutableState<Any?>,
	val classId: Int,
) : Function1<Any?, Unit> {
	override operator fun invoke(value: Any?) {
		when (classId) {
			0 -> {
				// A value that is not a Boolean throws ClassCastException here, before the state
				// is written.
				val dragging = value as Boolean
				val buttonsClickEvent = LocalPlayerButtonsClickEvent
				isUnlockSliderDragging.value = dragging
			}
			else -> {
				// Any value that is not a NetworkConnection, including null, fails this cast and
				// leaves the state unchanged.
				val connection = value as NetworkConnection
				val screen = NetworkStreamingScreen
				isUnlockSliderDragging.value = connection
			}
		}
	}
}
