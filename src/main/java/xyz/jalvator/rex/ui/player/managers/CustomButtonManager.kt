package xyz.jalvator.rex.ui.player.managers

import android.content.Context
import android.util.Log
import `is`.xyz.jalvator.MPVLib
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences

/**
 * The user's custom player buttons: their Lua runs in the engine as one script, which answers a
 * script message per button (a tap, and a long press where the button has one). [customButtons]
 * lists the buttons the controls show, left-side slots first.
 */
class CustomButtonManager(
  private val context: Context,
  val playerPreferences: PlayerPreferences,
  val advancedPreferences: AdvancedPreferences,
) {
  /** One button as the controls show it. */
  data class CustomButtonState(
    val id: String,
    val label: String,
    val isLeft: Boolean,
    val hasLongPress: Boolean,
  )

  val _customButtons = MutableStateFlow<List<CustomButtonState>>(emptyList())
  val customButtons: StateFlow<List<CustomButtonState>> = _customButtons.asStateFlow()

  /** Where the buttons' script is written for the engine to load. */
  val scriptFile: File get() = File(File(context.filesDir, "scripts"), SCRIPT_NAME)

  /** Shows [buttons] and has the engine load [script] (the buttons' Lua); no buttons unload nothing. */
  fun load(buttons: List<CustomButtonState>, script: String) {
    _customButtons.value = buttons
    if (buttons.isEmpty() || !PlaybackManager.canAccessMpv()) return
    runCatching {
      scriptFile.parentFile?.mkdirs()
      scriptFile.writeText(script)
      MPVLib.command("load-script", scriptFile.path)
    }.onFailure { Log.e("CustomButtonManager", "Loading the custom buttons failed", it) }
  }

  fun callButton(id: String) {
    if (PlaybackManager.canAccessMpv()) MPVLib.command("script-message", tapMessage(id))
  }

  fun callButtonLongPress(id: String) {
    if (PlaybackManager.canAccessMpv()) MPVLib.command("script-message", longPressMessage(id))
  }

  companion object {
    const val SCRIPT_NAME = "custom_buttons.lua"

    /** [id] as it may stand in a script message name: letters, digits and underscores. */
    fun messageId(id: String): String = id.replace(Regex("[^A-Za-z0-9_]"), "_")

    fun tapMessage(id: String): String = "call_button_${messageId(id)}"

    fun longPressMessage(id: String): String = "call_button_${messageId(id)}_long"
  }
}
