/*
 * A settings group: an optional title above a stack of cards, one RexSettingsRow per item, with
 * rounder outer corners than the joints between cards. (Moved from SliderItem.kt, where it stood,
 * to wait apart for HapticUtils, which the row's press scale uses.)
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import xyz.jalvator.rex.ui.icons.MaterialSymbolIcon
import xyz.jalvator.rex.ui.icons.RexIcon
import xyz.jalvator.rex.utils.HapticUtils

/**
 * Lays out an optional primary-coloured title above a stack of flat cards, one per item, with 3 dp
 * between cards. animateContentSize animates the stack's height when items are added or removed.
 */
@Composable
fun RexSettingsGroup(
  title: String?,
  items: List<RexSettingsItem>,
  modifier: Modifier = Modifier,
  containerColor: Color,
  badgeShape: Shape,
  outerCornerRadius: Dp = 20.dp,
  innerCornerRadius: Dp = 4.dp,
) {
  Column(modifier = modifier.fillMaxWidth()) {
    if (title != null) {
      Text(
        text = title,
        modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
      )
    }
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .animateContentSize(),
      verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
      items.forEachIndexed { index, item ->
        // Outer corners are rounded more strongly than the joints between items
        val shape = when {
          // For three items: the first card has 20 dp top corners and 4 dp bottom corners, the
          // middle card has 4 dp all round, and the last card mirrors the first. A single item is
          // rounded 20 dp on every corner.
          items.size == 1 -> RoundedCornerShape(outerCornerRadius)
          index == 0 -> RoundedCornerShape(
            topStart = outerCornerRadius,
            topEnd = outerCornerRadius,
            bottomEnd = innerCornerRadius,
            bottomStart = innerCornerRadius,
          )
          index == items.size - 1 -> RoundedCornerShape(
            topStart = innerCornerRadius,
            topEnd = innerCornerRadius,
            bottomEnd = outerCornerRadius,
            bottomStart = outerCornerRadius,
          )
          else -> RoundedCornerShape(innerCornerRadius)
        }
        Card(
          modifier = Modifier.fillMaxWidth(),
          shape = shape,
          colors = CardDefaults.cardColors(containerColor = containerColor),
          elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
          RexSettingsRow(item = item, shape = badgeShape)
        }
      }
    }
  }
}

/**
 * Draws one settings entry: an optional coloured badge, a title and an optional description, and a
 * trailing chevron. The whole row scales while it is pressed.
 */
@Composable
fun RexSettingsRow(
  item: RexSettingsItem,
  modifier: Modifier = Modifier,
  shape: Shape,
) {
  val icon = item.icon
  val interactionSource = remember { MutableInteractionSource() }
  // The same interactionSource is handed to clickable below, so press events on the row drive the
  // scale value that graphicsLayer reads.
  val pressScale = HapticUtils.pressScale(interactionSource)

  // Without an explicit palette the badge colour is picked from the icon name
  var palette = item.palette ?: run {
    // The icon name is lowercased with Locale.ROOT so matching does not depend on the device
    // language. Any other icon type, including no icon, yields an empty name and falls through to
    // Indigo. The checks run in order and the first match wins. For example, a name containing
    // "video_library" picks SkyBlue through "video" before the later "library" rule is reached.
    val iconName = when (icon) {
      is MaterialSymbolIcon -> icon.name.lowercase(Locale.ROOT)
      is ImageVector -> icon.name.lowercase(Locale.ROOT)
      else -> ""
    }
    when {
      "palette" in iconName || "theme" in iconName || "color" in iconName -> SettingsPalettes.Purple
      "play" in iconName || "video" in iconName || "aspect" in iconName -> SettingsPalettes.SkyBlue
      "layout" in iconName || "quilt" in iconName || "view" in iconName -> SettingsPalettes.Teal
      "audio" in iconName || "volume" in iconName || "sound" in iconName -> SettingsPalettes.Rose
      "subtitle" in iconName || "sub" in iconName || "text" in iconName -> SettingsPalettes.Cyan
      "folder" in iconName || "storage" in iconName || "file" in iconName || "library" in iconName ->
        SettingsPalettes.Yellow
      "gesture" in iconName || "touch" in iconName -> SettingsPalettes.Emerald
      "decoder" in iconName || "memory" in iconName || "hardware" in iconName -> SettingsPalettes.Lime
      "code" in iconName || "advanced" in iconName -> SettingsPalettes.Indigo
      "info" in iconName || "about" in iconName -> SettingsPalettes.Slate
      "download" in iconName || "cloud" in iconName -> SettingsPalettes.Coral
      else -> SettingsPalettes.Indigo
    }
  }
  // In dark theme the palette is rebuilt with its dark values in both the light and the dark
  // slots, so container and tint below read the dark colours.
  if (isSystemInDarkTheme()) {
    palette = SettingsBadgePalette(palette.darkContainer, palette.darkTint, palette.darkContainer, palette.darkTint)
  }
  // Animating both colours smooths changes in the palette, for example when the theme switches.
  val iconBackground by animateColorAsState(palette.container, label = "rex_settings_icon_bg")
  val iconTint by animateColorAsState(palette.tint, label = "rex_settings_icon_tint")

  Row(
    modifier = modifier
      .fillMaxWidth()
      .graphicsLayer {
        scaleX = pressScale.value
        scaleY = pressScale.value
      }
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = item.onClick != null,
        onClick = { item.onClick?.invoke() },
      )
      .padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 40 dp badge is drawn for any non-null icon; the glyph inside it for an ImageVector or a
    // MaterialSymbolIcon.
    if (icon != null) {
      Surface(
        modifier = Modifier.size(40.dp),
        shape = shape,
        color = iconBackground,
      ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          if (icon is ImageVector) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
          } else if (icon is MaterialSymbolIcon) {
            RexIcon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
          }
        }
      }
      Spacer(Modifier.width(14.dp))
    }
    Column(Modifier.weight(1f)) {
      // The title and description are composable slots, so ProvideTextStyle sets their default
      // style without the item having to pass one.
      ProvideTextStyle(
        MaterialTheme.typography.titleMedium.copy(
          color = MaterialTheme.colorScheme.onSurface,
          fontWeight = FontWeight.SemiBold,
        ),
      ) {
        item.title()
      }
      val description = item.description
      if (description != null) {
        Spacer(Modifier.height(2.dp))
        ProvideTextStyle(
          MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
        ) {
          description()
        }
      }
    }
    Spacer(Modifier.width(8.dp))
    // The chevron is drawn on every row, whether or not the row is clickable.
    Icon(
      Icons.AutoMirrored.Outlined.KeyboardArrowRight,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
    )
  }
}
