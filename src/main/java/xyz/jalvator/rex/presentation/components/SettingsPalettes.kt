/*
 * The fixed set of badge palettes the settings screens pick from. Arguments follow the
 * constructor's order: light container, light tint, dark container, dark tint; each dark pair is
 * its own set of values, not derived from the light pair. (Kotlin form of SettingsPalettes.java.)
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.ui.graphics.Color

object SettingsPalettes {
  // Warm
  val Amber = SettingsBadgePalette(Color(0xFFFFDCBE), Color(0xFF7C4113), Color(0xFF5A3215), Color(0xFFFFDCBE))
  val Yellow = SettingsBadgePalette(Color(0xFFFFF0A4), Color(0xFF624F00), Color(0xFF4A3C00), Color(0xFFFFE96B))
  val Coral = SettingsBadgePalette(Color(0xFFFFD8E2), Color(0xFF962846), Color(0xFF5E2033), Color(0xFFFFC2D0))

  val Emerald = SettingsBadgePalette(Color(0xFFC4EED0), Color(0xFF18532A), Color(0xFF16402A), Color(0xFFA8D9B8))
  val Cyan = SettingsBadgePalette(Color(0xFFC0EAE6), Color(0xFF006A6F), Color(0xFF004F52), Color(0xFFA6E8E2))
  val Teal = SettingsBadgePalette(Color(0xFFBCEBEB), Color(0xFF006874), Color(0xFF004A52), Color(0xFFA0E7E7))

  val SkyBlue = SettingsBadgePalette(Color(0xFFC2E7FF), Color(0xFF004D77), Color(0xFF00395B), Color(0xFFA9DDFF))
  val Indigo = SettingsBadgePalette(Color(0xFFD6E3FF), Color(0xFF1D5FA9), Color(0xFF1A3A63), Color(0xFFBFD8FF))

  val Purple = SettingsBadgePalette(Color(0xFFEEDCFF), Color(0xFF5D367B), Color(0xFF3F2A55), Color(0xFFE3C9FF))
  val Lime = SettingsBadgePalette(Color(0xFFE0F3B8), Color(0xFF3B5606), Color(0xFF2C3D0A), Color(0xFFCFE9A4))
  val Slate = SettingsBadgePalette(Color(0xFFE2E2E6), Color(0xFF44474E), Color(0xFF383A40), Color(0xFFD5D7DE))

  val Rose = SettingsBadgePalette(Color(0xFFF7D8EB), Color(0xFF82276C), Color(0xFF57204A), Color(0xFFFFC4E4))
}
