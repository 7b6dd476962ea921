/*
 * Launches MainActivity and pushes each listed screen in turn onto the same back stack without
 * popping. On each screen it runs rounds that gather the Text of every semantics node and then
 * scroll every scrollable node. All texts seen on all screens are checked once at the end against
 * a resource-name pattern.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every settings screen, scrolled through: no text reads as its resource's name ("... title", "... summary"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsLabelsTest {
  @Test
  fun noSettingsTextReadsAsAResourceName() {
    val app = SettingsScreens.launch()
    // About's automatic check is not due
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit()
      .putLong("last_update_check", System.currentTimeMillis()).commit()
    val screen = app.screen
    // The word must end the trimmed text and start at a word boundary, case ignored: "Player
    // title" fails, while "Subtitle" and "Titles" pass.
    val names = Regex("""\b(title|summary|summ|desc|tag|label)$""", RegexOption.IGNORE_CASE)
    val seen = mutableSetOf<String>()
    val screens = listOf(
      PreferencesScreen, AppearancePreferencesScreen, PlayerPreferencesScreen, PlayerControlsPreferencesScreen,
      GesturePreferencesScreen, DecoderPreferencesScreen, AdvancedRenderingSettingsScreen, SubtitlesPreferencesScreen,
      AudioPreferencesScreen, MediaLibraryPreferencesScreen, FoldersPreferencesScreen, LibraryRootsPreferencesScreen,
      ShortsPreferencesScreen, AdvancedPreferencesScreen, AboutScreen, LibrariesScreen,
    )
    for (s in screens) {
      app.push(s)
      // Texts are read before each scroll, so the sixth scroll's new content is never read; each
      // round scrolls every scrollable node 1500 px down and waits 200 ms.
      repeat(6) {
        val nodes = screen.allNodes()
        nodes.forEach { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach { seen += it.text } }
        nodes.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
          .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f) }
        screen.settle(200)
      }
    }
    // Comparing with an empty list makes a failure print the offending texts.
    assertEquals(emptyList<String>(), seen.filter { names.containsMatchIn(it.trim()) })
  }
}
