package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** Swipes on the video: sideways seeks, up and down change volume and brightness. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GestureHandlerTest {
  @Test
  fun withTheDefaultSettingsSwipesSeekAndChangeVolumeAndBrightnessUntilTheirGestureIsOff() {
    val video = testVideo("swim.mp4", seconds = 600)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 600 }
    viewModel.seekTo(300)
    val controls = Controls(controller.get())
    // Ten moves, 16 ms of the events' own time apart, with no time of the test's own between them.
    fun swipe(from: Pair<Float, Float>, to: Pair<Float, Float>) =
      controls.touch(from, *(1..10).map { from.first + (to.first - from.first) * it / 10 to from.second + (to.second - from.second) * it / 10 }.toTypedArray(), stepMillis = 0)

    // Sideways across 60 % of the width, at the default sensitivity (0.05 s a pixel)
    swipe(controls.at(0.2f, 0.5f), controls.at(0.8f, 0.5f))
    settle { (MPVLib.getPropertyDouble("time-pos") ?: 0.0) > 300.0 }

    // Up on the left half: brighter than the system's brightness it started from.
    swipe(controls.at(0.25f, 0.7f), controls.at(0.25f, 0.3f))
    settle { viewModel.currentBrightness.value > 0.6f }
    // Up on the right half: louder, not beyond the stream's maximum.
    val volume = viewModel.currentVolume.value
    swipe(controls.at(0.75f, 0.7f), controls.at(0.75f, 0.3f))
    settle { viewModel.currentVolume.value > volume }
    assertTrue(viewModel.currentVolume.value <= viewModel.maxVolume)

    // With its gesture off, the volume stays.
    GlobalContext.get().get<PlayerPreferences>().volumeGesture.set(false)
    controls.refresh()
    val louder = viewModel.currentVolume.value
    swipe(controls.at(0.75f, 0.3f), controls.at(0.75f, 0.7f))
    assertEquals(louder, viewModel.currentVolume.value)
    controls.close(controller)
  }
}
