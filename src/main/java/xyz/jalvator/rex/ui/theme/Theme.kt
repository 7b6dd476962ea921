package xyz.jalvator.rex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.color.utilities.Hct
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.preference.collectAsState

/** The colour themes offered in the appearance settings, one per preset of the same name. */
enum class AppTheme {
  Default,
  Warm,
  Cool,
  Forest,
  Rose,
  Monochrome,
  Lavender,
  Ocean,
  Aurora,
  Amber,
  Crimson,
  Emerald,
  Mint,
  ;

  val preset: ThemePresetDefinition
    get() = PRESET_THEMES_MAP.getValue(name)
}

/**
 * The app's Material theme: the chosen preset's colours, light or dark after [darkMode], with pure
 * black backgrounds in dark [amoledMode]; the bundled font unless [useSystemFont]. The arguments
 * are the appearance settings (AppearancePreferences.darkMode, appTheme, amoledMode and
 * useSystemFont); left out, they give the default preset following the system.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AppTheme(
  darkMode: DarkMode = DarkMode.System,
  appTheme: AppTheme = AppTheme.Default,
  amoledMode: Boolean = false,
  useSystemFont: Boolean = false,
  content: @Composable () -> Unit,
) {
  val isDark =
    when (darkMode) {
      DarkMode.Dark -> true
      DarkMode.Light -> false
      DarkMode.System -> isSystemInDarkTheme()
    }
  val scheme = remember(appTheme, isDark, amoledMode) { appColorScheme(appTheme, isDark, amoledMode) }
  ThemeTransitionContent {
    MaterialTheme(scheme, MotionScheme.expressive(), AppShapes, getTypography(useSystemFont), content)
  }
}

/** The theme of secondary activities (media info): the app theme. */
@Composable
fun MpvexTheme(content: @Composable () -> Unit) {
  val preferences = koinInject<AppearancePreferences>()
  val darkMode by preferences.darkMode.collectAsState()
  val appTheme by preferences.appTheme.collectAsState()
  val amoledMode by preferences.amoledMode.collectAsState()
  val useSystemFont by preferences.useSystemFont.collectAsState()
  AppTheme(darkMode, appTheme, amoledMode, useSystemFont, content)
}

/** The theme of the player's controls, drawn over video: the app theme, always dark. */
@Composable
fun MpvexPlayerTheme(content: @Composable () -> Unit) {
  val preferences = koinInject<AppearancePreferences>()
  val appTheme by preferences.appTheme.collectAsState()
  val amoledMode by preferences.amoledMode.collectAsState()
  val useSystemFont by preferences.useSystemFont.collectAsState()
  AppTheme(DarkMode.Dark, appTheme, amoledMode, useSystemFont, content)
}

/**
 * The colour scheme of [theme]: built once per preset and light or dark from the preset's seed
 * and palette style, then kept in presetCache. AMOLED mode turns the dark background and surface
 * pure black.
 */
fun appColorScheme(theme: AppTheme, isDark: Boolean, amoled: Boolean = false): ColorScheme {
  val preset = theme.preset
  val scheme =
    presetCache.getOrPut("${preset.name}:$isDark") {
      ColorExtractor.createDynamicScheme(Hct.fromInt(preset.seedColor.toArgb()), preset.paletteStyle, isDark)
    }
  return if (amoled && isDark) scheme.copy(background = Color.Black, surface = Color.Black) else scheme
}
