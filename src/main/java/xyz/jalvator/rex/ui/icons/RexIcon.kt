/*
 * Draws a MaterialSymbolIcon. The Material Symbols font is not shipped, so each symbol is drawn
 * with the Material icon of the same name (snake_case name to PascalCase icon, auto-mirrored first,
 * filled or outlined after the icon's fill), looked up once and kept in RexIconFontCache. A name
 * with no such icon draws a plain filled square. Weight, grade and optical size have no vector
 * counterpart and are not drawn.
 */
package xyz.jalvator.rex.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

@Composable
fun RexIcon(
  icon: MaterialSymbolIcon,
  contentDescription: String? = null,
  modifier: Modifier = Modifier,
  filled: Boolean = icon.filled,
  tint: Color = LocalContentColor.current,
) {
  Icon(icon.copy(filled = filled).imageVector(), contentDescription, modifier, tint)
}

/** The vector drawn for this symbol, resolved once per icon. */
fun MaterialSymbolIcon.imageVector(): ImageVector =
  RexIconFontCache.cache.getOrPut(this) { resolveVector() } as ImageVector

private fun MaterialSymbolIcon.resolveVector(): ImageVector {
  val iconName = name.split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
  val style = if (filled) "filled" else "outlined"
  val candidates =
    listOf(
      "automirrored.$style" to (if (filled) Icons.AutoMirrored.Filled else Icons.AutoMirrored.Outlined),
      style to (if (filled) Icons.Filled else Icons.Outlined),
    )
  for ((pkg, receiver) in candidates) {
    val vector =
      runCatching {
          Class.forName("androidx.compose.material.icons.$pkg.${iconName}Kt")
            .getMethod("get$iconName", receiver.javaClass)
            .invoke(null, receiver) as ImageVector
        }
        .getOrNull()
    if (vector != null) return vector
  }
  return PlaceholderIcon
}

private val PlaceholderIcon: ImageVector =
  ImageVector.Builder("RexIcon.Placeholder", 24.dp, 24.dp, 24f, 24f)
    .addPath(
      PathData {
        moveTo(5f, 5f)
        horizontalLineTo(19f)
        verticalLineTo(19f)
        horizontalLineTo(5f)
        close()
      },
      fill = SolidColor(Color.Black),
    )
    .build()
