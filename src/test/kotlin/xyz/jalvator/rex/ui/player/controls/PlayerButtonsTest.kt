/*
 * Runs the player under Robolectric with native graphics and drives its aspect, flip, A-B loop and
 * snapshot buttons through Controls, checking the engine's state through MPVLib after each step.
 * The button lists are written to AppearancePreferences before startPlayer, so the activity opens
 * with exactly the buttons the test taps. Controls.button raises an error for any tag that is
 * missing. The steps share one activity and one engine, so each one starts from the state the
 * previous one left behind.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** Aspect, flips, the A-B loop and snapshots from their buttons and rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerButtonsTest {
  @Test
  fun aspectFlipsABLoopAndSnapshotFromTheirButtons() {
    GlobalContext.get().get<AppearancePreferences>().run {
      portraitBottomControls.set("ASPECT_RATIO,MORE_OPTIONS")
      moreSheetControls.set("MIRROR,VERTICAL_FLIP,AB_LOOP,FRAME_NAVIGATION")
    }
    val video = testVideo("trip.mp4", seconds = 60)
    val controller = startPlayer(viewIntent(video))
    val viewModel = controller.get().viewModel
    // The later seekTo calls at 10 and 20 s only make sense once this file is loaded and its 60 s
    // duration is known.
    settle { MPVLib.getPropertyString("path") == video.path && viewModel.duration == 60 }
    val controls = Controls(controller.get())

    // Aspect: a tap steps fit -> stretch, a long press offers the ratios.
    controls.clickButton("ASPECT_RATIO")
    // The aspect starts at fit, so a single tap gives Stretch.
    assertEquals(VideoAspect.Stretch, viewModel.videoAspect.value)
    controls.longClickButton("ASPECT_RATIO")
    controls.click("4:3")
    // The override comes back as a string; 4 / 3 is 1.333…, compared within 0.001.
    assertEquals(4.0 / 3.0, MPVLib.getPropertyString("video-aspect-override")!!.toDouble(), 0.001)
    // The ratio sheet is closed by writing the view model's state directly, not by a back press.
    viewModel.sheetShown.value = Sheets.None

    // Flips from the more sheet
    controls.clickButton("MORE_OPTIONS")
    controls.clickButton("MIRROR")
    controls.clickButton("VERTICAL_FLIP")
    // Each flip adds its filter after the format filter in the order of the taps, so swapping the
    // two clicks would change this string.
    assertEquals("format=yuv420p,hflip,vflip", MPVLib.getPropertyString("vf"))

    // The A-B loop row: set A and B at the position, then clear both.
    controls.clickButton("AB_LOOP")
    viewModel.seekTo(10)
    controls.click("A")
    viewModel.seekTo(20)
    controls.click("B")
    assertEquals(10.0, MPVLib.getPropertyDouble("ab-loop-a")!!, 0.01)
    assertEquals(20.0, MPVLib.getPropertyDouble("ab-loop-b")!!, 0.01)
    controls.click("Loop")
    // "no" is the engine's value for an unset loop point, so the Loop row's button cleared A.
    assertEquals("no", MPVLib.getPropertyString("ab-loop-a"))

    // Frame navigation's row holds the snapshot button (the second one).
    controls.clickButton("MORE_OPTIONS")
    controls.clickButton("FRAME_NAVIGATION")
    // The tag sits on the row's own node in the unmerged tree; clickables walks it depth first,
    // parent before children, so index 1 is the second clickable in that order.
    val row = controls.unmergedNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "FRAME_NAVIGATION_CONTROLS" }
    fun clickables(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
      (if (n.config.getOrNull(SemanticsActions.OnClick) != null) listOf(n) else emptyList()) + n.children.flatMap { clickables(it) }
    clickables(row)[1].config[SemanticsActions.OnClick].action!!.invoke()
    // Snapshot completion shows up as a toast; only after that is the folder checked.
    settle { ShadowToast.getTextOfLatestToast() != null }
    assertEquals(true, viewModel.snapshotFolder().isDirectory)
    controls.close(controller)
  }
}
