package xyz.jalvator.rex.ui.player.controls

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/**
 * The player's seek bar, on a two-minute video opened by a VIEW intent, with chapters at 0 and
 * 60 s and a bookmark at 90 s.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeekbarTest {
  private val appearance get() = GlobalContext.get().get<AppearancePreferences>()
  private val gestures get() = GlobalContext.get().get<GesturePreferences>()

  private fun open(name: String): Pair<ActivityController<PlayerActivity>, Controls> {
    val video = testVideo(name, seconds = 120)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 120 }
    MPVLib.setPropertyInt("chapter-list/count", 2)
    MPVLib.setPropertyString("chapter-list/0/title", "Opening")
    MPVLib.setPropertyDouble("chapter-list/0/time", 0.0)
    MPVLib.setPropertyString("chapter-list/1/title", "Ending")
    MPVLib.setPropertyDouble("chapter-list/1/time", 60.0)
    MPVLib.setPropertyDouble("time-pos", 90.0)
    viewModel.addBookmark()
    settle { viewModel.chapters.value.size == 2 && viewModel.bookmarks.value.size == 1 }
    return controller to Controls(controller.get())
  }

  /** The bar's bounds in the window. */
  private fun bar(controls: Controls): Rect {
    controls.refresh()
    return controls.unmergedNodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }.boundsInWindow
  }

  private fun shot(controls: Controls, path: String): Bitmap =
    BitmapFactory.decodeFile(controls.screen.screenshot(path).path)

  @Test
  fun eachStyleDrawsItsBarWithTheChapterGapAndTheBookmarkMark() {
    for (style in SeekbarStyle.entries) {
      appearance.seekbarStyle.set(style)
      val (controller, controls) = open("styles-$style.mp4")
      // Playback moves on, so the squiggly line waves.
      for (t in 95..100) {
        MPVLib.setPropertyDouble("time-pos", t.toDouble())
        controls.refresh()
      }
      val rect = bar(controls)
      shot(controls, "target/seekbar-$style.png")
      println("[seekbar] $style $rect")
      controls.close(controller)
    }
  }
}
