/*
 * Implements one two-argument function object whose job is chosen by classId, with the captured
 * target cast to match. For classId 0, and for any value other than 1, it is a composable chip
 * label: it shows the title string resource of an Anime4K mode or quality as Text, or skips when
 * nothing changed. For classId 1 it is a toggle handler: it copies a network connection with the
 * new Boolean and launches the view model's connect work. Arguments must match the chosen classId,
 * or the casts throw.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.lifecycle.viewModelScope

import coil.size.Dimension

import kotlinx.coroutines.AwaitKt

import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingViewModel
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingViewModelConnect1

// Shared lambda: 0 = mode chip label, 1 = connection toggle, otherwise quality chip label
class MoreSheetAnime4KControlsLambda(@JvmField val classId: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                // Emits the label only when the composer is forced or the incoming flags do not
                // mark the call as unchanged. Otherwise the previous output is kept through
                // skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource((target as Anime4KManager.Mode).titleRes, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val connection = p1 as NetworkConnection
                val checked = p2 as Boolean
                val model = target as NetworkStreamingViewModel
                // Builds a copy of the connection that carries the new checked value. As with any
                // data class copy, the passed-in instance itself is not modified.
                val updated = NetworkConnection.`copy$default`(
                    connection, null, null, null, 0, null, null, null, false, checked, false, 3071
                )
                // The connect work runs in the view model's scope, so its lifetime follows the
                // view model rather than this call. The returned job is not kept, so nothing here
                // waits for it or cancels it.
                AwaitKt.`launch$default`(
                    model.viewModelScope,
                    null,
                    NetworkStreamingViewModelConnect1(model, updated, null, 4),
                    3
                )
            }

            else -> {
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource((target as Anime4KManager.Quality).titleRes, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, so the same object meets the Function2 contract for all three
        // uses.
        return Unit
    }

}
