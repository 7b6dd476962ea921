package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

// Places the item at the given offset from the left edge, regardless of layout direction.
internal fun Placeable.PlacementScope.placeAtOffset(placeable: Placeable, offset: Dp) {
    // place is used instead of placeRelative, so right-to-left layouts do not mirror the offset.
    placeable.place(offset.roundToPx(), 0)
}
