/*
 * Redraws the loading chip by calling LoadingChip_pBklqvs with its captured size, enabled flag,
 * modifier and flag words, taking a Composer and an Int.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class LoadingChipComposable(
    private val width: Float,
    private val height: Float,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        // The lowest bit of changed is set before updateChangedFlags adjusts it, while changed1
        // passes through as given.
        LoadingChip_pBklqvs(width, height, enabled, modifier, composer, Updater.updateChangedFlags(changed or 1), changed1)
        return Unit
    }
}
