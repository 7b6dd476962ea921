/*
 * The subtitle font of the subtitle settings panel: the default and the fonts imported into the
 * app's fonts folder, sorted by family name, and the import of .ttf/.otf files picked in the system
 * picker. An imported font becomes the subtitle font; a file that is no font is refused with a
 * message.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.CustomFontEntry
import xyz.jalvator.rex.utils.media.FontImportReport
import xyz.jalvator.rex.utils.media.isSupportedFontFileName
import xyz.jalvator.rex.utils.media.readFontFamilyName
import xyz.jalvator.rex.utils.sort.VideoSortComparator

@Composable
fun SubtitleFontSection(preferences: SubtitlesPreferences) {
  val context = LocalContext.current
  val appContext = context.applicationContext
  val scope = rememberCoroutineScope()
  val font by preferences.font.collectAsState()
  // Bumped after an import, so the list reads the fonts folder again
  val fontsReloadTrigger = remember { mutableIntStateOf(0) }
  val fonts = remember(fontsReloadTrigger.intValue) { customFonts(appContext) }
  val picker =
    rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
      if (uris.isNotEmpty()) {
        scope.launch {
          startFontImportFollowUp(
            { importSubtitleFonts(0, appContext, uris) },
            appContext,
            preferences,
            { (context as? Activity)?.isFinishing != true },
            fontsReloadTrigger,
          )
        }
      }
    }
  fun choose(name: String) {
    preferences.font.set(name)
    setSubtitleFont(appContext, name)
  }

  Text(stringResource(R.string.fonts_subtitle_font), style = MaterialTheme.typography.titleSmall)
  FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    FilterChip(
      selected = font.isBlank(),
      onClick = { choose("") },
      label = { Text(stringResource(R.string.fonts_subtitle_font_default)) },
    )
    fonts.forEach { entry ->
      val name = entry.familyName ?: entry.file.nameWithoutExtension
      FilterChip(selected = font == name, onClick = { choose(name) }, label = { Text(name) })
    }
    AssistChip(
      onClick = { picker.launch(arrayOf("*/*")) },
      label = { Text(stringResource(R.string.fonts_import_button)) },
      leadingIcon = { Icon(Icons.Filled.Add, contentDescription = null) },
    )
  }
}

/** The fonts imported into the app's fonts folder, by family name. */
private fun customFonts(context: Context): List<CustomFontEntry> =
  File(context.filesDir, "fonts").listFiles().orEmpty()
    .filter { it.isFile && isSupportedFontFileName(it.name) }
    .map { CustomFontEntry(it, it.readFontFamilyName()) }
    .sortedWith(VideoSortComparator(2))

/**
 * The import's answer, on the main thread: a message for one font (added, already there, refused)
 * or a batch, the list read again, and a single font imported set as the subtitle font.
 */
internal fun applyFontImportReport(
  appContext: Context,
  preferences: SubtitlesPreferences,
  report: FontImportReport,
  isSessionAlive: () -> Boolean,
  fontsReloadTrigger: MutableIntState,
) {
  val result = report.result
  val message =
    when {
      result == null -> appContext.getString(R.string.toast_fonts_not_copied)
      result.added + result.alreadyPresent + result.failed + result.skippedBatchLimit > 1 ->
        appContext.getString(R.string.toast_fonts_import_summary, result.added, result.alreadyPresent, result.failed, result.skippedBatchLimit)
      result.added == 1 -> appContext.getString(R.string.fonts_import_added)
      result.alreadyPresent == 1 -> appContext.getString(R.string.fonts_import_exists)
      else -> appContext.getString(R.string.fonts_import_failed)
    }
  Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
  fontsReloadTrigger.intValue++
  report.newFontName?.let { name ->
    preferences.font.set(name)
    if (isSessionAlive()) setSubtitleFont(appContext, name)
  }
}
