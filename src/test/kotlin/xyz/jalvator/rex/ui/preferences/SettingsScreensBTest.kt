/*
 * Exercises settings screens by adding them straight onto MainActivity's back stack, tapping
 * controls by their text and checking what lands in the Koin-provided preference stores, the
 * shorts DAO and files on disk. Each test starts a fresh activity through SettingsScreens.launch,
 * which first closes the activity a previous launch left open. The first test walks many screens
 * in one sequence, so later blocks depend on where earlier ones left the stack. The other tests
 * cover the folder exclusion picker, deleting one excluded folder, the shorts screen's labels, and
 * the yt-dlp add-on update flow answered through a captured IUpdateCallback.
 */
package xyz.jalvator.rex.ui.preferences

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.database.dao.ShortsMediaDao
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.ui.player.bindAddon
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.preferences.ConfigEditorScreen.ConfigType
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsScreensBTest {
  @Test
  fun eachScreenOpensAndStoresTheSettingChangedOnIt() {
    val app = SettingsScreens.launch()
    val koin = GlobalContext.get()
    val advanced = koin.get<AdvancedPreferences>()
    val browser = koin.get<BrowserPreferences>()
    val screen = app.screen

    app.backStack.add(AdvancedPreferencesScreen)
    screen.settle(500)
    screen.tap("Enable Lua scripts")
    assertTrue(advanced.enableLuaScripts.get())
    screen.tap("Forget deleted videos")
    assertEquals(false, advanced.autoRemoveDeletedFromHistory.get())

    // mpv.conf, opened from the advanced screen once a configuration folder is set
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "mpv").apply { mkdirs() }
    advanced.mpvConfStorageUri.set(Uri.fromFile(dir).toString())
    screen.settle(500)
    screen.tap("Edit mpv.conf")
    assertEquals(ConfigEditorScreen(ConfigType.MPV_CONF), app.backStack.last())
    screen.type("", "hwdec=auto")
    screen.tap("Save")
    // The typed text must end up as the whole of mpv.conf in the configured folder, and the check
    // is retried through eventually rather than made once.
    assertTrue(screen.eventually { File(dir, "mpv.conf").takeIf { it.isFile }?.readText() == "hwdec=auto" })

    app.backStack.add(ShortsPreferencesScreen)
    screen.settle(500)
    val shortsOn = browser.enableShorts.get()
    // The value is read before the toggle, so the check holds whatever default the store starts
    // with.
    screen.toggle(0)
    assertEquals(!shortsOn, browser.enableShorts.get())

    // A blocked entry written through the DAO is what the blocked-shorts list is expected to show
    // by its path.
    runBlocking { koin.get<ShortsMediaDao>().upsert(ShortsMediaEntity("/sdcard/Movies/blocked.mp4", isBlocked = true)) }
    app.backStack.add(BlockedShortsScreen)
    assertTrue(screen.allTexts().toString(), screen.shows("/sdcard/Movies/blocked.mp4"))

    // media library: a switch, then its library folders (the excluded-folders screen): drop one
    val folders = koin.get<FoldersPreferences>()
    folders.blacklistedFolders.set(setOf("/sdcard/Old"))
    app.backStack.add(MediaLibraryPreferencesScreen)
    screen.settle(500)
    val hidden = browser.showHiddenFiles.get()
    screen.tap("Show hidden files")
    assertEquals(!hidden, browser.showHiddenFiles.get())
    screen.tap("Library folders")
    screen.tap("Remove /sdcard/Old")
    assertEquals(emptySet<String>(), folders.blacklistedFolders.get())

    // library roots, from their row on the media library screen (back there): a folder picked in
    // the system picker becomes a scan root
    val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies")
    // Popping the excluded-folders screen returns to the media library screen, whose Library roots
    // row opens the next screen.
    app.backStack.removeAt(app.backStack.lastIndex)
    screen.tap("Library roots")
    assertEquals(LibraryRootsPreferencesScreen, app.backStack.last())
    screen.tap("Add folder")
    // The folder picker was launched for a result; the Robolectric shadow hands back its intent,
    // and a result carrying the tree URI is delivered as the picked folder.
    val picker = shadowOf(screen.activity).nextStartedActivityForResult
    shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
    assertTrue(screen.eventually { tree.toString() in folders.libraryScanRoots.get() })

    // stream resolver: without the add-on installed, its settings still change
    val ytdl = koin.get<YtdlPreferences>()
    app.backStack.add(YtdlSettingsScreen)
    screen.settle(500)
    screen.tap("Open web links through yt-dlp")
    assertEquals(false, ytdl.autoDetectWebPages.get())
  }

  @Test
  fun aFolderTickedInTheExclusionPickerIsExcludedOnSave() {
    // A real file under external storage gives the media index a path, so the exclusion picker has
    // a Movies folder to show.
    val movies = File(android.os.Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
    val video = File(movies, "a.mp4").apply { writeBytes(ByteArray(100)) }
    val app = SettingsScreens.launch()
    // The video's path is handed to the media index before the folder screen opens.
    runBlocking { app.store<HybridMediaIndexRepository>().applyChangedPaths(setOf(video.path)) }
    app.push(FoldersPreferencesScreen)
    app.screen.tap("Exclude folders")
    // the picker's tree: each folder above Movies opened by its row, then Movies ticked
    for (name in movies.path.split('/').filter { it.isNotEmpty() }) {
      // A folder row is told apart from its tick box by having a click action and no toggle state;
      // a null from await ends in an error that lists the visible texts.
      val row = app.screen.await { it.text() == name && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ToggleableState) == null } ?: error("$name of ${movies.path} among ${app.screen.allTexts()}")
      row.config[SemanticsActions.OnClick].action!!.invoke()
      app.screen.settle(500)
    }
    app.screen.tap("Save")
    // A stored path may carry a trailing slash, so it is trimmed before the comparison.
    assertEquals(listOf(movies.path), app.store<FoldersPreferences>().blacklistedFolders.get().map { it.trimEnd('/') })
  }

  @Test
  fun deletingTheSelectedExcludedFolderKeepsTheOthers() {
    val app = SettingsScreens.launch()
    val folders = app.store<FoldersPreferences>().blacklistedFolders
    folders.set(setOf("/sdcard/A", "/sdcard/B"))
    app.push(FoldersPreferencesScreen)
    // A long press selects the row, after which Delete asks for confirmation.
    val row = app.screen.await { it.text() == "/sdcard/A" && it.config.getOrNull(SemanticsActions.OnLongClick) != null } ?: error("${app.screen.allTexts()}")
    row.config[SemanticsActions.OnLongClick].action!!.invoke()
    app.screen.settle(500)
    app.screen.tap("Delete")
    app.screen.tap("Confirm")
    assertEquals(setOf("/sdcard/B"), folders.get())
  }

  @Test
  fun theShortsScreenLabelsEachControlAndItsLabelledRowSwitchesIt() {
    val app = SettingsScreens.launch()
    val screen = app.screen
    screen.tap("Settings")
    screen.tap("RexShorts")
    val glass = app.store<BrowserPreferences>().enableGlassShortsControls
    val before = glass.get()
    // Tapping the row's label, not only its switch, must flip the stored value.
    screen.tap("Enable glass shorts controls")
    assertEquals(!before, glass.get())
    for (label in listOf("Enable shorts", "Auto swipe shorts", "Show shorts back button", "Include short horizontal videos", "Max horizontal video duration", "Sourced folders")) {
      assertTrue(label, screen.shows(label))
    }
  }

  @Test
  fun theAddonUpdatesYtdlpOnTheChosenChannelShowingItsProgressAndAnswer() {
    val app = SettingsScreens.launch()
    app.store<YtdlPreferences>().preferNightly.set(true)
    app.push(YtdlSettingsScreen)
    // the update row sits at the end of the list
    app.screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
      .config[SemanticsActions.ScrollToIndex].action!!.invoke(8)
    app.settle()
    // With no add-on bound yet, the update row takes no clicks.
    assertFalse(app.isEnabled("Update yt-dlp"))

    // the add-on installed, the screen's refresh finds it
    val channels = CopyOnWriteArrayList<Boolean>()
    var callback: IUpdateCallback? = null
    // The fake add-on records each requested channel and keeps the callback it is given, so the
    // steps below can answer the update themselves.
    bindAddon({ nightly, answer -> channels += nightly; callback = answer }) { Bundle() }
    app.click("Refresh")
    app.click("Update yt-dlp")
    // Waits without moving the simulated clock until the screen has called the add-on.
    settle(moveClock = false) { callback != null }
    callback!!.onDownloadProgress(40)
    app.settle()
    assertTrue(app.texts().toString(), app.texts().any { "Updating yt-dlp: 40 %" in it })
    // The row stays disabled while an update is still running.
    assertFalse(app.isEnabled("Update yt-dlp"))
    callback!!.onSuccess()
    app.settle()
    assertTrue(app.texts().toString(), app.texts().any { "yt-dlp update: done" in it })

    // Cleared so the next wait is for the callback of the new request.
    callback = null
    app.click("Update yt-dlp")
    settle(moveClock = false) { callback != null }
    callback!!.onFailure("HTTP 404")
    app.settle()
    assertTrue(app.texts().toString(), app.texts().any { "yt-dlp update: HTTP 404" in it })
    // Both requests asked for nightly, as preferNightly was set before the screen opened.
    assertEquals(listOf(true, true), channels)
  }
}
