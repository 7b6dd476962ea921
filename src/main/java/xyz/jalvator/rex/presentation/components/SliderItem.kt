/*
 * Provides reusable Compose pieces for settings-style screens: a number text whose characters roll
 * one by one, a scaffold whose large top bar and optional header collapse with scrolling, a
 * confirm dialog, a read-only dropdown, a column for grouped cards (RexSettingsGroup.kt holds the
 * settings group), a numeric field with press-and-hold stepping buttons, and several slider variants. State stays
 * local to each composable through remember. Values come in as parameters and leave through
 * callbacks, so the caller owns the stored value and must pass updates back for the UI to move.
 * The slider items share one layout, a label row above a full-width slider, and differ in range,
 * rounding and colouring.
 */
@file:OptIn(
  ExperimentalMaterial3Api::class,
  ExperimentalMaterial3ExpressiveApi::class,
  ExperimentalComposeUiApi::class,
)

package xyz.jalvator.rex.presentation.components

import android.view.MotionEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import xyz.jalvator.rex.ui.icons.MaterialSymbolIcon
import xyz.jalvator.rex.ui.theme.iconButtonShapes

/**
 * Each character gets its own AnimatedContent keyed by its index, so only positions whose
 * character changed run a transition. The new character slides up from below while the old one
 * slides up and out. For example, "10" to "11" animates only index 1, and "19" to "20" animates
 * both. When the text grows, the added position enters composition already showing its character,
 * without a transition.
 */
@Composable
fun AnimatedDigitTickerText(
  text: String,
  style: TextStyle,
  color: Color,
  modifier: Modifier,
  fontWeight: FontWeight?,
) {
  // Bottom alignment keeps every slot on the same lower edge while some of them are mid-slide.
  Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
    // Each character animates on its own so only changed digits roll
    text.forEachIndexed { index, char ->
      AnimatedContent(
        targetState = char,
        transitionSpec = {
          (slideInVertically { height -> height } + fadeIn()) togetherWith
            (slideOutVertically { height -> -height } + fadeOut())
        },
        label = "DigitTicker_$index",
      ) { digit ->
        Text(text = digit.toString(), style = style, color = color, fontWeight = fontWeight)
      }
    }
  }
}

/**
 * Builds a Scaffold whose LargeTopAppBar collapses through nested scrolling. An optional header
 * below the bar shrinks in step with it. The content column fades in and rises into place once,
 * each time the screen enters composition.
 */
