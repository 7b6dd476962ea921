/*
 * A fixed scale of eight dp spacing steps, 4, 8, 12, 16, 24, 32, 48 and 64, published through a
 * static composition local. (Kotlin form of Spacing.java and SpacingKt.java.)
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
  val extraSmall: Dp = 4.dp,
  val smaller: Dp = 8.dp,
  val small: Dp = 12.dp,
  val medium: Dp = 16.dp,
  val large: Dp = 24.dp,
  val larger: Dp = 32.dp,
  val extraLarge: Dp = 48.dp,
  val largest: Dp = 64.dp,
)

/** Falls back to the default scale where no provider sets one. */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

val spacing: Spacing
  @Composable @ReadOnlyComposable get() = LocalSpacing.current
