package xyz.jalvator.rex.domain.browser

/** One breadcrumb of a path: its name and the path up to it. */
data class PathComponent(
  val name: String,
  val path: String,
)
