package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Calls [BaseMediaCard] again with the captured arguments when it recomposes.
 *
 * The card itself has:
 * - Horizontal mode: Thumbnail on left, content on right
 * - Vertical mode: Thumbnail on top, content below
 * - Play icon when there is neither a bitmap nor placeholder content
 * - Optional background and custom aspect ratio
 * - Supports highlighting
 * - Supports disabled state
 * - Progress bar overlay
 * - Custom padding variants
 * - Support for custom placeholder content in thumbnail
 */
class BaseMediaCardRecompose(private val title: String, private val imageBitmap: ImageBitmap?, private val placeholderContent: (@Composable () -> Unit)?, private val onClick: (() -> Unit)?, private val onSecondaryClick: (() -> Unit)?, private val onLongClick: (() -> Unit)?, private val isVertical: Boolean, private val hasBackground: Boolean, private val isHighlighted: Boolean, private val isDisabled: Boolean, private val paddingVariant: Int, private val progress: Float?, private val textAlignValue: TextAlign, private val maxLines: Int, private val aspectRatio: Float, private val cardWidth: Float, private val textStyle: TextStyle?, private val isContentVisible: Boolean, private val leadingContent: (@Composable RowScope.() -> Unit)?, private val chipsContent: (@Composable FlowRowScope.() -> Unit)?, private val trailingContent: (@Composable BoxScope.() -> Unit)?) {
    /**
     * Each call rebuilds BaseMediaCard from the fields captured at construction. The fields are
     * read-only, so different arguments need a new instance.
     */
    @Composable
    operator fun invoke() {
        // Every captured field is forwarded unchanged and by name, so the order here does not
        // matter. onSecondaryClick and onLongClick are passed separately.
        BaseMediaCard(
          title = title,
          imageBitmap = imageBitmap,
          placeholderContent = placeholderContent,
          onClick = onClick,
          onSecondaryClick = onSecondaryClick,
          onLongClick = onLongClick,
          isVertical = isVertical,
          hasBackground = hasBackground,
          isHighlighted = isHighlighted,
          isDisabled = isDisabled,
          paddingVariant = paddingVariant,
          progress = progress,
          textAlignValue = textAlignValue,
          maxLines = maxLines,
          aspectRatio = aspectRatio,
          cardWidth = cardWidth,
          textStyle = textStyle,
          isContentVisible = isContentVisible,
          leadingContent = leadingContent,
          chipsContent = chipsContent,
          trailingContent = trailingContent
        )
    }

}
