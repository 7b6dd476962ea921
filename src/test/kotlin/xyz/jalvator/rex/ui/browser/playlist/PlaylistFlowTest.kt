/*
 * Exercises playlists end to end under Robolectric with a Compose test rule. The create dialog
 * runs alone in a bare activity, the detail screen is shown through showScreen, and openPlaylist
 * reaches MainActivity's Playlists tab. Data goes in through PlaylistRepository and
 * MediaPlayCountDao taken from Koin. Each check reads back either the stored order or the intent
 * that started the player. The first test carries the playlist id from the dialog's onConfirm
 * through filling, dragging, removing and playing.
 */
package xyz.jalvator.rex.ui.browser.playlist

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import xyz.jalvator.rex.database.dao.MediaPlayCountDao
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.ui.browser.dialogs.CreatePlaylistDialog
import xyz.jalvator.rex.ui.browser.showScreen
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.browser.waitFor
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/** A playlist is created (not with an empty name), filled, reordered by dragging, pruned after a confirmation and played; its rows show the durations; plays fill Most played. */
@RunWith(RobolectricTestRunner::class)
class PlaylistFlowTest {
  /**
   * The empty rule launches nothing itself; each test builds its own activity, and the rule finds
   * whatever Compose content is showing.
   */
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun createFillReorderRemoveAndPlay() {
    val app = RuntimeEnvironment.getApplication() as Application
    val repository = GlobalContext.get().get<PlaylistRepository>()
    // Stays -1 until the dialog's onConfirm reports the new id; the waitUntil below polls for a
    // positive value.
    var created = -1
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
      AppTheme { CreatePlaylistDialog(onDismiss = {}, onConfirm = { id, _ -> created = id.toInt() }) }
    }
    // The button stays disabled while the name is empty and becomes enabled once Trip is typed.
    rule.onNode(hasText("Create playlist") and hasClickAction()).assertIsNotEnabled()
    rule.onNode(hasSetTextAction()).performTextInput("Trip")
    rule.onNode(hasText("Create playlist") and hasClickAction()).assertIsEnabled().performClick()
    rule.waitUntil(5_000) { created > 0 }

    val files = listOf("one.mp4", "two.mp4", "three.mp4").map { videoFile(it) }
    // getVideoByPath must find each test file, or !! throws. The videos are added in the order
    // one, two, three.
    runBlocking { repository.addVideosToPlaylist(created, files.map { VideoScanUtils.getVideoByPath(it.path, app)!! }) }
    showScreen(PlaylistDetailScreen(created))
    rule.waitUntil(5_000) { rule.onAllNodesWithText("three.mp4", substring = true).fetchSemanticsNodes().isNotEmpty() }
    // Reads the order straight from the repository, so the checks see what was saved and not only
    // what is drawn.
    fun stored() = runBlocking { repository.getPlaylistItems(created).map { it.fileName } }

    // drag the first video one row down by its handle
    val row = rule.onAllNodesWithText("one.mp4", substring = true).fetchSemanticsNodes().single().boundsInRoot.height
    rule.onAllNodesWithContentDescription("Drag to reorder")[0].performTouchInput {
      down(center)
      // Makes four moves of a quarter row plus 2 px. For a 200 px row that is 4 * 52 = 208 px,
      // just past one row, so the first video passes the second.
      repeat(4) { moveBy(Offset(0f, row / 4f + 2f)) }
      up()
    }
    rule.waitUntil(5_000) { stored() == listOf("two.mp4", "one.mp4", "three.mp4") }

    // A long press selects the row and shows the remove action; the Remove button then confirms
    // the question.
    rule.onAllNodesWithText("three.mp4", substring = true)[0].performTouchInput { longClick() }
    rule.onNodeWithContentDescription("Remove from playlist").performClick()
    rule.onNode(hasText("Remove") and hasClickAction()).performClick()
    rule.waitUntil(5_000) { stored() == listOf("two.mp4", "one.mp4") }

    // useUnmergedTree finds the Play text inside the button that merges it.
    rule.onNodeWithText("Play", useUnmergedTree = true).performClick()
    val started = shadowOf(app).nextStartedActivity
    assertEquals("xyz.jalvator.rex.ui.player.PlayerActivity", started.component?.className)
    // Play starts at the first remaining item, two.mp4 (files[1]), and passes the whole remaining
    // list in order as the playlist extra.
    assertEquals(files[1].path, started.data?.path)
    assertEquals(listOf(files[1].path, files[0].path), started.getParcelableArrayListExtra<android.net.Uri>("playlist")!!.map { it.path })
  }

  /** MainActivity on its main screen, on the Playlists tab, then on the playlist [name]. */
  private fun openPlaylist(name: String) {
    // Turns auto_update off and marks onboarding done, so MainActivity opens on its main screen.
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    rule.onNodeWithText("Playlists").performClick()
    rule.waitFor { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText(name).performClick()
  }

  @Test
  fun aRowShowsItsVideosDuration() {
    val app = RuntimeEnvironment.getApplication() as Application
    val repository = GlobalContext.get().get<PlaylistRepository>()
    runBlocking {
      val id = repository.createPlaylist("Trip").toInt()
      // testVideo makes a 30-second clip, which the row shows as 0:30.
      repository.addVideosToPlaylist(id, listOf(VideoScanUtils.getVideoByPath(testVideo("beach.mp4", seconds = 30).path, app)!!))
    }
    openPlaylist("Trip")
    rule.waitFor { rule.onAllNodesWithText("beach.mp4").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText("0:30").assertExists()
  }

  @Test
  fun eachPlayCountsOnceAndTheMostPlayedVideoLeadsMostPlayed() {
    val alpha = testVideo("alpha.mp4")
    val beta = testVideo("beta.mp4")
    // alpha is played twice and beta once, and each player is started, paused, stopped and
    // destroyed before the next.
    for (video in listOf(alpha, beta, alpha)) startPlayer(viewIntent(video)).pause().stop().destroy()
    val counts = GlobalContext.get().get<MediaPlayCountDao>()
    // Waits until the counts read 2 and 1, so each play is counted exactly once, with alpha first.
    rule.waitFor { runBlocking { counts.getMostPlayedFiles(10) }.map { it.filePath to it.playCount } == listOf(alpha.path to 2, beta.path to 1) }

    openPlaylist("Most played")
    rule.waitFor { rule.onAllNodesWithText("beta.mp4").fetchSemanticsNodes().isNotEmpty() }
    val top = { name: String -> rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top }
    // A smaller top means higher on screen, so the video with more plays is listed first.
    assertTrue(top("alpha.mp4") < top("beta.mp4"))
  }
}
