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
  fun swipesSeekWithinTheFileAndChangeVolumeAndBrightnessAsTheSettingsSay() {
    val preferences = GlobalContext.get().get<PlayerPreferences>()
    // One second a pixel, so a swipe goes past either end of the minute-long file.
    preferences.horizontalSwipeSensitivity.set(1f)
    preferences.volumeGesture.set(false)
    val video = testVideo("swim.mp4", seconds = 60)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 60 }
    val controls = Controls(controller.get())
    fun swipe(from: Pair<Float, Float>, to: Pair<Float, Float>) =
      controls.touch(from, *(1..6).map { from.first + (to.first - from.first) * it / 6 to from.second + (to.second - from.second) * it / 6 }.toTypedArray())

    // Sideways: the target stops at the end and at the start of the file.
    swipe(controls.at(0.2f, 0.5f), controls.at(0.8f, 0.5f))
    settle { MPVLib.getPropertyDouble("time-pos") == 60.0 }
    swipe(controls.at(0.8f, 0.5f), controls.at(0.2f, 0.5f))
    settle { MPVLib.getPropertyDouble("time-pos") == 0.0 }

    // Up on the left half raises the brightness; on the right half the volume stays, as its
    // gesture is off, until it is switched on.
    val brightness = viewModel.currentBrightness.value
    swipe(controls.at(0.25f, 0.7f), controls.at(0.25f, 0.3f))
    settle { viewModel.currentBrightness.value > brightness }
    val volume = viewModel.currentVolume.value
    swipe(controls.at(0.75f, 0.7f), controls.at(0.75f, 0.3f))
    assertEquals(volume, viewModel.currentVolume.value)
    preferences.volumeGesture.set(true)
    controls.refresh()
    swipe(controls.at(0.75f, 0.7f), controls.at(0.75f, 0.3f))
    settle { viewModel.currentVolume.value > volume }
    assertTrue(viewModel.currentVolume.value <= viewModel.maxVolume)
    controls.close(controller)
  }
}
