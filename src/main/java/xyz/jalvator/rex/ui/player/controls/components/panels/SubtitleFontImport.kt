package xyz.jalvator.rex.ui.player.controls.components.panels

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.utils.media.FontImportReport
import xyz.jalvator.rex.utils.media.importFontsFromPaths
import xyz.jalvator.rex.utils.media.importFontsFromUris

// Runs the font import selected by classId on the IO dispatcher: 0 the picked URIs, else file paths
internal suspend fun importSubtitleFonts(
  classId: Int,
  appContext: Context,
  paths: List<*>,
): FontImportReport = withContext(
  context = Dispatchers.IO,
) {
  if (classId == 0) importFontsFromUris(appContext, paths.map { it as Uri }) else importFontsFromPaths(appContext, paths.map { it as String })
}
