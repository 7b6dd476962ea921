/*
 * Draws the player buttons of one layout region: a row of the region's nodes, where a group node
 * becomes one ControlsGroup dock and a single button stands in its own box. Render draws one
 * button from the values gathered in a PlayerButtonContext; the transport buttons (previous,
 * play/pause, next) are drawn here, every other button by RenderPlayerButton.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.ControlsButton
import xyz.jalvator.rex.ui.player.controls.components.ControlsGroup

/**
 * The nodes of [region] in one row. A group with no buttons draws nothing; [content] gets each
 * button and whether it sits inside a group.
 */
@Composable
fun RegionRenderer(
  region: LayoutRegion,
  nodes: List<LayoutNode>,
  portrait: Boolean,
  content: @Composable (PlayerButton, Boolean) -> Unit,
  modifier: Modifier = Modifier,
  spacing: Dp = 8.dp,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(spacing, horizontalAlignment),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    nodes.forEach { node ->
      when (node) {
        is LayoutNode.Group ->
          if (node.buttons.isNotEmpty()) {
            ControlsGroup { node.buttons.forEach { content(it, true) } }
          }
        is LayoutNode.Button -> Box(contentAlignment = Alignment.TopStart) { content(node.button, false) }
      }
    }
  }
}

/** One button of a region at [buttonSize]; [showSeekSteps] is kept for the transport buttons' callers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun Render(
  context: PlayerButtonContext,
  button: PlayerButton,
  portrait: Boolean,
  buttonSize: Dp,
  showSeekSteps: Boolean = false,
) {
  val viewModel = context.viewModel
  // Tagged with the button's id, so each button can be found on screen.
  Box(modifier = Modifier.testTag(button.id)) {
  when (button) {
    PlayerButton.MEDIA_PREVIOUS ->
      ControlsButton(
        Icons.Filled.SkipPrevious,
        onClick = viewModel::handleMediaPrevious,
        modifier = Modifier.size(buttonSize),
        contentDescription = stringResource(R.string.mini_player_previous),
      )
    PlayerButton.MEDIA_PLAY_PAUSE -> {
      val isPlaying by viewModel.isPlayingState.collectAsState()
      ControlsButton(
        if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        onClick = viewModel::pauseUnpause,
        modifier = Modifier.size(buttonSize),
        contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
      )
    }
    PlayerButton.MEDIA_NEXT ->
      ControlsButton(
        Icons.Filled.SkipNext,
        onClick = viewModel::handleMediaNext,
        modifier = Modifier.size(buttonSize),
        contentDescription = stringResource(R.string.mini_player_next),
      )
    else ->
      RenderPlayerButton(
        button = button,
        chapters = context.chapters as List<Segment>,
        currentChapter = context.currentChapter,
        isPortrait = portrait,
        isSpeedNonOne = context.isSpeedNonOne,
        currentZoom = context.currentZoom,
        aspect = context.aspect,
        mediaTitle = context.mediaTitle,
        hideBackground = context.hideBackground,
        decoder = context.decoder,
        playbackSpeed = context.playbackSpeed,
        onBackPress = context.onBackPress,
        onOpenSheet = context.onOpenSheet,
        onOpenPanel = context.onOpenPanel,
        viewModel = viewModel,
        activity = context.activity,
        buttonSize = buttonSize,
      )
  }
  }
}

/** A landscape region: its nodes with each button at 38 dp when [compact], else 44 dp. */
@Composable
fun LandscapeControlsRegion(
  region: LayoutRegion,
  nodes: List<LayoutNode>,
  context: PlayerButtonContext,
  spacing: Dp = 8.dp,
  alignment: Alignment.Horizontal = Alignment.Start,
  compact: Boolean = false,
) {
  RegionRenderer(
    region = region,
    nodes = nodes,
    portrait = false,
    content = { button, _ -> Render(context, button, false, if (compact) 38.dp else 44.dp) },
    spacing = spacing,
    horizontalAlignment = alignment,
  )
}

/**
 * The portrait bottom row: one horizontally scrolling row, so every button fits a narrow width.
 * Starting a scroll counts as a button interaction.
 */
@Composable
fun BottomPlayerControlsPortrait(
  nodes: List<LayoutNode>,
  context: PlayerButtonContext,
  size: Dp,
) {
  val scrollState = rememberScrollState()
  val playerButtonsClickEvent = LocalPlayerButtonsClickEvent.current
  LaunchedEffect(scrollState.isScrollInProgress) {
    if (scrollState.isScrollInProgress) playerButtonsClickEvent()
  }
  if (nodes.isNotEmpty()) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.fillMaxWidth().height(48.dp).horizontalScroll(scrollState),
    ) {
      Spacer(modifier = Modifier.width(16.dp))
      RegionRenderer(
        region = LayoutRegion.PORTRAIT_BOTTOM,
        nodes = nodes,
        portrait = true,
        content = { button, _ -> Render(context, button, true, size) },
      )
      Spacer(modifier = Modifier.width(16.dp))
    }
  }
}
