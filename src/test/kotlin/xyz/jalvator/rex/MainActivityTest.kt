package xyz.jalvator.rex

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startsOnTheMainScreen() {
    // no automatic update check against the release server
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    val screen = ScreenReader.launch(MainActivity::class.java)
    val texts = screen.texts()
    // the first tab, the folders list, under the app's name, above the bar of the tabs in the program
    assertTrue(texts.toString(), texts.containsAll(listOf("Rex", "Home", "Recents", "Playlists", "Network", "You", "Shorts")))
  }
}
