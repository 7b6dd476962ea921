/*
 * Awaits a font import job, then runs a main-thread step with the report, context, preferences,
 * session check and reload trigger. Cancellation is rethrown so the coroutine ends normally. Any
 * other exception from the import or the main-thread step is logged and swallowed.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.utils.media.FontImportReport

internal suspend fun startFontImportFollowUp(
  block: suspend () -> FontImportReport,
  appContext: Context,
  preferences: SubtitlesPreferences,
  isSessionAlive: () -> Boolean,
  fontsReloadTrigger: MutableIntState,
) {
  try {
    // If block throws, the main-thread step never runs and the error falls through to the catch
    // clauses below.
    val report = block()
    // Apply the import result on the main thread
    withContext(
      context = Dispatchers.Main,
    ) {
      applyFontImportReport(appContext, preferences, report, isSessionAlive, fontsReloadTrigger)
    }
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    Log.e(
      "SubtitleSettingsPanel",
      "Font import follow-up failed",
      e,
    )
  }
}
