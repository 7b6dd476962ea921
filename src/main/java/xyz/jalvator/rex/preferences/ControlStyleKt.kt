/*
 * Provides the current control style to the composition and resolves it into colors and a border
 * for one button. surfaceColors chooses, in order, a transparent surface with colored content, a
 * glass look with faint white fill and outline, or a tinted theme surface with an optional
 * outline. Every alpha scales with the style's opacities. It must run inside a composition because
 * it reads MaterialTheme.
 */
@file:JvmName("ControlStyleKt")

package xyz.jalvator.rex.preferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.theme.controlColor

/** Control style provided to the composition. */
val LocalControlStyle = staticCompositionLocalOf { ControlStyle.Default }

/**
 * Computes the colors and border for a control surface.
 *
 * @param cardsMode Keeps the surface even when [ControlStyle.showBackground] is off.
 */
@Composable
fun ControlStyle.surfaceColors(
    highlighted: Boolean = false,
    cardsMode: Boolean = false,
    glass: Boolean = false,
    primaryAccent: Boolean = false,
): ControlSurfaceColors {
    val isHighlighted = highlighted
    val isCardsMode = cardsMode
    val isGlass = glass
    val isPrimary = primaryAccent
    val showBg = showBackground

    // Highlighted controls, and controls with the background off outside cards mode, get no fill
    // or border. Because && binds tighter than ||, highlighting wins even in cards mode.
    if (!showBg && !isCardsMode || isHighlighted) {
        val contentColor = when {
            isPrimary -> MaterialTheme.colorScheme.primary
            isHighlighted -> if (showBg) MaterialTheme.colorScheme.onSurface else controlColor
            else -> controlColor
        }
        return ControlSurfaceColors(
            surface = Color.Transparent,
            content = contentColor,
            border = null,
            useGlass = false,
            glassBackground = Color.Transparent,
            glassBorder = Color.Transparent,
        )
    }

    // Both opacities are clamped so stored values cannot push an alpha above 1 or below 0. With
    // showBorder off, stroke is 0, which later removes the border.
    val bgAlpha = backgroundOpacity.coerceIn(0f, 1f)
    val stroke = if (showBorder) borderOpacity.coerceIn(0f, 1f) else 0f

    // Glass style: transparent surface with a faint white fill and outline
    if (isGlass) {
        val glassSurfaceColor = Color.White
        return ControlSurfaceColors(
            surface = Color.Transparent,
            content = glassSurfaceColor,
            border = null,
            useGlass = true,
            glassBackground = Color.White.copy(alpha = 0.05f * bgAlpha),
            // white outline scaled by the border opacity
            glassBorder = glassSurfaceColor.copy(alpha = 0.15f * stroke),
        )
    }

    // With the default backgroundOpacity of 0.55, the surfaceContainer alpha is 0.55 * 0.55 =
    // 0.3025.
    val surface = if (isPrimary) {
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f * bgAlpha)
    } else {
        MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f * bgAlpha)
    }

    val content = if (isPrimary) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    // A borderOpacity of 0.4 gives outlineVariant an alpha of 0.16. A zero stroke returns null
    // instead of an invisible BorderStroke.
    val border = if (stroke <= 0f) {
        null
    } else {
        val outline = if (isPrimary) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.2f * stroke)
        } else {
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f * stroke)
        }
        BorderStroke(controlBorderWidth.dp, outline)
    }

    return ControlSurfaceColors(surface, content, border)
}

/** Width of control borders in dp. */
val controlBorderWidth = 1f
