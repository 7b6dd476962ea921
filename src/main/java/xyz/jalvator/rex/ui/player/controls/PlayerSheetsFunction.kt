/*
 * Wraps calls on a bound receiver as one-argument callbacks, with classId choosing the call. The
 * AdaptedFunctionReference base keeps the receiver, name and signature. The secondary constructor
 * sets them up for setVideoZoom, while the other branches need the primary constructor with a
 * matching receiver, such as a PlayerViewModel or a MutableVector.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.utils.storage.`MediaTreeStore$snapshot$2`

// Function references on the receiver; classId picks the target.
class PlayerSheetsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    /**
     * The "(FZ)V" signature is a float followed by a boolean; invoke always supplies true for that
     * flag.
     */
    constructor(viewModel: PlayerViewModel) : this(
        arity = 1,
        receiver = viewModel,
        owner = PlayerViewModel::class.java,
        name = "setVideoZoom",
        signature = "setVideoZoom(FZ)V",
        flags = 0,
        classId = 0
    )

    /**
     * The argument is cast per branch. Any classId other than 0, 1 or 2 takes the last branch.
     */
    override fun invoke(argument: Any?) {
        when (classId) {
            0 -> {
                // Going through Number means an Int or a Double is accepted, so 2 becomes 2.0f.
                val scale = (argument as Number).toFloat()
                (receiver as PlayerViewModel).setVideoZoom(scale, true)
            }

            1 -> {
                // Each call appends one candidate, so the vector gathers candidates in the order
                // they arrive.
                val candidate = argument as ScrollCaptureCandidate
                (receiver as MutableVector<ScrollCaptureCandidate>).add(candidate)
            }

            2 -> {
                // The URI is passed to addSubtitle with fixed flags true and false.
                val uri = argument as Uri
                (receiver as PlayerViewModel)._subtitleManager.addSubtitle(uri, true, false)
            }

            else -> {
                val uri = argument as Uri
                val trackManager = (receiver as PlayerViewModel)._trackManager
                val scope = trackManager.scope as CloseableCoroutineScope
                // This runs on the track manager's own scope on Dispatchers.IO, so invoke returns
                // before the snapshot work ends.
                scope.launch(
                    Dispatchers.IO,
                    block = `MediaTreeStore$snapshot$2`(trackManager, uri, true, false, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
