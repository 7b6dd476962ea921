/*
 * Gives a font file's family name via readFontFamilyName, possibly null.
 */
package xyz.jalvator.rex.utils.media

import java.io.File

/** The family name in this font's name table (of its first face), or null when none can be read. */
fun File.readFontFamilyName(): String? = SystemCjkFontResolver.readSfntFamilyName(this, 0)

internal object FontFamilyNameReader : (File) -> String? {
    override fun invoke(file: File) = file.readFontFamilyName()
}
