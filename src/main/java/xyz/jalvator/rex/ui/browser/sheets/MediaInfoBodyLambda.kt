/*
 * Composes PlayLinkSheetKt.MediaInfoBody for the given uri, passing true when classId is 0 and
 * false for any other id.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.net.Uri
import androidx.compose.runtime.GapComposer
import kotlin.Unit

// Shows the media info body; classId picks the variant passed to MediaInfoBody.
class MediaInfoBodyLambda(
    val uri: Uri,
    val classId: Int
) : Function3<Any, GapComposer, Int, Unit> {

    /**
     * column is never read. When (intValue and 17) equals 16 and the composer may skip,
     * skipToGroupEnd keeps the previous output; otherwise the body is composed.
     */
    override fun invoke(column: Any, composer: GapComposer, intValue: Int) {
        when (classId) {
            0 -> {
                if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                    PlayLinkSheetKt.MediaInfoBody(uri, true, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                    PlayLinkSheetKt.MediaInfoBody(uri, false, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
