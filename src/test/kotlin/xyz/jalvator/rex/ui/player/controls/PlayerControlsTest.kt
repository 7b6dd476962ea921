/*
 * Starts the player from a view intent for a generated video and checks its controls through the
 * Compose semantics tree: the title's on-screen size, pause toggling, a seek bar drag, a double
 * tap, and how a saved layout places its buttons. Each test waits on the engine's path, and on the
 * duration where it matters, before it builds Controls. Controls' init lays out the window and
 * adds the controls if the play-pause tag is missing. Every player is closed through
 * Controls.close, so delayed work runs out before the next start.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.preferences.RegionLayout
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** The player's controls, opened the way another app opens a video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerControlsTest {
  @Test
  fun showsTheTitleTogglesPauseAndSeeksByBarAndDoubleTap() {
    val video = testVideo("river.mp4", seconds = 120)
    val controller = startPlayer(viewIntent(video))
    settle { MPVLib.getPropertyString("path") == video.path && controller.get().viewModel.duration == 120 }
    val controls = Controls(controller.get())
    assertTrue(controls.texts().toString(), "river.mp4" in controls.texts())
    // The title is drawn in the top bar beside the back button, not squeezed out by the buttons.
    val title = controls.unmergedNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "river.mp4" } == true }
    // A title squeezed to nothing would have a width near 0; the failure message prints the
    // bounds.
    assertTrue(title.boundsInRoot.toString(), title.boundsInRoot.width > 40f && title.boundsInRoot.height > 0f)

    controls.clickButton("MEDIA_PLAY_PAUSE")
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    controls.clickButton("MEDIA_PLAY_PAUSE")
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))

    // The seek bar: dragging it to 60 s seeks there.
    val bar = controls.screen.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
    // SetProgress takes seconds here: 60f puts the 120 s video halfway.
    bar.config[SemanticsActions.SetProgress].action!!.invoke(60f)
    // The refresh lets the seek run before time-pos is read.
    controls.refresh()
    assertEquals(60.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)

    // Two quick taps on the right side seek forward by the double-tap duration (10 s).
    controls.touch(controls.at(0.9f, 0.5f))
    // Each touch with no path sends down and up with 16 ms of looper time after each, so the two
    // taps lie about 32 ms apart, well inside a double tap.
    controls.touch(controls.at(0.9f, 0.5f))
    // 60 s from the bar plus the 10 s step gives exactly 70.0.
    settle { MPVLib.getPropertyDouble("time-pos") == 70.0 }
    controls.close(controller)
  }

  @Test
  fun aSavedLayoutPutsItsButtonsInTheirRegionsAndAnEmptyCenterKeepsTheTransportButtons() {
    val appearance = GlobalContext.get().get<AppearancePreferences>()
    // Top right holds one group of DECODER and MIRROR, and the center holds only play-pause.
    appearance.persistLayout(
      PlayerLayout()
        .with(LayoutRegion.PORTRAIT_TOP_RIGHT, RegionLayout(listOf(LayoutNode.Group(listOf(PlayerButton.DECODER, PlayerButton.MIRROR)))))
        .with(LayoutRegion.PORTRAIT_CENTER, RegionLayout(listOf(LayoutNode.Button(PlayerButton.MEDIA_PLAY_PAUSE)))),
    )
    val video = testVideo("lake.mp4", seconds = 30)
    val controller = startPlayer(viewIntent(video))
    settle { MPVLib.getPropertyString("path") == video.path }
    val controls = Controls(controller.get())
    val tags = controls.unmergedNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
    // The whole tag list must match, in tree order: the top-right buttons first, then the
    // center's. Any other tagged node on screen would fail it.
    assertEquals(listOf("DECODER", "MIRROR", "MEDIA_PLAY_PAUSE"), tags)
    // This player is closed before the next start so none of its frames run into the second
    // activity.
    controls.close(controller)

    // Without a center in the layout, previous / play-pause / next stand there.
    appearance.persistLayout(PlayerLayout().with(LayoutRegion.PORTRAIT_TOP_RIGHT, RegionLayout(listOf(LayoutNode.Button(PlayerButton.DECODER)))))
    val again = startPlayer(viewIntent(video))
    val fallback = Controls(again.get()).unmergedNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
    // The fallback puts three transport buttons in the center, after the top-right DECODER.
    assertEquals(listOf("DECODER", "MEDIA_PREVIOUS", "MEDIA_PLAY_PAUSE", "MEDIA_NEXT"), fallback)
    // A fresh Controls is made only to reach close for the second controller.
    Controls(again.get()).close(again)
  }
}
