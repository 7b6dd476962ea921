/*
 * Draws a single protocol's display name as text inside a composable slot that is called with a
 * composer and change flags. Both classId branches run the same code, so the id only tells the
 * call sites apart. When shouldExecute declines, the group is skipped and the earlier text stays.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import app.lanrito.mpvex.domain.network.NetworkProtocol

/** Shows the protocol's display name; [classId] selects the call site. */
class ProtocolNameText(
    val protocol: NetworkProtocol,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // The first argument is false only when the low two flag bits equal 2, and only
                // then may shouldExecute skip redrawing the text.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk(protocol.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // This branch matches the one above and is used by the menu whose items also track
                // the protocol state.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk(protocol.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
