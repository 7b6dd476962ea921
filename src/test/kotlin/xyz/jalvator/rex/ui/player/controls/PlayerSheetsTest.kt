/*
 * Opens each sheet from its bottom-bar button and checks the engine property it should change:
 * speed, audio and subtitle tracks, chapters, bookmarks, the decoder and the default audio delay.
 * The first test chains all of these in one activity, so each step begins with whatever sheet the
 * last one left open. Engine state is set directly with MPVLib where the test needs a known start.
 * Controls is named screen here, and it also holds its own ScreenReader under that name.
 */
package xyz.jalvator.rex.ui.player.controls

import android.app.Activity
import android.content.Intent
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** Each sheet, opened from its button, acts on the engine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerSheetsTest {
  @Test
  fun speedTracksChaptersBookmarksAndDecoderFromTheirSheets() {
    // All six buttons go into the bottom bar before start, in this order.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls
      .set("PLAYBACK_SPEED,AUDIO_TRACK,SUBTITLES,DECODER,BOOKMARKS_CHAPTERS,MORE_OPTIONS")
    val video = testVideo("lecture.mkv", seconds = 300)
    val controller = startPlayer(viewIntent(video))
    val activity = controller.get()
    val viewModel = activity.viewModel
    // The duration of 300 s has to be known first, since the chapter jump below lands at 100 s.
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 300 }
    val screen = Controls(activity)

    // Speed: a tap steps to the next cycle speed, a long press opens the sheet.
    screen.clickButton("PLAYBACK_SPEED")
    // From 1.0, a tap steps to the next cycle speed, 1.5.
    assertEquals(1.5, MPVLib.getPropertyDouble("speed")!!, 0.001)
    screen.longClickButton("PLAYBACK_SPEED")
    screen.click("0.75x")
    assertEquals(0.75, MPVLib.getPropertyDouble("speed")!!, 0.001)

    // Audio track
    MPVLib.setPropertyString("aid", "no")
    screen.clickButton("AUDIO_TRACK")
    screen.click("Track 1")
    assertEquals(1, MPVLib.getPropertyInt("aid"))

    // An external subtitle from the file picker, then switched off again
    val srt = File(RuntimeEnvironment.getApplication().filesDir, "notes.srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHi\n") }
    screen.clickButton("SUBTITLES")
    screen.click("Add external subtitle")
    // The picker is never shown; the started intent is answered with RESULT_OK and the file's Uri,
    // as if the user had chosen it.
    val picker = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(srt)))
    settle { viewModel.subtitleTracks.value.isNotEmpty() }
    // single fails if any other subtitle track is listed.
    val track = viewModel.subtitleTracks.value.single()
    // The added file becomes the selected subtitle.
    assertEquals(track.id, MPVLib.getPropertyInt("sid"))
    // A tap on the selected track turns subtitles off, so sid reads "no".
    screen.click(track.displayName)
    assertEquals("no", MPVLib.getPropertyString("sid"))

    // Chapters: the chapters button opens the list; a chapter jumps there.
    MPVLib.setPropertyInt("chapter-list/count", 2)
    MPVLib.setPropertyString("chapter-list/0/title", "Intro")
    MPVLib.setPropertyDouble("chapter-list/0/time", 0.0)
    MPVLib.setPropertyString("chapter-list/1/title", "Main part")
    MPVLib.setPropertyDouble("chapter-list/1/time", 100.0)
    settle { viewModel.chapters.value.size == 2 }
    screen.clickButton("BOOKMARKS_CHAPTERS")
    screen.click("Main part")
    // Main part's start of 100.0 s becomes the position.
    assertEquals(100.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)

    // Bookmarks: added at the position, listed with the chapters, deleted again
    screen.clickButton("BOOKMARKS_CHAPTERS")
    // The sheet is opened again because the chapter tap closed it.
    screen.click("Add bookmark")
    settle { viewModel.bookmarks.value.size == 1 }
    // The delete control is matched by its content description.
    screen.click("Delete bookmark")
    settle { viewModel.bookmarks.value.isEmpty() }

    // Decoder
    viewModel.sheetShown.value = Sheets.None
    // The bookmarks sheet is closed by writing the state, and then the decoder sheet is opened.
    screen.clickButton("DECODER")
    screen.click("Software")
    // Software sets hwdec to "no".
    assertEquals("no", MPVLib.getPropertyString("hwdec"))
    screen.close(controller)
  }

  @Test
  fun theAudioDelayPanelSetsTheDelayAsTheDefaultInMilliseconds() {
    val controller = startPlayer(viewIntent(testVideo("echo.mp4")))
    val screen = Controls(controller.get())
    // The delay is set in seconds before the panel opens.
    MPVLib.setPropertyDouble("audio-delay", 0.3)
    screen.clickButton("MORE_OPTIONS")
    screen.click("Audio delay")
    screen.click("Set as default")
    // 0.3 s is stored as 300 whole milliseconds.
    assertEquals(300, GlobalContext.get().get<AudioPreferences>().defaultAudioDelay.get())
    screen.close(controller)
  }
}
