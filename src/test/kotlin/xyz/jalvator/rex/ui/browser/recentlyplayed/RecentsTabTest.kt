/*
 * Checks MainActivity's Recents tab on a fixed 411 by 891 dp xxhdpi screen. History is added
 * either through the repository or by playing a test video. openRecents turns auto_update off,
 * marks onboarding done, starts the activity, taps Recents and waits for an entry. The tests then
 * find nodes by text, position or role: the continue-watching button, a duration label and the
 * wording of the removal question.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.annotation.Config
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.browser.waitFor
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** The Recents tab of MainActivity: its continue-watching button, the durations it lists, the removal question. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecentsTabTest {
  @get:Rule val rule = createEmptyComposeRule()
  /**
   * A getter, so each use reads the application of the test that is running.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  private fun played(name: String) = runBlocking {
    GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
      .addRecentlyPlayed(filePath = videoFile("$name.mp4").path, fileName = "$name.mp4", duration = 60_000L, launchSource = "normal")
    Thread.sleep(5) // entries are ordered by their play time in milliseconds
  }

  /** Starts the app on its main screen, opens the Recents tab and waits for [name] in the list. */
  private fun openRecents(name: String) {
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    rule.onNodeWithText("Recents").performClick()
    rule.waitFor { rule.onAllNodesWithText(name, substring = true).fetchSemanticsNodes().isNotEmpty() }
  }

  @Test
  fun continueWatchingSitsAboveTheTabBarAndPlaysTheLastVideoOnATapAtItsEdge() {
    played("older clip")
    played("newer clip")
    openRecents("newer clip")
    // The top of the tab bar, found through its Shorts item.
    val barTop = rule.onNodeWithText("Shorts").fetchSemanticsNode().boundsInRoot.top
    // the play button: the one unlabelled button in the lower half of the screen
    val button = rule.onNode(
      hasClickAction() and SemanticsMatcher("unlabelled, low") {
        // Keeps a node with no text or description whose top is below half the bar's top. With the
        // bar at 2400 px, the button must start below 1200 px.
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config && it.boundsInRoot.top > barTop / 2
      },
    )
    // The button's bottom must not reach into the tab bar.
    assertTrue(button.fetchSemanticsNode().boundsInRoot.bottom <= barTop)
    // The tap lands at 10% of the width, halfway down, so even the button's edge starts playback.
    button.performTouchInput { click(Offset(width * 0.1f, height / 2f)) }
    // peek leaves the intent in place for nextStartedActivity to take.
    rule.waitFor { shadowOf(app).peekNextStartedActivity() != null }
    val started = shadowOf(app).nextStartedActivity
    assertEquals("xyz.jalvator.rex.ui.player.PlayerActivity", started.component?.className)
    // The last played entry, newer clip, is the one that plays.
    assertEquals(videoFile("newer clip.mp4").path, started.data?.path)
  }

  @Test
  fun aPlayedVideoIsListedWithTheDurationThePlayerKnows() {
    // Playing the 30-second clip lets the player record its duration, which the list shows as
    // 0:30.
    startPlayer(viewIntent(testVideo("beach.mp4", seconds = 30))).pause().stop().destroy()
    openRecents("beach")
    rule.onNodeWithText("0:30", substring = true).assertExists()
  }

  @Test
  fun removingTwoEntriesAsksAboutTwoItems() {
    played("first clip")
    played("second clip")
    openRecents("first clip")
    // A long press starts selection with the first clip, and a tap then adds the second, so Delete
    // covers two items.
    rule.onNodeWithText("first clip", substring = true).performTouchInput { longClick() }
    rule.onNodeWithText("second clip", substring = true).performClick()
    rule.onNodeWithContentDescription("Delete").performClick()
    rule.onNodeWithText("Remove 2 items from history?").assertExists()
    rule.onNodeWithText("The 2 items will be removed from the history.").assertExists()
    // ticking "delete the files too" turns the question into a deletion
    rule.onNode(isToggleable()).performClick()
    rule.onNodeWithText("Delete 2 items?").assertExists()
  }
}
