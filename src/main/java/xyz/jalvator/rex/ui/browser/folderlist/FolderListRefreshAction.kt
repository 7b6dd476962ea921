/*
 * A no-argument callback that calls refresh(false) on the view model each time it runs.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import kotlin.Unit
import kotlin.jvm.functions.Function0

class FolderListRefreshAction(
  val viewModel: FolderListViewModel,
  val variant: Int
) : Function0<Unit> {

  override fun invoke() {
    viewModel.refresh(false)
  }
}
