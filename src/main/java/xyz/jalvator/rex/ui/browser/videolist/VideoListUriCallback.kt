/*
 * Handles the uri from a document-tree pick. For a non-null uri and a non-null selectedState, it
 * tries to persist access to the uri, sets loadingState to true and launches a task on scope. The
 * constructor used sets the case: the one taking manager first sets case 0, which also needs a
 * non-empty selection and passes it to YtDlClientResolveStreamTask; the other sets case 1 and
 * hands manager itself to its task.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import coil.intercept.`EngineInterceptor$intercept$2`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.ytdl.YtDlClientResolveStreamTask
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class VideoListUriCallback : Function1<Uri?, Unit> {
  private val classId: Int
  private val selectedState: MutableState<*>
  private val loadingState: MutableState<Boolean>
  private val scope: CoroutineScope
  private val context: Context
  private val manager: SelectionManager

  constructor(
    selectedState: MutableState<*>,
    loadingState: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    manager: SelectionManager
  ) {
    classId = 1
    this.selectedState = selectedState
    this.loadingState = loadingState
    this.scope = scope
    this.context = context
    this.manager = manager
  }

  @Suppress("UNUSED_PARAMETER")
  constructor(
    manager: SelectionManager,
    selectedState: MutableState<*>,
    screen: VideoListScreen,
    loadingState: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context
  ) {
    classId = 0
    this.manager = manager
    this.selectedState = selectedState
    this.loadingState = loadingState
    this.scope = scope
    this.context = context
  }

  override fun invoke(uri: Uri?) {
    when (classId) {
      0 -> {
        if (uri != null) {
          val selectedItems = manager.selectedItems
          // The selection is read before the launch and passed to the task as it stands at pick
          // time.
          if (!selectedItems.isEmpty()) {
            if (selectedState.value != null) {
              try {
                // A failed grant is swallowed, so the task still starts with whatever access the
                // pick itself gave.
                context.contentResolver.takePersistableUriPermission(uri, 3)
              } catch (e: Throwable) {
                // Proceeds even if the permission cannot be persisted
              }
              loadingState.value = true
              scope.launch(block = YtDlClientResolveStreamTask(selectedState, context, selectedItems, uri, null, 26))
            }
          }
        }
      }
      else -> {
        if (uri != null) {
          if (selectedState.value != null) {
            try {
              context.contentResolver.takePersistableUriPermission(uri, 3)
            } catch (e: Throwable) {
              // Proceeds even if the permission cannot be persisted
            }
            loadingState.value = true
            scope.launch(block = `EngineInterceptor$intercept$2`(manager, selectedState, context, uri, null, 8))
          }
        }
      }
    }
  }
}
