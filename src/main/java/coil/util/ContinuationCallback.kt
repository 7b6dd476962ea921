/*
 * Completes a suspended coroutine with an OkHttp call's response or failure, and also acts as a
 * one-argument function whose branch is chosen by classId. The call and continuation slots are
 * untyped, and each branch casts them to what it needs. A wrong type therefore fails with
 * ClassCastException only when the function is invoked. Most branches are index adapters that look
 * up the element at the given index in the list held in continuation and pass it to the function
 * held in call. The remaining branches cancel a request, handle key events, detach an editor's
 * pending write, create a snapshot, navigate, set layout constraints or update selection state.
 */
package coil.util

import android.view.InputDevice
import android.view.KeyEvent

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.DimensionDescription
import androidx.navigation3.runtime.NavBackStack

import coil.disk.DiskLruCache.Editor

import java.io.IOException

import kotlin.Unit

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall

import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.ConnectionStatus
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen

/**
 * A [Callback] that resumes a continuation with the result of a call; as a function its
 * behaviour is selected by [classId].
 */
class ContinuationCallback(
    val classId: Int,
    val call: Any?,
    val continuation: Any?,
) : Function1<Any?, Any?>, Callback {

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            // The throwable is only type-checked and otherwise ignored. Anything thrown by cancel
            // is swallowed, so this handler never throws back into its caller.
            0 -> {
                p1 as Throwable?
                try {
                    (this@ContinuationCallback.call as RealCall).cancel()
                } catch (e: Throwable) {
                    // Failures while cancelling are ignored.
                }
                return Unit
            }

            // Consumes the back key while selection handles are shown. Because && short-circuits,
            // deselect runs only on key up, after the handle-state and key-code checks pass. For
            // example, back key down returns false with no change, and back key up deselects and
            // returns true.
            1 -> {
                val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
                val it = keyEvent.nativeKeyEvent
                return@invoke (
                    ((this@ContinuationCallback.call as LegacyTextFieldState).handleState == HandleState.Selection) &&
                        it.keyCode == KeyEvent.KEYCODE_BACK &&
                        (keyEvent.type == KeyEventType.KeyUp).also {
                            // Here it is the key-up boolean, which shadows the native key event of
                            // the outer scope.
                            if (it) {
                                (continuation as TextFieldSelectionManager).deselect(
                                    null
                                )
                            }
                        }
                    )
            }

            // Handles D-pad navigation only on key down, from a device that supports the D-pad
            // source and is physical or reports an HDMI source, and never for keyboard-source
            // events. A virtual device with a non-HDMI source returns false, leaving the event
            // unconsumed. Direction keys return whether moveFocus succeeded.
            2 -> {
                val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
                val it = keyEvent.nativeKeyEvent
                val focusOwner = this@ContinuationCallback.call as FocusOwner
                val device = it.device
                return@invoke (
                    device != null &&
                        device.supportsSource(InputDevice.SOURCE_DPAD) &&
                        (!device.isVirtual || it.source == InputDevice.SOURCE_HDMI) &&
                        (keyEvent.type == KeyEventType.KeyDown && it.source != InputDevice.SOURCE_KEYBOARD) &&
                        (
                            when {
                                it.keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                                    (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Up, true)
                                }

                                it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                                    (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Down, true)
                                }

                                it.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                                    (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Left, true)
                                }

                                it.keyCode ==
                                    KeyEvent.KEYCODE_DPAD_RIGHT
                                -> {
                                    (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Right, true)
                                }

                                // keyboardController may be null, in which case nothing is shown
                                // but the centre key is still reported as consumed.
                                it.keyCode == KeyEvent.KEYCODE_DPAD_CENTER -> {
                                    (continuation as LegacyTextFieldState).keyboardController?.show()
                                    true
                                }
                                else -> false
                            }
                            )
                    )
            }

            // The removal holds the monitor of editor.entry, so it is serialized with any other
            // code that synchronizes on that same entry. Removing an element that is not in the
            // list leaves the list unchanged.
            3 -> {
                p1 as Throwable?
                val editor = this@ContinuationCallback.call as Editor
                editor.entry.apply {
                    synchronized(this) {
                        (editor.written as ArrayList<Any?>).remove(continuation)
                    }
                }
                return Unit
            }

            // The new snapshot takes call and continuation as its read and write observers, and
            // both may be null.
            4 -> {
                val invalid = p1 as SnapshotIdSet
                // Reserve the next snapshot id under the global snapshot lock.
                val globalId: Long
                synchronized(lock) {
                    // Post-increment gives this snapshot the current counter value and advances
                    // the shared counter by one. Doing this under the lock means two threads never
                    // receive the same id.
                    globalId = nextSnapshotId++
                }
                return MutableSnapshot(
                    globalId,
                    invalid,
                    this@ContinuationCallback.call as ((Any) -> Unit)?,
                    continuation as ((Any) -> Unit)?
                )
            }

            // toInt truncates a non-integer Number, so 2.7 reads element 2. An index outside the
            // list throws IndexOutOfBoundsException.
            5 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Int, Any?) -> Any?)(
                    index,
                    (continuation as ArrayList<*>)[index]
                )
            }

            6 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Int, Any?) -> Any?)(
                    index,
                    (continuation as ArrayList<*>)[index]
                )
            }

            // This adapter passes only the element, not its index.
            7 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            8 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            9 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            // Opens the browser at the root path only when a status exists and reports connected.
            // A null or disconnected status leaves the back stack untouched.
            10 -> {
                val connection = p1 as NetworkConnection
                val status = this@ContinuationCallback.call as ConnectionStatus?
                if (status != null) {
                    if (status.isConnected) {
                        (continuation as NavBackStack).add(
                            NetworkBrowserScreen(
                                connection.id,
                                connection.name,
                                "/"
                            ),
                        )
                    }
                }
                return Unit
            }

            11 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Int, Any?) -> Any?)(
                    index,
                    (continuation as List<*>)[index]
                )
            }

            12 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            // Pins the element 24dp inside both horizontal parent edges and 16dp above the top of
            // the reference held in continuation. Its width spreads between those anchors and its
            // height wraps its content.
            13 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(
                    scope.parent.start,
                    24.dp
                )
                scope.end.linkTo(scope.parent.end, 24.dp)
                scope.bottom.linkTo((continuation as ConstrainedLayoutReference).top, 16.dp)
                scope.width = DimensionDescription("spread")
                scope.height = DimensionDescription("wrap")
                return Unit
            }

            // The untyped Function2 still receives the Int index first and the element second.
            14 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as Function2<Any?, Any?, Any?>)(
                    index,
                    (continuation as List<*>)[index]
                )
            }

            15 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            16 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            17 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as ArrayList<*>)[index]
                )
            }

            18 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Int, Any?) -> Any?)(
                    index,
                    (continuation as List<*>)[index]
                )
            }

            19 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as ArrayList<*>)[index]
                )
            }

            // The checked flag is ignored, so every invocation flips the folder's selection.
            // Assigning a new value instead of mutating lets observers of the state see the
            // change.
            20 -> {
                p1 as Boolean
                val folder = this@ContinuationCallback.call as VideoFolder
                (continuation as MutableState<SelectionState>).apply {
                    value = value.toggle(folder.path)
                }
                return Unit
            }

            21 -> {
                val index = (p1 as Number).toInt()
                return (this@ContinuationCallback.call as (Any?) -> Any?)(
                    (continuation as List<*>)[index]
                )
            }

            else -> {
                // Set semantics make both directions idempotent. For example, {"/a"} plus "/a"
                // stays {"/a"}, and removing an absent path changes nothing.
                val checked = p1 as Boolean
                val folderPath = (this@ContinuationCallback.call as MediaFolder).path
                (continuation as MutableState<Set<String>>).apply {
                    value = if (checked) {
                        ShortsPreferencesScreen.run {
                            value + folderPath
                        }
                    } else {
                        ShortsPreferencesScreen.run {
                            value - folderPath
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * A failure reported for a call that was already canceled is not passed on. Only failures of
     * live calls resume the continuation with the exception.
     */
    override fun onFailure(call: RealCall, e: IOException) {
        if (!call.isCanceled()) (continuation as CancellableContinuation<Response>).resumeWith(Result.failure(e))
    }

    /**
     * The response is delivered without checking cancellation, and whoever receives it takes over
     * closing its body.
     */
    override fun onResponse(call: RealCall, response: Response) {
        (continuation as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
