package xyz.jalvator.rex.ui.preferences

import kotlinx.serialization.Serializable

/**
 * One custom player button: [content] is the Lua run on a tap, [longPressContent] on a long press
 * and [onStartup] once when playback starts; a disabled button is kept but not shown.
 */
@Serializable
data class CustomButton(
  val id: String,
  val title: String,
  val content: String,
  val longPressContent: String = "",
  val onStartup: String = "",
  val enabled: Boolean = true,
)
