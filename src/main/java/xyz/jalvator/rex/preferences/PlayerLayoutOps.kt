/*
 * Pure functions that edit and normalize a player control layout, where each region holds
 * standalone button nodes and groups of buttons. The CSV helpers turn a region into a
 * comma-separated id list and back, and migration shares one seen set so that a button lands only
 * in the first region that claims it. settle and settleAll keep each button at most once per
 * orientation, drop NONE, and leave empty regions out of the result. The editor functions move a
 * button or node one step and return a new layout through layout.with, and the canMove checks
 * report whether a move will change anything.
 */
package xyz.jalvator.rex.preferences

object PlayerLayoutOps {

val sharedChromeButtons: Set<PlayerButton> = setOf(PlayerButton.BACK_ARROW, PlayerButton.VIDEO_TITLE)

/**
 * Joins the ids of allButtons() with commas, so group boundaries are not kept; parseCsv reads such
 * a string back.
 */
fun regionCsv(layout: PlayerLayout, region: LayoutRegion): String =
    layout.get(region).allButtons().joinToString(",") { it.id }

/**
 * Parse a flat comma-separated button id list into [PlayerButton]s, dropping unknown ids and
 * [PlayerButton.NONE] while preserving order.
 */
fun parseCsv(csv: String): List<PlayerButton> =
    csv
        .splitToSequence(',')
        .map { it.trim() }
        .mapNotNull { PlayerButton.fromString(it) }
        .filter { it != PlayerButton.NONE }
        .toList()

/**
 * Migrate a legacy CSV button list into a region holding a single group, dropping any button
 * already recorded in [seen]. An empty result yields an empty region.
 */
fun migrateFromCsvLandscape(csv: String, seen: LinkedHashSet<PlayerButton>): RegionLayout {
    // seen.add returns false for a button already recorded, so the filter drops it and records new
    // ones as it goes. For example, seen = {A} and csv "A,B,B" gives [B], and seen becomes {A, B}.
    val buttons = parseCsv(csv).filter { seen.add(it) }
    // All surviving buttons go into one group, never into standalone nodes.
    return if (buttons.isEmpty()) RegionLayout() else RegionLayout(listOf(LayoutNode.Group(buttons)))
}

/**
 * Settle a layout after [edited] changed: across the edited region and the other regions of the
 * same orientation (edited region first), drop NONE and any second occurrence of a button, and
 * drop groups that dedup emptied. Regions of the other orientation are deduplicated each on its
 * own. Empty regions vanish.
 */
fun settle(
    layout: PlayerLayout,
    edited: LayoutRegion,
): PlayerLayout {
    // One set is shared by every region of this orientation, so whichever region is handled first
    // keeps a duplicated button.
    val seen = mutableSetOf<PlayerButton>()
    val sameOrientation = if (edited.isPortrait) LayoutRegion.portrait else LayoutRegion.landscape
    // The edited region comes first so that its buttons win. If the user drops A into the edited
    // region while A also sits in another region of that orientation, A is removed from the other
    // region.
    val ordered = listOf(edited) + sameOrientation.filter { it != edited }
    val settled = mutableMapOf<LayoutRegion, RegionLayout>()
    for (region in ordered) {
        val nodes =
            layout.get(region).nodes.mapNotNull { node ->
                when (node) {
                    is LayoutNode.Button ->
                        node.takeIf { node.button != PlayerButton.NONE && seen.add(node.button) }
                    is LayoutNode.Group -> {
                        val buttons = node.buttons.filter { it != PlayerButton.NONE && seen.add(it) }
                        // Only a group that dedup emptied is removed; a group that was already
                        // empty survives as an empty group.
                        if (buttons.isEmpty() && node.buttons.isNotEmpty()) {
                            null // Group was fully eaten by dedup
                        } else {
                            node.copy(buttons = buttons)
                        }
                    }
                }
            }
        // A region with no nodes left is not put in the map at all.
        if (nodes.isNotEmpty()) settled[region] = RegionLayout(nodes)
    }
    // Other orientation: each region is deduplicated independently of the edited one
    val otherOrientation = if (edited.isPortrait) LayoutRegion.landscape else LayoutRegion.portrait
    // Each region here gets its own set, so duplicates across these regions are kept. Unlike the
    // loop above, a group whose buttons are all dropped stays as an empty group.
    otherOrientation.forEach { region ->
        val regionSeen = mutableSetOf<PlayerButton>()
        val nodes =
            layout.get(region).nodes.mapNotNull { node ->
                when (node) {
                    is LayoutNode.Group -> {
                        val buttons = node.buttons.filter { it != PlayerButton.NONE && regionSeen.add(it) }
                        node.copy(buttons = buttons)
                    }
                    is LayoutNode.Button -> node.takeIf { node.button != PlayerButton.NONE && regionSeen.add(node.button) }
                }
            }
        if (nodes.isNotEmpty()) settled[region] = RegionLayout(nodes)
    }
    return PlayerLayout(settled)
}

/**
 * Deduplicate buttons across all regions of each orientation, dropping NONE and groups emptied by
 * dedup. Empty regions vanish.
 */
fun settleAll(layout: PlayerLayout): PlayerLayout {
    // Separate sets per orientation let one button appear once in landscape and once in portrait.
    val landscapeSeen = mutableSetOf<PlayerButton>()
    val portraitSeen = mutableSetOf<PlayerButton>()
    val settled = mutableMapOf<LayoutRegion, RegionLayout>()
    for (region in LayoutRegion.all) {
        // The order of LayoutRegion.all decides which region keeps a duplicated button.
        val seen = if (region.isPortrait) portraitSeen else landscapeSeen
        val nodes =
            layout.get(region).nodes.mapNotNull { node ->
                when (node) {
                    is LayoutNode.Button ->
                        node.takeIf {
                            it.button != PlayerButton.NONE &&
                                seen.add(it.button)
                        }
                    is LayoutNode.Group -> {
                        val deduped = node.buttons.filter { it != PlayerButton.NONE && seen.add(it) }
                        if (deduped.isEmpty() && node.buttons.isNotEmpty()) {
                            null
                        } else {
                            node.copy(buttons = deduped)
                        }
                    }
                }
            }
        if (nodes.isNotEmpty()) settled[region] = RegionLayout(nodes)
    }
    return PlayerLayout(settled)
}

/**
 * Move a button between nodes or groups.
 * Returns a new layout and the ID of the node that should be focused.
 */
fun moveButtonInEditor(
    layout: PlayerLayout,
    region: LayoutRegion,
    button: PlayerButton,
    direction: Int,
): Pair<PlayerLayout, String?> {
    // A zero direction changes nothing and asks for no focus.
    if (direction == 0) return layout to null
    // Only the sign of direction is used, so a move is always one step.
    val step = if (direction < 0) -1 else 1
    val nodes = layout.get(region).nodes

    // Find button node
    val buttonNodeIndex = nodes.indexOfFirst { it is LayoutNode.Button && it.button == button }

    // The button stands alone in the region.
    if (buttonNodeIndex >= 0) {
        val nextIndex = buttonNodeIndex + step
        // At either end of the list, the layout is returned unchanged and focus stays on the
        // button's own node.
        if (nextIndex < 0 || nextIndex >= nodes.size) {
            val nextNode = nodes[buttonNodeIndex] // stay in place, return its id
            return layout to nextNode.id
        }

        val next = nodes[nextIndex]
        return when (next) {
            is LayoutNode.Button -> {
                val movingNode = nodes[buttonNodeIndex] as LayoutNode.Button
                // Swap standalone buttons
                val newNodes = nodes.toMutableList().apply { move(buttonNodeIndex, nextIndex) }
                layout.with(region, RegionLayout(newNodes)) to movingNode.id
            }
            is LayoutNode.Group -> {
                // Move into group
                val newGroupButtons = if (step < 0) next.buttons + button else listOf(button) + next.buttons
                val newGroup = next.copy(buttons = newGroupButtons)
                // The indices refer to the original list, so dropping the standalone node does not
                // shift nextIndex.
                val newNodes =
                    nodes.mapIndexedNotNull { i, n ->
                        when (i) {
                            buttonNodeIndex -> null // remove standalone node
                            nextIndex -> newGroup // replace group
                            else -> n
                        }
                    }
                // Focus moves to the group that now holds the button.
                layout.with(region, RegionLayout(newNodes)) to next.id
            }
        }
    } else {
        // It's in a group, try to move out or swap within group
        val groupNodeIndex =
            nodes.indexOfFirst { it is LayoutNode.Group && button in it.buttons }
        // If the button is not in this region, nothing changes.
        if (groupNodeIndex < 0) return layout to null

        val group = nodes[groupNodeIndex] as LayoutNode.Group
        val buttons = group.buttons
        val indexInGroup = buttons.indexOf(button)
        val nextIndexInGroup = indexInGroup + step

        // A neighbour inside the group exists, so the move stays within the group and focus stays
        // on the group.
        if (nextIndexInGroup in buttons.indices) {
            // Swap within group
            val newGroup = group.copy(buttons = buttons.toMutableList().apply { move(indexInGroup, nextIndexInGroup) })
            val newNodes =
                nodes.mapIndexed { i, n ->
                    if (i == groupNodeIndex) newGroup else n
                }
            return layout.with(region, RegionLayout(newNodes)) to group.id
        } else {
            // Move out of group
            val newGroupButtons = buttons.filterNot { it == button }
            val newStandalone = LayoutNode.Button(button)
            val newParts = nodes.toMutableList()
            newParts[groupNodeIndex] = group.copy(buttons = newGroupButtons)

            // Moving left inserts the button before the group, which pushes the group right;
            // moving right inserts it just after. For example, a group at index 2 with step +1
            // gives an insert at index 3.
            val insertIndex = if (step < 0) groupNodeIndex else groupNodeIndex + 1
            newParts.add(insertIndex, newStandalone)
            return layout.with(region, RegionLayout(newParts)) to newStandalone.id
        }
    }
}

/**
 * Removes the item and then reinserts it, so the target index counts positions after the removal.
 */
private fun <T> MutableList<T>.move(
    from: Int,
    to: Int,
) {
    // An out-of-range source index is ignored silently.
    if (from !in indices) return
    val item = removeAt(from)
    // The target is clamped to the shortened list. For example, moving from 0 to 10 in a list of
    // size 3 removes the item, leaving size 2, and adds it at index 2, the end.
    add(to.coerceIn(0, size), item)
}

/**
 * Move the node [nodeId] to position [toIndex] within [region], clamped to the node list. Works for
 * every node type; an unknown id leaves the layout unchanged.
 */
fun moveNode(
    layout: PlayerLayout,
    region: LayoutRegion,
    nodeId: String,
    toIndex: Int,
): PlayerLayout {
    val parts = layout.get(region).nodes.toMutableList()
    val idx = parts.indexOfFirst { it.id == nodeId }
    if (idx < 0) return layout
    // Because move clamps the target, a toIndex past either end lands at that end.
    parts.move(idx, toIndex)
    return layout.with(region, RegionLayout(parts))
}

/**
 * Whether a button can move [direction] within its region.
 *
 * A button sitting directly in the region can move only while its target index stays inside the
 * node list. A button inside a group can always move: within the group, or out of it.
 */
fun canMoveButtonInEditor(
    layout: PlayerLayout,
    region: LayoutRegion,
    button: PlayerButton,
    direction: Int,
): Boolean {
    if (direction == 0) return false
    val nodes = layout.get(region).nodes
    val bi = nodes.indexOfFirst { it is LayoutNode.Button && it.button == button }
    if (bi >= 0) {
        // Uses direction as given, so this matches moveButtonInEditor only for steps of ±1.
        val next = bi + direction
        return next >= 0 && next < nodes.size
    }
    // Inside a group: move freely, within the group or out of it.
    val hasGroup = nodes.any { it is LayoutNode.Group && button in it.buttons }
    // True whenever some group holds the button, because moveButtonInEditor always either swaps it
    // within the group or lifts it out.
    return hasGroup
}

/**
 * Whether a node can move [direction] within [region]: its index shifted by [direction] must land
 * inside the node list.
 */
fun canMoveNodeInEditor(
    layout: PlayerLayout,
    region: LayoutRegion,
    nodeId: String,
    direction: Int,
): Boolean {
    if (direction == 0) return false
    val nodes = layout.get(region).nodes
    val index = nodes.indexOfFirst { it.id == nodeId }
    // An unknown id gives -1 and returns false before the bounds test matters.
    return index >= 0 && index + direction in nodes.indices
}
}
