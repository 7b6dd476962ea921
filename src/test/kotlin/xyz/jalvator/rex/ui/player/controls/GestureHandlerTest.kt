package xyz.jalvator.rex.ui.player.controls

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import `is`.xyz.jalvator.MPVLib
import java.time.Duration
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.changeSettings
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

  @Test
  fun aFourFingerTapOpensTheMoreSheetWhenItsSettingIsOn() {
    changeSettings("Touch and swipe actions", "Four-finger tap opens the more sheet")
    val controller = startPlayer(viewIntent(testVideo("hands.mp4")))
    val controls = Controls(controller.get())
    val view = controller.get().binding.controls
    // above the middle buttons, where only the video is
    val points = listOf(0.2f, 0.4f, 0.6f, 0.8f).map { controls.at(it, 0.35f) }
    val down = SystemClock.uptimeMillis()
    // the fingers land one after another and lift in the reverse order, without moving
    fun send(action: Int, fingers: Int) {
      val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
      val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, 1)
    for (i in 1..3) send(MotionEvent.ACTION_POINTER_DOWN or (i shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), i + 1)
    for (i in 3 downTo 1) send(MotionEvent.ACTION_POINTER_UP or (i shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), i + 1)
    send(MotionEvent.ACTION_UP, 1)
    assertEquals(Sheets.More, controller.get().viewModel.sheetShown.value)
    assertTrue(controls.texts().toString(), "More options" in controls.texts())
    controls.close(controller)
  }

  @Test
  fun withInstantToggleASingleTapTogglesTheControlsAtOnce() {
    changeSettings("Touch and swipe actions", "Instant controls toggle")
    val controller = startPlayer(viewIntent(testVideo("quick.mp4")))
    val viewModel = controller.get().viewModel
    val controls = Controls(controller.get())
    val shown = viewModel.controlsShown.value
    controls.touch(controls.at(0.5f, 0.35f))
    // well within the 250 ms a second tap has to come
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    assertEquals(!shown, viewModel.controlsShown.value)
    controls.close(controller)
  }

  @Test
  fun aLongPressShowsTheSpeedOnceWhileItHoldsItUnlessBothSpeedOverlaysAreOff() {
    // As installed both are on; then the dynamic overlay off (the speed indicator alone); then both off
    for ((toggle, shown) in listOf(null to 1, "Dynamic speed overlay" to 1, "Speed indicator" to 0)) {
      if (toggle != null) changeSettings("Touch and swipe actions", toggle)
      val controller = startPlayer(viewIntent(testVideo("race.mp4")))
      val controls = Controls(controller.get())
      // the controls' speed button writes the speed too: hidden, only the overlays show it
      controller.get().viewModel.hideControls()
      val view = controller.get().binding.controls
      val (x, y) = controls.at(0.5f, 0.35f)
      val down = SystemClock.uptimeMillis()
      view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
      // the long press waits half a second of real time
      settle { MPVLib.getPropertyDouble("speed") == 2.0 }
      assertEquals(controls.texts().toString(), shown, controls.texts().count { it == "2.00x" })
      if (toggle == null) controls.screen.screenshot("target/speed-indicator.png")
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
      settle { MPVLib.getPropertyDouble("speed") == 1.0 }
      assertFalse("2.00x" in controls.texts())
      controls.close(controller)
    }
  }
}
