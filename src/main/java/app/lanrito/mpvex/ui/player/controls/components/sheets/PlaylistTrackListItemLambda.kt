/*
 * Draws one playlist track row by calling PlaylistTrackListItem_cd68TDI with the stored item,
 * context, bitmap cache, click callback, flag, color and modifier.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PlaylistTrackListItemLambda(
    private val item: PlaylistItem,
    private val context: Context,
    private val cache: LRUBitmapCache,
    private val function: Function0<Unit>,
    private val flag: Boolean,
    private val color: Color,
    private val modifier: Modifier,
    changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        // The Int argument is cast but its value is never read. The flags passed on are always
        // updateChangedFlags(1), whatever changed value the constructor received.
        PlaylistTrackListItem_cd68TDI(item, context, cache, function, flag, color, modifier, composer, Updater.updateChangedFlags(1))
        return Unit
    }
}
