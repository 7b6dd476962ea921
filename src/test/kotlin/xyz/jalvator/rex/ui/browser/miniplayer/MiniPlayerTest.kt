package xyz.jalvator.rex.ui.browser.miniplayer

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ui.theme.AppTheme

/** The bar shows the background playback the player reports, expands on a tap, and brings the player back. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun appearsForBackgroundPlaybackAndReopensThePlayer() {
    val manager = MiniPlayerStateManager()
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    host.setContent { AppTheme { Box(Modifier.fillMaxSize()) { MiniPlayer(manager, Modifier.align(Alignment.BottomCenter)) } } }
    rule.onNodeWithText("clip.mp4").assertDoesNotExist()

    // what the player writes when it goes on playing in the background
    manager.updateState(isPlaybackActive = true, isPlaying = true, title = "clip.mp4", videoUri = "file:///sdcard/Movies/clip.mp4", durationMs = 60_000L)
    rule.onNodeWithText("clip.mp4").performClick()
    rule.onNodeWithText("NOW PLAYING").assertExists()
    assertTrue(manager.state.value.isExpanded)

    // the artwork of the open sheet (60 dp from its top, 144 dp high, centred) opens the player on the playing file
    rule.onRoot().performTouchInput { click(Offset(centerX, 132.dp.toPx())) }
    rule.waitForIdle()
    val started = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
    assertEquals("xyz.jalvator.rex.ui.player.PlayerActivity", started.component?.className)
    assertEquals("file:///sdcard/Movies/clip.mp4", started.dataString)
    assertEquals(false, manager.state.value.isExpanded)
  }
}
