/*
 * Checks SelectionManager over a fixed three-item list, with callbacks that record each delete and
 * rename in shared lists and count completions, so the tests read back exactly what the manager
 * handed out. The manager runs on an Unconfined scope, so each assertion can follow its call
 * directly.
 */
package xyz.jalvator.rex.ui.browser.selection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectionManagerTest {
  private data class Item(val id: Int, val name: String)

  private val items = listOf(Item(1, "a"), Item(2, "b"), Item(3, "c"))
  private val deleted = mutableListOf<List<Item>>()
  private val renamed = mutableListOf<Pair<Item, String>>()
  private var completed = 0

  /**
   * With rename false the manager gets no rename callback; by default the callback records the
   * item and the new name and returns success.
   */
  private fun manager(rename: Boolean = true) =
    SelectionManager<Item, Int>(
      items = items,
      getId = { it.id },
      scope = CoroutineScope(Dispatchers.Unconfined),
      onDeleteItems = { list, _ -> deleted += list },
      onRenameItem = if (rename) { { item, name -> renamed += item to name; Result.success(Unit) } } else null,
      onOperationComplete = { completed++ },
    )

  @Test
  fun chosenItemsFollowTheListOrderAndItsChanges() {
    val m = manager()
    m.toggle(items[2])
    m.toggle(items[0])
    // The choice is reported in list order: toggling index 2 before index 0 still yields items[0]
    // first.
    assertEquals(listOf(items[0], items[2]), m.selectedItems)
    m.toggle(items[2])
    assertEquals(listOf(items[0]), m.selectedItems)
    assertTrue(m.isSingleSelection)
    m.invertSelection()
    // Inverting a choice of id 1 over ids 1, 2 and 3 leaves ids 2 and 3 chosen.
    assertEquals(listOf(items[1], items[2]), m.selectedItems)
    // an item that leaves the list no longer counts as chosen
    m.items = listOf(items[0], items[1])
    // Of the chosen ids 2 and 3, only 2 is still in the list of ids 1 and 2, so the count is one.
    assertEquals(1, m.selectedCount)
    assertFalse(m.isSelected(3))
    m.selectAll()
    assertEquals(2, m.selectedCount)
    m.clear()
    assertFalse(m.isInSelectionMode)
  }

  @Test
  fun deleteAndRenameActOnTheChoiceThenClearIt() {
    val m = manager()
    // With nothing chosen, delete hands nothing to the callback.
    m.deleteSelected()
    assertTrue(deleted.isEmpty())
    m.toggle(items[1])
    m.toggle(items[0])
    // rename needs exactly one chosen item
    m.renameSelected("x")
    assertTrue(renamed.isEmpty())
    m.deleteSelected()
    assertEquals(listOf(listOf(items[0], items[1])), deleted)
    assertFalse(m.isInSelectionMode)
    m.toggle(items[2])
    m.renameSelected("new")
    assertEquals(listOf(items[2] to "new"), renamed)
    assertFalse(m.isInSelectionMode)
    // Two completions in all across the five operations called above.
    assertEquals(2, completed)
  }
}
