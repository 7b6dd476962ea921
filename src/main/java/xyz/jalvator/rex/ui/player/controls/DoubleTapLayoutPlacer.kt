package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

// Centers both items horizontally and stacks the second below the first with the given spacing.
internal fun Placeable.PlacementScope.placeStackedCentered(
    top: Placeable,
    bottom: Placeable,
    width: Int,
    spacing: Int,
) {
    // Integer halving rounds down: width 101 and item width 50 give x 25.
    top.placeRelative((width - top.width) / 2, 0)
    bottom.placeRelative((width - bottom.width) / 2, top.height + spacing)
}

// Stacks the items vertically, aligned to the end edge, with spacing between consecutive items.
internal fun Placeable.PlacementScope.placeColumnEndAligned(
    placeables: ArrayList<Placeable>,
    measureScope: MeasureScope,
    width: Int,
    spacing: Int,
) {
    val count = placeables.size
    var y = 0
    for (index in 0 until count) {
        val placeable = placeables[index]
        // Alignment.End is resolved with the current layout direction, so it gives the right edge
        // in left-to-right layouts and the left edge in right-to-left ones.
        placeable.place(
            Alignment.End.align(placeable.width, width, measureScope.layoutDirection),
            y,
        )
        y += placeable.height
        // Spacing is added only between items. Three items of height 10 with spacing 4 end at y
        // 38.
        if (index < placeables.size - 1) {
            y += spacing
        }
    }
}
