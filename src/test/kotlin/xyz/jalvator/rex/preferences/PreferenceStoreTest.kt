/*
 * Tests the typed preferences that the app's Koin graph declares, all backed by Robolectric's
 * default SharedPreferences file, which the tests also read and edit directly as raw. Each test
 * starts from a cleared file and a fresh graph. Calling startGraph(clean = false) rebuilds the
 * graph over the kept file, so a read after it must come from storage and not from objects still
 * held in memory. Other tests plant raw entries the typed API would never write, such as unknown
 * enum names or a value of the wrong type, and then read them through the typed preferences.
 */
package xyz.jalvator.rex.preferences

import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.ui.theme.DarkMode

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * The android.preference PreferenceManager is deprecated, hence the suppression; tests write
   * this file directly to plant values the typed preferences then read.
   */
  @Suppress("DEPRECATION")
  private val raw = PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * Every test begins with an empty preferences file and a newly built graph.
   */
  @Before
  fun startGraph() = startGraph(clean = true)

  /**
   * Koin's global context lets only one graph run at a time, so each test stops its graph for the
   * next test's startKoin.
   */
  @After
  fun stopGraph() = stopKoin()

  /** The app's Koin graph with the preference declarations, as di adds them. */
  private fun startGraph(clean: Boolean) {
    // Stopping first lets this be called mid-test to rebuild the graph; startKoin would fail while
    // a graph is still running.
    stopKoin()
    // With clean = false the stored entries survive, which is what the persistence test relies on.
    if (clean) raw.edit().clear().commit()
    startKoin {
      androidContext(context)
      modules(module { preferencesDeclarations() })
    }
  }

  /**
   * Resolves T from whichever global graph is running, so after a rebuild it returns instances
   * from the new graph.
   */
  private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

  @Test
  fun aSetValueIsReadBackAfterTheStoreIsRebuilt() {
    get<PlayerPreferences>().orientation.set(PlayerOrientation.SensorLandscape)
    get<SubtitlesPreferences>().wyzieSources.set(setOf("opensubtitles"))

    // Rebuilds without clearing, so the reads below must come from the stored file.
    startGraph(clean = false)

    assertEquals(PlayerOrientation.SensorLandscape, get<PlayerPreferences>().orientation.get())
    assertEquals(setOf("opensubtitles"), get<SubtitlesPreferences>().wyzieSources.get())
  }

  @Test
  fun changesGiveTheValueThenEachWrite() {
    val timeout = get<PlayerPreferences>().playerTimeToDisappear
    val seen = mutableListOf<Int>()
    // On Dispatchers.Unconfined the collector starts running in this thread right away, so it
    // records the current value, the default 4000, before the first write, and it sees each write
    // as the write happens.
    val job = CoroutineScope(Dispatchers.Unconfined).launch { timeout.changes().collect { seen += it } }
    timeout.set(1500)
    // Deleting removes the stored entry, so the flow falls back to the default and emits 4000
    // again.
    timeout.delete()
    // Cancelling stops the collector so it doesn't outlive the test.
    job.cancel()
    assertEquals(listOf(4000, 1500, 4000), seen)
  }

  @Test
  fun anUnknownStoredEnumNameReadsAsTheConvertersFallback() {
    // Neither string is a name of its enum; folder_sort_order_date is the key that
    // getFolderSortOrder(FolderSortType.Date) reads.
    raw.edit().putString("dark_mode", "Sepia").putString("folder_sort_order_date", "Sideways").commit()
    assertEquals(DarkMode.System, get<AppearancePreferences>().darkMode.get())
    assertEquals(SortOrder.Descending, get<BrowserPreferences>().getFolderSortOrder(FolderSortType.Date))
  }

  @Test
  fun aValueStoredWithAnotherTypeReadsAsTheDefaultAndIsDropped() {
    // Stores a String under a key the typed preference reads as an Int.
    raw.edit().putString("player_time_to_disappear", "soon").commit()
    assertEquals(4000, get<PlayerPreferences>().playerTimeToDisappear.get())
    // Reading the mistyped entry also removes it from the file.
    assertEquals(false, raw.contains("player_time_to_disappear"))
  }
}
