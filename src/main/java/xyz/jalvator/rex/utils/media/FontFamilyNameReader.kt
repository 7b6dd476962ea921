/*
 * Gives a font file's family name via readFontFamilyName, possibly null.
 */
package xyz.jalvator.rex.utils.media

import androidx.compose.material.icons.filled.readFontFamilyName
import java.io.File

internal object FontFamilyNameReader : (File) -> String? {
    override fun invoke(file: File) = file.readFontFamilyName()
}
