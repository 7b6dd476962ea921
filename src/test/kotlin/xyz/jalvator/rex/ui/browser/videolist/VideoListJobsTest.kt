/*
 * Runs the jobs on a folder's chosen videos against real files in shared storage: rename, delete,
 * copy and move, adding to a playlist, marking as finished, sharing, and media info. Before each
 * test, start() creates three videos in two folders, grants the all-files permission and launches
 * the settings harness, and close() shuts the harness down afterwards. select() opens the Clips
 * list only if it is not already on top, then starts a choice by long-pressing a row. Results are
 * checked on disk, in repositories from the Koin container, or in the intent Robolectric records,
 * and eventually {} is used where a job completes after the tap.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowEnvironment
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.ui.browser.copyAndMoveToOther
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.mediainfo.ShadowDetachingParcelFileDescriptor
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.await
import xyz.jalvator.rex.ui.preferences.eventually
import xyz.jalvator.rex.ui.preferences.settle
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.ui.preferences.text
import xyz.jalvator.rex.ui.preferences.type
import java.io.File

/** The jobs on a folder's chosen videos (the folders tab's video list), on MainActivity's back stack. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDetachingParcelFileDescriptor::class])
class VideoListJobsTest {
  /**
   * Set in start() and closed in close(), so every test gets a fresh harness.
   */
  private lateinit var app: SettingsScreens
  /**
   * A getter, so the path is built from the environment each time it is read.
   */
  private val movies get() = File(Environment.getExternalStorageDirectory(), "Movies")
  private val clips get() = File(movies, "Clips")

  @Before
  fun start() {
    videoFile("Clips/beach.mp4")
    videoFile("Clips/night.mp4")
    videoFile("Other/city.mp4")
    // a device with shared storage, where the app may write anywhere: its own folder picker
    // serves copy and move
    ShadowEnvironment.addExternalDir("storage/emulated/0")
    // The permission is granted through the application's shadow before launch.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    app = SettingsScreens.launch()
  }

  @After
  fun close() {
    app.close()
  }

  /** Opens the Clips folder's video list, as a tap on its card does, and chooses [name] by a long press. */
  private fun select(name: String) {
    // Pushing only when Clips is not already on top keeps a second select() in the same test from
    // stacking another copy of the screen; this relies on VideoListScreen equality.
    if (app.backStack.last() != VideoListScreen(clips.path, "Clips")) app.push(VideoListScreen(clips.path, "Clips"))
    // The row is found by its long-click action and its name; when none is found, the error lists
    // the texts that were shown.
    val row = app.screen.await { it.config.getOrNull(SemanticsActions.OnLongClick) != null && name in it.text() }
      ?: error("no video \"$name\" among ${app.screen.allTexts()}")
    row.config[SemanticsActions.OnLongClick].action!!.invoke()
    app.screen.settle(500)
  }

  @Test
  fun renamesAVideoRefusingAnEmptyNameAndDeletesOneAfterConfirming() {
    select("beach.mp4")
    app.screen.tap("night.mp4")
    // Two chosen out of the two videos in Clips; city.mp4 is in another folder.
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("2 / 2 selected"))
    // Tapping night.mp4 again unchooses it, leaving beach.mp4 as the single video to rename.
    app.screen.tap("night.mp4")
    app.screen.tap("Rename")
    app.screen.type("New name", "")
    // An empty name is refused with an error, not applied.
    app.screen.tap("Rename")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Invalid file name"))
    app.screen.type("New name", "sunset")
    app.screen.tap("Rename")
    // "sunset" was typed and "sunset.mp4" appears, so the extension is kept, and the old file is
    // gone.
    assertTrue(app.screen.eventually { File(clips, "sunset.mp4").exists() && !File(clips, "beach.mp4").exists() })
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("sunset.mp4"))

    select("night.mp4")
    app.screen.tap("Delete")
    // The first Delete only asks for confirmation; the file stays until the second tap.
    assertTrue(File(clips, "night.mp4").exists())
    app.screen.tap("Delete")
    assertTrue(app.screen.eventually { !File(clips, "night.mp4").exists() })
  }

  @Test
  fun copiesAndMovesAVideoToAnotherFolderWithProgress() {
    // The shared helper receives select so it can choose videos in this list.
    app.copyAndMoveToOther(clips, ::select)
  }

  @Test
  fun addsAVideoToAPlaylistAndMarksOneFinished() {
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    val id = runBlocking { playlists.createPlaylist("Trip") }
    select("night.mp4")
    app.screen.tap("Add to playlist")
    app.screen.tap("Trip")
    // The repository returns the new playlist's id as a number that is converted to Int for the
    // lookup.
    assertTrue(app.screen.eventually { runBlocking { playlists.getPlaylistItems(id.toInt()) }.map { it.fileName } == listOf("night.mp4") })
    // the selection ends once the videos are in the playlist
    assertTrue(app.screen.eventually { app.screen.allTexts().none { " selected" in it } })

    select("beach.mp4")
    app.screen.tap("Mark as")
    app.screen.tap("Finished")
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    // The state is matched by a title that contains the file name and by its watched flag.
    assertTrue(app.screen.eventually { runBlocking { states.getAllPlaybackStates() }.any { it.hasBeenWatched && "beach.mp4" in it.mediaTitle } })
  }

  @Test
  fun opensAFolderAtItsLastPlayedVideo() {
    // Names run from ep01 to ep30; index 26 is ep27.mp4, the one recorded as played below.
    val episodes = (1..30).map { videoFile("Series/ep%02d.mp4".format(it)) }
    runBlocking {
      GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
        .addRecentlyPlayed(filePath = episodes[26].path, fileName = episodes[26].name, duration = 60_000L, launchSource = "normal")
    }
    app.push(VideoListScreen(episodes[0].parent, "Series"))
    // the list, loaded after the screen opened, shows the video played last without a scroll
    assertTrue(app.screen.allTexts().toString(), app.screen.eventually { app.screen.allTexts().any { "ep27.mp4" in it } })
  }

  @Test
  fun aOneColumnGridShowsTheVideosNames() {
    val prefs = GlobalContext.get().get<BrowserPreferences>()
    // A grid with a single column in portrait.
    prefs.mediaLayoutMode.set(MediaLayoutMode.GRID)
    prefs.videoGridColumnsPortrait.set(1)
    app.push(VideoListScreen(clips.path, "Clips"))
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("beach.mp4"))
    // the name's own node (the card merges it): the thumbnail beside it leaves it its width
    fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }
    // composeRoot searches the view tree depth first for the Compose root; with merging off, the
    // name's own node is found, and single fails if there is none or more than one.
    val name = app.screen.activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
      .single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "beach.mp4" } }
    assertTrue("${name.size}", name.size.width > 0)
  }

  @Test
  fun sharesAVideoThroughTheChooserAndShowsItsMediaInfo() {
    // A size of 2048 bytes lets both the shared stream's length and the info screen's size be
    // checked.
    File(clips, "beach.mp4").writeBytes(ByteArray(2048))
    select("beach.mp4")
    app.screen.tap("More options")
    app.screen.tap("Share")
    // Share starts a chooser whose EXTRA_INTENT holds the send intent with the file's URI in
    // EXTRA_STREAM.
    val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    // the app's FileProvider hands out the file in shared storage
    assertEquals("${RuntimeEnvironment.getApplication().packageName}.provider", shared.authority)
    // Reading through the content resolver returns every byte of the file from the provider.
    RuntimeEnvironment.getApplication().contentResolver.openInputStream(shared)!!.use { assertEquals(2048, it.readBytes().size) }

    app.screen.tap("More options")
    app.screen.tap("Info")
    // 2048 bytes is 2.00 KiB.
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("2.00 KiB"))
    assertTrue(app.screen.allTexts().toString(), "Media info" in app.screen.allTexts())
  }
}
