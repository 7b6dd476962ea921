/*
 * Draws the player's icon buttons and the rounded dock that groups them. Both are styled from the
 * current control style and from two appearance preferences read through Koin-injected
 * AppearancePreferences. ControlsGroup sets LocalInControlsDock to true for its children, so each
 * ControlsButton inside it asks surfaceColors for the inline-cluster palette instead of the
 * standalone one. A button takes its fill, icon color and border from that palette unless tint is
 * set, in which case it uses an accent set computed here. Every click or long click fires the
 * shared LocalPlayerButtonsClickEvent callback before the button's own handler.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.LocalControlStyle
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preferences.surfaceColors
import xyz.jalvator.rex.ui.player.controls.LocalPlayerButtonsClickEvent
import xyz.jalvator.rex.utils.HapticUtils

/** True while composing inside [ControlsGroup]. */
val LocalInControlsDock: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Renders one icon button. Setting enabled to false still draws the button but attaches no click
 * handlers and no press-scale effect.
 */
@Composable
fun ControlsButton(
  icon: ImageVector,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  onLongClick: (() -> Unit)? = null,
  onDoubleClick: (() -> Unit)? = null,
  contentDescription: String? = null,
  tint: Boolean = false,
  enabled: Boolean = true,
) {
  val interactionSource = remember { MutableInteractionSource() }
  val playerPreferences = koinInject<AppearancePreferences>()
  val enableGlassControls by playerPreferences.enableGlassPlayerControls.collectAsState()
  val matchControlsToTheme by playerPreferences.matchPlayerControlsToTheme.collectAsState()
  val controlStyle = LocalControlStyle.current
  // This is true only when a ControlsGroup is an ancestor, and it is passed as cardsMode so
  // grouped buttons get colors meant to sit on the dock's surface.
  val groupLevelHost = LocalInControlsDock.current
  val externalOnClick = LocalPlayerButtonsClickEvent.current

  val shape = RoundedCornerShape(controlStyle.cornerRadiusDp.dp)
  val palette = controlStyle.surfaceColors(
    cardsMode = groupLevelHost,
    glass = enableGlassControls,
    primaryAccent = matchControlsToTheme,
  )

  val backgroundAlpha = controlStyle.backgroundOpacity

  // Fill, content and border used by tinted buttons instead of the shared palette
  val bgColor = when {
    // Order matters here: a hidden background wins over glass, and glass wins over theme matching.
    // For example, with backgroundOpacity 0.5 and glass on, the fill is white at alpha 0.1.
    !controlStyle.showBackground -> Color.Transparent
    enableGlassControls -> Color.White.copy(alpha = backgroundAlpha * 0.2f)
    matchControlsToTheme ->
      MaterialTheme.colorScheme.secondaryContainer.copy(alpha = backgroundAlpha * 0.85f)
    else -> MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = backgroundAlpha * 0.9f)
  }

  // The icon color follows the same order, except that a hidden background only changes the color
  // in theme-matching mode, where secondary replaces onSecondaryContainer because there is no
  // container behind it.
  val effectiveIconTint = when {
    enableGlassControls -> Color.White
    matchControlsToTheme ->
      if (!controlStyle.showBackground) {
        MaterialTheme.colorScheme.secondary
      } else {
        MaterialTheme.colorScheme.onSecondaryContainer
      }
    else -> MaterialTheme.colorScheme.primary
  }

  // A hidden border forces opacity to 0, which yields a null stroke below. Each mode scales the
  // opacity differently, so 0.6 with theme matching gives secondary at alpha 0.24.
  val opacity = if (controlStyle.showBorder) controlStyle.borderOpacity else 0f
  val authoredBorder = when {
    !controlStyle.showBackground || opacity <= 0f -> null
    enableGlassControls -> BorderStroke(1.dp, Color.White.copy(alpha = opacity * 0.35f))
    matchControlsToTheme -> BorderStroke(
      1.dp,
      MaterialTheme.colorScheme.secondary.copy(alpha = opacity * 0.4f),
    )
    else -> BorderStroke(
      1.dp,
      MaterialTheme.colorScheme.primary.copy(alpha = opacity * 0.5f),
    )
  }

  val containerColor = if (tint) bgColor else palette.surface
  val iconColor = if (tint) effectiveIconTint else palette.content
  val borderColor = if (tint) authoredBorder else palette.border

  // Whether glass is used depends only on the palette, not on tint. Tinted buttons swap the
  // palette's glass fill and edge for primary at alphas 0.25 and 0.35.
  val glassModifier = if (palette.useGlass) {
    Modifier.glassSurface(
      shape,
      if (tint) MaterialTheme.colorScheme.primary.copy(alpha = 0.25f) else palette.glassBackground,
      if (tint) MaterialTheme.colorScheme.primary.copy(alpha = 0.35f) else palette.glassBorder,
      1.dp,
      Color.Black.copy(alpha = 0f),
      Color.White.copy(alpha = 0.35f),
      Color.Black.copy(alpha = 0.35f),
    )
  } else {
    Modifier
  }

  val clickModifier = if (enabled) {
    Modifier
      .combinedClickable(
        interactionSource = interactionSource,
        indication = ripple(),
        onLongClick = onLongClick?.let { { externalOnClick(); onLongClick() } },
        onDoubleClick = onDoubleClick,
        onClick = { externalOnClick(); onClick() },
      )
      .then(HapticUtils.pressScaleModifier(interactionSource))
  } else {
    Modifier
  }

  // A flat tinted button marks its active state with an underline instead of a fill
  val flatIndicator = !controlStyle.showBackground && tint

  // The glass layer is added before the clip, and the clip comes before the click modifier, so the
  // ripple is confined to the rounded shape. A button given no size by its caller takes 40 dp
  // rather than all the width its row leaves (which hid the title beside the back button).
  Surface(
    color = containerColor,
    contentColor = iconColor,
    shape = shape,
    border = borderColor,
    shadowElevation = 0.dp,
    tonalElevation = 0.dp,
    modifier = modifier
      .size(40.dp)
      .then(glassModifier)
      .clip(shape)
      .then(clickModifier),
  ) {
    Box(modifier = Modifier.fillMaxSize()) {
      Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        tint = if (flatIndicator) palette.content else iconColor,
        modifier = Modifier
          .padding(8.dp)
          .size(24.dp)
          .align(Alignment.Center),
      )

      if (flatIndicator) {
        Box(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 3.dp)
            .size(12.dp, 2.dp)
            .clip(CircleShape)
            .background(palette.content),
        )
      }
    }
  }
}

