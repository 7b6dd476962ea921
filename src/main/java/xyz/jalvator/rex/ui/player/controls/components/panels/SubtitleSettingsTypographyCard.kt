/*
 * Sets the primary and secondary subtitle fonts in mpv to the same family. When that family is the
 * resolved system CJK font and either slot held something else before, it forces mpv to reload
 * fonts by rewriting sub-fonts-dir.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import android.content.Context
import android.util.Log

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.utils.media.SystemCjkFontResolver

/**
 * A value of "/fonts" becomes "/fonts/" and "/fonts/" becomes "/fonts", while "/" trims to empty
 * and is dropped as null.
 */
fun rebuildSubtitleRenderer(): Unit {
    // Toggling the trailing slash changes the property value, which makes mpv rebuild the renderer
    val subFontsDir = MPVLib.getPropertyString("sub-fonts-dir")
        ?.takeIf(String::isNotBlank)
        ?.let { path ->
            path.takeIf { it.endsWith("/") }?.trimEnd('/') ?: "$path/"
        }
        ?.takeIf(String::isNotEmpty)

    // Null here means the property is unset or blank, or held only slashes, so nothing is written.
    if (subFontsDir == null) {
        Log.w("SubtitleFont", "sub-fonts-dir unavailable; subtitle renderer not rebuilt")
        return
    }

    MPVLib.setPropertyString("sub-fonts-dir", subFontsDir)
}

fun setSubtitleFont(context: Context, name: String): Unit {
    // Both values are read before the writes below so the rebuild check can compare against the
    // earlier fonts.
    val beforeSubFont = MPVLib.getPropertyString("sub-font")
    val beforeSecondaryFont = MPVLib.getPropertyString("secondary-sub-font")

    val cjkFont = SystemCjkFontResolver.resolve(context)
    // With no CJK font resolved, this name is empty, so a blank request writes empty font names.
    val cjkFontName = cjkFont?.familyName ?: ""
    // A blank font name falls back to the resolved system CJK font family
    val effectiveName = name.ifBlank { cjkFontName }

    MPVLib.setPropertyString("sub-font", effectiveName)
    MPVLib.setPropertyString("secondary-sub-font", effectiveName)

    // Rebuild the renderer when switching to the CJK font from a different one
    if (effectiveName == cjkFontName && (beforeSubFont != cjkFontName || beforeSecondaryFont != cjkFontName)) {
        rebuildSubtitleRenderer()
    }
}
