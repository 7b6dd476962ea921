/*
 * Wraps the arguments of a playlist video list in a two-argument function object so the list can
 * be composed later. invoke casts its first argument to the composer and forwards every stored
 * value to PlaylistVideoListContent with freshly built changed flags, leaving the second argument
 * unread.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class PlaylistVideoListContentLambda(
  val videos: List<*>,
  val canEdit: Boolean,
  val isCompact: Boolean,
  val settings: UiSettings,
  val selectionManager: SelectionManager<*, *>,
  val isSelecting: Boolean,
  val itemContent: Function2<*, *, *>,
  val onVideoClick: Function1<*, *>,
  val onVideoLongClick: Function1<*, *>,
  val listState: LazyListState,
  val modifier: Modifier,
  val isEnabled: Boolean,
  @Suppress("UNUSED_PARAMETER") changed: Int,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as GapComposer
    val updateChangedFlags = Updater.updateChangedFlags(1)
    PlaylistVideoListContent(
      videos,
      canEdit,
      isCompact,
      settings,
      selectionManager,
      isSelecting,
      itemContent,
      onVideoClick,
      onVideoLongClick,
      listState,
      modifier,
      isEnabled,
      composer,
      updateChangedFlags,
    )
    // Unit is returned because the Function2 contract expects an Any? result even though the call
    // only emits UI.
    return Unit
  }
}
