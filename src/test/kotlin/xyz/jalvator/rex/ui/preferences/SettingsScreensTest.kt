/*
 * A single test walks the screens in order, each opened by open(), which trims the back stack down
 * to its first entry and pushes the screen, so one screen never sits under the next. Clicks go
 * through SettingsScreens.click, which settles the UI after each click, so a store can be read
 * straight after it.
 */
package xyz.jalvator.rex.ui.preferences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.theme.appColorScheme

/**
 * Settings opened from the main screen; each settings screen of the first half opened in
 * MainActivity as the settings root's rows open it, one setting changed on it and read back from
 * its store; the theme chosen colours the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreensTest {
  @Test
  fun eachScreenStoresTheSettingChangedOnIt() {
    val app = SettingsScreens.launch()
    app.screen.tap("Settings")
    assertEquals(PreferencesScreen, app.backStack.last())
    fun open(screen: xyz.jalvator.rex.presentation.Screen) {
      // The identity check keeps only the entry that is first; any other entry goes, even one
      // equal to it.
      app.backStack.removeAll { it !== app.backStack.first() }
      app.push(screen)
    }

    open(AppearancePreferencesScreen)
    app.click("Ocean")
    app.click("System font")
    // Each label clicks the first enabled clickable node whose merged text contains it, so a label
    // must not also appear in an earlier row.
    app.click("Squiggly")
    val appearance = app.store<AppearancePreferences>()
    assertEquals(AppTheme.Ocean, appearance.appTheme.get())
    assertTrue(appearance.useSystemFont.get())
    assertEquals(SeekbarStyle.Squiggly, appearance.seekbarStyle.get())
    // MainActivity's theme takes the chosen preset's colours (light, as the system is here)
    assertEquals(appColorScheme(AppTheme.Ocean, isDark = false).primary, app.colorScheme.primary)

    open(PlayerPreferencesScreen)
    app.click("Playlist mode")
    assertFalse(app.store<PlayerPreferences>().playlistMode.get())

    open(PlayerControlsPreferencesScreen)
    // This row's switch is a node apart from its text, which click cannot reach.
    app.toggleAfter("Glass player controls")
    assertTrue(appearance.enableGlassPlayerControls.get())

    open(GesturePreferencesScreen)
    app.click("Pinch to zoom")
    app.click("20s")
    // SetProgress takes the slider's own value, so 0.08 lands in the store as is, and 150 on the
    // audio screen is stored as the integer 150.
    app.slide(0, 0.08f)
    assertFalse(app.store<PlayerPreferences>().pinchToZoomGesture.get())
    assertEquals(20, app.store<GesturePreferences>().doubleTapToSeekDuration.get())
    assertEquals(0.08f, app.store<PlayerPreferences>().horizontalSwipeSensitivity.get(), 0.001f)

    open(DecoderPreferencesScreen)
    app.click("Try hardware decoding")
    // Opens a sub-screen where YUV420P is clicked; open() later returns to the decoder screen for
    // the codec row.
    app.click("Advanced rendering")
    assertEquals(AdvancedRenderingSettingsScreen, app.backStack.last())
    app.click("YUV420P")
    val decoder = app.store<DecoderPreferences>()
    assertFalse(decoder.tryHWDecoding.get())
    assertFalse(decoder.useYUV420P.get())
    open(DecoderPreferencesScreen)
    app.click("Codec information")
    assertTrue(app.texts().toString(), "HW only" in app.texts())

    open(SubtitlesPreferencesScreen)
    app.click("Autoload subtitles")
    assertFalse(app.store<SubtitlesPreferences>().autoloadMatchingSubtitles.get())

    open(AudioPreferencesScreen)
    app.click("Pitch correction")
    app.slide(0, 150f)
    val audio = app.store<AudioPreferences>()
    assertFalse(audio.audioPitchCorrection.get())
    assertEquals(150, audio.volumeBoostCap.get())
  }
}
