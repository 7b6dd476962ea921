/*
 * Drives PlayLinkSheet inside the settings harness by pushing a one-off Screen onto its back
 * stack. The test types into the sheet through the field's SetText semantics action and reads the
 * Play button's enabled state from its semantics. The host screen starts PlayerActivity with
 * whatever link the sheet passes back, so the intent Robolectric records shows what the sheet
 * emitted.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allNodes
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.settle
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap

/**
 * The play-link sheet in MainActivity, opened as the folder list opens it (its add button is
 * browser-main's): a link that fails the check is refused, a good one goes to the player.
 */
@RunWith(RobolectricTestRunner::class)
class PlayLinkSheetTest {
  /** The folder list's use of the sheet (FolderListScreenContent): the link opens in the player. */
  private data object PlayLinkHost : Screen {
    /**
     * The host has no transition motion.
     */
    override val motion = null

    @Composable
    override fun Content() {
      val context = LocalContext.current
      // The sheet is always open and its dismiss callback does nothing, so it stays on screen for
      // the whole test.
      PlayLinkSheet(true, {}, { url -> PlayerActivity.startFromUrl(context, url) })
    }
  }

  @Test
  fun handsAGoodLinkToThePlayer() {
    val app = SettingsScreens.launch()
    val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
    app.push(PlayLinkHost)
    fun enter(link: String) {
      // The first node with a SetText action is taken as the link field, and its whole text is
      // replaced.
      app.screen.allNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(link))
      // Gives the screen time to update the error message and the button before the next check.
      app.screen.settle(300)
    }
    // Play counts as enabled when the clickable node whose text is "Play" carries no Disabled
    // property.
    fun playEnabled() =
      app.screen.allNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Play" } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        .config.getOrNull(SemanticsProperties.Disabled) == null
    enter("no link here")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Invalid link"))
    assertFalse(playEnabled())
    // The link is padded with spaces; the started intent must carry it without them.
    enter("  https://media.example/live/stream.m3u8 ")
    assertTrue(playEnabled())
    app.screen.tap("Play")
    val started = shadowApp.nextStartedActivity
    assertEquals(Uri.parse("https://media.example/live/stream.m3u8"), started.data)
    assertEquals(PlayerActivity::class.java.name, started.component?.className)
    // The tap started exactly one activity.
    assertNull(shadowApp.nextStartedActivity)
    app.close()
  }
}