@Composable
fun CollapsibleHeaderScreen(
  title: String,
  subtitle: String? = null,
  modifier: Modifier = Modifier,
  showBackButton: Boolean = true,
  onBack: () -> Unit = {},
  actions: @Composable RowScope.() -> Unit = {},
  headerContent: (@Composable () -> Unit)? = null,
  contentSpacing: Dp = 8.dp,
  containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
  collapsedContainerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
  titleColor: Color = MaterialTheme.colorScheme.onSurface,
  horizontalPadding: Dp = 24.dp,
  floatingActionButton: @Composable () -> Unit = {},
  content: @Composable (Modifier) -> Unit,
) {
  val topAppBarState = rememberTopAppBarState()
  // Because canScroll always returns true, the bar collapses and expands for every nested scroll
  // delta that the content reports.
  val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState, canScroll = { true })
  // Starts false and is flipped by the effect after the first composition, so both animations
  // below run from their hidden values to their shown values.
  var contentVisible by remember { mutableStateOf(false) }
  LaunchedEffect(Unit) { contentVisible = true }
  // Fades the content from 0 to 1 over 400 ms.
  val contentAlpha by animateFloatAsState(
    targetValue = if (contentVisible) 1f else 0f,
    animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
    label = "collapsibleContentAlpha",
  )
  // Moves the content from 30 dp below its place to 0 over 450 ms; the number is converted from dp
  // to pixels where it is applied.
  val contentOffset by animateFloatAsState(
    targetValue = if (contentVisible) 0f else 30f,
    animationSpec = tween(durationMillis = 450, easing = FastOutSlowInEasing),
    label = "collapsibleContentOffset",
  )
  // Natural height of the header in pixels, as measured by onSizeChanged; it stays 0 until the
  // first measurement.
  var headerHeightPx by remember { mutableIntStateOf(0) }

  Scaffold(
    modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    topBar = {
      Column {
        LargeTopAppBar(
          title = {
            Column {
              Text(text = title, fontWeight = FontWeight.Bold)
              if (subtitle != null) {
                // The subtitle fades as the bar collapses: collapsedFraction 0 gives full opacity,
                // 0.5 gives half, and 1 hides it.
                Text(
                  text = subtitle,
                  style = MaterialTheme.typography.bodyMedium,
                  color = titleColor.copy(alpha = 1f - scrollBehavior.state.collapsedFraction),
                )
              }
            }
          },
          navigationIcon = {
            if (showBackButton) {
              IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
              }
            }
          },
          actions = actions,
          colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = collapsedContainerColor,
            navigationIconContentColor = titleColor,
            titleContentColor = titleColor,
            actionIconContentColor = titleColor,
          ),
          scrollBehavior = scrollBehavior,
        )
        // The visible height is headerHeightPx × (1 − collapsedFraction). For example, a 200 px
        // header at fraction 0.25 shows 150 px, converted to dp.
        if (headerContent != null) {
          val density = LocalDensity.current
          // The header shrinks together with the app bar while scrolling
          val visibleHeight = with(density) {
            (headerHeightPx * (1f - scrollBehavior.state.collapsedFraction)).toDp()
          }
          // The fixed height is applied only after a height is known. Before that the box wraps
          // its content, so the first measurement can happen. clipToBounds hides whatever part of
          // the header falls outside the shrunken height.
          Box(
            Modifier
              .fillMaxWidth()
              .then(if (headerHeightPx > 0) Modifier.height(visibleHeight) else Modifier)
              .clipToBounds()
              .background(containerColor),
          ) {
            // With unbounded wrapContentHeight, the inner box measures at its full natural height
            // even when the outer box is shorter. onSizeChanged therefore reports the full height,
            // including the vertical padding applied after it, rather than the clipped height.
            // This keeps the value the shrink is computed from stable.
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.Top, unbounded = true)
                .onSizeChanged { headerHeightPx = it.height }
                .padding(horizontal = horizontalPadding, vertical = contentSpacing),
            ) {
              headerContent()
            }
          }
        }
      }
    },
    floatingActionButton = floatingActionButton,
    containerColor = containerColor,
    contentWindowInsets = WindowInsets(0, 0, 0, 0),
  ) { innerPadding ->
    Column(
      Modifier
        .fillMaxSize()
        .padding(innerPadding)
        .graphicsLayer {
          // Alpha and translation are applied in graphicsLayer, so the entry animation changes
          // only how the content is drawn and never triggers a new layout.
          alpha = contentAlpha
          translationY = contentOffset.dp.toPx()
        }
        .padding(horizontal = horizontalPadding),
    ) {
      // The body gets a full-size modifier; the padding and entry animation stay on this column.
      content(Modifier.fillMaxSize())
    }
  }
}

/** The same screen for callers that name the bar and header colour headerColor. */
@Composable
fun CollapsibleHeaderScreen(
  title: String,
  headerColor: Color,
  modifier: Modifier = Modifier,
  showBackButton: Boolean = true,
  onBack: () -> Unit = {},
  actions: @Composable RowScope.() -> Unit = {},
  content: @Composable (Modifier) -> Unit,
) {
  CollapsibleHeaderScreen(
    title = title,
    modifier = modifier,
    showBackButton = showBackButton,
    onBack = onBack,
    actions = actions,
    containerColor = headerColor,
    content = content,
  )
}

/** The same screen for callers that say whether it is a root screen, which has no back button. */
@Composable
fun CollapsibleHeaderScreen(
  title: String,
  isRootScreen: Boolean,
  onBackClick: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable (Modifier) -> Unit,
) {
  CollapsibleHeaderScreen(
    title = title,
    modifier = modifier,
    showBackButton = !isRootScreen,
    onBack = onBackClick,
    content = content,
  )
}

