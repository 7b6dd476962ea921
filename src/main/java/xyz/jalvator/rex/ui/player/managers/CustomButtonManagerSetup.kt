package xyz.jalvator.rex.ui.player.managers

import xyz.jalvator.rex.ui.preferences.CustomButton

/** The left slots come first in the eight custom-button slots (L1-L4, then R1-R4). */
private const val LEFT_SLOTS = 4

/**
 * Reads the custom-button slots and loads the enabled buttons that have Lua, when Lua scripts are
 * enabled; otherwise no button shows.
 */
fun CustomButtonManager.setup() {
  val slots = playerPreferences.customButtons.get().slots
  val buttons =
    if (!advancedPreferences.enableLuaScripts.get()) {
      emptyList()
    } else {
      slots.withIndex().mapNotNull { (slot, button) -> button?.takeIf { it.enabled && it.content.isNotBlank() }?.let { slot to it } }
    }
  load(
    buttons.map { (slot, button) ->
      CustomButtonManager.CustomButtonState(button.id, button.title.ifBlank { button.id }, slot < LEFT_SLOTS, button.longPressContent.isNotBlank())
    },
    customButtonScript(buttons.map { it.second }),
  )
}

/** The Lua that answers each button's script messages and runs the start-up code on the first file loaded. */
fun customButtonScript(buttons: List<CustomButton>): String =
  buildString {
    for (button in buttons) {
      append("mp.register_script_message(\"").append(CustomButtonManager.tapMessage(button.id)).append("\", function()\n")
      append(button.content).append("\nend)\n")
      if (button.longPressContent.isNotBlank()) {
        append("mp.register_script_message(\"").append(CustomButtonManager.longPressMessage(button.id)).append("\", function()\n")
        append(button.longPressContent).append("\nend)\n")
      }
    }
    val startup = buttons.map { it.onStartup }.filter { it.isNotBlank() }
    if (startup.isNotEmpty()) {
      append("local started = false\n")
      append("mp.register_event(\"file-loaded\", function()\n")
      append("if started then return end\nstarted = true\n")
      startup.forEach { append(it).append('\n') }
      append("end)\n")
    }
  }
