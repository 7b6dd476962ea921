/*
 * Draws one row of a lazy playlist list. It takes the playlist at the given index and keeps a
 * remembered click handler built from the captured scope, videos, repository, playlist and
 * context. Both are passed to SortDialogKt.PlaylistItemCard. The caller supplies the row index and
 * the change flags on every recomposition.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.ui.preferences.`FoldersPreferencesScreen$Content$2$1$2$1$1$1$1`

class AddToPlaylistDialogItemContent(
    private val items: List<PlaylistEntity>,
    private val repositoryInlined: PlaylistRepository,
    private val scopeInlined: CoroutineScope,
    private val videosInlined: List<*>,
    private val contextInlined: Context,
) : (LazyItemScopeImpl, Int, GapComposer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScopeImpl,
        index: Int,
        composer: GapComposer,
        flags: Int,
    ) {
        var dirty = flags
        // If flags hold nothing in the bits of 6, the composer is asked about itemScope and 4
        // (changed) or 2 (unchanged) is ORed in. Index is handled the same way with 32 or 16. For
        // example, with flags 0 and neither value changed, dirty is 18, and 18 and 147 is 18, not
        // 146, so the first argument to shouldExecute is true.
        if ((flags and 6) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        if ((flags and 48) == 0) {
            dirty = dirty or (
                if (composer.changed(index)) {
                    32
                } else {
                    16
                }
            )
        }
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            // Index must lie within items; an index out of range throws IndexOutOfBoundsException.
            val playlist = items[index]
            // This group stays open until composer.end(false) runs after the card, so the two
            // calls must stay paired.
            composer.startReplaceGroup(-441726174)

            val changed =
                composer.changedInstance(scopeInlined) or
                    composer.changedInstance(videosInlined) or
                    composer.changedInstance(
                        repositoryInlined,
                    ) or
                    composer.changedInstance(
                        playlist,
                    ) or
                    composer.changedInstance(
                        contextInlined,
                    )
            // A new handler is built only when one of the five captured values is a different
            // instance, or when nothing is stored yet. Otherwise the stored handler is reused, so
            // the card gets the same object across recompositions.
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                val created =
                    `FoldersPreferencesScreen$Content$2$1$2$1$1$1$1`(
                        scopeInlined,
                        videosInlined,
                        repositoryInlined,
                        playlist,
                        contextInlined,
                    )
                composer.updateRememberedValue(created)
                onClick = created
            }
            SortDialogKt.PlaylistItemCard(
                playlist,
                repositoryInlined,
                onClick as () -> Unit,
                composer,
                64,
            )
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
