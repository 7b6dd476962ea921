package xyz.jalvator.rex.preferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

/** Resolved surface colors and border for a control button. */
data class ControlSurfaceColors(
    val surface: Color,
    val content: Color,
    val border: BorderStroke?,
    val useGlass: Boolean = false,
    val glassBackground: Color = Color.Transparent,
    val glassBorder: Color = Color.Transparent,
)
