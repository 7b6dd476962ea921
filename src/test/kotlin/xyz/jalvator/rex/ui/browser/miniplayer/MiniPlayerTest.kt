package xyz.jalvator.rex.ui.browser.miniplayer

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** The bar over MainActivity's screens shows what the player plays on in the background, expands on a tap with the engine's time and a bar that seeks it, and brings the player back. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {
  @get:Rule val rule = createEmptyComposeRule()
  private val app get() = RuntimeEnvironment.getApplication() as Application

  /** MainActivity on its main screen; then [video] plays and the player leaves the screen, with background playback allowed. */
  private fun playInBackground(video: File): ActivityController<PlayerActivity> {
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    rule.onNodeWithText(video.name).assertDoesNotExist()
    GlobalContext.get().get<PlayerPreferences>().backgroundPlayback.set(true)
    return startPlayer(viewIntent(video)).pause().stop()
  }

  @Test
  fun appearsForBackgroundPlaybackAndReopensThePlayer() {
    val manager = GlobalContext.get().get<MiniPlayerStateManager>()
    val player = playInBackground(testVideo("clip.mp4"))
    assertTrue(manager.state.value.isPlaybackActive)
    rule.onNodeWithText("clip.mp4").performClick()
    rule.onNodeWithText("NOW PLAYING").assertExists()

    // the artwork of the open sheet (60 dp from its top, 144 dp high, centred) brings the player back
    rule.onRoot().performTouchInput { click(Offset(centerX, 132.dp.toPx())) }
    rule.waitForIdle()
    val started = generateSequence { shadowOf(app).nextStartedActivity }.last()
    assertEquals("xyz.jalvator.rex.ui.player.PlayerActivity", started.component?.className)
    assertFalse(manager.state.value.isExpanded)
    player.destroy()
  }

  @Test
  fun theOpenSheetShowsTheEnginesDurationAndADragOnItsBarSeeks() {
    val player = playInBackground(testVideo("clip.mp4", seconds = 30))
    rule.onNodeWithText("clip.mp4").performClick()
    rule.onNodeWithText("0:30").assertExists()

    // a drag on the bar from its start to its middle seeks the engine to about the middle
    rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performTouchInput { swipeRight(left + 20f, centerX) }
    rule.waitForIdle()
    assertTrue(MPVLib.getPropertyDouble("time-pos")!! in 10.0..20.0)
    player.destroy()
  }

  @Test
  fun aPositionReportDuringTheDragLeavesTheSeekWhereTheThumbIsLetGo() {
    val manager = GlobalContext.get().get<MiniPlayerStateManager>()
    val player = playInBackground(testVideo("clip.mp4", seconds = 30))
    rule.onNodeWithText("clip.mp4").performClick()
    rule.onNodeWithText("0:30").assertExists()

    // the playback position moves on while the thumb is held at the middle of the bar
    val bar = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
    bar.performTouchInput { down(Offset(left + 20f, centerY)); moveTo(center) }
    manager.updateState(currentPositionMs = 2_000L)
    rule.waitForIdle()
    bar.performTouchInput { up() }
    rule.waitForIdle()
    assertTrue(MPVLib.getPropertyDouble("time-pos")!! in 10.0..20.0)
    player.destroy()
  }
}
