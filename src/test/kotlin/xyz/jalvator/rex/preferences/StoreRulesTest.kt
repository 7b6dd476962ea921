/*
 * Checks rules of the preference classes built directly on an AndroidPreferenceStore over the
 * Robolectric application, without Koin. BrowserPreferences keeps a separate sort order for each
 * folder sort type. AppearancePreferences builds a PlayerLayout from comma-separated button lists,
 * one list per region, and persistLayout writes the layout back as lists. PlayerLayoutOps.settle
 * removes repeated buttons around an edited region, and parseButtons turns a list into buttons
 * while recording them in a shared used set.
 */
package xyz.jalvator.rex.preferences

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.preferences.PlayerButton.AUDIO_TRACK
import xyz.jalvator.rex.preferences.PlayerButton.DECODER
import xyz.jalvator.rex.preferences.PlayerButton.LOCK_CONTROLS
import xyz.jalvator.rex.preferences.PlayerButton.SUBTITLES
import xyz.jalvator.rex.preferences.preference.AndroidPreferenceStore

@RunWith(RobolectricTestRunner::class)
class StoreRulesTest {
  private val store = AndroidPreferenceStore(RuntimeEnvironment.getApplication())

  /**
   * Flattens a region's nodes into its buttons in order, so each assertion compares plain button
   * lists.
   */
  private fun buttons(layout: PlayerLayout, region: LayoutRegion) = layout.get(region).allButtons()

  @Test
  fun eachFolderSortTypeKeepsItsOwnOrder() {
    val browser = BrowserPreferences(store)
    browser.saveFolderSortOrder(FolderSortType.Date, SortOrder.Ascending)
    browser.saveFolderSortOrder(FolderSortType.Title, SortOrder.Descending)

    assertEquals(SortOrder.Ascending, browser.getFolderSortOrder(FolderSortType.Date))
    assertEquals(SortOrder.Descending, browser.getFolderSortOrder(FolderSortType.Title))
    assertEquals(SortOrder.Descending, browser.folderSortOrder.get())
  }

  @Test
  fun theLayoutFromTheListsGivesASharedButtonToTheFirstRegionAndSavingRewritesTheLists() {
    val appearance = AppearancePreferences(store)
    // NOT_A_BUTTON names no PlayerButton. DECODER appears in the top-left, top-right and
    // portrait-bottom lists.
    appearance.topLeftControls.set("DECODER,NOT_A_BUTTON")
    appearance.topRightControls.set("DECODER,SUBTITLES")
    appearance.bottomLeftControls.set("")
    appearance.bottomRightControls.set("")
    appearance.portraitBottomControls.set("DECODER")

    // Top-left claims DECODER first, so top-right keeps only SUBTITLES. Portrait-bottom still gets
    // DECODER, as the asserts below show.
    val layout = appearance.playerLayout()
    assertEquals(listOf(DECODER), buttons(layout, LayoutRegion.TOP_LEFT))
    assertEquals(listOf(SUBTITLES), buttons(layout, LayoutRegion.TOP_RIGHT))
    assertEquals(listOf(DECODER), buttons(layout, LayoutRegion.PORTRAIT_BOTTOM))

    // Replaces bottom-left with one group holding LOCK_CONTROLS. Persisting rewrites every list,
    // so top-left loses the unknown name and reads just "DECODER".
    appearance.persistLayout(layout.with(LayoutRegion.BOTTOM_LEFT, RegionLayout(listOf(LayoutNode.Group(listOf(LOCK_CONTROLS))))))
    assertEquals("DECODER", appearance.topLeftControls.get())
    assertEquals("LOCK_CONTROLS", appearance.bottomLeftControls.get())
    // A new AppearancePreferences over the same store rebuilds the layout from the rewritten
    // lists.
    assertEquals(listOf(LOCK_CONTROLS), buttons(AppearancePreferences(store).playerLayout(), LayoutRegion.BOTTOM_LEFT))
  }

  @Test
  fun settlingKeepsAButtonInTheEditedRegionOnlyWithinItsOrientation() {
    // Builds a region from a single group of the given buttons.
    fun region(vararg b: PlayerButton) = RegionLayout(listOf(LayoutNode.Group(b.toList())))
    val layout =
      PlayerLayout(
        mapOf(
          LayoutRegion.TOP_RIGHT to region(AUDIO_TRACK, SUBTITLES),
          LayoutRegion.BOTTOM_RIGHT to region(SUBTITLES),
          LayoutRegion.PORTRAIT_BOTTOM to region(SUBTITLES),
        ),
      )

    // SUBTITLES sits in top-right, bottom-right and portrait-bottom. Settling on bottom-right
    // keeps it there and drops it from top-right; portrait-bottom keeps its copy because it
    // belongs to the other orientation.
    val settled = PlayerLayoutOps.settle(layout, LayoutRegion.BOTTOM_RIGHT)

    assertEquals(listOf(AUDIO_TRACK), buttons(settled, LayoutRegion.TOP_RIGHT))
    assertEquals(listOf(SUBTITLES), buttons(settled, LayoutRegion.BOTTOM_RIGHT))
    assertEquals(listOf(SUBTITLES), buttons(settled, LayoutRegion.PORTRAIT_BOTTOM))
  }

  @Test
  fun parsingButtonsSkipsUnknownNamesAndButtonsAlreadyUsed() {
    val used = mutableSetOf(DECODER)
    // " DECODER" and the blank entry give nothing, DECODER is already in used, BOGUS names no
    // button, and the second SUBTITLES is skipped because the first one was just added to used.
    assertEquals(listOf(SUBTITLES), AppearancePreferences.parseButtons(" DECODER, ,BOGUS,SUBTITLES,SUBTITLES", used))
    // parseButtons adds each button it takes to the caller's set, so later lists parsed with the
    // same set skip them.
    assertEquals(setOf(DECODER, SUBTITLES), used)
  }
}