/**
 * The dialog never closes itself. Cancel and any outside dismissal call onDismiss, and OK calls
 * only onConfirm, so the caller must remove the dialog from composition after confirming. The
 * optional content (a checkbox, say) sits below the message. The button labels come from the
 * platform's own cancel and OK strings.
 */
@Composable
fun ConfirmDialog(
  title: String,
  message: String,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
  content: (@Composable () -> Unit)? = null,
) {
  BasicAlertDialog(onDismissRequest = onDismiss, modifier = modifier) {
    Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp) {
      Column(Modifier.padding(24.dp)) {
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        Text(
          text = message,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        if (content != null) {
          Spacer(Modifier.height(16.dp))
          content()
        }
        Spacer(Modifier.height(24.dp))
        Row(Modifier.align(Alignment.End)) {
          TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
          TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        }
      }
    }
  }
}

/**
 * Shows the selection in a read-only outlined field that anchors a dropdown of options. Whether
 * the menu is open is private state; the selected value itself belongs to the caller.
 */
@Composable
fun ExposedTextDropDownMenu(
  label: String?,
  options: ImmutableList<String>,
  selectedValue: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  leadingIcon: (@Composable () -> Unit)?,
  supportingText: String?,
  optionIcon: ImageVector?,
  optionIconTint: Color,
  selectedIcon: ImageVector?,
  onDismiss: (() -> Unit)?,
) {
  var expanded by remember { mutableStateOf(false) }
  ExposedDropdownMenuBox(
    expanded = expanded,
    onExpandedChange = { expanded = it },
    modifier = modifier,
  ) {
    // The field's own onValueChange does nothing. The text changes only when a menu item calls
    // onValueChange and the caller passes the new selectedValue back.
    OutlinedTextField(
      value = selectedValue,
      onValueChange = {},
      modifier = Modifier
        .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
        .fillMaxWidth(),
      readOnly = true,
      label = if (label != null) {
        { Text(label) }
      } else {
        null
      },
      leadingIcon = leadingIcon,
      trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
      supportingText = if (supportingText != null) {
        { Text(supportingText) }
      } else {
        null
      },
      singleLine = true,
    )
    // Dismissing the menu closes it and calls onDismiss. Picking an item closes it without calling
    // onDismiss.
    ExposedDropdownMenu(
      expanded = expanded,
      onDismissRequest = {
        expanded = false
        onDismiss?.invoke()
      },
    ) {
      // Every option that equals selectedValue gets the selected icon, so duplicate strings in
      // options are all marked.
      options.forEach { option ->
        DropdownMenuItem(
          text = { Text(option) },
          onClick = {
            onValueChange(option)
            expanded = false
          },
          leadingIcon = if (optionIcon != null) {
            { Icon(optionIcon, contentDescription = null, tint = optionIconTint) }
          } else {
            null
          },
          trailingIcon = if (option == selectedValue && selectedIcon != null) {
            { Icon(selectedIcon, contentDescription = null) }
          } else {
            null
          },
        )
      }
    }
  }
}

/**
 * Stacks its children full width with 3 dp gaps, the same spacing RexSettingsGroup uses between
 * its cards.
 */
@Composable
fun GroupedListColumn(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(3.dp),
  ) {
    content()
  }
}

/**
 * The minus and plus buttons send value − 1 and value + 1 with no clamping. A value that isValid
 * rejects (by default one outside min..max) is only flagged with an error state, and one outside
 * min..max gets a "min – max" hint. It is up to the caller to accept or reject such a value.
 */
