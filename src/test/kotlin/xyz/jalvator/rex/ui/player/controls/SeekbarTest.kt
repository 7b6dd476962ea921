package xyz.jalvator.rex.ui.player.controls

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.await
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.ui.preferences.text

/**
 * The player's seek bar, on a two-minute video opened by a VIEW intent, with chapters at 0 and
 * 60 s and a bookmark at 90 s; the settings are chosen beforehand in MainActivity's Settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeekbarTest {
  /** Starts MainActivity, taps Settings, the row [screen] and then the rows [rows]; [switches] are the switches beside those texts. */
  private fun choose(screen: String, vararg rows: String, switches: List<String> = emptyList()) {
    val app = SettingsScreens.launch()
    app.screen.tap("Settings")
    app.screen.tap(screen)
    rows.forEach { app.screen.tap(it) }
    switches.forEach { label -> app.screen.await { label in it.text() }; app.toggleAfter(label) }
    app.close()
    freshUiDispatcher()
  }

  private fun open(name: String): Pair<ActivityController<PlayerActivity>, Controls> {
    val video = testVideo(name, seconds = 120)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 120 }
    MPVLib.setPropertyInt("chapter-list/count", 2)
    MPVLib.setPropertyString("chapter-list/0/title", "Opening")
    MPVLib.setPropertyDouble("chapter-list/0/time", 0.0)
    MPVLib.setPropertyString("chapter-list/1/title", "Ending")
    MPVLib.setPropertyDouble("chapter-list/1/time", 60.0)
    MPVLib.setPropertyDouble("time-pos", 90.0)
    viewModel.addBookmark()
    settle { viewModel.chapters.value.size == 2 && viewModel.bookmarks.value.size == 1 }
    return controller to Controls(controller.get())
  }

  /** The bar's bounds in the controls (as touches reach them) and in the window (as drawn). */
  private fun bar(controls: Controls): Pair<Rect, Rect> {
    controls.refresh()
    val node = controls.unmergedNodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
    return node.boundsInRoot to node.boundsInWindow
  }

  private fun shot(controls: Controls, path: String): Bitmap = BitmapFactory.decodeFile(controls.screen.screenshot(path).path)

  private fun density(controls: Controls) = controls.screen.activity.resources.displayMetrics.density

  /** The x of [seconds] on [rect]; the slider keeps 13 dp (half its thumb's place) from each end. */
  private fun x(controls: Controls, rect: Rect, seconds: Float, style: SeekbarStyle = SeekbarStyle.Standard): Float {
    val inset = if (style == SeekbarStyle.Standard) 13 * density(controls) else 0f
    return rect.left + inset + seconds / 120f * (rect.width - 2 * inset)
  }

  private fun brightness(pixel: Int) = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3

  /** The rows of column [x] near the bar where the played line is drawn (bright pixels). */
  private fun lineRows(shot: Bitmap, rect: Rect, x: Float, density: Float): List<Int> =
    ((rect.top - 20 * density).toInt()..(rect.bottom + 6 * density).toInt()).filter { brightness(shot.getPixel(x.toInt(), it)) > 150 }

  @Test
  fun eachStyleDrawsItsBarWithTheChapterGapAndTheBookmarkMark() {
    // Standard last: it is the default, so it is seen chosen only after another.
    for (style in SeekbarStyle.entries.reversed()) {
      choose("Appearance", style.name)
      val (controller, controls) = open("styles-$style.mp4")
      // Playback moves on, so the squiggly line waves.
      for (t in 100..105) {
        MPVLib.setPropertyDouble("time-pos", t.toDouble())
        controls.refresh()
      }
      val rect = bar(controls).second
      val png = shot(controls, "target/seekbar-$style.png")
      val d = density(controls)
      fun line(seconds: Float) = lineRows(png, rect, x(controls, rect, seconds, style), d)
      // The played line runs on both sides of the chapter start (60 s) and the bookmark (90 s), with a gap at each.
      for (mark in listOf(60f, 90f)) {
        assertTrue("$style: line before $mark", line(mark - 5).isNotEmpty())
        assertTrue("$style: line after $mark", line(mark + 5).isNotEmpty())
        assertTrue("$style: gap at $mark", (-1..1).any { line(mark + it / (120f / rect.width)).isEmpty() })
      }
      // Only the squiggly line waves: the line's height changes along the played part.
      val heights = (5..55 step 2).map { line(it.toFloat()).average() }
      val wave = heights.max() - heights.min()
      if (style == SeekbarStyle.Squiggly) assertTrue("$style waves $wave", wave > 10 * d) else assertTrue("$style is flat: $wave", wave < 3 * d)
      controls.close(controller)
    }
  }

  @Test
  fun theABLoopShowsItsRegionAndTheGlassSwitchChangesTheBackground() {
    choose("Player layout", switches = listOf("Glass player controls"))
    val (controller, controls) = open("loop.mp4")
    val viewModel = controller.get().viewModel
    MPVLib.setPropertyDouble("time-pos", 20.0)
    viewModel.setABLoopA()
    MPVLib.setPropertyDouble("time-pos", 40.0)
    viewModel.setABLoopB()
    MPVLib.setPropertyDouble("time-pos", 100.0)
    controls.refresh()
    val rect = bar(controls).second
    // A row of the 8 dp track box above its line.
    val row = (rect.center.y - 3 * density(controls)).toInt()
    fun pixel(shot: Bitmap, seconds: Float) = shot.getPixel(x(controls, rect, seconds).toInt(), row)
    val looped = shot(controls, "target/seekbar-ab-loop.png")
    // The loop's amber shades the track from A to B only.
    val inside = pixel(looped, 30f)
    val outside = pixel(looped, 70f)
    assertTrue("inside ${Integer.toHexString(inside)}", Color.red(inside) - Color.blue(inside) > 30)
    assertTrue("outside ${Integer.toHexString(outside)}", Color.red(outside) - Color.blue(outside) < 15)

    controls.close(controller)

    // The glass seek bar switch writes the key the bar's background reads.
    val plain = pixel(looped, 110f)
    choose("Player layout", switches = listOf("Glass seek bar"))
    val (glassController, glassControls) = open("glass.mp4")
    val glass = pixel(shot(glassControls, "target/seekbar-glass.png"), 110f)
    assertTrue("${Integer.toHexString(plain)} to ${Integer.toHexString(glass)}", brightness(glass) - brightness(plain) > 10)
    glassControls.close(glassController)
  }

  @Test
  fun aTapSeeksUnlessPreventedAndARelativeDragMovesByItsDistance() {
    var (controller, controls) = open("tap.mp4")
    MPVLib.setPropertyDouble("time-pos", 10.0)
    var rect = bar(controls).first
    val y = rect.center.y
    fun position() = MPVLib.getPropertyDouble("time-pos")!!
    controls.touch(x(controls, rect, 30f) to y)
    settle { position() in 29.0..31.0 }
    controls.close(controller)

    fun reopen(name: String) {
      open(name).let { controller = it.first; controls = it.second }
      MPVLib.setPropertyDouble("time-pos", 30.0)
      controls.refresh()
    }
    choose("Gestures", "Prevent seek bar taps")
    reopen("prevented.mp4")
    controls.touch(x(controls, rect, 80f) to y)
    controls.refresh()
    assertEquals(30.0, position(), 1.0)
    controls.close(controller)

    // With Relative seeking, a drag from 50 s to 100 s moves the position 50 s on (less the
    // touch slop), not to the finger.
    choose("Gestures", "Prevent seek bar taps", "Relative seeking")
    reopen("relative.mp4")
    val path = (1..20).map { x(controls, rect, 50f + 2.5f * it) to y }
    controls.touch(x(controls, rect, 50f) to y, *path.toTypedArray())
    controls.refresh()
    assertTrue("${position()}", position() in 60.0..82.0)
    controls.close(controller)

    // The squiggly bar seeks on a tap too.
    choose("Appearance", "Squiggly")
    reopen("squiggly.mp4")
    rect = bar(controls).first
    // The squiggly bar learns its width when drawn.
    shot(controls, "target/seekbar-squiggly-tap.png")
    controls.touch(x(controls, rect, 75f, SeekbarStyle.Squiggly) to rect.center.y)
    settle { position() in 74.0..76.0 }
    controls.close(controller)
  }

  @Test
  fun theReadAheadStretchEndsWhereTheCachedDataEnds() {
    val (controller, controls) = open("cache.mp4")
    // 12 s cached ahead of 30 s: the engine's cache time is the last cached data's timestamp.
    MPVLib.setPropertyDouble("demuxer-cache-duration", 12.0)
    MPVLib.setPropertyDouble("demuxer-cache-time", 42.0)
    MPVLib.setPropertyDouble("time-pos", 30.0)
    controls.refresh()
    val rect = bar(controls).second
    val png = shot(controls, "target/seekbar-read-ahead.png")
    fun pixel(seconds: Float) = png.getPixel(x(controls, rect, seconds).toInt(), rect.center.y.toInt())
    // The stretch is drawn in the played line's colour, half see-through, over the track's dim background.
    assertTrue("${Integer.toHexString(pixel(39f))} ${Integer.toHexString(pixel(46f))}", brightness(pixel(39f)) - brightness(pixel(46f)) > 20)
    controls.close(controller)
  }

  @Test
  fun aDragOnTheSquigglyAndCircularBarsFollowsTheFingerOrMovesByItsDistance() {
    // From 30 s, a drag from 60 s's place to 90 s's: on Squiggly to the finger, on Circular with
    // Relative seeking by its distance, each less the touch slop (about 12 s of this narrow bar).
    for (style in listOf(SeekbarStyle.Squiggly, SeekbarStyle.Circular)) {
      choose("Appearance", style.name)
      val relative = style == SeekbarStyle.Circular
      if (relative) choose("Gestures", "Relative seeking")
      val (controller, controls) = open("drag-$style.mp4")
      MPVLib.setPropertyDouble("time-pos", 30.0)
      shot(controls, "target/seekbar-drag-$style.png")
      val rect = bar(controls).first
      val path = (1..20).map { x(controls, rect, 60f + 1.5f * it, style) to rect.center.y }
      controls.touch(x(controls, rect, 60f, style) to rect.center.y, *path.toTypedArray())
      controls.refresh()
      val position = MPVLib.getPropertyDouble("time-pos")!!
      assertTrue("$style: $position", if (relative) position in 40.0..52.0 else position in 76.0..91.0)
      controls.close(controller)
    }
  }
}
