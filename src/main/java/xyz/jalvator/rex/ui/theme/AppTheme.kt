/*
 * Holds helpers for the UI layer: main-axis geometry for a scrollable list state (viewport size,
 * scroll-area bounds after padding, and the items wholly inside them), sRGB colour mixing,
 * newline-list encoding, storage-root detection and depth-first listing of expanded exclusion
 * folders, plus cached icon-button shapes and tonal colours from the current MaterialTheme. The
 * geometry functions share one convention. The vertical extent sits in the low 32 bits of a packed
 * Long and the horizontal extent in the high 32 bits. Absolute padding is first reduced to a
 * start/end pair along the main axis, and that pair is swapped when the layout is reversed.
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import okhttp3.ConnectionPool
import sh.calvin.reorderable.AbsolutePixelPadding
import sh.calvin.reorderable.CollectionScrollPadding
import sh.calvin.reorderable.ScrollAreaOffsets
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.icons.comparableFolderPath
import xyz.jalvator.rex.utils.storage.ExclusionFolder
import java.io.File
import java.util.regex.Pattern

/**
 * Maps absolute padding onto the main axis and hands the start/end pair to the
 * CollectionScrollPadding overload below, so only items fully inside the padded area come back.
 */
internal fun getItemsInContentArea(
  state: ConnectionPool,
  scrollPadding: AbsolutePixelPadding,
): List<sh.calvin.reorderable.LazyCollectionItemInfo> {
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
  state: ConnectionPool,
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

/**
 * Vertical lists read the low 32 bits of the packed size, and horizontal lists read the high 32
 * bits.
 */
internal fun getMainAxisViewportSize(state: ConnectionPool): Int =
  when (state.orientation) {
    Orientation.Vertical -> state.viewportSize_YbymL2g.toUInt().toInt()
    Orientation.Horizontal -> (state.viewportSize_YbymL2g shr 32).toInt()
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
  state: ConnectionPool,
  padding: CollectionScrollPadding,
): ScrollAreaOffsets {
  val scrollAreaStart = padding.start
  val scrollAreaEnd =
    when (state.orientation) {
      Orientation.Vertical -> state.viewportSize_YbymL2g.toUInt().toInt() - padding.end
      Orientation.Horizontal -> (state.viewportSize_YbymL2g shr 32).toInt() - padding.end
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

/** Adds [folder] and, when it is expanded, its sorted children depth-first. */
fun `visibleExclusionFolders$append`(
    result: ArrayList<ExclusionFolder>,
    expanded: LinkedHashSet<String>,
    childrenByParent: LinkedHashMap<String, List<ExclusionFolder>>,
    folder: ExclusionFolder,
) {
    // The folder is always listed, and only its children depend on the expanded set. A path with
    // no map entry contributes no children.
    result.add(folder)
    if (expanded.contains(folder.path)) {
        (childrenByParent[folder.path] ?: emptyList())
            .sortedBy { it.path }
            .forEach { child ->
                `visibleExclusionFolders$append`(result, expanded, childrenByParent, child)
            }
    }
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
            shape = shapes.fromToken(ScrimTokens.ContainerShapeRound),
            pressedShape = shapes.fromToken(ScrimTokens.PressedContainerShape),
        ).also { shapes.defaultIconButtonShapesCached = it }
}

/**
 * Picks container and content colours per tone from the current colour scheme. Tertiary pairs
 * primaryContainer with primary, and Neutral uses surfaceContainerHighest at half alpha.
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
            TonalIconTone.Tertiary ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = primaryContainer,
                    contentColor = primary,
                )
            TonalIconTone.Destructive ->
                IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = errorContainer,
                    contentColor = onErrorContainer,
                )
            TonalIconTone.Neutral ->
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
  state: ConnectionPool,
  scrollPadding: CollectionScrollPadding,
): ArrayList<sh.calvin.reorderable.LazyCollectionItemInfo> {

  val (scrollAreaStart, scrollAreaEnd) = state.getScrollAreaOffsets(scrollPadding)
  val currentRenderedItems = state.visibleItemsInfo
  val itemsInContentRange = ArrayList<sh.calvin.reorderable.LazyCollectionItemInfo>()

  when (state.orientation) {
    Orientation.Vertical ->
      currentRenderedItems.forEach { item ->
        if (
          item.offset_nOcc_ac.toUInt().toInt() >= scrollAreaStart &&
            (item.offset_nOcc_ac.toUInt().toInt() + item.size_YbymL2g.toUInt().toInt() <=
              scrollAreaEnd)
        ) {
          itemsInContentRange.add(item)
        }
      }
    // Applies the same containment test using the high 32 bits of offset and size.
    Orientation.Horizontal ->
      currentRenderedItems.forEach { item ->
        if (
          (item.offset_nOcc_ac shr 32).toInt() >= scrollAreaStart &&
            (item.offset_nOcc_ac shr 32).toInt() + (item.size_YbymL2g shr 32).toInt() <= scrollAreaEnd
        ) {
          itemsInContentRange.add(item)
        }
      }
  }

  return itemsInContentRange
}
