/*
 * Dispatches a two-argument suspend call on an integer selector fixed at construction. Selectors 0
 * and 2 to 5 cast the first argument to a FlowCollector and emit the stored transform's result,
 * computed from the second argument or from the leading elements of a values array. Selector 1
 * hands a delta handler to a stored drag loop. Selectors 6 to 8 and the fallback forward a video
 * and a new name to a rename and return its result. The stored fields are never reassigned.
 */
package kotlinx.coroutines.flow

import androidx.activity.compose.`BackHandlerKt$$ExternalSyntheticLambda2`
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.foundation.gestures.`DragGestureNode$startListeningForEvents$1`
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel

/**
 * Suspend function object shared by several combine transforms, a drag handler and
 * rename callbacks; [classId] selects which one an instance runs.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class `FlowKt__ZipKt$combine$1$1` private constructor(
    private val classId: Int,
    private val transform: Any?,
    private val dragLoop: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Always picks selector 1, keeping the node in transform and the loop in dragLoop; the
     * continuation is ignored.
     */
    constructor(
        dragLoop: `DragGestureNode$startListeningForEvents$1`,
        node: AnchoredDraggableNode,
        continuation: Continuation<*>?,
    ) : this(1, node, dragLoop)

    /**
     * Leaves dragLoop null, so it suits every selector except 1; the continuation is ignored.
     */
    constructor(transform: Any?, continuation: Continuation<*>?, classId: Int) : this(classId, transform, null)

    constructor(continuation: Continuation<*>?, function: Function<*>, classId: Int) : this(classId, function, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                // combine of two flows: transform the latest values and emit the result
                val collector = first as FlowCollector<Any?>
                // The array must hold at least two elements or indexing throws
                // ArrayIndexOutOfBoundsException; extra elements are ignored.
                val args = second as Array<Any?>
                collector.emit((transform as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            }
            1 -> {
                // runs the drag loop with a delta handler bound to the node and the drag scope
                val dragScope = first as `AnchoredDraggableState$anchoredDragScope$1`
                val node = transform as AnchoredDraggableNode
                (dragLoop as suspend (Any?) -> Any?)(
                    `BackHandlerKt$$ExternalSyntheticLambda2`(13, node, dragScope)
                )
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                // Unlike the other emitting branches, the second argument is passed whole rather
                // than unpacked from an array.
                collector.emit((transform as suspend (Any?) -> Any?)(second))
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<Any?>
                // Needs at least three elements, so an array of two fails here.
                collector.emit((transform as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2]))
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<Any?>
                collector.emit(
                    (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
                )
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<Any?>
                collector.emit(
                    (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(
                        args[0], args[1], args[2], args[3], args[4]
                    )
                )
            }
            6 -> {
                val model = transform as FileSystemBrowserViewModel
                return model.renameVideo(first as Video, second as String)
            }
            7 -> {
                val model = transform as SearchViewModel
                return model.renameVideo(first as Video, second as String)
            }
            8 -> {
                val name = second as String
                // Reads the state's current value on each call, so replacing the function in the
                // state changes later calls on the same instance.
                val rename = (transform as MutableState<*>).value as (suspend (Any?, String) -> Result<Any?>)?
                return if (rename == null) {
                    // A null handler yields a failed Result instead of throwing.
                    Result.failure<Any?>(IllegalStateException("Rename not supported"))
                } else {
                    rename(first, name)
                }
            }
            else -> {
                // Any selector outside 0 to 8 lands here, so a wrong selector fails with
                // ClassCastException on transform.
                val model = transform as VideoListViewModel
                return model.renameVideo(first as Video, second as String)
            }
        }
        // Reached only by the emitting branches and selector 1; the drag loop's own result is
        // discarded.
        return Unit
    }
}
