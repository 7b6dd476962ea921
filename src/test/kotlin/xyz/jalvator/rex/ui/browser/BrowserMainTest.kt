/*
 * UI tests of MainActivity's browser under Robolectric, at a fixed phone screen size. Before each
 * test, storage() seeds external storage with Movies (two videos), Clips (one) and a blacklisted
 * Private folder. Each test launches the app through ScreenReader and, unless told not to, runs
 * the media scan service by hand. Tests then drive the Compose semantics tree directly: helpers
 * find the Compose root of the activity or of the top dialog, lay it out, click or long-press
 * nodes by their text, and poll with await until background loads show the expected texts. stop()
 * clears the view models of the activities a test started and drains the main looper.
 */
package xyz.jalvator.rex.ui.browser

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.FolderViewMode
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.service.RexHybridMediaScanService
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.ui.preferences.toggle
import xyz.jalvator.rex.ui.preferences.type

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrowserMainTest {
  private val app get() = RuntimeEnvironment.getApplication()
  private lateinit var movies: File

  @Before
  fun storage() {
    // auto_update is turned off in the preferences file before any launch.
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    val root = Environment.getExternalStorageDirectory()
    movies = File(root, "Movies").apply { mkdirs() }
    // Movies holds 300 + 100 = 400 bytes, Clips 200 and Private 50, which sets the order when
    // sorting by size.
    File(movies, "beta.mp4").writeBytes(ByteArray(300))
    File(movies, "alpha.mp4").writeBytes(ByteArray(100))
    File(root, "Clips").mkdirs()
    File(root, "Clips/gamma.mkv").writeBytes(ByteArray(200))
    File(root, "Private").mkdirs()
    File(root, "Private/secret.mp4").writeBytes(ByteArray(50))
    // Private is blacklisted, so no listing may show it.
    GlobalContext.get().get<FoldersPreferences>().blacklistedFolders.set(setOf(File(root, "Private").path))
  }

  /**
   * Activities launched in the current test, kept so stop() can clear their view models.
   */
  private val started = mutableListOf<MainActivity>()

  /**
   * Ends the view models of the test's activities, so none reloads in a later test, and runs what
   * the main looper still holds: a dispatch dropped with the looper's queue between tests would
   * leave Compose's main dispatcher waiting for it.
   */
  @After
  fun stop() {
    started.forEach { it.viewModelStore.clear() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
  }

  /** Starts the app and runs the media scan its first folder listing asks for. */
  private fun start(scanFirst: Boolean = true): ScreenReader {
    val screen = ScreenReader.launch(MainActivity::class.java)
    started += screen.activity as MainActivity
    if (scanFirst) screen.runScan()
    return screen
  }

  /** Runs the media scan service that the app asked for, until it stops itself. */
  private fun ScreenReader.runScan() {
    // nextStartedService pops the recorded service request. The app asks for the scan from
    // background work, so this polls up to 100 times, idling and sleeping 20 ms between tries.
    var scan = shadowOf(app).nextStartedService
    repeat(100) {
      if (scan != null) return@repeat
      idle(100)
      Thread.sleep(20)
      scan = shadowOf(app).nextStartedService
    }
    // If no request came, scan is null and the assertion fails here.
    assertEquals(RexHybridMediaScanService.ACTION_START_SCAN, scan?.action)
    // Builds the service with the recorded intent and runs its onCreate and onStartCommand by
    // hand, with flags 0 and start id 1.
    val service = Robolectric.buildService(RexHybridMediaScanService::class.java, scan).create().startCommand(0, 1).get()
    // Waits up to 500 × 20 ms = 10 s for the service to stop itself; if it never does, the test
    // goes on without failing here.
    repeat(500) { if (!shadowOf(service).isStoppedBySelf) Thread.sleep(20) }
  }

  /** Clicks the first clickable node among [nodes] with a text part [name]. */
  private fun ScreenReader.clickIn(nodes: List<SemanticsNode>, name: String) {
    // Matches a whole text part, not a substring; first() throws when no clickable node shows
    // name.
    val node = nodes.first { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
    }
    // Invokes the click action directly instead of sending touch events, then idles so its effects
    // reach the screen.
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  /** Clicks the card showing [name]. */
  private fun ScreenReader.clickCard(name: String) = clickIn(nodes(), name)

  /**
   * Searches the view tree depth-first for the first ViewRootForTest, which is a Compose root; it
   * returns null when there is none.
   */
  private fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
    ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

  /** Runs Compose's pending measure and layout pass, which brings the semantics tree up to date. */
  private fun ScreenReader.layout() {
    // Without this pass, texts read right after a change can still come from the old semantics
    // tree.
    find(activity.window.decorView)?.measureAndLayoutForTest()
  }

  /** The nodes of the dialog window on top. */
  private fun ScreenReader.dialogNodes(): List<SemanticsNode> {
    idle()
    // Gives an empty list when no dialog has been shown or its window holds no Compose root.
    val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) } ?: return emptyList()
    root.measureAndLayoutForTest()
    // Merged semantics give a clickable row the texts of its children, so a row can be matched by
    // its label.
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
  }

  /** Clicks the node of the dialog on top that shows [label], once the dialog's loads have shown it. */
  private fun ScreenReader.clickInDialog(label: String) {
    // Polls up to 100 times, sleeping 20 ms while label is absent. It never fails itself; if label
    // is still missing, clickIn throws.
    repeat(100) {
      if (dialogNodes().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }) Thread.sleep(20)
    }
    clickIn(dialogNodes(), label)
  }

  /** Lets the background loads finish until [ready] holds for the texts on screen. */
  private fun ScreenReader.await(ready: (List<String>) -> Boolean): List<String> {
    // Up to 300 rounds of idling, laying out, checking and sleeping 50 ms. It returns the texts on
    // the first match; otherwise it returns the last texts, so the caller's assertion shows what
    // the screen held.
    repeat(300) {
      idle(100)
      layout()
      texts().let { if (ready(it)) return it }
      Thread.sleep(50)
    }
    return texts()
  }

  @Test
  fun foldersTabListsFoldersAndOpeningOnePlaysAVideo() {
    val screen = start()
    // a card reads "[new count] <name> <count> (<size>)"
    val texts = screen.await { list -> list.any { "Clips " in it } }
    // Movies holds two videos, hence "2 Items".
    assertTrue(texts.toString(), texts.any { "Movies 2 Items (" in it })
    assertTrue(texts.toString(), texts.any { "Clips 1 Item (" in it })
    assertFalse(texts.toString(), texts.any { "Private" in it })

    screen.clickCard("Movies")
    val videos = screen.await { list -> list.any { "beta.mp4" in it } }
    // Video rows end in " B", a byte size. Dropping the "NEW " mark and keeping the first word
    // leaves the file name, and alpha comes before beta.
    val names = videos.filter { it.endsWith(" B") }.map { it.removePrefix("NEW ").substringBefore(' ') }
    assertEquals(videos.toString(), listOf("alpha.mp4", "beta.mp4"), names)

    screen.clickCard("beta.mp4")
    // Robolectric records the player launch instead of running it, so the test checks the recorded
    // component and the file uri.
    val started = shadowOf(app).nextStartedActivity
    assertEquals(ComponentName(app, "xyz.jalvator.rex.ui.player.PlayerActivity"), started.component)
    assertEquals(Uri.fromFile(File(movies, "beta.mp4")), started.data)
  }

  @Test
  fun theTabBarSwitchesToAnotherTab() {
    // Switching tabs needs no media, so the scan is skipped.
    val screen = start(scanFirst = false)
    screen.click("Recents")
    val texts = screen.await { "Recently played" in it }
    assertTrue(texts.toString(), "Recently played" in texts)
  }

  @Test
  fun sortAndViewOptionsPersist() {
    val screen = start()
    // Maps each text to the folder name it contains, in screen order, which gives the folders'
    // order on screen.
    val names = { list: List<String> -> list.mapNotNull { t -> listOf("Clips", "Movies").firstOrNull { it in t } } }
    assertEquals(listOf("Clips", "Movies"), names(screen.await { list -> list.any { "Movies " in it } }))

    screen.click("Sort")
    screen.clickInDialog("Size")
    // a type starts with the direction it keeps: largest first for size
    assertEquals(listOf("Movies", "Clips"), names(screen.await { names(it).firstOrNull() == "Movies" }))
    // After pressing the direction option, Ascending is the stored order, as asserted below.
    screen.clickInDialog("Descending")
    screen.clickInDialog("Grid")
    // The first node in the dialog with a SetProgress action is taken to be the column slider; 3
    // lands in the portrait grid column setting.
    val slider = screen.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
    slider.config[SemanticsActions.SetProgress].action!!.invoke(3f)
    screen.idle()

    val prefs = GlobalContext.get().get<BrowserPreferences>()
    assertEquals(FolderSortType.Size, prefs.folderSortType.get())
    assertEquals(SortOrder.Ascending, prefs.folderSortOrder.get())
    assertEquals(MediaLayoutMode.GRID, prefs.mediaLayoutMode.get())
    assertEquals(3, prefs.folderGridColumnsPortrait.get())

    // a new start of the app shows the folders the same way
    val again = start(scanFirst = false)
    // Ascending by size puts Clips (200 bytes) before Movies (400 bytes); waiting for both names
    // avoids reading a half-loaded list.
    assertEquals(listOf("Clips", "Movies"), names(again.await { names(it).size == 2 }))
  }

  /** Long-presses the first node with a text part [name], which starts choosing it. */
  private fun ScreenReader.longPress(name: String) {
    val node = nodes().first { n ->
      n.config.getOrNull(SemanticsActions.OnLongClick) != null &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
    }
    node.config[SemanticsActions.OnLongClick].action!!.invoke()
    idle()
  }

  @Test
  fun foldersTabDeletesAChosenFolderAfterConfirming() {
    val screen = start()
    screen.await { list -> list.any { "Clips " in it } }
    screen.longPress("Clips")
    // One of two folders is chosen; the blacklisted Private isn't counted.
    assertTrue(screen.texts().toString(), "1 / 2 selected" in screen.texts())
    screen.click("Delete")
    // nothing is deleted before the dialog's button
    assertTrue(File(Environment.getExternalStorageDirectory(), "Clips/gamma.mkv").exists())
    // The dialog's confirm button is also labelled Delete, and clickInDialog looks only at the
    // dialog's nodes.
    screen.clickInDialog("Delete")
    val texts = screen.await { list -> list.none { "Clips" in it } }
    assertFalse(File(Environment.getExternalStorageDirectory(), "Clips").exists())
    assertTrue(texts.toString(), texts.any { "Movies 2 Items (" in it })
  }

  @Test
  fun libraryViewCountsTheChosenVideosAddsThemToAPlaylistAndGoesBackToFolders() {
    val prefs = GlobalContext.get().get<BrowserPreferences>()
    // Set before launch, so the first screen is already the library view.
    prefs.folderViewMode.set(FolderViewMode.MediaLibrary)
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    val id = runBlocking { playlists.createPlaylist("Trip") }
    val screen = start()
    // The library lists alpha, beta and gamma; Private's video is excluded, hence "2 / 3 selected"
    // once beta is clicked during selection.
    screen.await { list -> list.any { "gamma.mkv" in it } && list.any { "beta.mp4" in it } }
    screen.longPress("alpha.mp4")
    screen.clickCard("beta.mp4")
    assertTrue(screen.texts().toString(), "2 / 3 selected" in screen.texts())
    screen.click("Add to playlist")
    screen.clickInDialog("Trip")
    // The add runs in the background, so this waits, up to 100 idles, for both items to be saved.
    repeat(100) { if (runBlocking { playlists.getPlaylistItems(id.toInt()) }.size < 2) screen.idle(50) }
    // Sorting makes the check independent of insertion order.
    assertEquals(listOf("alpha.mp4", "beta.mp4"), runBlocking { playlists.getPlaylistItems(id.toInt()) }.map { it.fileName }.sorted())

    // the sort and view options lead back to the folders
    screen.await { list -> list.none { " selected" in it } }
    screen.click("Sort")
    screen.clickInDialog("Folders")
    // Choosing Folders in the sort dialog switches the stored view mode back to AlbumView.
    assertEquals(FolderViewMode.AlbumView, prefs.folderViewMode.get())
    val texts = screen.await { list -> list.any { "Movies 2 Items (" in it } }
    assertTrue(texts.toString(), texts.any { "Movies 2 Items (" in it })
  }

  /** Presses the system Back button. */
  private fun ScreenReader.back() {
    (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
    // Dispatching back through the activity's OnBackPressedDispatcher runs the app's back
    // handlers, as the system button would.
    idle()
  }

  @Test
  fun backOnShortsShowsThePreviousTabThenTheFirst() {
    val screen = start()
    screen.click("Recents")
    screen.click("Shorts")
    // the feed hides the tab bar; its arrow goes back to the tab shown before it
    assertFalse(screen.texts().toString(), "Recents" in screen.texts())
    // "Back" is the label of the feed's arrow.
    screen.click("Back")
    assertTrue("Recently played" in screen.await { "Recently played" in it })
    screen.click("Shorts")
    // The system Back on the feed also returns to Recents.
    screen.back()
    assertTrue("Recently played" in screen.await { "Recently played" in it })
    // from there Back goes on to the first tab, and the app stays open
    screen.back()
    // The second Back lands on the folders tab: Movies is listed and the Recents heading is gone.
    assertTrue(screen.await { list -> list.any { "Movies 2 Items (" in it } }.toString(), "Recently played" !in screen.texts())
    assertFalse(screen.activity.isFinishing)
  }

  @Test
  fun libraryViewShowsItsRenameAndDeleteInTheListAndTheFolderCount() {
    GlobalContext.get().get<BrowserPreferences>().folderViewMode.set(FolderViewMode.MediaLibrary)
    val screen = start()
    screen.await { list -> list.any { "beta.mp4" in it } }
    screen.longPress("alpha.mp4")
    // Rename is tapped twice: once in the selection bar and once in its dialog, after the new name
    // is typed.
    screen.tap("Rename")
    screen.type("New name", "epsilon")
    screen.tap("Rename")
    // The extension is kept, so the renamed file shows as "epsilon.mp4".
    screen.await { list -> list.any { "epsilon.mp4" in it } }
    screen.longPress("beta.mp4")
    screen.click("Delete")
    screen.clickInDialog("Delete")
    val texts = screen.await { list -> list.none { "beta.mp4" in it } && list.none { " selected" in it } }
    assertTrue(texts.toString(), texts.any { "epsilon.mp4" in it } && texts.none { "alpha.mp4" in it || "beta.mp4" in it })
    screen.click("Sort")
    screen.clickInDialog("Folders")
    val folders = screen.await { list -> list.any { "Movies " in it } }
    // Movies now holds only epsilon.mp4, hence "1 Item".
    assertTrue(folders.toString(), folders.any { "Movies 1 Item (" in it })
  }

  @Test
  fun aVideoInAPickedLibraryRootJoinsTheLibrary() {
    // a folder outside the storage volumes, below a hidden one: picked, its videos show
    val extra = File(app.filesDir, ".vault/Extra").apply { mkdirs() }
    File(extra, "delta.mp4").writeBytes(ByteArray(80))
    val screen = start()
    screen.await { list -> list.any { "Clips " in it } }
    screen.click("Settings")
    screen.tap("Media library")
    screen.tap("Library roots")
    screen.tap("Add folder")
    // The folder picker's launch is recorded; receiveResult answers it with the uri of the extra
    // folder.
    val picker = shadowOf(screen.activity).nextStartedActivityForResult
    shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(extra)))
    // Backs out of Library roots, Media library and Settings to the browser.
    repeat(3) { screen.back() }
    // The scan the app started at launch was already popped, so this waits for the request made
    // after that one.
    screen.runScan()
    val texts = screen.await { list -> list.any { "Extra " in it } }
    assertTrue(texts.toString(), texts.any { "Extra 1 Item (" in it } && texts.any { "Movies 2 Items (" in it })
  }

  @Test
  fun homesAddButtonStaysAboveTheMiniPlayer() {
    val screen = start()
    screen.await { list -> list.any { "Movies " in it } }
    // Turned on before the player starts; the paused and stopped player then leaves clip.mp4 in a
    // clickable mini player on the home screen.
    GlobalContext.get().get<PlayerPreferences>().backgroundPlayback.set(true)
    val player = startPlayer(viewIntent(testVideo("clip.mp4"))).pause().stop()
    screen.await { list -> list.any { "clip.mp4" in it } }
    val nodes = screen.nodes()
    val mini = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "clip.mp4" } && n.config.getOrNull(SemanticsActions.OnClick) != null }
    // single() also checks that the add button is the only node with a toggle state.
    val add = nodes.single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    // Compared in root coordinates: the add button's bottom must not reach below the mini player's
    // top.
    assertTrue("${add.boundsInRoot} ${mini.boundsInRoot}", add.boundsInRoot.bottom <= mini.boundsInRoot.top)
    add.config[SemanticsActions.OnClick].action!!.invoke()
    assertTrue(screen.await { "Play link" in it }.toString(), "Play link" in screen.texts())
    player.destroy()
  }

  /** Chooses the view [mode] ("Folders", "Files" or "Library") in the top bar's sort dialog. */
  private fun ScreenReader.viewAs(mode: String) {
    click("Sort")
    clickInDialog(mode)
  }

  @Test
  fun filesViewsTopBarLeadsBackToFoldersAndToSettings() {
    val screen = start()
    screen.await { list -> list.any { "Movies 2 Items (" in it } }
    screen.viewAs("Files")
    // the storage's content: a row a folder, with its count
    assertTrue(screen.await { list -> list.any { "Movies 2 videos" in it } }.toString(), screen.texts().any { "Movies 2 videos" in it })
    screen.viewAs("Folders")
    assertTrue(screen.await { list -> list.any { "Movies 2 Items (" in it } }.toString(), screen.texts().any { "Movies 2 Items (" in it })
    screen.viewAs("Files")
    screen.await { list -> list.any { "Movies 2 videos" in it } }
    screen.click("Settings")
    assertTrue(screen.await { "Media library" in it }.toString(), "Media library" in screen.texts())
  }

  @Test
  fun filesViewCountsFollowADeleteBelowAndOneInTheLibraryView() {
    // Adds Movies/Trips with three 60-byte videos, so the files view shows a nested folder with
    // its count.
    listOf("sea", "bay", "dune").forEach { File(movies, "Trips/$it.mp4").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(60)) }
    val screen = start()
    screen.await { list -> list.any { "Clips " in it } }
    screen.viewAs("Files")
    screen.await { list -> list.any { "Movies " in it } }
    screen.clickCard("Movies")
    screen.await { list -> list.any { "Trips 3 videos" in it } }
    screen.clickCard("Trips")
    screen.await { list -> list.any { "sea.mp4" in it } }
    screen.longPress("sea.mp4")
    screen.click("Delete")
    screen.clickInDialog("Delete")
    screen.await { list -> list.none { "sea.mp4" in it || " selected" in it } }
    // Back from Trips to the Movies listing, where the count follows the delete.
    screen.back()
    val listing = screen.await { list -> list.any { "Trips 2 videos" in it } }
    assertTrue(listing.toString(), listing.any { "Trips 2 videos" in it })

    // a video deleted in the library view leaves the files view's counts
    screen.back()
    val before = screen.await { list -> list.any { "Clips 1 video" in it } }
    assertTrue(before.toString(), before.any { "Clips 1 video" in it })
    screen.viewAs("Library")
    screen.await { list -> list.any { "gamma.mkv" in it } }
    screen.longPress("gamma.mkv")
    screen.click("Delete")
    screen.clickInDialog("Delete")
    screen.await { list -> list.none { "gamma.mkv" in it || " selected" in it } }
    screen.viewAs("Files")
    // Clips, left without videos, no longer shows in the files view.
    val after = screen.await { list -> list.any { "Movies " in it } && list.none { "Clips" in it } }
    assertTrue(after.toString(), after.none { "Clips" in it })
  }

  @Test
  fun filesViewShowsItsFolderPathAsTheSettingSays() {
    val screen = start()
    screen.await { list -> list.any { "Clips " in it } }
    screen.viewAs("Files")
    screen.await { list -> list.any { "Movies " in it } }
    screen.clickCard("Movies")
    // At first the Movies listing shows no path, so no "Root" text.
    assertFalse(screen.await { list -> list.any { "beta.mp4" in it } }.toString(), "Root" in screen.texts())
    screen.click("Settings")
    screen.tap("Media library")
    screen.tap("Show folder path")
    // Two Backs close Media library and Settings and return to the Movies listing, which now shows
    // the path "Root" and "Movies".
    repeat(2) { screen.back() }
    val texts = screen.await { "Root" in it }
    assertTrue(texts.toString(), "Root" in texts && "Movies" in texts)
  }

  /** The brightness (0 to 255) of the window's pixel [dx] dp left of the More button's circle centre. */
  private fun ScreenReader.besideMoreIcon(dx: Float): Int {
    // Window coordinates match the bitmap drawn from the decor view below.
    val more = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "More" } }.boundsInWindow
    val density = activity.resources.displayMetrics.density
    val decor = activity.window.decorView
    // Draws the whole window into a bitmap; real pixels need the native graphics mode the test
    // asks for.
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    // the circle is 44 dp wide, 4 dp below the button's top
    val pixel = bitmap.getPixel((more.center.x - dx * density).toInt(), (more.top + 26 * density).toInt())
    // Averages red, green and blue into one brightness from 0 to 255.
    return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun shortsControlsTakeTheGlassLookWithTheSetting() {
    // A 1080 × 1920 video file, so the Shorts feed has a video to show.
    videoFile("tall.mp4", 1080, 1920)
    val screen = start()
    screen.await { list -> list.any { "Clips " in it } }
    screen.click("Shorts")
    screen.await { "More" in it }
    // a dark circle on the black feed
    val plain = screen.besideMoreIcon(17f)
    screen.back()
    screen.await { list -> list.any { "Clips " in it } }
    screen.click("Settings")
    screen.tap("Shorts")
    // the third switch: Enable glass shorts controls
    screen.toggle(2)
    // The switch flipped above is checked through the stored preference, not through the screen.
    assertTrue(GlobalContext.get().get<BrowserPreferences>().enableGlassShortsControls.get())
    repeat(2) { screen.back() }
    screen.await { list -> list.any { "Clips " in it } }
    screen.click("Shorts")
    screen.await { "More" in it }
    // a glass circle: a light fill and edge
    val glass = screen.besideMoreIcon(17f)
    // The glass circle must be more than 10 brightness levels lighter than the plain one.
    assertTrue("$plain $glass", glass > plain + 10)
  }
}
