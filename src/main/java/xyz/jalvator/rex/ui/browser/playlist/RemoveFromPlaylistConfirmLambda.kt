/*
 * Renders the body of a removal confirmation card: one padded line of text filled from a string
 * resource with the playlist name and a singular or plural noun. The text uses the theme's
 * bodyLarge style in medium weight and the onSecondaryContainer color. As a three-argument
 * composable lambda it ignores its first argument, takes the composer second and the changed flags
 * third.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.text.font.FontWeight

import coil.size.Dimension

import xyz.jalvator.rex.preview.R

class RemoveFromPlaylistConfirmLambda(
  val playlistName: String,
  val fileCount: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as GapComposer
    val changed = p3 as Int
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      // Example: fileCount 1 gives "file", while 0 or 3 give "files".
      val value = if (fileCount == 1) "file" else "files"
      val text = Dimension.stringResource(
        R.string.remove_from_playlist_confirm,
        arrayOf<Any?>(playlistName, value),
        composer,
      )
      val local = MaterialThemeKt._localMaterialTheme
      // The same theme values are consumed twice, once for typography and once for the color
      // scheme.
      val bodyLarge = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyLarge
      val weight = FontWeight.Medium
      val onSecondaryContainer = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer
      TextKt.Text_Nvy7gAk(
        text,
        OffsetKt.padding_3ABfNKs(`Modifier$Companion`.`$$INSTANCE`, 16.0f),
        onSecondaryContainer,
        0L,
        weight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        bodyLarge,
        composer,
        1572912,
        0,
        131000,
      )
    } else {
      // If shouldExecute declines, skipping to the group end keeps the text from the previous
      // composition.
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
