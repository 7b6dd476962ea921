package xyz.jalvator.rex.ui.player.controls.components.sheets

/**
 * Reusable Lambda: PlaylistItemLongClick - Used for composable callback signatures that require no action.
 */
internal class PlaylistItemLongClick : () -> Unit {
    /**
     * Does nothing; it fills a required click parameter where the drag handle modifier supplies
     * the real behaviour.
     */
    override fun invoke() {
        /* No-op */
    }
}
