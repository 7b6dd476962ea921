/*
 * Builds one app-wide `Typography` that puts a single font family, made of nine weights, on every
 * standard Material text style. The emphasized styles keep the unmodified token styles.
 * `getTypography` chooses between this shared instance and a default Material `Typography` based
 * on a greyscale flag.
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import coil.decode.DecodeUtils

/**
 * A top-level `val`, built once when the file's class initializes and then shared by every caller
 * of `getTypography`.
 */
val AppTypography: Typography =
    run {
        // One font per weight from `Thin` to `Black`, so each `FontWeight` a style asks for has
        // its own entry in the family.
        val fontFamily =
            FontListFontFamily(
                arrayOf<ResourceFont>(
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Thin),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.ExtraLight),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Light),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Normal),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Medium),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.SemiBold),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Bold),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.ExtraBold),
                    DecodeUtils.`Font_YpTlLL0$default`(FontWeight.Black),
                ).asList(),
            )
        // Only the fifteen standard styles get `copy(fontFamily = fontFamily)`. The emphasized
        // styles receive the raw tokens, so they keep whatever family the tokens define.
        Typography(
            displayLarge = TypographyTokens.DisplayLarge.copy(fontFamily = fontFamily),
            displayMedium = TypographyTokens.DisplayMedium.copy(fontFamily = fontFamily),
            displaySmall = TypographyTokens.DisplaySmall.copy(fontFamily = fontFamily),
            headlineLarge = TypographyTokens.HeadlineLarge.copy(fontFamily = fontFamily),
            headlineMedium = TypographyTokens.HeadlineMedium.copy(fontFamily = fontFamily),
            headlineSmall = TypographyTokens.HeadlineSmall.copy(fontFamily = fontFamily),
            titleLarge = TypographyTokens.TitleLarge.copy(fontFamily = fontFamily),
            titleMedium = TypographyTokens.TitleMedium.copy(fontFamily = fontFamily),
            titleSmall = TypographyTokens.TitleSmall.copy(fontFamily = fontFamily),
            bodyLarge = TypographyTokens.BodyLarge.copy(fontFamily = fontFamily),
            bodyMedium = TypographyTokens.BodyMedium.copy(fontFamily = fontFamily),
            bodySmall = TypographyTokens.BodySmall.copy(fontFamily = fontFamily),
            labelLarge = TypographyTokens.LabelLarge.copy(fontFamily = fontFamily),
            labelMedium = TypographyTokens.LabelMedium.copy(fontFamily = fontFamily),
            labelSmall = TypographyTokens.LabelSmall.copy(fontFamily = fontFamily),
            displayLargeEmphasized = TypographyTokens.DisplayLarge,
            displayMediumEmphasized = TypographyTokens.DisplayMedium,
            displaySmallEmphasized = TypographyTokens.DisplaySmall,
            headlineLargeEmphasized = TypographyTokens.HeadlineLarge,
            headlineMediumEmphasized = TypographyTokens.HeadlineMedium,
            headlineSmallEmphasized = TypographyTokens.HeadlineSmall,
            titleLargeEmphasized = TypographyTokens.TitleLarge,
            titleMediumEmphasized = TypographyTokens.TitleMedium,
            titleSmallEmphasized = TypographyTokens.TitleSmall,
            bodyLargeEmphasized = TypographyTokens.BodyLarge,
            bodyMediumEmphasized = TypographyTokens.BodyMedium,
            bodySmallEmphasized = TypographyTokens.BodySmall,
            labelLargeEmphasized = TypographyTokens.LabelLarge,
            labelMediumEmphasized = TypographyTokens.LabelMedium,
            labelSmallEmphasized = TypographyTokens.LabelSmall,
        )
    }

/**
 * When `isGreyscale` is true, each call builds a fresh default `Typography` without the custom
 * family; when false, it returns the shared `AppTypography` instance.
 */
fun getTypography(isGreyscale: Boolean): Typography = if (isGreyscale) Typography() else AppTypography
