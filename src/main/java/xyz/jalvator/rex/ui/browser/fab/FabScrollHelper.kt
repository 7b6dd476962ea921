package xyz.jalvator.rex.ui.browser.fab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos

/**
 * Helper for tracking scroll state and controlling FAB visibility
 */
object FabScrollHelper {
    
    /**
     * Setup scroll tracking for FAB visibility
     * @param listState LazyListState to track for list view
     * @param gridState LazyGridState to track for grid view
     * @param isFabVisible State to control FAB visibility
     * @param preventHiding If true, scroll gestures don't report visibility changes
     * @param onVisibilityChange Callback notified when a scroll gesture starts or ends
     */
    @Composable
    fun trackScrollForFabVisibility(
        listState: LazyListState,
        gridState: LazyGridState?,
        isFabVisible: MutableState<Boolean>,
        preventHiding: Boolean,
        onVisibilityChange: (Boolean) -> Unit
    ) {
        var previousListIndex by remember { mutableIntStateOf(0) }
        var previousListOffset by remember { mutableIntStateOf(0) }
        var previousGridIndex by remember { mutableIntStateOf(0) }
        var previousGridOffset by remember { mutableIntStateOf(0) }
        // Counter rather than flag, so each switch changes the key and restarts the reset effect
        // below. While it is nonzero, the direction effects only record the position.
        var justChangedStates by remember { mutableIntStateOf(0) }
        
        // Show the FAB when switching between list and grid
        LaunchedEffect(listState) {
            isFabVisible.value = true
            justChangedStates = justChangedStates + 1
        }
        
        // Only when gridState is non-null does the grid get the same visibility reset and counter
        // bump.
        if (gridState != null) {
            LaunchedEffect(gridState) {
                isFabVisible.value = true
                justChangedStates = justChangedStates + 1
            }
        }
        
        // Track list scroll direction
        LaunchedEffect(
            listState.firstVisibleItemIndex, 
            listState.firstVisibleItemScrollOffset,
            justChangedStates
        ) {
            val index = listState.firstVisibleItemIndex
            val offset = listState.firstVisibleItemScrollOffset
            
            // Skip direction detection right after a state switch
            if (justChangedStates == 0) {
                // The index decides first and the offset only breaks ties. Index 3 at offset 400
                // moving to index 4 at offset 0 counts as scrolling down.
                if (index > previousListIndex || (index == previousListIndex && offset > previousListOffset)) {
                    // Scrolling down - hide it
                    isFabVisible.value = false
                } else if (index < previousListIndex || (index == previousListIndex && offset < previousListOffset)) {
                    // Scrolling up - show it
                    isFabVisible.value = true
                }
            }
            
            // Always update scroll position to track all movements
            previousListIndex = index
            // Also runs during the skip window, so the first reading after a switch becomes the
            // baseline instead of being compared against the other layout's position.
            previousListOffset = offset
        }
        
        // Clear the switch marker after a frame so direction detection resumes
        LaunchedEffect(justChangedStates) {
            if (justChangedStates > 0) {
                // Waits one frame before re-enabling direction detection. If another switch bumps
                // the counter first, this coroutine is cancelled and the wait restarts.
                withFrameNanos { }
                // Resetting the key relaunches the direction effects once more, but the position
                // has just been recorded, so nothing changes.
                justChangedStates = 0
            }
        }
        
        // Track grid scroll direction
        if (gridState != null) {
            LaunchedEffect(
                gridState.firstVisibleItemIndex,
                gridState.firstVisibleItemScrollOffset,
                justChangedStates
            ) {
                val index = gridState.firstVisibleItemIndex
                val offset = gridState.firstVisibleItemScrollOffset
                
                // Skip direction detection right after a state switch
                if (justChangedStates == 0) {
                    if (index > previousGridIndex || (index == previousGridIndex && offset > previousGridOffset)) {
                        // Scrolling down - hide it
                        isFabVisible.value = false
                    } else if (index < previousGridIndex || (index == previousGridIndex && offset < previousGridOffset)) {
                        // Scrolling up - show it
                        isFabVisible.value = true
                    }
                }
                
                // Always update scroll position to track all movements
                previousGridIndex = index
                previousGridOffset = offset
            }
        }
        
        // Detect when list scrolling starts or stops
        LaunchedEffect(listState.isScrollInProgress) {
            if (!preventHiding) {
                // Passes false when a gesture starts and true when it ends. When preventHiding is
                // set, neither is reported.
                onVisibilityChange(!listState.isScrollInProgress)
            }
        }
        
        // Detect when grid scrolling starts or stops
        if (gridState != null) {
            LaunchedEffect(gridState.isScrollInProgress) {
                if (!preventHiding) {
                    onVisibilityChange(!gridState.isScrollInProgress)
                }
            }
        }
    }
}
