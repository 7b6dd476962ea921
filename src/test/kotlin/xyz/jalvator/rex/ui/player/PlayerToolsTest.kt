/*
 * Each test step calls a view-model method the way the player controls would, then checks the
 * engine property it should have set. The script, the custom button, the subtitle language and the
 * video metadata are all stored before startPlayer, because they are read when the file opens. The
 * chapter list is written straight into the engine mid-test, and the test waits until the view
 * model has picked it up. The flip, loop and bookmark steps each depend on the state the step
 * before them left behind.
 */
package xyz.jalvator.rex.ui.player

import android.media.MediaMetadataRetriever
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.ui.player.controls.Controls
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager
import xyz.jalvator.rex.ui.preferences.CustomButton
import xyz.jalvator.rex.ui.preferences.CustomButtonSlots

/** The player's tools, as the controls call them, reach the engine. */
@RunWith(RobolectricTestRunner::class)
class PlayerToolsTest {
  @Test
  fun tracksSpeedChaptersLoopFlipsDecoderBookmarksSnapshotsScriptsAndCustomButtons() {
    val app = RuntimeEnvironment.getApplication()
    val mpvDir = File(app.filesDir, "mpv")
    // The selection below names the script by file name, and it is resolved under the scripts
    // folder of the directory set as mpvConfStorageUri.
    val script = File(mpvDir, "scripts/clock.lua").apply { parentFile!!.mkdirs(); writeText("-- clock") }
    GlobalContext.get().get<AdvancedPreferences>().run {
      mpvConfStorageUri.set(Uri.fromFile(mpvDir).toString())
      enableLuaScripts.set(true)
      selectedLuaScripts.set(setOf("clock.lua"))
    }
    val button = CustomButton("skip", "Skip intro", "mp.commandv('seek', 85)", onStartup = "mp.osd_message('hi')")
    // There are eight slots and only index 5 holds the button; all other slots are null.
    GlobalContext.get().get<PlayerPreferences>().customButtons.set(CustomButtonSlots(List(8) { if (it == 5) button else null }))
    GlobalContext.get().get<SubtitlesPreferences>().preferredLanguages.set("ger")
    val video = testVideo("lecture.mkv", seconds = 300)
    // The file lists eng then ger, so the preferred ger track is subtitle number 2.
    ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_TIMED_TEXT_LANGUAGES, "eng:ger")
    val controller = startPlayer(viewIntent(video))
    val activity = controller.get()
    val viewModel = activity.viewModel

    // scripts and the preferred subtitle language, on opening
    assertEquals(script.path, MPVLib.getPropertyString("scripts"))
    assertEquals(2, MPVLib.getPropertyInt("sid"))
    // a custom button on the right side, its Lua in the script the engine loads
    assertEquals(listOf(CustomButtonManager.CustomButtonState("skip", "Skip intro", false, false)), viewModel.customButtons.value)
    assertTrue("Skip intro" in Controls(activity).texts())
    // The generated script wraps the click Lua in a function named call_button_ plus the button
    // id, and it also carries the onStartup Lua.
    val buttonScript = viewModel._customButtonManager.scriptFile.readText()
    assertTrue("call_button_skip" in buttonScript && "mp.commandv('seek', 85)" in buttonScript && "mp.osd_message('hi')" in buttonScript)

    // an external subtitle, then audio off and on
    val srt = File(app.filesDir, "lecture.srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n") }
    viewModel.addSubtitle(Uri.fromFile(srt))
    // The file's two tracks plus the added one make three, and the added track becomes the
    // selected one.
    settle { viewModel.subtitleTracks.value.size == 3 }
    assertEquals(3, MPVLib.getPropertyInt("sid"))
    // An index of -1 turns audio off, and the engine reads this as "no".
    viewModel.selectAudio(-1)
    assertEquals("no", MPVLib.getPropertyString("aid"))
    viewModel.selectAudio(1)
    assertEquals(1, MPVLib.getPropertyInt("aid"))

    viewModel.cycleSpeed()
    // Starting from 1.0, a single cycle gives 1.5.
    assertEquals(1.5, MPVLib.getPropertyDouble("speed")!!, 0.001)

    // chapters the file holds
    MPVLib.setPropertyInt("chapter-list/count", 2)
    MPVLib.setPropertyString("chapter-list/0/title", "Intro")
    MPVLib.setPropertyDouble("chapter-list/0/time", 0.0)
    MPVLib.setPropertyString("chapter-list/1/title", "Main part")
    MPVLib.setPropertyDouble("chapter-list/1/time", 100.0)
    settle { viewModel.chapters.value.size == 2 }
    // Index 1 is the chapter at 100 s, so selecting it seeks the position to 100.0.
    viewModel.selectChapter(1)
    assertEquals(100.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    assertEquals("Main part", viewModel.chapters.value[1].title)

    // A-B loop
    viewModel.seekTo(10)
    viewModel.setABLoopA()
    viewModel.seekTo(20)
    viewModel.setABLoopB()
    assertEquals(10.0, MPVLib.getPropertyDouble("ab-loop-a")!!, 0.01)
    assertEquals(20.0, MPVLib.getPropertyDouble("ab-loop-b")!!, 0.01)
    viewModel.clearABLoop()
    // Clearing the loop sets the engine point to "no" and empties the view model's B point.
    assertEquals("no", MPVLib.getPropertyString("ab-loop-a"))
    assertEquals(null, viewModel.abLoopB.value)

    // flips
    viewModel.toggleMirroring()
    viewModel.toggleVerticalFlip()
    // Both flips are appended after the fixed format filter, hflip before vflip.
    assertEquals("format=yuv420p,hflip,vflip", MPVLib.getPropertyString("vf"))
    viewModel.toggleMirroring()
    // Mirroring a second time removes hflip alone, so vflip keeps its place.
    assertEquals("format=yuv420p,vflip", MPVLib.getPropertyString("vf"))

    viewModel.updateDecoder(Decoder.SW)
    assertEquals("no", MPVLib.getPropertyString("hwdec"))
    settle { viewModel.currentDecoder.value == Decoder.SW }

    // bookmarks: one per spot, then deleted
    viewModel.seekTo(42)
    viewModel.addBookmark()
    settle { viewModel.bookmarks.value.size == 1 }
    // A position of 42 s is written as minutes:seconds, giving 0:42.
    assertEquals("Bookmark at 0:42", viewModel.bookmarks.value.single().title)
    viewModel.addBookmark()
    // A second bookmark at the same spot is refused, and a text update is shown instead of adding
    // it.
    settle { viewModel.playerUpdate.value == PlayerUpdates.ShowText("A bookmark is already there") }
    viewModel.deleteBookmark(viewModel.bookmarks.value.single().id)
    settle { viewModel.bookmarks.value.isEmpty() }

    // a snapshot goes to the snapshot folder; the stand-in engine writes no picture
    viewModel.takeSnapshot(activity)
    settle { ShadowToast.getTextOfLatestToast() != null }
    assertTrue(viewModel.snapshotFolder().isDirectory)
    assertEquals("Could not create the snapshot", ShadowToast.getTextOfLatestToast())
    // The player is torn down so none of its work carries over into later tests.
    controller.pause().stop().destroy()
  }
}
