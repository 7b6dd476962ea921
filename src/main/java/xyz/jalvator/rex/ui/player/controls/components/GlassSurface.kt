/*
 * The frosted "glass" look of the player controls: the background, inner highlight and shadow
 * and border that glassContentDrawer paints around the content.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** [borderWidth] is taken for the callers that give one; the drawer strokes 1 dp. */
fun Modifier.glassSurface(
  shape: RoundedCornerShape,
  backgroundColor: Color,
  borderColor: Color,
  borderWidth: Dp,
  shadowColor: Color,
  innerHighlightColor: Color,
  innerShadowColor: Color,
): Modifier =
  drawWithContent(glassContentDrawer(backgroundColor, borderColor, shape, shadowColor, innerShadowColor, innerHighlightColor))

fun Modifier.glassSurface(
  shape: RoundedCornerShape,
  backgroundColor: Color,
  borderColor: Color,
  shadowColor: Color,
  innerHighlightColor: Color,
  innerShadowColor: Color,
): Modifier =
  drawWithContent(glassContentDrawer(backgroundColor, borderColor, shape, shadowColor, innerShadowColor, innerHighlightColor))
