/*
 * Checks three browser rules against the BrowserPreferences instance taken from Koin's global
 * context. The first test checks which bottom tabs show and in what order. The second checks how
 * the sort dialog's two actions store a folder sort type and its direction. The third checks that
 * a folder listing started inside an already cancelled coroutine ends by cancellation. The tests
 * write to the shared store, so each expectation reads values the test itself set.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogOrderAction
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogSortTypeAction
import xyz.jalvator.rex.utils.media.MediaMetadataOps

/** The tab set and the folder sort rules, on the app's own preference store. */
@RunWith(RobolectricTestRunner::class)
class BrowserRulesTest {
  /**
   * Resolved when the test instance is built, so Koin's global context must already hold
   * BrowserPreferences by then.
   */
  private val prefs = GlobalContext.get().get<BrowserPreferences>()

  @Test
  fun tabsFollowTheStoredOrderAndTheirSwitches() {
    // Default: all six tabs, every switch on.
    assertEquals(listOf("home", "recents", "playlists", "network", "you", "shorts"), visibleTabIds(prefs))
    // Trace: the unknown id "bogus" is dropped, and home is still listed first. You and network
    // follow in stored order. Recents is missing from the stored list but still enabled, so it is
    // appended. Playlists and shorts are removed by their switches.
    prefs.bottomNavOrder.set("you,network,bogus,home")
    prefs.enableTabPlaylists.set(false)
    prefs.enableShorts.set(false)
    assertEquals(listOf("home", "you", "network", "recents"), visibleTabIds(prefs))
  }

  @Test
  fun eachFolderSortTypeKeepsItsOwnDirection() {
    // Local states play the part of the dialog's state; the lambda reloads them from the store
    // after each action, so the next action starts from what was persisted.
    val type = mutableStateOf(prefs.folderSortType.get())
    val order = mutableStateOf(prefs.folderSortOrder.get())
    val choose = { t: FolderSortType ->
      SortDialogSortTypeAction(prefs, type, order, 1)(t.displayName)
      type.value = prefs.folderSortType.get()
      order.value = prefs.folderSortOrder.get()
    }
    choose(FolderSortType.Size)
    // A type picked for the first time starts descending.
    assertEquals(FolderSortType.Size to SortOrder.Descending, type.value to order.value)
    // choosing the shown type again flips its direction
    choose(FolderSortType.Size)
    assertEquals(SortOrder.Ascending, order.value)
    choose(FolderSortType.Title)
    // Passing false to the order action is expected to store Descending for the current type,
    // Title.
    SortDialogOrderAction(prefs, type, 1)(false)
    assertEquals(SortOrder.Descending, prefs.folderSortOrder.get())
    // Size comes back with the direction it was left in
    choose(FolderSortType.Size)
    assertEquals(SortOrder.Ascending, order.value)
    choose(FolderSortType.Title)
    assertEquals(SortOrder.Descending, order.value)
  }

  @Test
  fun aReplacedFolderListingEndsCancelledInsteadOfGivingNoFolders() {
    var listedNothing = false
    // runBlocking returns once the launched child ends; a child that cancels itself does not fail
    // its parent.
    runBlocking {
      launch {
        // a newer listing cancels this one, as the folder list's loadData does
        cancel()
        // The coroutine keeps running after cancel() until it reaches a suspension point. The
        // listing is expected to throw there, so the assignment never runs.
        listedNothing = MediaMetadataOps.getAllMediaFolders().isEmpty()
      }
    }
    assertFalse(listedNothing)
  }
}
