/*
 * Drives the Lua scripts and custom buttons settings screens by adding them to the SettingsScreens
 * back stack. It then checks their effects on disk under filesDir/mpv and in the Koin-held
 * AdvancedPreferences and PlayerPreferences. Scripts are refused when unnamed or clashing, and are
 * otherwise saved, selected, edited and deleted. A custom button goes into slot 0 and is edited,
 * disabled and removed. fill sets text straight through the SetText action, picking a field by its
 * place on screen.
 */
package xyz.jalvator.rex.ui.preferences

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LuaScriptsAndCustomButtonsTest {
  @Test
  fun luaScriptIsAddedEditedEnabledAndDeleted() {
    val app = launch()
    val prefs = GlobalContext.get().get<AdvancedPreferences>()
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "mpv").apply { mkdirs() }
    // The screen keeps scripts in this folder's scripts directory, where the test reads them back.
    prefs.mpvConfStorageUri.set(Uri.fromFile(dir).toString())
    app.backStack.add(LuaScriptsScreen)
    val screen = app.screen.apply { settle(500) }
    screen.tap("Create new script")
    // an empty name is refused: nothing is written
    screen.tap("Save")
    assertEquals("Please enter a file name", ShadowToast.getTextOfLatestToast())
    assertTrue(File(dir, "scripts").listFiles().isNullOrEmpty())
    // Field 0 takes the name and the last field takes the body; the name clock is saved as
    // clock.lua.
    fill(screen, 0, "clock")
    fill(screen, -1, "mp.osd_message('hi')")
    screen.tap("Save")
    // saved, back on the list: tick it (enabled for the player), then edit it
    screen.tap("clock.lua")
    val script = File(dir, "scripts/clock.lua")
    assertEquals("mp.osd_message('hi')", script.readText())
    assertEquals(setOf("clock.lua"), prefs.selectedLuaScripts.get())
    screen.tap("Edit")
    screen.tap("Edit")
    fill(screen, -1, "mp.osd_message('bye')")
    screen.tap("Save")
    // eventually retries up to 40 times, 25 ms apart, settling the looper in between.
    assertTrue(screen.eventually { script.readText() == "mp.osd_message('bye')" })
    screen.tap("Delete")
    screen.tap("OK")
    // Delete and its confirmation remove both the file and the selection, and the list shows its
    // empty text.
    assertTrue(screen.shows("No scripts enabled"))
    assertFalse(script.exists())
    assertEquals(emptySet<String>(), prefs.selectedLuaScripts.get())
  }

  @Test
  fun aNewScriptUnderAnExistingNameLeavesTheOldOneAsItWas() {
    val app = launch()
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "mpv")
    // A script of that name already exists before the screen opens, so saving a new one clashes
    // with it.
    val script = File(dir, "scripts/clock.lua").apply { parentFile!!.mkdirs(); writeText("mp.osd_message('old')") }
    GlobalContext.get().get<AdvancedPreferences>().mpvConfStorageUri.set(Uri.fromFile(dir).toString())
    app.backStack.add(LuaScriptsScreen)
    val screen = app.screen.apply { settle(500) }
    screen.tap("Create new script")
    fill(screen, 0, "clock")
    fill(screen, -1, "mp.osd_message('new')")
    screen.tap("Save")
    assertTrue(screen.eventually { ShadowToast.getTextOfLatestToast() == "Script already exists" })
    assertEquals("mp.osd_message('old')", script.readText())
  }

  @Test
  fun customButtonIsAddedEditedDisabledAndDeleted() {
    val app = launch()
    val player = GlobalContext.get().get<PlayerPreferences>()
    app.backStack.add(CustomButtonScreen)
    val screen = app.screen.apply { settle(500) }
    // nothing typed: Add stores no button
    screen.tap("1L")
    screen.tap("Add button")
    assertNull(player.customButtons.get().slots[0])
    screen.tap("1L")
    screen.type("Title", "Pause")
    screen.type("Tap", "mp.command('cycle pause')")
    screen.tap("Add button")
    val added = player.customButtons.get().slots[0]!!
    assertEquals("Pause" to "mp.command('cycle pause')", added.title to added.content)
    assertTrue(added.enabled)
    screen.tap("Pause")
    screen.type("Title", "Toggle")
    // The first switch on screen turns the button's enabled flag off.
    screen.toggle(0)
    screen.tap("Save")
    val edited = player.customButtons.get().slots[0]!!
    // An edit keeps the button's id.
    assertEquals("Toggle" to added.id, edited.title to edited.id)
    assertFalse(edited.enabled)
    screen.tap("Remove button")
    assertNull(player.customButtons.get().slots[0])
    // Removing a button empties its slot; the list keeps its 8 slots.
    assertEquals(8, player.customButtons.get().slots.size)
  }

  private fun launch() = SettingsScreens.launch()

  /** Types into the [index]th text field on screen (-1: the last one). */
  private fun fill(screen: ScreenReader, index: Int, text: String) {
    val fields = screen.allNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    // Index -1 takes the last field; any other index out of range throws.
    val node = if (index < 0) fields.last() else fields[index]
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    screen.settle(500)
  }
}
