package xyz.jalvator.rex.utils.storage

/** One row of the exclusion folder tree: a folder path, its parent row's path (null at the top) and its shown name. */
data class ExclusionFolder(
  val path: String,
  val parent: String?,
  val name: String,
)
