package xyz.jalvator.rex.utils.media

import java.io.InputStream

/** A font to import, whose display name and data are read only when the import asks for them. */
class FontSource(
  val displayName: () -> String?,
  val open: () -> InputStream?,
)
