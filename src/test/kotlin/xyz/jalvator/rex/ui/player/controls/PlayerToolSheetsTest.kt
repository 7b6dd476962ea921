/*
 * Drives the sleep timer, frame navigation, playlist, zoom sheet and resume prompt through the
 * screen, and checks the engine and the view model afterwards. Two private Controls extensions
 * help: backPress goes through the activity's back dispatcher and then refreshes, and under
 * collects matching nodes in the subtree of a tagged node. Time is advanced with the main looper's
 * idleFor, so timers and steps run on test time unless a comment says a wait uses the wall clock.
 * Each test ends with Controls.close, except for the first player in the resume test, which is
 * torn down through its controller directly.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.utils.media.MediaUtils

/** The sleep timer, frame navigation, playlist and zoom sheets and the resume prompt, from the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerToolSheetsTest {
  /**
   * The back press goes through the activity's OnBackPressedDispatcher, as a system back would,
   * and the refresh lets the result lay out.
   */
  private fun Controls.backPress() {
    (screen.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    refresh()
  }

  /** The nodes under the one tagged [tag] (itself included) that [has] picks. */
  private fun Controls.under(tag: String, has: (SemanticsNode) -> Boolean): List<SemanticsNode> {
    // Pre-order: each node comes before its children, and the tagged node itself is tested too.
    // first throws if no node carries the tag.
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n).filter(has) + n.children.flatMap { walk(it) }
    return walk(unmergedNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag })
  }

  @Test
  fun theSleepTimerFromTheMoreSheetShowsItsOwnTimeLeftAndPausesWhenItIsUp() {
    val video = testVideo("night.mp4", seconds = 3600)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    settle { viewModel.duration == 3600 }
    // From 100 s into 3600 s, 3500 s are left, which is 58:20; the chip must not show it.
    viewModel.seekTo(100)
    val controls = Controls(controller.get())

    // No timer runs, so its chip shows no time, though the video has 58:20 left.
    fun chipTexts() = controls.under("SLEEP_TIMER") { it.config.getOrNull(SemanticsProperties.Text) != null }
    controls.clickButton("MORE_OPTIONS")
    // Before a timer runs, no node under the chip has any text.
    assertTrue(chipTexts().isEmpty())
    controls.clickButton("SLEEP_TIMER")
    controls.click("15m")
    controls.click("Start")
    // 15 minutes is 900 s.
    assertEquals(15 * 60, viewModel.remainingTime.value)
    controls.clickButton("MORE_OPTIONS")
    val shown = chipTexts().single().config[SemanticsProperties.Text].single().text
    // The pattern accepts 14:xx or 15:xx, since some time may pass after the start.
    assertTrue(shown, shown.matches(Regex("1[45]:\\d\\d")))
    // Back closes the more sheet before the timer runs out.
    controls.backPress()

    // Fifteen minutes of looper time let the timer reach zero.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    assertEquals(0, viewModel.remainingTime.value)
    controls.close(controller)
  }

  @Test
  fun aLongPressOnTheSnapshotButtonOpensFrameNavigationWhichStepsOneFrame() {
    val video = testVideo("film.mp4", seconds = 60)
    val controller = startPlayer(viewIntent(video))
    settle { controller.get().viewModel.duration == 60 }
    // At 25 fps, 10 s is frame 250 and 60 s is 1500 frames, which are the numbers the row shows.
    MPVLib.setPropertyDouble("container-fps", 25.0)
    controller.get().viewModel.seekTo(10)
    val controls = Controls(controller.get())

    // The more sheet's frame navigation button shows the row with the snapshot button.
    controls.clickButton("MORE_OPTIONS")
    controls.clickButton("FRAME_NAVIGATION")
    // Back closes the more sheet but leaves the frame navigation row, which the next lookup needs.
    controls.backPress()
    // single fails unless exactly one node in the row takes a long click: the snapshot button.
    val snapshot = controls.under("FRAME_NAVIGATION_CONTROLS") { it.config.getOrNull(SemanticsActions.OnLongClick) != null }.single()
    snapshot.config[SemanticsActions.OnLongClick].action!!.invoke()
    controls.refresh()
    assertTrue(controls.texts().toString(), controls.texts().any { "Frame 250 / 1500" in it })

    controls.click("Next frame")
    // One frame at 25 fps is 0.04 s, so 10 s becomes 10.04.
    settle { abs(MPVLib.getPropertyDouble("time-pos")!! - 10.04) < 0.001 }
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    // A step ends after a wait on the wall clock, and a tap while it runs starts nothing.
    settle { controls.screen.nodes().any { "Previous frame" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && !it.config.contains(SemanticsProperties.Disabled) } }
    controls.click("Previous frame")
    // One frame back returns to 10.0.
    settle { abs(MPVLib.getPropertyDouble("time-pos")!! - 10.0) < 0.001 }
    // Closing the sheet plays on, as playback ran when it opened.
    controls.backPress()
    // Playback was running when the sheet opened, so it runs again.
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))
    controls.close(controller)
  }

  @Test
  fun aTapOnTheTitleListsThePlaylistAndATapOnAnEntryPlaysIt() {
    val app = RuntimeEnvironment.getApplication()
    val files = listOf(testVideo("a.mp4"), testVideo("b.mp4"), testVideo("c.mp4"))
    // playPlaylist starts the activity itself; the intent it started is taken from the shadow
    // application and handed to startPlayer.
    MediaUtils.playPlaylist(files.map { MediaUtils.getVideoFromUri(app, Uri.fromFile(it)) }, 0, app, "folder")
    val controller = startPlayer(shadowOf(app).nextStartedActivity)
    val controls = Controls(controller.get())

    // The title shows the first entry's name, and tapping it opens the playlist.
    controls.click("a.mp4")
    // Entries start with the file name, which may be followed by more text.
    settle { controls.texts().any { it.startsWith("c.mp4") } }
    controls.click("c.mp4")
    // The title is read only after the third file is the path and loading has finished.
    settle { MPVLib.getPropertyString("path") == files[2].path && !controller.get().viewModel.isLoadingFile.value }
    assertEquals("c.mp4", controller.get().viewModel.mediaTitle.value)
    // the open sheet follows it
    assertTrue(controls.texts().toString(), controls.texts().any { "Now playing • 3 of 3" in it })
    controls.close(controller)
  }

  @Test
  fun theZoomButtonsSheetZoomsThePictureAndEachAxisApart() {
    // Only VIDEO_ZOOM and MORE_OPTIONS are in the bottom bar.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("VIDEO_ZOOM,MORE_OPTIONS")
    val video = testVideo("map.mp4", seconds = 60)
    val controller = startPlayer(viewIntent(video))
    val controls = Controls(controller.get())

    controls.clickButton("VIDEO_ZOOM")
    // The zoom slider is the node whose range starts at -1.
    val zoom = controls.screen.nodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == -1f }
    zoom.config[SemanticsActions.SetProgress].action!!.invoke(1f)
    controls.refresh()
    assertEquals(1.0, MPVLib.getPropertyDouble("video-zoom")!!, 0.001)
    // The engine's zoom is a power of two, so 1.0 is shown as 2^1 = 2.00x.
    assertTrue(controls.texts().toString(), controls.texts().any { "Zoom: 2.00x" in it })

    // The sheet's only Switch turns on separate axes; single fails if there is a second one.
    controls.screen.nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.config[SemanticsActions.OnClick].action!!.invoke()
    controls.refresh()
    controls.click("Increase horizontal zoom")
    // One step adds 0.05 to the horizontal scale of 1.0.
    assertEquals(1.05, MPVLib.getPropertyDouble("video-scale-x")!!, 0.001)
    controls.close(controller)
  }

  @Test
  fun askingToResumeOffersThePlaceLeftThenAWayBackToTheStart() {
    // In Ask mode, a restart prompts instead of resuming on its own.
    GlobalContext.get().get<PlayerPreferences>().resumePlaybackMode.set(ResumePlaybackMode.Ask)
    val video = testVideo("talk.mp4", seconds = 120)
    val first = startPlayer(viewIntent(video))
    first.get().viewModel.seekTo(45)
    // The position is stored from 45 s before the first player is torn down.
    settle { first.get().viewModel.pos == 45 }
    first.pause().stop().destroy()

    val controller = startPlayer(viewIntent(video))
    val controls = Controls(controller.get())
    // 45 s is shown as 0:45.
    assertTrue(controls.texts().toString(), "Resume from 0:45?" in controls.texts())
    // The player stays paused while the prompt is shown.
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    controls.click("Resume")
    assertEquals(45.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))
    // After resuming, Start over is still on screen and seeks back to 0.
    controls.click("Start over")
    assertEquals(0.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    controls.close(controller)
  }
}
