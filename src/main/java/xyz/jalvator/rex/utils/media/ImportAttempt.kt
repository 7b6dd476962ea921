package xyz.jalvator.rex.utils.media

/** One font import attempt: its outcome, the bytes it added and the family name read from the font. */
data class ImportAttempt(
  val outcome: FontImportOutcome,
  val bytesAdded: Long = 0L,
  val familyName: String? = null,
)
