/*
 * Supplies gesture, settings and delete callbacks as function-typed classes. The press handler
 * holds isPressed true for the length of a press. The combiner builds UiSettings from eleven
 * positional values. Both delete handlers pass videos to their view model's deleteVideos, and the
 * video list one first prunes its lists.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel

class SquigglySeekbarHandlers(
    private val isPressed: MutableState<Boolean>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        isPressed.value = true
        // Suspends until the press is released or cancelled, and the flag is cleared in either
        // case.
        scope.tryAwaitRelease()
        isPressed.value = false
    }
}

class UiSettingsCombiner : suspend (FlowCollector<UiSettings>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiSettings>, values: Array<Any?>) {
        // Positions must follow the UiSettings constructor order; index 9 is the only Int, and a
        // value of another type throws ClassCastException.
        collector.emit(
            UiSettings(
                values[0] as Boolean,
                values[1] as Boolean,
                values[2] as Boolean,
                values[3] as Boolean,
                values[4] as Boolean,
                values[5] as Boolean,
                values[6] as Boolean,
                values[7] as Boolean,
                values[8] as Boolean,
                values[9] as Int,
                values[10] as Boolean,
            ),
        )
    }
}

class FolderListDeleteHandler(
    private val model: FolderListViewModel,
) : suspend (List<Video>, Boolean) -> Any? {
    override suspend fun invoke(videos: List<Video>, flag: Boolean): Any? {
        // Deletion runs on the IO dispatcher, and its result is returned unchanged.
        return withContext(Dispatchers.IO) { model.deleteVideos(videos) }
    }
}

class VideoListDeleteHandler(
    private val model: VideoListViewModel,
) : suspend (List<Video>, Boolean) -> Any? {
    override suspend fun invoke(videos: List<Video>, flag: Boolean): Any? {
        // Videos are matched by path, falling back to the URI when the path is blank
        val deletedPaths = videos.map { video -> video.path.ifBlank { video.uri.toString() } }.toSet()
        // Both lists lose the matching items before deleteVideos starts.
        model._videos.value = model._videos.value.filterNot { video -> video.path.ifBlank { video.uri.toString() } in deletedPaths }
        model._videosWithPlaybackInfo.value =
            model._videosWithPlaybackInfo.value.filterNot { info -> info.video.path.ifBlank { info.video.uri.toString() } in deletedPaths }
        // The deleted-or-moved flag is only ever set here, never cleared.
        if (model._videos.value.isEmpty()) {
            model._videosWereDeletedOrMoved.value = true
        }
        // Unlike the folder handler, this call runs on the caller's dispatcher.
        return model.deleteVideos(videos)
    }
}
