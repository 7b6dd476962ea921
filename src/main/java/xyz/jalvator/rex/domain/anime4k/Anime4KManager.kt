package xyz.jalvator.rex.domain.anime4k

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.R

/**
 * Anime4K upscaling: sets the engine's glsl-shaders option to the Anime4K shader chain of a mode
 * at a quality (the chains of Anime4K's own mpv instructions). The shader files are read from the
 * shaders folder of the engine's configuration folder (`~~/shaders/`); the app does not ship them.
 */
class Anime4KManager {
  /** A mode's steps, each an Anime4K shader name where {1} is the first stage's size and {2} the second's. */
  enum class Mode(val titleRes: Int, val steps: List<String>) {
    OFF(R.string.anime4k_mode_off, emptyList()),
    A(R.string.anime4k_mode_a, listOf("Restore_CNN_{1}", "Upscale_CNN_x2_{1}", PRE_X2, PRE_X4, "Upscale_CNN_x2_{2}")),
    B(R.string.anime4k_mode_b, listOf("Restore_CNN_Soft_{1}", "Upscale_CNN_x2_{1}", PRE_X2, PRE_X4, "Upscale_CNN_x2_{2}")),
    C(R.string.anime4k_mode_c, listOf("Upscale_Denoise_CNN_x2_{1}", PRE_X2, PRE_X4, "Upscale_CNN_x2_{2}")),
    AA(R.string.anime4k_mode_aa, listOf("Restore_CNN_{1}", "Upscale_CNN_x2_{1}", "Restore_CNN_{2}", PRE_X2, PRE_X4, "Upscale_CNN_x2_{2}")),
    BB(R.string.anime4k_mode_bb, listOf("Restore_CNN_Soft_{1}", "Upscale_CNN_x2_{1}", PRE_X2, PRE_X4, "Restore_CNN_Soft_{2}", "Upscale_CNN_x2_{2}")),
    CA(R.string.anime4k_mode_ca, listOf("Upscale_Denoise_CNN_x2_{1}", PRE_X2, PRE_X4, "Restore_CNN_{2}", "Upscale_CNN_x2_{2}")),
  }

  /** The network sizes of the two stages: smaller ones for weaker GPUs. */
  enum class Quality(val titleRes: Int, val first: String, val second: String) {
    FAST(R.string.anime4k_quality_fast, "M", "S"),
    HQ(R.string.anime4k_quality_hq, "VL", "M"),
  }

  /** The shader files of [mode] at [quality], in the order the engine runs them; none for OFF. */
  fun shaders(mode: Mode, quality: Quality): List<String> =
    if (mode == Mode.OFF) {
      emptyList()
    } else {
      (listOf("Clamp_Highlights") + mode.steps).map {
        "~~/shaders/Anime4K_" + it.replace("{1}", quality.first).replace("{2}", quality.second) + ".glsl"
      }
    }

  /** Sets the engine's shaders for the stored mode and quality names (an unknown mode is OFF, an unknown quality FAST). */
  fun apply(modeName: String, qualityName: String) {
    val mode = Mode.entries.firstOrNull { it.name == modeName } ?: Mode.OFF
    val quality = Quality.entries.firstOrNull { it.name == qualityName } ?: Quality.FAST
    // Other shaders (the HDR-toys chain) stay ahead of Anime4K's.
    val others = MPVLib.getPropertyString("glsl-shaders").orEmpty().split(':', ',').filter { it.isNotBlank() && "/Anime4K_" !in it }
    MPVLib.setPropertyString("glsl-shaders", (others + shaders(mode, quality)).joinToString(":"))
  }
}

private const val PRE_X2 = "AutoDownscalePre_x2"
private const val PRE_X4 = "AutoDownscalePre_x4"
