/*
 * The fixed list of theme presets, indexed by preset name, and the cache of the colour schemes
 * built from them. The list keeps presets in declaration order and the map is filled from it, so
 * both hold the same presets in the same order. (Kotlin form of ThemePresetsKt.java.)
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import java.util.concurrent.ConcurrentHashMap
import xyz.jalvator.rex.preview.R

/** The "Default" preset passes theme_default as both its title and its description. */
val PRESET_THEMES: List<ThemePresetDefinition> =
  listOf(
    ThemePresetDefinition("Default", R.string.theme_default, R.string.theme_default, Color(0xFF6750A4), "TONAL_SPOT"),
    ThemePresetDefinition("Warm", R.string.theme_preset_warm, R.string.theme_preset_warm_desc, Color(0xFFFF6B35), "VIBRANT"),
    ThemePresetDefinition("Cool", R.string.theme_preset_cool, R.string.theme_preset_cool_desc, Color(0xFF1E88E5), "VIBRANT"),
    ThemePresetDefinition("Forest", R.string.theme_preset_forest, R.string.theme_preset_forest_desc, Color(0xFF2E7D32), "TONAL_SPOT"),
    ThemePresetDefinition("Rose", R.string.theme_preset_rose, R.string.theme_preset_rose_desc, Color(0xFFE91E63), "VIBRANT"),
    ThemePresetDefinition("Monochrome", R.string.theme_preset_monochrome, R.string.theme_preset_monochrome_desc, Color(0xFF757575), "MONOCHROME"),
    ThemePresetDefinition("Lavender", R.string.theme_preset_lavender, R.string.theme_preset_lavender_desc, Color(0xFF7C4DFF), "EXPRESSIVE"),
    ThemePresetDefinition("Ocean", R.string.theme_preset_ocean, R.string.theme_preset_ocean_desc, Color(0xFF006064), "VIBRANT"),
    ThemePresetDefinition("Aurora", R.string.theme_preset_aurora, R.string.theme_preset_aurora_desc, Color(0xFF00C853), "VIBRANT"),
    ThemePresetDefinition("Amber", R.string.theme_preset_amber, R.string.theme_preset_amber_desc, Color(0xFFFF6F00), "VIBRANT"),
    ThemePresetDefinition("Crimson", R.string.theme_preset_crimson, R.string.theme_preset_crimson_desc, Color(0xFFB71C1C), "VIBRANT"),
    ThemePresetDefinition("Emerald", R.string.theme_preset_emerald, R.string.theme_preset_emerald_desc, Color(0xFF00897B), "VIBRANT"),
    ThemePresetDefinition("Mint", R.string.theme_preset_mint, R.string.theme_preset_mint_desc, Color(0xFF0097A7), "EXPRESSIVE"),
  )

/** Keys are preset names; insertion order follows PRESET_THEMES. */
val PRESET_THEMES_MAP: LinkedHashMap<String, ThemePresetDefinition> =
  PRESET_THEMES.associateByTo(LinkedHashMap()) { it.name }

/** Colour schemes built from presets, keyed by preset name and light or dark; starts empty. */
val presetCache = ConcurrentHashMap<String, ColorScheme>()
