/*
 * Reloads the file-system listing through the view model when invoked.
 */
package app.lanrito.mpvex.ui.browser.filesystem

internal class FileSystemBrowserRefreshAction(private val viewModel: FileSystemBrowserViewModel) :
  () -> Unit {
  override fun invoke() {
    viewModel.refresh(false)
  }
}
