/*
 * Holds the arguments of one AddToPlaylistDialog call and repeats that call when invoked. It
 * passes the Modifier companion and changed with its lowest bit set through
 * Updater.updateChangedFlags. The flags argument and classId are never read.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.database.entities.PlaylistEntity

class AddToPlaylistDialogLambda0(
    private val isVisible: Boolean,
    private val playlists: List<PlaylistEntity>,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
    private val classId: Int,
) : (GapComposer, Int) -> Unit {
    override fun invoke(
        composer: GapComposer,
        flags: Int,
    ) {
        SortDialogKt.AddToPlaylistDialog(
            isVisible,
            playlists,
            onDismiss,
            onConfirm,
            Modifier,
            composer,
            Updater.updateChangedFlags(changed or 1),
        )
    }
}
