/*
 * Covers settings search both through the UI, by typing a query on the search screen and opening a
 * result, and directly, through FuzzySearch.score and SearchablePreferences.search. The UI test
 * takes the expected title from the app's string resources, so it holds whatever that string
 * reads.
 */
package xyz.jalvator.rex.ui.preferences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.preview.R

@RunWith(RobolectricTestRunner::class)
class SettingsSearchTest {
  @Test
  fun searchFindsSubtitleSettingsAndOpensTheirScreen() {
    val app = SettingsScreens.launch()
    app.backStack.add(SettingsSearchScreen)
    val screen = app.screen.apply { settle(500) }
    screen.type("Search settings", "subtitle")
    val autoload = RuntimeEnvironment.getApplication().getString(R.string.pref_subtitles_autoload_title)
    assertTrue(screen.allTexts().toString(), screen.allTexts().any { autoload in it })
    screen.tap(autoload)
    assertEquals(SubtitlesPreferencesScreen, app.backStack.last())
    // Opening a result also records that setting's title resource as the key to highlight on the
    // screen it opens.
    assertEquals(R.string.pref_subtitles_autoload_title, PreferenceHighlightManager.highlightedKey)
  }

  @Test
  fun scoresRankWholeTextThenStartThenWordsThenInsideThenScatteredLetters() {
    val scores = listOf("Subtitles", "Subtitles delay", "Force subtitles", "Resubtitles", "Sub title styles", "Audio").map { FuzzySearch.score("subtitles", it) }
    // The candidates are listed in the expected ranking, so a descending sort must leave the list
    // unchanged; equal neighbouring scores would also pass.
    assertEquals(scores.sortedDescending(), scores)
    assertEquals(0, scores.last())
    // Case and surrounding spaces don't count: a padded title scores the same as an exact match in
    // different case.
    assertEquals(FuzzySearch.score("SUBTITLES", "subtitles"), FuzzySearch.score("subtitles", "  Subtitles "))
    // every word of a query at a word start, in any order
    assertTrue(FuzzySearch.score("delay audio", "Audio delay") > FuzzySearch.score("dly", "Audio delay"))
    assertEquals(0, FuzzySearch.score("ab", "a_b"))
  }

  @Test
  fun searchWeighsTitlesOverCategoriesAndIgnoresPunctuation() {
    val context = RuntimeEnvironment.getApplication()
    // A query made only of spaces and punctuation finds nothing.
    assertEquals(emptyList<SearchablePreference>(), SearchablePreferences.search(context, " -- "))
    // "lua" starts a word of three titles and is a keyword of three: the titles come first
    val lua = SearchablePreferences.search(context, "lua").map { context.getString(it.titleRes!!) }
    assertEquals(setOf("Custom Lua buttons", "Enable Lua scripts", "Manage Lua scripts"), lua.take(3).toSet())
    // a query of several words matches them spread over category, title and keywords
    val first = SearchablePreferences.search(context, "forget history").first()
    assertEquals(R.string.pref_advanced_history_auto_remove_deleted_title, first.titleRes)
  }
}
