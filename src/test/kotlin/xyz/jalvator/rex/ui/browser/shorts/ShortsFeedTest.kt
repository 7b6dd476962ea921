/*
 * Pages through the shorts feed built from three real video files and checks that wide.mp4 never
 * shows. current() waits until alpha or beta is on screen and returns its name, and after each
 * page change the test also waits until the player's path ends with that name. The test then
 * blocks the short on screen from the More menu, opens the blocked list from the same menu,
 * unblocks the short there, and goes back to the feed to check that a swipe brings it back.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.ui.browser.showScreen
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreen

/** The feed pages through the portrait videos; a blocked one moves to the blocked list until unblocked. */
@RunWith(RobolectricTestRunner::class)
class ShortsFeedTest {
  @get:Rule val rule = createEmptyComposeRule()

  private fun shown(name: String) = rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty()

  /**
   * Names are tried in the order given, so if both are on screen, alpha wins.
   */
  private fun current(): String = rule.waitUntilAny("alpha.mp4", "beta.mp4")

  private fun androidx.compose.ui.test.junit4.ComposeTestRule.waitUntilAny(vararg names: String): String {
    // waitUntil throws if neither name appears within ten seconds.
    waitUntil(10_000) { names.any { shown(it) } }
    return names.first { shown(it) }
  }

  @Test
  fun pagesThroughShortsAndBlockingMovesOneToTheBlockedList() {
    videoFile("alpha.mp4", 1080, 1920)
    videoFile("beta.mp4", 720, 1280)
    videoFile("wide.mp4", 1920, 1080)
    val backStack = showScreen(ShortsScreen())
    val first = current()
    rule.waitUntil(5_000) { MPVLib.getPropertyString("path")?.endsWith(first) == true }
    rule.onRoot().performTouchInput { swipeUp() }
    rule.waitForIdle()
    val second = current()
    rule.waitUntil(5_000) { MPVLib.getPropertyString("path")?.endsWith(second) == true }
    // The two pages are two different files, in either order.
    assertEquals(setOf("alpha.mp4", "beta.mp4"), setOf(first, second))
    assertFalse(shown("wide.mp4"))

    // block the short on screen: it leaves the feed
    rule.onAllNodesWithText("More")[0].performClick()
    rule.onNodeWithText("Delete short").performClick()
    // The second tap goes to the clickable confirm button with the same label, not to the menu
    // entry opened before it.
    rule.onNode(hasText("Delete short") and hasClickAction()).performClick()
    rule.waitForIdle()
    // With the second short blocked, the feed shows the first one again.
    assertEquals(first, current())

    // and is listed under the blocked videos, until unblocked there
    rule.onAllNodesWithText("More")[0].performClick()
    rule.onNodeWithText("Blocked videos").performClick()
    rule.waitUntil(5_000) { shown(second) }
    // The menu entry pushes BlockedShortsScreen onto the back stack that showScreen returned.
    assertEquals(BlockedShortsScreen, backStack.last())
    // The clickable child of the row that names the blocked file unblocks it.
    rule.onNode(hasClickAction() and hasParent(hasText(second, substring = true))).performClick()
    rule.waitUntil(5_000) { !shown(second) }

    // Popping the blocked list returns to the feed, where one swipe is expected to bring the
    // unblocked short back.
    backStack.removeLastOrNull()
    rule.waitForIdle()
    current()
    rule.onRoot().performTouchInput { swipeUp() }
    rule.waitUntil(5_000) { shown(second) }
  }
}
