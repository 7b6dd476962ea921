package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets

// Toggles the frame navigation panel and resets the open sheet to none.
fun toggleFrameNavigationAction(
    viewModel: PlayerViewModel,
    onOpenSheet: (Sheets) -> Unit,
): () -> Unit = {
    viewModel.toggleFrameNavigationExpanded()
    onOpenSheet(Sheets.None)
}

// Toggles the A-B loop panel and resets the open sheet to none.
fun toggleABLoopAction(
    viewModel: PlayerViewModel,
    onOpenSheet: (Sheets) -> Unit,
): () -> Unit = {
    viewModel.toggleABLoopExpanded()
    onOpenSheet(Sheets.None)
}
