package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.setSubtitleFont
import xyz.jalvator.rex.ui.player.controls.components.panels.toColorHexString

/**
 * Suspends until [MPVLifecycleLock] reports that the previous mpv teardown has finished.
 */
suspend fun awaitMpvTeardown() {
  // Suspends instead of blocking, so callers need a coroutine.
  MPVLifecycleLock.awaitTeardown()
}

/**
 * Returns whether [label] is greater than zero.
 */
internal fun isMpvLabelPositive(label: Int): Boolean = label > 0

/** The video filters always on: the CPU debanding and the conversion to YUV420P, as set. */
internal fun baseVideoFilters(preferences: DecoderPreferences): List<String> =
  listOfNotNull(
    PlayerViewModel.CPU_DEBAND_FILTER.takeIf { preferences.debanding.get() == Debanding.CPU },
    "format=yuv420p".takeIf { preferences.useYUV420P.get() },
  )

/** The renderer, its API and filters, and the HDR-toys or Anime4K shaders, as the decoder settings say. */
internal fun PlayerActivity.applyRenderingPreferences() {
  val prefs = decoderPreferences
  player.videoOutput = if (prefs.gpuNext.get()) "gpu-next" else "gpu"
  if (prefs.useVulkan.get()) {
    MPVLib.setPropertyString("gpu-api", "vulkan")
    MPVLib.setPropertyString("gpu-context", "androidvk")
  }
  baseVideoFilters(prefs).takeIf { it.isNotEmpty() }?.let { MPVLib.setPropertyString("vf", it.joinToString(",")) }
  if (prefs.enableHdrToys.get()) hdrToysManager.apply(prefs.hdrToysToneMapping.get(), prefs.hdrToysGamutMapping.get())
  if (prefs.enableAnime4K.get()) anime4kManager.apply(prefs.anime4kMode.get(), prefs.anime4kQuality.get())
}

/** The subtitle font and look, position and default timing as the subtitle settings keep them. */
internal fun PlayerActivity.applySubtitlePreferences() {
  val prefs = subtitlesPreferences
  setSubtitleFont(this, prefs.font.get())
  MPVLib.setPropertyInt("sub-font-size", prefs.fontSize.get())
  MPVLib.setPropertyBoolean("sub-bold", prefs.bold.get())
  MPVLib.setPropertyBoolean("sub-italic", prefs.italic.get())
  SubColorType.entries.forEach { MPVLib.setPropertyString(it.property, it.preference(prefs).get().toColorHexString()) }
  MPVLib.setPropertyInt("sub-outline-size", prefs.borderSize.get())
  MPVLib.setPropertyInt("sub-shadow-offset", prefs.shadowOffset.get())
  MPVLib.setPropertyString("sub-border-style", prefs.borderStyle.get().value)
  MPVLib.setPropertyString("sub-vsfilter-bidi-compat", if (prefs.forceLtr.get()) "yes" else "no")
  MPVLib.setPropertyString("sub-ass-override", if (prefs.overrideAssSubs.get()) "force" else "scale")
  MPVLib.setPropertyString("secondary-sub-ass-override", "force")
  val byWindow = if (prefs.scaleByWindow.get()) "yes" else "no"
  for (prefix in listOf("sub", "secondary-sub")) {
    MPVLib.setPropertyString("$prefix-scale-by-window", byWindow)
    MPVLib.setPropertyString("$prefix-use-margins", byWindow)
  }
  MPVLib.setPropertyFloat("sub-scale", prefs.subScale.get())
  MPVLib.setPropertyInt("sub-pos", prefs.subPos.get())
  MPVLib.setPropertyFloat("secondary-sub-scale", prefs.secondarySubScale.get())
  MPVLib.setPropertyInt("secondary-sub-pos", prefs.secondarySubPos.get())
  MPVLib.setPropertyDouble("sub-delay", prefs.defaultSubDelay.get() / 1000.0)
  MPVLib.setPropertyDouble("sub-speed", prefs.defaultSubSpeed.get().toDouble())
}