@Composable
fun OutlinedNumericChooser(
  value: Float,
  onChange: (Float) -> Unit,
  max: Float,
  modifier: Modifier = Modifier,
  min: Float,
  label: (@Composable () -> Unit)? = null,
  decreaseIcon: ImageVector = Icons.Default.Remove,
  increaseIcon: ImageVector = Icons.Default.Add,
  valueFormatter: ((Float) -> String)? = null,
  suffix: (@Composable () -> Unit)? = null,
  isValid: (Float) -> Boolean = { it in min..max },
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    RepeatingIconButton(
      onClick = { onChange(value - 1f) },
      modifier = Modifier.size(48.dp),
    ) {
      Icon(decreaseIcon, contentDescription = null)
    }
    // Holds the raw text separately from value, so partial input such as "-" or "2." can be typed.
    // Text that does not parse as a float is kept but never reported.
    var valueString by remember { mutableStateOf(value.toString()) }
    // Whenever value changes, the text is rewritten from it using the formatter, or toString if
    // there is no formatter. This also replaces the unformatted initial text on the first run.
    // Typing "1.5" while value is 1.0 reports 1.5 and rewrites the field. Then typing "1.50"
    // reports 1.5 again, value does not change, and the text stays "1.50".
    LaunchedEffect(value) {
      valueString = valueFormatter?.invoke(value) ?: value.toString()
    }
    val isOutOfRange = !isValid(value)
    OutlinedTextField(
      value = valueString,
      onValueChange = { newValue ->
        valueString = newValue
        newValue.toFloatOrNull()?.let(onChange)
      },
      modifier = Modifier.weight(1f),
      label = label,
      suffix = suffix,
      supportingText = {
        if (value > max || value < min) Text("$min – $max")
      },
      isError = isOutOfRange,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
      singleLine = true,
    )
    RepeatingIconButton(
      onClick = { onChange(value + 1f) },
      modifier = Modifier.size(48.dp),
    ) {
      Icon(increaseIcon, contentDescription = null)
    }
  }
}

/**
 * The button's own onClick is empty. Clicks are produced by the effect below, which runs for as
 * long as the raw touch is held.
 */
@Composable
fun RepeatingIconButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  maxDelayMillis: Long = 300,
  minDelayMillis: Long = 20,
  delayDecayFactor: Float = .25f,
  content: @Composable () -> Unit,
) {
  // The loop calls the latest onClick through this holder, so a new lambda from recomposition
  // takes effect without restarting the repeat timing.
  val currentClickListener by rememberUpdatedState(onClick)
  var pressed by remember { mutableStateOf(false) }

  FilledTonalIconButton(
    onClick = {},
    shapes = iconButtonShapes(),
    modifier = modifier.pointerInteropFilter {
      // Only ACTION_UP and ACTION_CANCEL end a press. Moves and any other actions keep the current
      // state.
      pressed = when (it.action) {
        MotionEvent.ACTION_DOWN -> true
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
        else -> pressed
      }
      // Returning true reports every motion event as handled by this filter.
      true
    },
    enabled = enabled,
    interactionSource = interactionSource,
    content = content,
  )

  // Repeats the click while pressed, speeding up until the minimum delay is reached
  LaunchedEffect(pressed, enabled) {
    // The effect restarts whenever pressed or enabled changes. Releasing the button cancels the
    // running loop, and each new press starts again at the longest delay.
    var currentDelayMillis = maxDelayMillis
    while (enabled && pressed) {
      // The first click fires at once on touch down, before any delay.
      currentClickListener()
      delay(currentDelayMillis)
      // Each wait is cut by delayDecayFactor and truncated. With the defaults the delays run 300,
      // 225, 168, 126, 94, 70, 52, 39, 29, 21 ms, and then stay at the 20 ms floor.
      val nextMillis = currentDelayMillis - (currentDelayMillis * delayDecayFactor)
      currentDelayMillis = nextMillis.toLong().coerceAtLeast(minDelayMillis)
    }
  }
}

/**
 * Integer slider over min..max with a label row above it. The thumb position comes only from
 * value, so if the caller does not store the reported value, the thumb returns to where it was.
 */
