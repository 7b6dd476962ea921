/*
 * Starts PlayerActivity with a VIEW intent through helper functions and checks its state through
 * MPVLib properties and the activity's view model. Settings are changed through the settings
 * screens before a player starts, so they apply at start. Each test ends by destroying its last
 * controller, either directly or through Controls.close, and in the first test each player is
 * destroyed before the next one starts.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.ui.player.controls.Controls

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
  @Test
  fun opensAFilePlaysSeeksAndResumesWhereItWasLeftUnlessWatched() {
    // The video is 120 seconds long, which the end-of-video seek below relies on.
    val video = testVideo("holiday.mp4", seconds = 120)
    val controller = startPlayer(viewIntent(video))
    val activity = controller.get()
    val viewModel = activity.viewModel

    // mpv opened the file's own path.
    assertEquals(video.path, MPVLib.getPropertyString("path"))
    assertEquals("holiday.mp4", viewModel.mediaTitle.value)
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))
    assertTrue(viewModel.isPlayingState.value)
    // an outside app's launch goes into the history as such
    val history = GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
    // The history is written asynchronously, so the test waits for an entry; the suspending
    // repository call runs in runBlocking.
    settle { runBlocking { history.getRecentlyPlayed(1) }.isNotEmpty() }
    // A player started by a VIEW intent records its launch as "external".
    assertEquals("external", runBlocking { history.getRecentlyPlayed(1) }.single().launchSource)

    // mpv's pause flag changes at once, while the view model's playing state is only awaited.
    viewModel.pauseUnpause()
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    settle { !viewModel.isPlayingState.value }
    viewModel.pauseUnpause()
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))

    // The position reaches the view model after the seek, hence the wait for 45.
    viewModel.seekTo(45)
    settle { viewModel.pos == 45 }
    // Destroying the player stores the 45-second position that the next start resumes from.
    controller.pause().stop().destroy()

    val again = startPlayer(viewIntent(video))
    settle { again.get().viewModel.pos == 45 }
    assertEquals(45.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    assertTrue(again.get().viewModel.playerUpdate.value is PlayerUpdates.ResumedFrom)
    // Resuming does not finish the activity.
    assertFalse(again.get().isFinishing)
    // watched to its end, it starts over
    again.get().viewModel.seekTo(120)
    // Seeking to 120, the video's full length, counts as watched, so the next start begins at 0.
    settle { again.get().viewModel.pos == 120 }
    again.pause().stop().destroy()
    val watched = startPlayer(viewIntent(video))
    assertEquals(0.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    watched.pause().stop().destroy()
  }

  @Test
  fun aVideoWithNoRememberedAspectStartsOnTheStoredDefault() {
    changeSettings("Playback behavior", "Default aspect ratio", "Crop")
    // The bottom bar is given the aspect ratio button so that Controls can press it.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("ASPECT_RATIO,MORE_OPTIONS")
    val first = startPlayer(viewIntent(testVideo("film.mp4")))
    assertEquals(VideoAspect.Crop, first.get().viewModel.videoAspect.value)
    // Crop shows as a panscan of 1.0 in mpv.
    assertEquals(1.0, MPVLib.getPropertyDouble("panscan")!!, 0.001)
    // a ratio picked in the player's aspect sheet is the default of the next video
    val controls = Controls(first.get())
    // A long press opens the aspect sheet, where 16:9 is picked before the player closes.
    controls.longClickButton("ASPECT_RATIO")
    controls.click("16:9")
    controls.close(first)
    val next = startPlayer(viewIntent(testVideo("series.mp4")))
    // mpv reports the override as a string, parsed here and compared with 16/9 (about 1.778).
    assertEquals(16.0 / 9.0, MPVLib.getPropertyString("video-aspect-override")!!.toDouble(), 0.001)
    Controls(next.get()).close(next)
  }

  @Test
  fun aBrightnessSetInOneVideoIsTheNextOnesWithRememberBrightness() {
    changeSettings("Playback behavior", "Remember brightness")
    val first = startPlayer(viewIntent(testVideo("dawn.mp4")))
    val controls = Controls(first.get())
    // a swipe up on the left half
    controls.touch(controls.at(0.25f, 0.7f), *(1..10).map { controls.at(0.25f, 0.7f - 0.04f * it) }.toTypedArray(), stepMillis = 0)
    // The swipe moves ten steps of 0.04 of the height, from 0.7 up to 0.3, at a quarter of the
    // width; the test waits until brightness is above 0.6.
    settle { first.get().viewModel.currentBrightness.value > 0.6f }
    val brightness = first.get().viewModel.currentBrightness.value
    controls.close(first)
    val next = startPlayer(viewIntent(testVideo("dusk.mp4")))
    assertEquals(brightness, next.get().viewModel.currentBrightness.value, 0.001f)
    // The stored brightness is also applied to the new window's attributes.
    assertEquals(brightness, next.get().window.attributes.screenBrightness, 0.001f)
    Controls(next.get()).close(next)
  }

  @Test
  fun homeEntersPictureInPictureWithPipOnHome() {
    // The device is made to report picture-in-picture support so that it can be entered.
    shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
    changeSettings("Playback behavior", "Picture-in-picture on home")
    val controller = startPlayer(viewIntent(testVideo("garden.mp4")))
    // userLeaving stands for the home press.
    controller.userLeaving()
    assertTrue(controller.get().isInPictureInPictureMode)
    // The player controls are hidden in picture-in-picture.
    assertFalse(controller.get().viewModel.controlsShown.value)
    Controls(controller.get()).close(controller)
  }

  @Test
  fun aFileWithAPercentSignInItsNameKeepsThatName() {
    // The title must keep "100% done.mp4" as it is, with the % left untouched.
    val controller = startPlayer(viewIntent(testVideo("100% done.mp4")))
    assertEquals("100% done.mp4", controller.get().viewModel.mediaTitle.value)
    controller.pause().stop().destroy()
  }

  @Test
  fun theStoredAudioChannelsApplyAtStart() {
    changeSettings("Audio tracks and output", "Audio channels", "Stereo")
    val controller = startPlayer(viewIntent(testVideo("concert.mp4")))
    // The Stereo setting reaches mpv as "stereo" for audio-channels.
    assertEquals("stereo", MPVLib.getPropertyString("audio-channels"))
    Controls(controller.get()).close(controller)
  }
}
