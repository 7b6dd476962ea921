/*
 * Wraps a call to RemoveFromPlaylistDialog as a composable function value. Both classId branches
 * pass the captured show flag, callbacks and count through unchanged, and rebuild the changed
 * flags from 1 rather than from the caller's changed value.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class RemoveFromPlaylistDialogLambda(
	val show: Boolean,
	val onDismiss: () -> Unit,
	val onConfirm: () -> Unit,
	val count: Int,
	changedFlags: Int,
	val classId: Int,
) : Function2<GapComposer, Int, Unit> {
	override fun invoke(composer: GapComposer, changed: Int) {
		when (classId) {
			0 -> {
				RemoveFromPlaylistDialog(show, onDismiss, onConfirm, count, composer, Updater.updateChangedFlags(1))
			}

			else -> {
				RemoveFromPlaylistDialog(show, onDismiss, onConfirm, count, composer, Updater.updateChangedFlags(1))
			}
		}
	}
}