@Composable
fun SliderItem(
  label: String,
  value: Int,
  valueText: String,
  onChange: (Int) -> Unit,
  max: Int,
  modifier: Modifier = Modifier,
  min: Int = 0,
  endContent: @Composable () -> Unit = {},
) {
  val haptic = LocalHapticFeedback.current
  Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      // endContent is placed at the start of the row, before the label. The label's weight then
      // pushes the value text to the far end.
      endContent()
      Text(
        text = label,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.weight(1f),
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
      Text(
        text = valueText,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
    }
    val sliderValue = value.toFloat()
    val valueRange = min.toFloat()..max.toFloat()
    // The raw float is rounded to the nearest integer. onChange and a LongPress haptic fire only
    // when the result differs from the current value. With value 4, dragging to 3.6 rounds to 4
    // and does nothing, while 3.4 reports 3.
    val onValueChange = { newValue: Float ->
      val rounded = newValue.roundToInt()
      if (rounded != value) {
        onChange(rounded)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      }
    }
    val sliderModifier = Modifier.fillMaxWidth()
    // The step count excludes both ends of the range, so 0..10 is given 9 steps.
    val steps = (max - min - 1).coerceAtLeast(0)
    Slider(
      value = sliderValue,
      onValueChange = onValueChange,
      modifier = sliderModifier,
      valueRange = valueRange,
      steps = steps
    )
  }
}

/**
 * Same layout as the integer SliderItem, but over a fixed 0..255 range with a slider whose colours
 * come from color. The same rounding rule applies: a callback and a haptic only when the rounded
 * value changes.
 */
