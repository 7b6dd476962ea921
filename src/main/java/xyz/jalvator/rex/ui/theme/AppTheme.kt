/*
 * Holds helpers for the UI layer: main-axis geometry for a scrollable list state (viewport size,
 * scroll-area bounds after padding, and the items wholly inside them), sRGB colour mixing,
 * newline-list encoding and storage-root detection (the depth-first listing of expanded exclusion
 * folders waits in ExclusionFolders.kt), plus cached icon-button shapes and tonal colours from the current MaterialTheme. The
 * geometry functions share one convention: vertical lists measure heights and y offsets,
 * horizontal lists widths and x offsets. Absolute padding is first reduced to a
 * start/end pair along the main axis, and that pair is swapped when the layout is reversed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package xyz.jalvator.rex.ui.theme

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.SmallIconButtonTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import sh.calvin.reorderable.AbsolutePixelPadding
import sh.calvin.reorderable.CollectionScrollPadding
import sh.calvin.reorderable.LazyCollectionLayoutInfo
import sh.calvin.reorderable.ScrollAreaOffsets
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.icons.comparableFolderPath
import java.io.File
import java.util.regex.Pattern

/**
 * Maps absolute padding onto the main axis and hands the start/end pair to the
 * CollectionScrollPadding overload below, so only items fully inside the padded area come back.
 */
internal fun getItemsInContentArea(
  state: LazyCollectionLayoutInfo<*>,
  scrollPadding: AbsolutePixelPadding,
): List<sh.calvin.reorderable.LazyCollectionItemInfo<*>> {
  val mainAxis = state.orientation
  val isReversed = state.reverseLayout
  var padding =
    when (mainAxis) {
      Orientation.Vertical -> CollectionScrollPadding(scrollPadding.top, scrollPadding.bottom)
      Orientation.Horizontal -> CollectionScrollPadding(scrollPadding.start, scrollPadding.end)
    }
  // A reversed layout begins at the bottom or end edge, so the pair is swapped: top 40 and bottom
  // 60 become start 60 and end 40.
  if (isReversed) {
    padding = CollectionScrollPadding(padding.end, padding.start)
  }
  return getItemsInContentArea(state, padding)
}

internal fun getScrollAreaOffsets(
  state: LazyCollectionLayoutInfo<*>,
  scrollPadding: AbsolutePixelPadding,
): ScrollAreaOffsets {
  val mainAxis = state.orientation
  val isReversed = state.reverseLayout
  var padding =
    when (mainAxis) {
      Orientation.Vertical -> CollectionScrollPadding(scrollPadding.top, scrollPadding.bottom)
      Orientation.Horizontal -> CollectionScrollPadding(scrollPadding.start, scrollPadding.end)
    }
  if (isReversed) {
    padding = CollectionScrollPadding(padding.end, padding.start)
  }
  return state.getScrollAreaOffsets(padding)
}

/** Vertical lists read the viewport height, and horizontal lists its width. */
internal fun getMainAxisViewportSize(state: LazyCollectionLayoutInfo<*>): Int =
  when (state.orientation) {
    Orientation.Vertical -> state.viewportSize.height
    Orientation.Horizontal -> state.viewportSize.width
  }

/**
 * Source-over blend of non-premultiplied colours: alpha is fgA + bgA(1 − fgA), and each channel is
 * the alpha-weighted mix divided by that alpha. Half-transparent red over opaque white gives alpha
 * 1, red 1, and green and blue 0.5.
 */
internal fun compositeOver(foreground: Color, background: Color): Color {
    val bgA = background.alpha
    val fgA = foreground.alpha
    val a = fgA + bgA * (1f - fgA)

    // When both inputs are fully transparent, the alpha is zero and the channel divisions below
    // would divide by zero.
    if (a == 0f) return Color.Transparent

    val r = (foreground.red * fgA + background.red * bgA * (1f - fgA)) / a
    val g = (foreground.green * fgA + background.green * bgA * (1f - fgA)) / a
    val b = (foreground.blue * fgA + background.blue * bgA * (1f - fgA)) / a

    return Color(r, g, b, a, ColorSpaces.Srgb)
}

/**
 * The scroll area runs from padding.start to the main-axis viewport size minus padding.end, so a
 * viewport of 1000 with padding 50 and 80 yields 50 to 920.
 */
internal fun getScrollAreaOffsets(
  state: LazyCollectionLayoutInfo<*>,
  padding: CollectionScrollPadding,
): ScrollAreaOffsets {
  val scrollAreaStart = padding.start
  val scrollAreaEnd =
    when (state.orientation) {
      Orientation.Vertical -> state.viewportSize.height - padding.end
      Orientation.Horizontal -> state.viewportSize.width - padding.end
    }

  return ScrollAreaOffsets(start = scrollAreaStart, end = scrollAreaEnd)
}

/**
 * Scales each channel toward black by amount, so 0.2 turns a red of 0.5 into 0.4. Clamping keeps
 * amounts above 1 or below 0 inside the valid range, and alpha is left unchanged.
 */
