/*
 * Builds the app's Material 3 typography from one bundled font resource, registered for every
 * weight from 100 to 900, so each style's weight selects an entry backed by the same file.
 * AppTypography copies each of the fifteen library typography tokens and changes only the font
 * family, keeping their sizes, line heights and weights. getTypography chooses between that and
 * the stock Material typography by its flag. The file-level suppression allows reading the
 * library-internal TypographyTokens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import xyz.jalvator.rex.R

// The bundled font in every weight it supports
private val AnuppariFamily = FontFamily(
  Font(R.font.anuppari, FontWeight.Thin),        // 100
  Font(R.font.anuppari, FontWeight.ExtraLight),  // 200
  Font(R.font.anuppari, FontWeight.Light),       // 300
  Font(R.font.anuppari, FontWeight.Normal),      // 400
  Font(R.font.anuppari, FontWeight.Medium),      // 500
  Font(R.font.anuppari, FontWeight.SemiBold),    // 600
  Font(R.font.anuppari, FontWeight.Bold),        // 700
  Font(R.font.anuppari, FontWeight.ExtraBold),   // 800
  Font(R.font.anuppari, FontWeight.Black),        // 900
)

// Material typography using the bundled font
val AppTypography = Typography(
  displayLarge = TypographyTokens.DisplayLarge.copy(fontFamily = AnuppariFamily),
  displayMedium = TypographyTokens.DisplayMedium.copy(fontFamily = AnuppariFamily),
  displaySmall = TypographyTokens.DisplaySmall.copy(fontFamily = AnuppariFamily),
  
  headlineLarge = TypographyTokens.HeadlineLarge.copy(fontFamily = AnuppariFamily),
  headlineMedium = TypographyTokens.HeadlineMedium.copy(fontFamily = AnuppariFamily),
  headlineSmall = TypographyTokens.HeadlineSmall.copy(fontFamily = AnuppariFamily),
  
  titleLarge = TypographyTokens.TitleLarge.copy(fontFamily = AnuppariFamily),
  titleMedium = TypographyTokens.TitleMedium.copy(fontFamily = AnuppariFamily),
  titleSmall = TypographyTokens.TitleSmall.copy(fontFamily = AnuppariFamily),
  
  bodyLarge = TypographyTokens.BodyLarge.copy(fontFamily = AnuppariFamily),
  bodyMedium = TypographyTokens.BodyMedium.copy(fontFamily = AnuppariFamily),
  bodySmall = TypographyTokens.BodySmall.copy(fontFamily = AnuppariFamily),
  
  labelLarge = TypographyTokens.LabelLarge.copy(fontFamily = AnuppariFamily),
  labelMedium = TypographyTokens.LabelMedium.copy(fontFamily = AnuppariFamily),
  labelSmall = TypographyTokens.LabelSmall.copy(fontFamily = AnuppariFamily)
)

// Default Material typography when the flag is set, otherwise the bundled font
fun getTypography(isAmoledTheme: Boolean): Typography {
    // A true flag constructs a new default Typography on each call, without the bundled font.
    return if (isAmoledTheme) {
        Typography()
    } else {
        // AppTypography is a top-level value built once, so every false call returns that same
        // instance.
        AppTypography
    }
}
