package xyz.jalvator.rex.ui.browser.miniplayer

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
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
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.utils.permission.PermissionUtils

/** The bar over MainActivity's screens shows what the player plays on in the background, expands on a tap, and brings the player back. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun appearsForBackgroundPlaybackAndReopensThePlayer() {
    val app = RuntimeEnvironment.getApplication() as Application
    val manager = GlobalContext.get().get<MiniPlayerStateManager>()
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    // the folders tab asks for storage access while it lacks it
    shadowOf(app).grantPermissions(PermissionUtils.storagePermission)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    rule.onNodeWithText("clip.mp4").assertDoesNotExist()

    // the player leaves the screen while playing, with background playback allowed
    GlobalContext.get().get<PlayerPreferences>().backgroundPlayback.set(true)
    val player = startPlayer(viewIntent(testVideo("clip.mp4"))).pause().stop()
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
}