/**
 * Hosts a row of controls at a fixed height of 42 dp. With the background hidden it is a bare
 * centered row with 4 dp gaps; otherwise it is a palette-colored Surface with 2 dp gaps and
 * optional glass.
 */
@Composable
fun ControlsGroup(
  modifier: Modifier = Modifier,
  shape: RoundedCornerShape = RoundedCornerShape(LocalControlStyle.current.cornerRadiusDp.dp),
  content: @Composable RowScope.() -> Unit,
) {
  val playerPreferences = koinInject<AppearancePreferences>()
  val enableGlassControls by playerPreferences.enableGlassPlayerControls.collectAsState()
  val matchControlsToTheme by playerPreferences.matchPlayerControlsToTheme.collectAsState()
  val controlStyle = LocalControlStyle.current
  // The dock always asks for the non-inline palette because it is the outer surface the inline
  // buttons sit on.
  val palette = controlStyle.surfaceColors(
    cardsMode = false,
    glass = enableGlassControls,
    primaryAccent = matchControlsToTheme,
  )
  val dockIsFlat = !controlStyle.showBackground
  val glassModifier = if (palette.useGlass) {
    Modifier.glassSurface(
      shape,
      palette.glassBackground,
      palette.glassBorder,
      1.dp,
      Color.Black.copy(alpha = 0f),
      Color.White.copy(alpha = 0.35f),
      Color.Black.copy(alpha = 0.35f),
    )
  } else {
    Modifier
  }
  // This is provided around both branches, so buttons use the inline palette even when the dock
  // draws no surface of its own.
  CompositionLocalProvider(LocalInControlsDock provides true) {
    if (dockIsFlat) {
      Row(
        modifier = modifier.height(42.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        content = content,
      )
    } else {
      Surface(
        modifier = modifier
          .height(42.dp)
          .then(glassModifier),
        color = palette.surface,
        contentColor = palette.content,
        shape = shape,
        border = palette.border,
        shadowElevation = 0.dp,
        tonalElevation = 0.dp,
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(2.dp),
          content = content,
        )
      }
    }
  }
}
