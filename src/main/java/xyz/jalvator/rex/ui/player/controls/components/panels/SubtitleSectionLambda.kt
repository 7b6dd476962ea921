/*
 * Composable callback that draws one subtitle settings section with the shared preferences:
 * classId 0 draws typography, 1 the miscellaneous section, and any other value the colours
 * section.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import xyz.jalvator.rex.preferences.SubtitlesPreferences

// Recomposes one of the subtitle settings sections, chosen by classId
internal class SubtitleSectionLambda(
  private val classId: Int,
  private val preferences: SubtitlesPreferences,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, changed: Int) {
    when (classId) {
      // Each branch builds its changed flags from updateChangedFlags(1) instead of using the
      // incoming changed argument.
      0 -> SubtitleTypographySection(
        prefs = preferences,
        composer = composer,
        `$changed` = Updater.updateChangedFlags(1),
      )

      1 -> SubtitleMiscellaneousSection(
        prefs = preferences,
        composer = composer,
        `$changed` = Updater.updateChangedFlags(1),
      )

      else -> SubtitleColorsSection(
        prefs = preferences,
        composer = composer,
        `$changed` = Updater.updateChangedFlags(1),
      )
    }
  }

}
