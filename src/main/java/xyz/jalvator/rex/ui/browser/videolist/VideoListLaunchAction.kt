/*
 * Launches one coroutine on scope per call with the list and context. classId 0 runs
 * VideoListScreenContentTask and any other value runs PermissionUtilsStorageOpsDeleteVideosTask;
 * the top bar uses case 0.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.permission.PermissionUtilsStorageOpsDeleteVideosTask

class VideoListLaunchAction(
  private val scope: CoroutineScope,
  private val list: List<Video>,
  private val context: Context,
  private val classId: Int
) : Function0<Unit> {
  override fun invoke() {
    when (classId) {
      0 -> scope.launch(block = VideoListScreenContentTask(0, context, list, null))
      else -> scope.launch(block = PermissionUtilsStorageOpsDeleteVideosTask(1, context, list, null))
    }
  }
}
