/*
 * Checks that decoder settings reach the engine: gpu-next as the video output, and Anime4K and HDR
 * toys shaders in glsl-shaders. The screen qualifier gives a tall, narrow portrait window.
 * Settings are set before startPlayer, either through preferences or through the settings screens
 * with changeSettings. Anime4K modes are chosen in the more sheet with Controls.click.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.ui.player.changeSettings
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** The decoder settings' renderer and shaders reach the engine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class PlayerRenderingTest {
  @Test
  fun gpuNextOnDrawsWithGpuNext() {
    // The preference is set before start, and vo is read right after startPlayer with no wait.
    GlobalContext.get().get<DecoderPreferences>().gpuNext.set(true)
    val controller = startPlayer(viewIntent(testVideo("clip.mp4")))
    assertEquals("gpu-next", MPVLib.getPropertyString("vo"))
    // A Controls is made only so its close can drain pending work.
    Controls(controller.get()).close(controller)
  }

  @Test
  fun anAnime4KModeChosenInTheMoreSheetSetsTheShaders() {
    GlobalContext.get().get<DecoderPreferences>().enableAnime4K.set(true)
    // MORE_OPTIONS alone in the bottom bar is enough to reach the mode chips.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("MORE_OPTIONS")
    val controller = startPlayer(viewIntent(testVideo("anime.mkv")))
    val controls = Controls(controller.get())
    controls.clickButton("MORE_OPTIONS")
    // click prefers a node whose whole text is "A" before any text that merely holds the letter,
    // so the single-letter label picks the mode chip.
    controls.click("A")
    val shaders = listOf("Clamp_Highlights", "Restore_CNN_M", "Upscale_CNN_x2_M", "AutoDownscalePre_x2", "AutoDownscalePre_x4", "Upscale_CNN_x2_S")
    // Each name becomes a path under ~~/shaders/, joined with ":".
    assertEquals(shaders.joinToString(":") { "~~/shaders/Anime4K_$it.glsl" }, MPVLib.getPropertyString("glsl-shaders"))
    controls.screen.screenshot("target/more-sheet-anime4k.png")
    controls.click("OFF")
    // OFF empties the property rather than leaving it unset.
    assertEquals("", MPVLib.getPropertyString("glsl-shaders"))
    controls.close(controller)
  }

  @Test
  fun withHdrToysAndAnime4KBothOnTheShadersHoldBothChains() {
    // Both shader options are turned on through the settings screens, not by writing preferences.
    changeSettings("Hardware decoding options", "Advanced rendering", "Anime4K", "HDR toys")
    val hdr = listOf("transfer-function/pq_inv", "tone-mapping/astra", "gamut-mapping/bottosson", "transfer-function/bt1886").map { "~~/shaders/hdr-toys/$it.glsl" }
    val anime4k = listOf("Clamp_Highlights", "Restore_CNN_M", "Upscale_CNN_x2_M", "AutoDownscalePre_x2", "AutoDownscalePre_x4", "Upscale_CNN_x2_S").map { "~~/shaders/Anime4K_$it.glsl" }
    val controller = startPlayer(viewIntent(testVideo("hdr-anime.mkv")))
    // Anime4K's mode is still off
    assertEquals(hdr.joinToString(":"), MPVLib.getPropertyString("glsl-shaders"))
    val controls = Controls(controller.get())
    controls.clickButton("MORE_OPTIONS")
    controls.click("A")
    // The HDR chain stays first and the Anime4K chain is appended after it.
    assertEquals((hdr + anime4k).joinToString(":"), MPVLib.getPropertyString("glsl-shaders"))
    controls.click("OFF")
    assertEquals(hdr.joinToString(":"), MPVLib.getPropertyString("glsl-shaders"))
    // Mode A is chosen again before closing, so it is the mode the next start should apply.
    controls.click("A")
    controls.close(controller)
    // the next start applies both
    val next = startPlayer(viewIntent(testVideo("hdr-anime.mkv")))
    // The order is the same as in the live change: HDR first, then Anime4K.
    assertEquals((hdr + anime4k).joinToString(":"), MPVLib.getPropertyString("glsl-shaders"))
    Controls(next.get()).close(next)
  }
}
