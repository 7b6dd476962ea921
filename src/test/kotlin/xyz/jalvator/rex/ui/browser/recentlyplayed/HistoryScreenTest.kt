/*
 * Adds history entries through RecentlyPlayedRepositoryImpl, shows RecentlyPlayedScreen and checks
 * the order by where the nodes sit. Newer is above older in the list and left of older on the You
 * screen's shelf. Clearing through RecentlyPlayedOps must bring back the empty message each time.
 * YouScreen is pushed onto the same back stack that showScreen returned.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.ui.browser.showScreen
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.browser.you.YouScreen
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps

/** Played videos are listed newest first, on the history screen and the You screen; clearing the history empties both. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
  @get:Rule val rule = createEmptyComposeRule()

  private fun played(name: String) = runBlocking {
    GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
      .addRecentlyPlayed(filePath = videoFile("$name.mp4").path, fileName = "$name.mp4", duration = 60_000L, launchSource = "normal")
    Thread.sleep(5) // entries are ordered by their play time in milliseconds
  }

  /**
   * single() fails if the name shows on more than one node.
   */
  private fun bounds(name: String) = rule.onAllNodesWithText(name).fetchSemanticsNodes().single().boundsInRoot

  @Test
  fun playedVideosAreListedNewestFirstUntilTheHistoryIsCleared() {
    played("older clip")
    played("newer clip")
    val backStack = showScreen(RecentlyPlayedScreen)
    rule.waitUntil(5_000) { rule.onAllNodesWithText("older clip").fetchSemanticsNodes().isNotEmpty() }
    // A smaller top is higher, so newer clip is drawn above older clip.
    assertTrue(bounds("newer clip").top < bounds("older clip").top)
    runBlocking { RecentlyPlayedOps.clearAllHistory() }
    rule.waitUntil(5_000) { rule.onAllNodesWithText("No recently played videos").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText("newer clip").assertDoesNotExist()

    // the You screen's shelf lists them the same way
    played("older clip")
    played("newer clip")
    backStack.add(YouScreen)
    // Waits until exactly one older clip node exists, so bounds(), which uses single(), finds one
    // node.
    rule.waitUntil(5_000) { rule.onAllNodesWithText("older clip").fetchSemanticsNodes().size == 1 }
    // On the shelf the order runs left to right, newest first.
    assertTrue(bounds("newer clip").left < bounds("older clip").left)
    runBlocking { RecentlyPlayedOps.clearAllHistory() }
    rule.waitUntil(5_000) { rule.onAllNodesWithText("No recently played videos").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText("newer clip").assertDoesNotExist()
  }
}
