package xyz.jalvator.rex.ui.browser.filesystem

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen

/** The file-system browser at its root: the storage roots, or the content of the only one. */
@Serializable
data object FileSystemBrowserRootScreen : Screen {
  @Composable
  override fun Content() {
    FileSystemBrowserScreen(null)
  }
}
