/*
 * Checks the app theme in two ways. AppTheme is applied in a plain ComponentActivity, with the
 * scheme and typography captured from inside its content. appColorScheme and getTypography are
 * also called directly for the preset, dark, AMOLED and font rules.
 */
package xyz.jalvator.rex.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
  @Test
  fun appThemeAppliesTheChosenPresetDarkModeAndFont() {
    var scheme: ColorScheme? = null
    var typography: Typography? = null
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
      AppTheme(darkMode = DarkMode.Dark, appTheme = AppTheme.Forest, useSystemFont = true) {
        scheme = MaterialTheme.colorScheme
        typography = MaterialTheme.typography
      }
    }
    // Running the main looper lets the content compose before the captured values are read.
    ShadowLooper.idleMainLooper()
    assertEquals(appColorScheme(AppTheme.Forest, isDark = true), scheme)
    assertTrue(scheme!!.background.luminance() < 0.2f)
    // With useSystemFont set, the typography differs from the bundled AppTypography, which
    // getTypography(false) returns as that same instance.
    assertNotEquals(AppTypography, typography)
  }

  @Test
  fun presetSchemesFollowSeedStyleAndAmoled() {
    val light = appColorScheme(AppTheme.Default, isDark = false)
    assertTrue(light.background.luminance() > 0.8f)
    assertNotEquals(light.primary, appColorScheme(AppTheme.Crimson, isDark = false).primary)
    // Monochrome builds a grey primary; AMOLED blackens only dark schemes.
    val mono = appColorScheme(AppTheme.Monochrome, isDark = true).primary
    assertTrue(mono.red == mono.green && mono.green == mono.blue)
    assertEquals(Color.Black, appColorScheme(AppTheme.Ocean, isDark = true, amoled = true).background)
    assertNotEquals(Color.Black, appColorScheme(AppTheme.Ocean, isDark = false, amoled = true).background)
    assertSame(AppTypography, getTypography(false))
  }
}
