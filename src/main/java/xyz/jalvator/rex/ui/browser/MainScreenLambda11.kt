/*
 * Builds the content for one page index and gives it a LocalNavigationBarHeight value equal to the
 * space the tab bar and mini player take up. invoke reads four snapshot states to compute that
 * height in dp. It then wraps a remembered MainScreenLambda14, built from the same index and tab
 * list, in a CompositionLocalProvider.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.Dp
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerState

class MainScreenLambda11 : Function4<Any?, Any?, Any?, Any?, Any?> {
  @JvmField
  val animVisibleTabs: kotlin.collections.List<VisibleTab>

  @JvmField
  val showShortsTab: MutableState<Boolean>

  @JvmField
  val pagerState: ParcelableSnapshotMutableIntState

  @JvmField
  val isCollapsed: State<Boolean>

  @JvmField
  val miniPlayerState: State<MiniPlayerState>

  constructor(
    animVisibleTabs: kotlin.collections.List<VisibleTab>,
    showShortsTab: MutableState<Boolean>,
    pagerState: ParcelableSnapshotMutableIntState,
    isCollapsed: State<Boolean>,
    miniPlayerState: State<MiniPlayerState>,
  ) : super() {
    this.animVisibleTabs = animVisibleTabs
    this.showShortsTab = showShortsTab
    this.pagerState = pagerState
    this.isCollapsed = isCollapsed
    this.miniPlayerState = miniPlayerState
  }

  override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
    val stableIndex = p1 as Int
    val composer = p2 as GapComposer
    var dirty = p3 as Int
    // When the caller hasn't already marked the index as changed or unchanged, asks the composer
    // and sets the matching bit.
    if ((dirty and 0x30) == 0) {
      dirty = dirty or if ((composer.changed(stableIndex))) 0x20 else 0x10
    }
    // Skips the whole body when the composer reports no need to run it.
    if (composer.shouldExecute((dirty and 0x91) != 0x90, dirty and 1)) {
      // Evaluates to -1 when no tab has id "shorts", which keeps isOnShortsPage false whatever the
      // pager shows.
      val isShortsTabStable = animVisibleTabs.indexOfFirst({ it.id == "shorts" })
      val isOnShortsPage = showShortsTab.value && isShortsTabStable != -1 && pagerState.intValue == isShortsTabStable
      // Example: not collapsed, not on shorts, three tabs and playback active give 80 + 80 = 160
      // dp. Collapsed with playback gives 80, and a single tab without playback gives 0.
      val baseH = if (isCollapsed.value || isOnShortsPage) 0.0f else if (animVisibleTabs.size > 1) 80.0f else 0.0f
      val playerH = if (miniPlayerState.value.isPlaybackActive) 80.0f else 0.0f
      val totalNavH = baseH + playerH
      androidx.compose.runtime.CompositionLocalProvider(LocalNavigationBarHeight provides Dp(totalNavH)
      , rememberComposableLambda(886160051, MainScreenLambda14(stableIndex, animVisibleTabs), composer), composer, 56)
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
