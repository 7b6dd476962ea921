package xyz.jalvator.rex.domain.hdr

import `is`.xyz.jalvator.MPVLib

/**
 * HDR-to-SDR tone mapping with the hdr-toys shaders: sets the engine's glsl-shaders option to the
 * chain that decodes PQ, maps tone and gamut the chosen ways and encodes for an SDR screen. The
 * shader files are read from the hdr-toys folder in the shaders folder of the engine's
 * configuration folder (`~~/shaders/hdr-toys/`); the app does not ship them.
 */
class HdrToysManager {
  /** Stored by name; [file] is the shader's name in hdr-toys' tone-mapping folder. */
  enum class ToneMapping(val file: String) {
    ASTRA("astra"),
    BT2390("bt2390"),
    BT2446A("bt2446a"),
    BT2446C("bt2446c"),
    REINHARD("reinhard"),
  }

  /** Stored by name; [file] is the shader's name in hdr-toys' gamut-mapping folder. */
  enum class GamutMapping(val file: String) {
    BOTTOSSON("bottosson"),
    CLIP("clip"),
  }

  fun shaders(tone: ToneMapping, gamut: GamutMapping): List<String> =
    listOf("transfer-function/pq_inv", "tone-mapping/${tone.file}", "gamut-mapping/${gamut.file}", "transfer-function/bt1886")
      .map { "~~/shaders/hdr-toys/$it.glsl" }

  /** Sets the engine's shaders for the stored mapping names (unknown names are ASTRA and BOTTOSSON, as settings show them). */
  fun apply(toneName: String, gamutName: String) {
    val tone = ToneMapping.entries.firstOrNull { it.name == toneName } ?: ToneMapping.ASTRA
    val gamut = GamutMapping.entries.firstOrNull { it.name == gamutName } ?: GamutMapping.BOTTOSSON
    // Other shaders (Anime4K's) stay, after the tone mapping.
    val others = MPVLib.getPropertyString("glsl-shaders").orEmpty().split(':', ',').filter { it.isNotBlank() && "/hdr-toys/" !in it }
    MPVLib.setPropertyString("glsl-shaders", (shaders(tone, gamut) + others).joinToString(":"))
  }
}
