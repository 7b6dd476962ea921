/*
 * Drives the file-system browser through SettingsScreens: launch, pushing screens, and tapping or
 * typing on the screen by text. It works over videos that start() writes under shared storage's
 * Movies folder: Clips holds beach.mp4 and night.mp4, and Other holds city.mp4. The tests open
 * folders, select rows by long press, then rename, delete, copy, move, add to a playlist or open
 * media info. They check both the screen texts and the files on disk. Two tests seed or read
 * repositories through Koin, and one calls CopyPasteOps directly. Each test launches its own
 * screens and closes them in close().
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.ui.browser.copyAndMoveToOther
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.mediainfo.ShadowDetachingParcelFileDescriptor
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.await
import xyz.jalvator.rex.ui.preferences.eventually
import xyz.jalvator.rex.ui.preferences.settle
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.ui.preferences.text
import xyz.jalvator.rex.ui.preferences.type
import xyz.jalvator.rex.utils.media.CopyPasteOps
import java.io.File

/** The file-system browser's jobs, on MainActivity's back stack, over folders the test makes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDetachingParcelFileDescriptor::class])
class FileBrowserJobsTest {
  private lateinit var app: SettingsScreens
  /**
   * A getter, so the path is built from the storage directory at each use.
   */
  private val movies get() = File(Environment.getExternalStorageDirectory(), "Movies")

  @Before
  fun start() {
    // videoFile creates the parent folders; with no frame size, no retriever metadata is added.
    videoFile("Clips/beach.mp4")
    videoFile("Clips/night.mp4")
    videoFile("Other/city.mp4")
    app = SettingsScreens.launch()
  }

  @After
  fun close() {
    app.close()
  }

  @Test
  fun walksIntoAFolderAndBackByItsBreadcrumbs() {
    // the breadcrumbs are the folder path, shown with Media library → Show folder path on
    app.store<BrowserPreferences>().showTreeViewPath.set(true)
    // the root screen (the home tab's content in file-manager mode) lists the one storage's content
    app.push(FileSystemBrowserRootScreen)
    app.screen.tap("Movies")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Other"))
    app.screen.tap("Clips")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("beach.mp4"))
    // The directory screen is keyed by the folder's path, so equality with a fresh key proves
    // which folder is on top.
    assertTrue(app.backStack.last() == FileSystemDirectoryScreen(File(movies, "Clips").path))
    // a tap on a file plays it
    app.screen.tap("beach.mp4")
    // nextStartedActivity hands back the intent Robolectric recorded; the player is expected with
    // the file's path as its data.
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(PlayerActivity::class.java.name to File(movies, "Clips/beach.mp4").path, started.component?.className to started.data?.path)
    // With the folder path shown, this "Movies" is the breadcrumb; seeing Other again proves the
    // walk back up.
    app.screen.tap("Movies")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Other"))
  }

  private val clips get() = File(movies, "Clips")

  /** Opens the Clips folder and selects [name] by a long press. */
  private fun select(name: String) {
    // Clips is pushed only when it is not already on top, so a second select in the same test
    // reuses the open listing.
    if (app.backStack.last() != FileSystemDirectoryScreen(clips.path)) app.push(FileSystemDirectoryScreen(clips.path))
    // Only nodes that carry a long-click action qualify, so text elsewhere that contains the name
    // is skipped; await gives null when nothing matches.
    val row = app.screen.await { it.config.getOrNull(SemanticsActions.OnLongClick) != null && name in it.text() }
      ?: error("no row \"$name\" among ${app.screen.allTexts()}")
    // The semantics action is invoked directly instead of a touch gesture.
    row.config[SemanticsActions.OnLongClick].action!!.invoke()
    app.screen.settle(500)
  }

  @Test
  fun selectsTwoVideosRenamesOneAndDeletesOneAfterConfirming() {
    select("beach.mp4")
    // In selection mode a tap toggles a row; the second tap below leaves beach.mp4 as the only
    // selection for Rename.
    app.screen.tap("night.mp4")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("2 / 2 selected"))
    app.screen.tap("night.mp4")
    app.screen.tap("Rename")
    // an empty name is refused and the dialog stays
    app.screen.type("New name", "")
    app.screen.tap("Rename")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Invalid file name"))
    // Typed without an extension; the file is expected to keep .mp4.
    app.screen.type("New name", "sunset")
    app.screen.tap("Rename")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("sunset.mp4"))
    assertTrue(File(clips, "sunset.mp4").exists() && !File(clips, "beach.mp4").exists())

    select("night.mp4")
    app.screen.tap("Delete")
    // The first Delete only asks for confirmation, so the file is still on disk.
    assertTrue(File(clips, "night.mp4").exists())
    app.screen.tap("Delete")
    // Deletion finishes asynchronously, so both checks poll.
    assertTrue(app.screen.eventually { !File(clips, "night.mp4").exists() })
    assertTrue(app.screen.allTexts().toString(), app.screen.eventually { app.screen.allTexts().none { "night.mp4" in it } })
  }

  @Test
  fun renamingAFolderKeepsTheHistoryAndResumePointOfItsVideos() {
    val history = GlobalContext.get().get<RecentlyPlayedRepositoryImpl>().recentlyPlayedDao
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    runBlocking {
      history.upsert(RecentlyPlayedEntity(filePath = File(clips, "beach.mp4").path, fileName = "beach.mp4", timestamp = 1_000L))
      // The playback state is keyed by the file name alone, with 42 as the position checked after
      // the rename.
      states.upsert(PlaybackStateEntity("beach.mp4", 42, 1.0, 0f, -1, -1, 0, 1.0, 1, 0, 0, null, "", "", false, null, -1.0))
    }
    app.push(FileSystemDirectoryScreen(movies.path))
    val row = app.screen.await { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "Clips" in it.text() }
      ?: error("no row \"Clips\" among ${app.screen.allTexts()}")
    row.config[SemanticsActions.OnLongClick].action!!.invoke()
    app.screen.settle(500)
    app.screen.tap("Rename")
    app.screen.type("New name", "Trips")
    app.screen.tap("Rename")
    // the list shows the new name once the rename and its bookkeeping are done
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Trips"))
    // The history row is expected under the renamed folder's path, with its name unchanged.
    assertEquals("beach.mp4", runBlocking { history.getRecentlyPlayedByPath(File(movies, "Trips/beach.mp4").path) }?.fileName)
    assertEquals(42, runBlocking { states.getVideoDataByTitle("beach.mp4") }?.lastPosition)
  }

  @Test
  fun copiesAndMovesAVideoToAnotherFolderWithProgress() {
    app.copyAndMoveToOther(clips, ::select)
  }

  @Test
  fun copiesTwoFoldersUnderOneProgress() {
    // Makes a Trips folder for the picker to offer as destination.
    videoFile("Trips/sea.mp4")
    app.push(FileSystemDirectoryScreen(movies.path))
    val row = app.screen.await { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "Clips" in it.text() }
      ?: error("no row \"Clips\" among ${app.screen.allTexts()}")
    row.config[SemanticsActions.OnLongClick].action!!.invoke()
    app.screen.settle(500)
    app.screen.tap("Other")
    app.screen.tap("Copy")
    app.screen.tap("Trips")
    app.screen.tap("Select")
    // the outcome counts the files of both folders (two in Clips, one in Other)
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Copy: 3 / 3"))
    // Each selected folder is copied as a subfolder of the destination, with its files.
    assertTrue(File(movies, "Trips/Clips/night.mp4").exists() && File(movies, "Trips/Other/city.mp4").exists())
  }

  @Test
  fun aCancelDuringTheFirstFolderLeavesTheNextOne() {
    // An empty destination for the direct call below.
    val trips = File(movies, "Trips").apply { mkdirs() }
    // Folder items are built from the real directories and passed with an empty file list.
    val folders = listOf(clips, File(movies, "Other")).map { FileSystemItem.Folder(it.name, it.path, it.lastModified()) }
    runBlocking {
      // The launched copy does not start until the runBlocking thread yields.
      val copy = launch { CopyPasteOps.performOperation(RuntimeEnvironment.getApplication(), folders, emptyList(), trips.path, CopyPasteOps.OperationType.Copy) }
      // the copy runs until it waits on its first folder's work; the user cancels then
      yield()
      CopyPasteOps.cancelOperation()
      copy.join()
    }
    // Other is the second folder, so none of its files may reach the destination after the cancel.
    assertTrue(!File(trips, "Other/city.mp4").exists())
  }

  @Test
  fun addsAVideoToAPlaylist() {
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    val id = runBlocking { playlists.createPlaylist("Trip") }
    select("night.mp4")
    app.screen.tap("Add to playlist")
    app.screen.tap("Trip")
    // Polls until the playlist holds exactly night.mp4.
    assertTrue(app.screen.eventually { runBlocking { playlists.getPlaylistItems(id.toInt()) }.map { it.fileName } == listOf("night.mp4") })
  }

  @Test
  fun showsTheMediaInfoOfAVideo() {
    // 2048 bytes / 1024 = 2.00 KiB, the size the sheet must show.
    File(clips, "beach.mp4").writeBytes(ByteArray(2048))
    select("beach.mp4")
    app.screen.tap("Info")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("2.00 KiB"))
    // the sheet's header names the file (the list row also holds its length and size)
    assertTrue(app.screen.allTexts().toString(), "Media info" in app.screen.allTexts() && "beach.mp4" in app.screen.allTexts())
  }
}
