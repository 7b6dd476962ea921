/*
 * Renders one ExplorerItemCard from values captured when this composable was built, passing each
 * one straight through. It builds no handlers and reads no state holders, so what the card shows
 * changes only when a new instance is created with new values.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import xyz.jalvator.rex.preferences.UiSettings

/**
 * selectionAction may be null, and it is forwarded unchanged as the card's checkbox handler.
 */
class UnifiedExplorerContentExternalSyntheticLambda37(
    private val item: Any,
    private val isSelected: Boolean,
    private val isHighlighted: Boolean,
    private val isClickable: Boolean,
    private val columnCount: Int,
    private val settings: UiSettings,
    private val itemAction: () -> Unit,
    private val longClickAction: () -> Unit,
    private val selectionAction: (() -> Unit)?,
    private val currentPath: String,
    private val selectedItems: Set<Any>,
    private val cutItems: Set<Any>,
    private val copiedItems: Set<Any>,
    private val expandedItems: Set<Any>,
    private val thumbnails: Map<Any, Any>,
    private val showThumbnails: Boolean,
    private val isFocused: Boolean,
    private val checkedItems: Set<Any>,
    private val shape: Shape,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Three names change on the way through: itemAction becomes onClick, longClickAction
        // becomes onLongClick and selectionAction becomes onCheckboxClick.
        ExplorerItemCard(
            item = item,
            isSelected = isSelected,
            isHighlighted = isHighlighted,
            isClickable = isClickable,
            columnCount = columnCount,
            settings = settings,
            onClick = itemAction,
            onLongClick = longClickAction,
            onCheckboxClick = selectionAction,
            currentPath = currentPath,
            selectedItems = selectedItems,
            cutItems = cutItems,
            copiedItems = copiedItems,
            expandedItems = expandedItems,
            thumbnails = thumbnails,
            showThumbnails = showThumbnails,
            isFocused = isFocused,
            checkedItems = checkedItems,
            shape = shape,
        )
    }
}
