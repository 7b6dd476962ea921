package xyz.jalvator.rex.ui.player.controls.components.sheets

/**
 * Reusable Lambda: PlaylistItemClick - Triggers a callback with a parameter.
 */
internal class PlaylistItemClick(
    private val onItemClick: (PlaylistItem) -> Unit,
    private val item: PlaylistItem,
) : () -> Unit {
    /**
     * Bound to one item, so a remember keyed on the callback and the item can reuse it until
     * either changes.
     */
    override fun invoke() = onItemClick(item)
}
