/*
 * Pushes ControlLayoutEditorScreen for one region onto the settings back stack, clicks its chips
 * by their text, pops it with closeEditor and reads the result from AppearancePreferences. A
 * button belongs to one region at a time: it must leave bottom right before the top-right editor
 * can take it. A chip owned by another region stays disabled.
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
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton

/** The control layout editor in MainActivity, opened on a region as the player controls screen opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ControlLayoutEditorTest {
  private fun SettingsScreens.closeEditor() {
    // Pops the editor as Back would; settle lets the screen change run before the preferences are
    // read.
    backStack.removeLastOrNull()
    settle()
  }

  @Test
  fun aButtonMovesToAnotherRegionAndTheLayoutHoldsIt() {
    val app = SettingsScreens.launch()
    app.push(ControlLayoutEditorScreen(ControlRegion.BOTTOM_RIGHT))
    // Takes Aspect ratio out of bottom right, which frees it for the top-right editor.
    app.click("Aspect ratio")
    app.closeEditor()
    app.push(ControlLayoutEditorScreen(ControlRegion.TOP_RIGHT))
    app.click("Aspect ratio")
    app.closeEditor()
    val layout = app.store<AppearancePreferences>().playerLayout()
    assertTrue(PlayerButton.ASPECT_RATIO in layout.get(LayoutRegion.TOP_RIGHT).allButtons())
    assertFalse(PlayerButton.ASPECT_RATIO in layout.get(LayoutRegion.BOTTOM_RIGHT).allButtons())
  }

  @Test
  fun buttonsOfOtherRegionsStayOutAndResetRestoresTheDefaults() {
    val app = SettingsScreens.launch()
    val appearance = app.store<AppearancePreferences>()
    app.push(ControlLayoutEditorScreen(ControlRegion.TOP_RIGHT))
    // Aspect ratio sits bottom right: its chip here takes no clicks
    assertFalse(app.isEnabled("Aspect ratio"))
    app.click("Decoder")
    app.closeEditor()
    // Decoder is in the top-right default, so the click takes it out and leaves the other three in
    // their order.
    assertEquals("AUDIO_TRACK,SUBTITLES,MORE_OPTIONS", appearance.topRightControls.get())
    app.push(ControlLayoutEditorScreen(ControlRegion.TOP_RIGHT))
    app.click("Reset")
    app.click("OK")
    // Confirming Reset also leaves the editor.
    assertFalse(app.backStack.last() is ControlLayoutEditorScreen)
    assertEquals(appearance.topRightControls.defaultValue(), appearance.topRightControls.get())
    assertEquals(
      listOf(PlayerButton.DECODER, PlayerButton.AUDIO_TRACK, PlayerButton.SUBTITLES, PlayerButton.MORE_OPTIONS),
      appearance.playerLayout().get(LayoutRegion.TOP_RIGHT).allButtons(),
    )
  }
}
