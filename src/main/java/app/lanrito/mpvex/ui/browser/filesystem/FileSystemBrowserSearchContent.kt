/*
 * Bundles every argument of FileSystemSearchContent into one object. When invoked as a composable,
 * it passes them on unchanged and in the same order, so the search UI can be handed around as a
 * single value.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Apart from activeState and the two callbacks, the fields are plain values fixed at construction.
 * Showing new results or a new query needs a new instance.
 */
internal class FileSystemBrowserSearchContent(
  private val listState: androidx.compose.foundation.lazy.LazyListState,
  private val text: kotlin.String,
  private val list: kotlin.collections.List<app.lanrito.mpvex.domain.media.model.VideoFile?>,
  private val loading: kotlin.Boolean,
  private val map: kotlin.collections.Map<kotlin.String?, kotlin.collections.List<app.lanrito.mpvex.domain.media.model.VideoFile?>>,
  private val set: kotlin.collections.Set<kotlin.String?>,
  private val settings: app.lanrito.mpvex.preferences.UiSettings,
  private val showHidden: kotlin.Boolean,
  private val active: kotlin.Boolean,
  private val padding: kotlin.Float,
  private val activeState: androidx.compose.runtime.MutableState<kotlin.Boolean>,
  private val onSearch: Function1<kotlin.String, Unit>,
  private val onChange: Function1<kotlin.String, Unit>,
  private val modifier: Modifier,
) {
  @Composable
  operator fun invoke() {
    FileSystemSearchContent(
      listState,
      text,
      list,
      loading,
      map,
      set,
      settings,
      showHidden,
      active,
      padding,
      activeState,
      onSearch,
      onChange,
      modifier,
    )
  }
}
