package app.lanrito.mpvex

import app.lanrito.mpvex.utils.update.Release
import app.lanrito.mpvex.utils.update.UpdateViewModel

/** Marks the release's version (without a leading "v") as ignored. */
class MainActivityIgnoreAction(
  private val model: UpdateViewModel,
  private val release: Release,
  private val classId: Int
) : () -> Unit {

  /**
   * Every classId ignores the same value. "v1.4.2" becomes "1.4.2", and a tag without "v" stays as
   * is.
   */
  override fun invoke(): Unit = when (classId) {
    0 -> model.ignoreVersion(release.tagName.removePrefix("v"))
    else -> model.ignoreVersion(release.tagName.removePrefix("v"))
  }
}
