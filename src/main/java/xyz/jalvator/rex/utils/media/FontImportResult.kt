package xyz.jalvator.rex.utils.media

/** Summary of a batch font import: how many sources ended in each FontImportOutcome. */
data class FontImportResult(
  val added: Int,
  val alreadyPresent: Int,
  val failed: Int,
  val skippedBatchLimit: Int,
)

/** A batch's tally and, when exactly one source was added or already present, its family name. */
data class FontImportReport(
  val result: FontImportResult?,
  val newFontName: String?,
)
