/*
 * Click handler that, given a path component, pushes a file system directory screen for its full
 * path onto the held back stack.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemDirectoryScreen

internal class YouScreenPathClick(
  private val stack: NavBackStack<NavKey>,
) : Function1<PathComponent, Unit> {
  override fun invoke(p1: PathComponent) {
    stack.add(FileSystemDirectoryScreen(p1.path))
  }
}