internal fun darken(amount: Float, color: Color): Color =
    Color(
        red = (color.red * (1f - amount)).coerceIn(0f, 1f),
        green = (color.green * (1f - amount)).coerceIn(0f, 1f),
        blue = (color.blue * (1f - amount)).coerceIn(0f, 1f),
        alpha = color.alpha,
        ColorSpaces.Srgb,
    )

/**
 * Moves each channel a tenth of the way toward white, so 0.5 becomes 0.55 and 1 stays 1.
 */
internal fun lighten(color: Color): Color =
    Color(
        red = (color.red + (1f - color.red) * 0.10f).coerceIn(0f, 1f),
        green = (color.green + (1f - color.green) * 0.10f).coerceIn(0f, 1f),
        blue = (color.blue + (1f - color.blue) * 0.10f).coerceIn(0f, 1f),
        alpha = color.alpha,
        ColorSpaces.Srgb,
    )

/** Reads a newline-separated list, dropping blank lines and duplicates. */
fun decode(value: String): List<String> {
    if (value.isBlank()) return emptyList()
    // The set keeps first-seen order, so "b\na\nb" decodes to [b, a]. Lines are not trimmed, so "
    // a" and "a" stay distinct.
    return value.split("\n").filter { it.isNotBlank() }.toMutableSet().toList()
}

/** Writes the non-blank entries as a newline-separated list. */
fun encode(values: List<String>): String =
    values.filter { it.isNotBlank() }.joinToString("\n")

/** True for a volume root such as /storage/emulated/0 or /storage/XXXX-XXXX. */
fun isExclusionStorageRoot(path: String): Boolean {
    val normalized = comparableFolderPath(path)
    // The pattern matches exactly one segment under /storage/emulated, so /storage/emulated/0
    // passes but /storage/emulated/0/Music does not.
    val pattern = Pattern.compile("^/storage/emulated/[^/]+$")
    // The second branch accepts any direct child of /storage except emulated itself.
    return pattern.matcher(normalized).matches() ||
        (File(normalized).parent == "/storage" && File(normalized).name != "emulated")
}

/**
 * The shapes built here are stored on the theme's shapes object, so later calls reuse them for as
 * long as that object stays the same.
 */
@Composable
internal fun iconButtonShapes(): IconButtonShapes {
    val shapes = MaterialTheme.shapes
    return shapes.defaultIconButtonShapesCached
        ?: IconButtonShapes(
            shape = shapes.fromToken(SmallIconButtonTokens.ContainerShapeRound),
            pressedShape = shapes.fromToken(SmallIconButtonTokens.PressedContainerShape),
        ).also { shapes.defaultIconButtonShapesCached = it }
}

/**
 * Picks container and content colours per tone from the current colour scheme. Active pairs
 * primaryContainer with primary, and Muted uses surfaceContainerHighest at half alpha.
 */
@Composable
internal fun tonalIconButtonColors(tone: TonalIconTone): IconButtonColors =
    with(MaterialTheme.colorScheme) {
        when (tone) {
            TonalIconTone.Primary ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = primaryContainer,
                    contentColor = onPrimaryContainer,
                )
            TonalIconTone.Secondary ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = secondaryContainer,
                    contentColor = onSecondaryContainer,
                )
            TonalIconTone.Active ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = primaryContainer,
                    contentColor = primary,
                )
            TonalIconTone.Error ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = errorContainer,
                    contentColor = onErrorContainer,
                )
            TonalIconTone.Muted ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = surfaceContainerHighest.copy(alpha = 0.5f),
                    contentColor = onSurface,
                )
        }
    }

/**
 * Keeps only rendered items that lie wholly inside the area returned by the state's
 * getScrollAreaOffsets. With bounds 50 to 920, an item at offset 40 is dropped, while one at 100
 * with size 200 is kept because it ends at 300, which is within 920.
 */
internal fun getItemsInContentArea(
  state: LazyCollectionLayoutInfo<*>,
  scrollPadding: CollectionScrollPadding,
): ArrayList<sh.calvin.reorderable.LazyCollectionItemInfo<*>> {

  val (scrollAreaStart, scrollAreaEnd) = state.getScrollAreaOffsets(scrollPadding)
  val currentRenderedItems = state.visibleItemsInfo
  val itemsInContentRange = ArrayList<sh.calvin.reorderable.LazyCollectionItemInfo<*>>()

  when (state.orientation) {
    Orientation.Vertical ->
      currentRenderedItems.forEach { item ->
        if (
          item.offset.y >= scrollAreaStart &&
            (item.offset.y + item.size.height <=
              scrollAreaEnd)
        ) {
          itemsInContentRange.add(item)
        }
      }
    // Applies the same containment test to the x offset and the width.
    Orientation.Horizontal ->
      currentRenderedItems.forEach { item ->
        if (
          item.offset.x >= scrollAreaStart &&
            item.offset.x + item.size.width <= scrollAreaEnd
        ) {
          itemsInContentRange.add(item)
        }
      }
  }

  return itemsInContentRange
}
