package xyz.jalvator.rex.utils.media

import java.io.File

/** A font file the user added for subtitles, with the family name read from it (null when unreadable). */
data class CustomFontEntry(
  val file: File,
  val familyName: String?,
)
