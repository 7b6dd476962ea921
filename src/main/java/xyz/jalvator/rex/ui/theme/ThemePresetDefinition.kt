/*
 * One selectable colour-theme preset: its key name, title and description string resources, a
 * seed colour and a palette style name. (Kotlin form of ThemePresetDefinition.java.)
 */
package xyz.jalvator.rex.ui.theme

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class ThemePresetDefinition(
  val name: String,
  @StringRes val titleRes: Int,
  @StringRes val descRes: Int,
  val seedColor: Color,
  val paletteStyle: String,
)
