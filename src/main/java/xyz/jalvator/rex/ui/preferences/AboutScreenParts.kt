/*
 * Small pieces the About screen draws with: the category column around its header row, the header
 * row's colours and the app name in a moving gradient.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A group of preference rows, set off from the next group. */
@Composable
fun PreferenceCategory(content: @Composable ColumnScope.() -> Unit) {
  Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), content = content)
}

/** Colours of a list item drawn on its parent's own background. */
@Composable
fun parentItemColor(): ListItemColors = ListItemDefaults.colors(containerColor = Color.Transparent)

/** [text] filled with a horizontal gradient of [colors], shifted across the text by [offset] (0 to 1). */
@Composable
fun GradientText(text: String, style: TextStyle, colors: List<Color>, offset: Float) {
  val width = 600f
  val start = offset * width
  Text(
    text = text,
    style = style.copy(brush = Brush.linearGradient(colors, start = Offset(start - width, 0f), end = Offset(start + width, 0f))),
  )
}
