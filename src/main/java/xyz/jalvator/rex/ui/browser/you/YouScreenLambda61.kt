/*
 * Draws an icon from the captured ImageVector, Color and title, and the classId fixed at
 * construction picks the layout. Values 0 and 1 lay out a full-width row with the tinted icon
 * followed by the title in the same color. Value 1 leaves the font weight to the typography style.
 * Any other value stacks two same-size icons in a Box. The secondary constructor reorders its
 * arguments and selects that layered branch with classId 2.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.player.VideoFiltersLambda0

// Icon content: classId 0 and 1 draw an icon-and-label row, any other value a layered icon.
@Suppress("LambdaLastParam", "ParameterNaming", "UNCHECKED_CAST")
class YouScreenLambda61(
  val icon: ImageVector,
  val color: Color,
  val title: String,
  val classId: Int,
) : @Composable () -> Unit {

  /**
   * Takes title before color and fixes classId at 2, which falls into the else branch, so callers
   * using it get the layered icon.
   */
  constructor(icon: ImageVector, title: String, color: Color) : this(icon, color, title, 2)

  @Composable
  override fun invoke() {
    when (classId) {
      0 -> {
        // The icon has a null content description because the title appears as text beside it.
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
          Text(
            text = title,
            color = color,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge,
          )
        }
      }
      1 -> {
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
          Text(
            text = title,
            color = color,
            style = MaterialTheme.typography.bodyLarge,
          )
        }
      }
      else -> {
        Box {
          // A black copy of the icon drawn through a graphics layer beneath the tinted icon.
          val layerBlock = remember { VideoFiltersLambda0(7) }
          Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp).graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit),
            tint = Color.Black,
          )
          // Box draws this icon second, so it sits above the black copy, and only this icon
          // carries the title as its content description.
          Icon(imageVector = icon, contentDescription = title, modifier = Modifier.size(24.dp), tint = color)
        }
      }
    }
  }
}
