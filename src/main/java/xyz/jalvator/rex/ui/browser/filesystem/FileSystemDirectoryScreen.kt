/*
 * A serializable screen destination that holds a directory path; its Content renders
 * FileSystemBrowserScreen for that path.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen

@Serializable
data class FileSystemDirectoryScreen(
  val path: String,
) : Screen {
  @Composable
  override fun Content() {
    FileSystemBrowserScreen(path)
  }
}
