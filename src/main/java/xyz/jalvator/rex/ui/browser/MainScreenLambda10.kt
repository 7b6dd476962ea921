/*
 * A single no-argument callback whose action is chosen by classId, working on two untyped shared
 * states. Most branches write fixed values into the pair, such as flipping one flag off and
 * another on, clearing text to "", emptying a set or nulling a value. Branch 1 instead returns a
 * quadrant number for a pointer around an anchor. Branches 12 and 13 move the selected layout node
 * or button one place backwards or forwards inside its region and keep the selection pointing at
 * the moved item. Every branch except 1 returns Unit.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.preferences.PlayerLayoutOps
import xyz.jalvator.rex.ui.player.PlayerViewModel

/**
 * primary and secondary carry no fixed type, so each branch casts them to what it expects, such as
 * Boolean, LayoutCoordinates, Offset, LayoutSelection or PlayerLayout.
 */
class MainScreenLambda10(
    private val primary: MutableState<Any?>,
    private val secondary: MutableState<Any?>,
    private val classId: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                primary.value = true
                secondary.value = false
            }
            1 -> {
                // Quadrant of the pointer relative to the anchor's screen position:
                // 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 0 when either is unknown.
                if (primary.value == null || secondary.value == null) return 0
                // The anchor's local origin is taken through localToScreen so it can be compared
                // with the stored pointer offset.
                val anchor = (primary.value as LayoutCoordinates).localToScreen(Offset.Zero)
                val pointer = secondary.value as Offset
                // Ties go left and down: with the anchor at (100, 200), a pointer at (100, 150)
                // gives 1 and a pointer at (100, 200) gives 3.
                return if (pointer.x <= anchor.x) {
                    if (pointer.y < anchor.y) 1 else 3
                } else {
                    if (pointer.y < anchor.y) 2 else 4
                }
            }
            2 -> {
                primary.value = false
                secondary.value = true
            }
            3 -> {
                primary.value = false
                secondary.value = true
            }
            4 -> {
                primary.value = false
                secondary.value = true
            }
            5 -> {
                primary.value = false
                secondary.value = ""
            }
            6 -> {
                primary.value = false
                secondary.value = ""
            }
            7 -> {
                primary.value = false
                secondary.value = ""
            }
            8 -> {
                primary.value = false
                secondary.value = false
            }
            9 -> {
                primary.value = false
                secondary.value = true
            }
            10 -> {
                primary.value = false
                secondary.value = true
            }
            11 -> {
                secondary.value = null
                primary.value = false
            }
            12 -> {
                // A null selection makes this branch do nothing.
                val selection = primary.value as PlayerViewModel.LayoutSelection?
                if (selection != null) {
                    val targetId = selection.nodeId
                    val targetRegion = selection.region
                    val button = selection.button
                    // With no button, the whole node moves by re-inserting it one index earlier in
                    // its region.
                    if (button == null) {
                        val insertIndex = (secondary.value as PlayerLayout).get(targetRegion).nodes.indexOfFirst { it.id == targetId }
                        // A node already at index 0, or one not found (-1), stays put. A node at
                        // index 2 is moved to index 1.
                        if (insertIndex > 0) {
                            secondary.value = PlayerLayoutOps.moveNode(secondary.value as PlayerLayout, targetRegion, targetId, insertIndex - 1)
                        }
                    } else {
                        // A button moves by an offset of -1, and the layout returned always
                        // replaces the current one.
                        val (moved, movedId) = PlayerLayoutOps.moveButtonInEditor(secondary.value as PlayerLayout, targetRegion, button, -1)
                        secondary.value = moved
                        // The selection is re-pointed only when the move reports a new node id, so
                        // it keeps following the moved button.
                        if (movedId != null) {
                            primary.value = selection.copy(nodeId = movedId)
                        }
                    }
                }
            }
            13 -> {
                val selection = primary.value as PlayerViewModel.LayoutSelection?
                if (selection != null) {
                    val targetId = selection.nodeId
                    val targetRegion = selection.region
                    val button = selection.button
                    if (button == null) {
                        val currentNodes = (secondary.value as PlayerLayout).get(targetRegion).nodes
                        val insertIndex = currentNodes.indexOfFirst { it.id == targetId }
                        // This is the mirror of branch 12. The last node and a node that is not
                        // found are skipped. In a region of 4 nodes, index 2 moves to 3 but index
                        // 3 stays put.
                        if (insertIndex >= 0 && insertIndex < currentNodes.size - 1) {
                            secondary.value = PlayerLayoutOps.moveNode(secondary.value as PlayerLayout, targetRegion, targetId, insertIndex + 1)
                        }
                    } else {
                        val (moved, movedId) = PlayerLayoutOps.moveButtonInEditor(secondary.value as PlayerLayout, targetRegion, button, 1)
                        secondary.value = moved
                        if (movedId != null) {
                            primary.value = selection.copy(nodeId = movedId)
                        }
                    }
                }
            }
            14 -> {
                primary.value = ""
                secondary.value = false
            }
            15 -> {
                primary.value = false
                secondary.value = emptySet<Any>()
            }
            else -> {
                // secondary is cleared only when primary holds false. Otherwise it keeps its
                // value.
                if (!(primary.value as Boolean)) secondary.value = false
            }
        }
        // This is the common result of every branch except 1, which returns its quadrant early.
        return Unit
    }
}
