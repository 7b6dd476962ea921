package xyz.jalvator.rex.ui.player.controls.components.panels

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.utils.media.FontImportReport
import xyz.jalvator.rex.utils.media.`FontPreferencesUtilsKt$importFontsFromUris$2`

// Runs the font import selected by classId on the IO dispatcher
internal suspend fun importSubtitleFonts(
  classId: Int,
  appContext: Context,
  paths: List<*>,
): FontImportReport = withContext(
  context = Dispatchers.IO,
  block = `FontPreferencesUtilsKt$importFontsFromUris$2`(if (classId == 0) 1 else 0, appContext, paths, null),
)
