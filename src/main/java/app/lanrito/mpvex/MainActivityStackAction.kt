/*
 * Turns an integer code into one navigation step on a shared back stack, packaged as a no-argument
 * function so it can be passed wherever a () -> Unit callback is expected. The stack and code are
 * fixed at construction. Each invoke either pops the top entry or appends a screen key, so
 * repeated calls repeat the effect. Several codes share one action.
 */
package app.lanrito.mpvex

import androidx.navigation3.runtime.NavBackStack
import app.lanrito.mpvex.ui.preferences.AppearancePreferencesScreen
import app.lanrito.mpvex.ui.preferences.BlockedShortsScreen
import app.lanrito.mpvex.ui.preferences.ConfigEditorScreen
import app.lanrito.mpvex.ui.preferences.ControlLayoutEditorScreen
import app.lanrito.mpvex.ui.preferences.ControlRegion
import app.lanrito.mpvex.ui.preferences.CustomButtonScreen
import app.lanrito.mpvex.ui.preferences.DecoderPreferencesScreen
import app.lanrito.mpvex.ui.preferences.FoldersPreferencesScreen
import app.lanrito.mpvex.ui.preferences.GesturePreferencesScreen
import app.lanrito.mpvex.ui.preferences.LibrariesScreen
import app.lanrito.mpvex.ui.preferences.LuaScriptEditorScreen
import app.lanrito.mpvex.ui.preferences.LuaScriptsScreen
import app.lanrito.mpvex.ui.preferences.PlayerControlsPreferencesScreen
import app.lanrito.mpvex.ui.preferences.PlayerPreferencesScreen
import app.lanrito.mpvex.ui.preferences.PreferencesScreen
import app.lanrito.mpvex.ui.preferences.SettingsSearchScreen

/**
 * Navigation callback: [classId] selects whether to pop the back stack
 * or which screen to push onto it.
 */
class MainActivityStackAction(
  private val stack: NavBackStack,
  private val classId: Int
) : () -> Unit {

  override fun invoke() {
    when (classId) {
      // Codes 0, 1, 4 and 5 all pop the top entry; on an empty stack removeLastOrNull returns null
      // and changes nothing instead of throwing.
      0 -> stack.removeLastOrNull()
      1 -> stack.removeLastOrNull()
      // Codes 2, 3, 6 through 9 and 11 all append the same PreferencesScreen key, so invoking one
      // twice leaves two entries on the stack.
      2 -> stack.add(PreferencesScreen)
      3 -> stack.add(PreferencesScreen)
      4 -> stack.removeLastOrNull()
      5 -> stack.removeLastOrNull()
      6 -> stack.add(PreferencesScreen)
      7 -> stack.add(PreferencesScreen)
      8 -> stack.add(PreferencesScreen)
      9 -> stack.add(PreferencesScreen)
      10 -> stack.add(BlockedShortsScreen)
      11 -> stack.add(PreferencesScreen)
      12 -> stack.add(LibrariesScreen)
      13 -> stack.add(LuaScriptsScreen)
      14 -> stack.add(CustomButtonScreen)
      // Codes 15 and 16 open the same editor screen, differing only in the ConfigType passed to
      // it.
      15 -> stack.add(ConfigEditorScreen(ConfigEditorScreen.ConfigType.MPV_CONF))
      16 -> stack.add(ConfigEditorScreen(ConfigEditorScreen.ConfigType.INPUT_CONF))
      17 -> stack.add(LuaScriptEditorScreen(null))
      // Codes 18 to 22 each open the layout editor for one ControlRegion, so a new region needs
      // its own code here.
      18 -> stack.add(ControlLayoutEditorScreen(ControlRegion.TOP_RIGHT))
      19 -> stack.add(ControlLayoutEditorScreen(ControlRegion.BOTTOM_RIGHT))
      20 -> stack.add(ControlLayoutEditorScreen(ControlRegion.BOTTOM_LEFT))
      21 -> stack.add(ControlLayoutEditorScreen(ControlRegion.MORE_SHEET))
      22 -> stack.add(ControlLayoutEditorScreen(ControlRegion.PORTRAIT_BOTTOM))
      23 -> stack.add(SettingsSearchScreen)
      24 -> stack.add(FoldersPreferencesScreen)
      25 -> stack.add(PlayerPreferencesScreen)
      26 -> stack.add(GesturePreferencesScreen)
      27 -> stack.add(AppearancePreferencesScreen)
      // Code 28 is the last explicit case; any other value, including negatives or numbers above
      // 28, falls to the else branch and pushes DecoderPreferencesScreen.
      28 -> stack.add(PlayerControlsPreferencesScreen)
      else -> stack.add(DecoderPreferencesScreen)
    }
  }
}