@Composable
fun TintedSliderItem(
  label: String,
  value: Int,
  valueText: String,
  onChange: (Int) -> Unit,
  color: Color,
  modifier: Modifier = Modifier,
  endContent: @Composable () -> Unit = {},
) {
  val haptic = LocalHapticFeedback.current
  Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      endContent()
      Text(
        text = label,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.weight(1f),
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
      Text(
        text = valueText,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
    }
    val sliderValue = value.toFloat()
    val valueRange = 0f..255f
    val steps = 254
    val sliderModifier = Modifier.fillMaxWidth()
    TintedSlider(
      value = sliderValue,
      onValueChange = { newValue: Float ->
        val rounded = newValue.roundToInt()
        if (rounded != value) {
          onChange(rounded)
          haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
      },
      modifier = sliderModifier,
      valueRange = valueRange,
      steps = steps,
      color = color
    )
  }
}

/**
 * Wraps Slider with a colour set derived from one base colour. It sets no onValueChangeFinished,
 * so callers see only continuous changes.
 */
@Composable
fun TintedSlider(
  value: Float,
  onValueChange: (Float) -> Unit,
  modifier: Modifier,
  enabled: Boolean = true,
  valueRange: ClosedFloatingPointRange<Float>,
  steps: Int,
  color: Color,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  Slider(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    valueRange = valueRange,
    steps = steps,
    onValueChangeFinished = null,
    colors = generateSliderColors(color),
    interactionSource = interactionSource,
  )
}

/**
 * Builds every slider colour from one base colour. lighten moves each channel toward 1 by the
 * factor: a red of 0.5 with factor 0.2 becomes 0.5 + 0.5 × 0.2 = 0.6. darken multiplies each
 * channel by the factor, so 0.5 becomes 0.1 at 0.2 and 0.2 at 0.4. The inactive track, at
 * darken(0.2), is therefore darker than the inactive ticks, at darken(0.4). The disabled variants
 * reuse the same colours with alpha set to 0.5, not multiplied by it.
 */
private fun generateSliderColors(baseColor: Color): SliderColors {
  fun lighten(factor: Float): Color = Color(
    red = min(baseColor.red + (1f - baseColor.red) * factor, 255f),
    green = min(baseColor.green + (1f - baseColor.green) * factor, 255f),
    blue = min(baseColor.blue + (1f - baseColor.blue) * factor, 255f),
    alpha = baseColor.alpha,
    colorSpace = ColorSpaces.Srgb,
  )

  fun darken(factor: Float): Color = Color(
    red = max(baseColor.red * factor, 0f),
    green = max(baseColor.green * factor, 0f),
    blue = max(baseColor.blue * factor, 0f),
    alpha = baseColor.alpha,
    colorSpace = ColorSpaces.Srgb,
  )

  return SliderColors(
    thumbColor = baseColor,
    activeTrackColor = lighten(0.2f),
    activeTickColor = lighten(0.4f),
    inactiveTrackColor = darken(0.2f),
    inactiveTickColor = darken(0.4f),
    disabledThumbColor = baseColor.copy(alpha = 0.5f),
    disabledActiveTrackColor = lighten(0.2f).copy(alpha = 0.5f),
    disabledActiveTickColor = lighten(0.4f).copy(alpha = 0.5f),
    disabledInactiveTrackColor = darken(0.2f).copy(alpha = 0.5f),
    disabledInactiveTickColor = darken(0.4f).copy(alpha = 0.5f),
  )
}

/**
 * A seek-style slider drawn from a wavy progress indicator plus its own thumb. Touch is handled by
 * a transparent overlay, not by Material's Slider.
 */
@Composable
fun WaveSlider(
  value: Float,
  onValueChange: (Float) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  valueRange: ClosedFloatingPointRange<Float>,
  isPlaying: Boolean,
  activeColor: Color = MaterialTheme.colorScheme.primary,
  inactiveColor: Color = MaterialTheme.colorScheme.surfaceVariant,
  thumbColor: Color = MaterialTheme.colorScheme.primary,
  trackHeight: Dp = 5.dp,
  thumbRadius: Dp = 8.dp,
  thumbPressedHeight: Dp = 24.dp,
) {
  val density = LocalDensity.current
  val haptic = LocalHapticFeedback.current
  val strokeWidthPx = with(density) { trackHeight.toPx() }
  val thumbRadiusPx = with(density) { thumbRadius.toPx() }
  val thumbPressedHeightPx = with(density) { thumbPressedHeight.toPx() }
  val stroke = remember(strokeWidthPx) { Stroke(width = strokeWidthPx, cap = StrokeCap.Round) }

  val end = valueRange.endInclusive
  val start = valueRange.start
  // Maps value into 0..1 across the range. Value 50 in 0..200 gives 0.25. Values outside the range
  // are clamped, and an empty range with equal ends gives 0 instead of dividing by zero.
  val fraction = if (end == start) 0f else ((value - start) / (end - start)).coerceIn(0f, 1f)

  var isDragging by remember { mutableStateOf(false) }
  // Int.MIN_VALUE means no step has been recorded yet. The stored step survives between gestures,
  // so a new touch that lands on the same whole number does not vibrate.
  val lastHapticStep = remember { mutableIntStateOf(Int.MIN_VALUE) }
  // Goes from 0 to 1 over 200 ms when a drag starts and back when it ends. The Canvas uses it to
  // morph the thumb.
  val thumbMorph = animateFloatAsState(
    targetValue = if (isDragging) 1f else 0f,
    animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
    label = "thumb_morph",
  )
  // The wave only moves while playing and not being dragged
  val waveAmplitude = animateFloatAsState(
    targetValue = if (enabled && isPlaying && !isDragging) 1f else 0f,
    animationSpec = tween(durationMillis = 300),
    label = "wave_amp",
  )
  // The pointerInput block is keyed only on enabled and valueRange, so its long-running gesture
  // loop reads the newest callback through this holder instead of restarting on each
  // recomposition.
  val currentOnValueChange by rememberUpdatedState(onValueChange)

  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(48.dp),
    contentAlignment = Alignment.Center,
  ) {
    // Horizontal padding of thumbRadius on each side makes the indicator's ends match the thumb's
    // travel, which the Canvas and valueAt both compute as the width minus one thumb diameter.
    LinearWavyProgressIndicator(
      progress = { fraction },
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = thumbRadius),
      color = activeColor,
      trackColor = inactiveColor,
      stroke = stroke,
      trackStroke = stroke,
      amplitude = { waveAmplitude.value },
      wavelength = WavyProgressIndicatorDefaults.LinearDeterminateWavelength,
      waveSpeed = if (enabled && isPlaying && !isDragging) WavyProgressIndicatorDefaults.LinearDeterminateWavelength / 2 else 0.dp,
    )
    Canvas(Modifier.fillMaxSize()) {
      // For a 300 px canvas and a 24 px radius, the track is 252 px wide. At fraction 0.5 the
      // thumb centre sits at 24 + 126 = 150 px.
      val trackWidth = size.width - thumbRadiusPx * 2
      val centerX = thumbRadiusPx + trackWidth * fraction
      val morph = thumbMorph.value
      // The round thumb turns into a narrow pill while dragging
      val thumbWidth = lerp(thumbRadiusPx * 2, strokeWidthPx, morph)
      // At morph 0.5 with the default sizes, a 16 dp round thumb becomes 10.5 dp wide (between 16
      // and the 5 dp stroke) and 20 dp tall (between 16 and 24).
      val thumbHeight = lerp(thumbRadiusPx * 2, thumbPressedHeightPx, morph)
      // The thumb is centred vertically on the canvas. A corner radius of half its width keeps
      // both ends fully round at every stage of the morph.
      drawRoundRect(
        color = thumbColor,
        topLeft = Offset(centerX - thumbWidth / 2, center.y - thumbHeight / 2),
        size = Size(thumbWidth, thumbHeight),
        cornerRadius = CornerRadius(thumbWidth / 2),
      )
    }
    // A transparent full-size layer on top takes all touch input across the 48 dp height.
    Box(
      Modifier
        .fillMaxSize()
        .pointerInput(enabled, valueRange) {
          // When disabled the block returns at once, so no gestures are handled. Because the block
          // is keyed on enabled, it restarts and begins listening as soon as the slider is enabled
          // again.
          if (!enabled) return@pointerInput

          // The inverse of the thumb placement. x = thumbRadiusPx maps to the range start and x =
          // width − thumbRadiusPx maps to its end. Touches beyond either end clamp to it, and a
          // track with no width maps every touch to the start.
          fun valueAt(x: Float): Float {
            val trackWidth = size.width - thumbRadiusPx * 2
            val position = if (trackWidth <= 0f) 0f else ((x - thumbRadiusPx) / trackWidth).coerceIn(0f, 1f)
            return valueRange.start + position * (valueRange.endInclusive - valueRange.start)
          }

          // Every position is reported unrounded. The haptic fires only when the value crosses
          // into a different whole number, for example from 2.4 to 2.6.
          fun update(x: Float) {
            val newValue = valueAt(x)
            currentOnValueChange(newValue)
            val step = newValue.roundToInt()
            if (step != lastHapticStep.intValue) {
              if (lastHapticStep.intValue != Int.MIN_VALUE) {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
              }
              lastHapticStep.intValue = step
            }
          }

          // Each gesture jumps the value to the first touch point, then follows the drag until the
          // pointer lifts. Consuming each change keeps ancestors such as a scrolling container
          // from acting on the same movement. isDragging morphs the thumb and flattens the wave
          // while the gesture lasts.
          awaitEachGesture {
            val down = awaitFirstDown()
            isDragging = true
            update(down.position.x)
            drag(down.id) { change ->
              update(change.position.x)
              change.consume()
            }
            isDragging = false
          }
        },
    )
  }
}

/**
 * Continuous float slider over a fixed 0..5 range with no steps. Every change is forwarded
 * unrounded, and each callback also fires a LongPress haptic, even when the value barely moved.
 */
@Composable
fun SliderItem(
  label: String,
  value: Float,
  valueText: String,
  onChange: (Float) -> Unit,
  modifier: Modifier = Modifier,
  endContent: @Composable () -> Unit,
) {
  val haptic = LocalHapticFeedback.current
  Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      endContent()
      Text(
        text = label,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.weight(1f),
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
      Text(
        text = valueText,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = TextUnit.Unspecified,
        fontWeight = null,
        fontStyle = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        minLines = 1
      )
    }
    val valueRange = 0f..5f
    val steps = 0
    val sliderModifier = Modifier.fillMaxWidth()
    Slider(
      value = value,
      onValueChange = { newValue: Float ->
        onChange(newValue)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      },
      modifier = sliderModifier,
      valueRange = valueRange,
      steps = steps
    )
  }
}
