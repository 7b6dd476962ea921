/*
 * Lays out one lazy-grid row, placing each item in an equal-width cell that draws an
 * ExplorerItemCard. Handlers for each item are kept with remember, keyed on the values they
 * capture, so recomposition reuses them until those values change. The state holders are read
 * through .value during composition. A row with fewer items than columnCount gets trailing empty
 * cells so its cells line up with fuller rows.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.`NavigationItemKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.`TextFieldPreferenceKt$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.search.SearchScreenExternalSyntheticLambda2

class UnifiedExplorerContentExternalSyntheticLambda22(
    private val items: List<Any>,
    private val selectionMode: Boolean,
    private val onClick: (Any) -> Unit,
    private val onSelect: (Any) -> Unit,
    private val columnCount: Int,
    private val selectedState: State<Boolean>,
    private val widthState: MutableIntState,
    private val isSelectable: (Any) -> Boolean,
    private val settings: UiSettings,
    private val onLongClick: (Any) -> Unit,
    private val currentPath: String,
    private val selectedItems: Set<Any>,
    private val cutItems: Set<Any>,
    private val copiedItems: Set<Any>,
    private val expandedItems: Set<Any>,
    private val thumbnails: Map<Any, Any>,
    private val showThumbnails: Boolean,
    private val checkedItems: HashSet<Any>,
    private val shape: RoundedCornerShape,
    private val highlightedState: State<Boolean>,
    private val focusedState: State<Boolean>,
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The index is used only to spot the last item, after which the padding cells are
            // added.
            items.forEachIndexed { index, item ->
                if (items.size > 1 || columnCount > 1) {
                    // A 3 dp gap goes before every item, including the first, whenever the row has
                    // two or more items or the grid has two or more columns, while a single-item
                    // row in a single-column grid gets no gap.
                    Box(modifier = Modifier.width(3.dp))
                }

                // Rebuilt only when selectionMode, onClick, item or onSelect changes, so the card
                // keeps the same click handler across recompositions.
                val onItemClick = remember(selectionMode, onClick, item, onSelect) {
                    SearchScreenExternalSyntheticLambda2(3, onClick, item, onSelect, selectionMode)
                }
                // The checkbox handler exists only while selectedState is true and selectionMode
                // is false, and otherwise the card receives null.
                val onCheckboxClick = if (selectedState.value && !selectionMode) {
                    remember(onClick, item) {
                        `TextFieldPreferenceKt$$ExternalSyntheticLambda3`(onClick, item, 1)
                    }
                } else {
                    null
                }
                // weight(1f) gives each item cell and each padding cell an equal share of the
                // width left after the fixed gaps. The keyless remember keeps the first callback
                // built around widthState for the life of the cell.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .onGloballyPositioned(remember { `NavigationItemKt$$ExternalSyntheticLambda2`(widthState, 3) }),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // isSelected takes the result of isSelectable for this item, while
                    // isHighlighted and isFocused are the same for every card in the row.
                    ExplorerItemCard(
                        item = item,
                        isSelected = isSelectable(item),
                        isHighlighted = highlightedState.value,
                        isClickable = true,
                        columnCount = columnCount,
                        settings = settings,
                        onClick = onItemClick,
                        onLongClick = remember(onLongClick, item) {
                            `TextFieldPreferenceKt$$ExternalSyntheticLambda3`(onLongClick, item, 2)
                        },
                        onCheckboxClick = onCheckboxClick,
                        currentPath = currentPath,
                        selectedItems = selectedItems,
                        cutItems = cutItems,
                        copiedItems = copiedItems,
                        expandedItems = expandedItems,
                        thumbnails = thumbnails,
                        showThumbnails = showThumbnails,
                        isFocused = focusedState.value,
                        checkedItems = checkedItems,
                        shape = shape,
                    )
                }

                // Pad a short row with empty cells so the items keep their column width.
                if (index == items.lastIndex) {
                    // With columnCount 4 and 3 items this is 1, which adds one gap and one
                    // weighted cell. With as many items as columns, or more, it is zero or
                    // negative and repeat adds nothing.
                    val emptySlots = columnCount - items.size
                    repeat(emptySlots) {
                        Box(modifier = Modifier.width(3.dp))
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
