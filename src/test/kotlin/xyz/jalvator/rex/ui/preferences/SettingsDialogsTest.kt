/*
 * Drives three preference dialogs in MainActivity by tapping visible labels, and after each choice
 * reads the value back from the app's own store and looks for the row's merged title-and-summary
 * text. The blocks share one activity and run in order, so each starts on the screen the previous
 * one left, backing out with one back press per level it went in.
 */
package xyz.jalvator.rex.ui.preferences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerOrientation
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.ui.player.Debanding

/** The preference library's list and text dialogs, opened from the settings rows: the choice is stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsDialogsTest {
  @Test
  fun listAndTextDialogsStoreTheChoiceAndShowIt() {
    val app = SettingsScreens.launch()
    val screen = app.screen
    screen.tap("Settings")
    screen.tap("Playback behavior")
    screen.tap("Orientation")
    screen.tap("Landscape")
    assertEquals(PlayerOrientation.Landscape, app.store<PlayerPreferences>().orientation.get())
    assertTrue(screen.allTexts().toString(), "Orientation Landscape" in screen.allTexts())

    // Leaves Playback behavior for the settings list that holds the decoder row.
    screen.activity.onBackPressed()
    screen.tap("Hardware decoding options")
    screen.tap("Advanced rendering")
    screen.tap("Debanding")
    screen.tap("GPU")
    assertEquals(Debanding.GPU, app.store<DecoderPreferences>().debanding.get())
    assertTrue(screen.allTexts().toString(), screen.allTexts().any { it.endsWith("Debanding GPU") })

    // The first press leaves Advanced rendering and the second leaves the decoder screen, landing
    // back on the settings list.
    repeat(2) { screen.activity.onBackPressed() }
    screen.tap("Subtitle style and languages")
    screen.tap("Preferred languages")
    screen.type("", "en,de")
    screen.tap("OK")
    assertEquals("en,de", app.store<SubtitlesPreferences>().preferredLanguages.get())
    assertTrue(screen.allTexts().toString(), screen.shows("Preferred languages en,de"))
  }
}
