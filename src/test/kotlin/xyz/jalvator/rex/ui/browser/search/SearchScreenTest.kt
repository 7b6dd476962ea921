/*
 * Creates two videos under Clips, launches the app through SettingsScreens, pushes SearchScreen
 * and types queries into its first text field. The query EAC must find beach.mp4 and leave out
 * night.mp4. An empty query must show the prompt, with no results and no No results message.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allNodes
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.settle
import xyz.jalvator.rex.ui.preferences.shows

/** The search screen, opened on MainActivity's back stack, over files the test makes. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
  @Test
  fun findsAVideoByPartOfItsNameAndShowsNothingForAnEmptyQuery() {
    videoFile("Clips/beach.mp4")
    videoFile("Clips/night.mp4")
    val app = SettingsScreens.launch()
    fun search(query: String) {
      // Replaces the whole field text through SetText, then lets the screen settle before the
      // results are read.
      app.screen.allNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
      app.screen.settle(1_000)
    }
    app.push(SearchScreen())
    // Uppercase EAC matches inside beach.mp4, so the search ignores case and matches any part of a
    // name.
    search("EAC")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("beach.mp4"))
    assertFalse(app.screen.allTexts().toString(), app.screen.allTexts().any { "night.mp4" in it })
    // an empty query: the prompt, no results and no error
    search("")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Type part of a file or folder name"))
    assertFalse(app.screen.allTexts().toString(), app.screen.allTexts().any { "beach.mp4" in it || "No results" in it })
    app.close()
  }
}
