package xyz.jalvator.rex.ui.browser.search

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a search of the storage finds: names holding the query, and what it leaves out. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
  @get:Rule val tmp = TemporaryFolder()

  private fun names(query: String, showHidden: Boolean = false, showAudio: Boolean = false, excluded: Set<String> = emptySet()) =
    SearchViewModel.searchFiles(tmp.root, query, showHidden, showAudio, excluded).map { it.name }

  @Test
  fun findsFoldersAndMediaByAnyPartOfTheirNameIgnoringCase() {
    fun file(path: String) = File(tmp.root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    file("Holiday Clips/beach.mp4")
    file("Holiday Clips/notes.txt")
    file("Empty Holiday/readme.txt")
    file("Other/holiday-night.MKV")
    file("Other/holiday theme.mp3")
    file(".hidden/holiday secret.mp4")
    file("Private/holiday private.mp4")

    // a folder counts only when it holds media; a file only when it is a media file
    assertEquals(listOf("Holiday Clips", "holiday-night.MKV"), names("HOLIDAY", excluded = setOf(File(tmp.root, "Private").path)))
    // audio files with the audio setting, hidden entries with the hidden setting
    assertEquals(
      listOf("Holiday Clips", "holiday secret.mp4", "holiday theme.mp3", "holiday-night.MKV", "holiday private.mp4"),
      names("holiday", showHidden = true, showAudio = true),
    )
    assertEquals(emptyList<String>(), names("nothing like this"))
  }
}
