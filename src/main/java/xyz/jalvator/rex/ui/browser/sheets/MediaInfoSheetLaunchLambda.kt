/*
 * Starts a coroutine in scope that runs ShortsPreferencesScreen$Content$1$1 built from context and
 * the two states. classId 0 passes variant 1 and any other id passes variant 2.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import xyz.jalvator.rex.ui.preferences.`ShortsPreferencesScreen$Content$1$1`

// Launches the shared coroutine body in the given scope; classId picks its variant.
class MediaInfoSheetLaunchLambda(
    val scope: CoroutineScope,
    val context: Context,
    val mediaInfo: MutableState<Any?>,
    val playLinkWebSupported: MutableState<Any?>,
    val classId: Int
) : Function0<Unit> {

    /**
     * The Job returned by launch is not kept, so the coroutine ends only on its own or when scope
     * is cancelled.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                AwaitKt.`launch$default`(
                    scope,
                    null,
                    `ShortsPreferencesScreen$Content$1$1`(context, mediaInfo, playLinkWebSupported, null, 1),
                    3
                )
            }
            else -> AwaitKt.`launch$default`(
                    scope,
                    null,
                    `ShortsPreferencesScreen$Content$1$1`(context, mediaInfo, playLinkWebSupported, null, 2),
                    3
                )
        }
    }
}
