/*
 * Starts a coroutine in the given scope whose body is built by shortsPreferencesContent from the
 * context, the two states and a variant number. invoke returns Unit as soon as the coroutine is
 * launched and does not wait for it.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.ui.preferences.shortsPreferencesContent

// Launches the shorts preference coroutine; classId picks which variant of it runs
class MediaInfoSheetLambda3(
    private val scope: CoroutineScope,
    private val context: Context,
    private val dontShowDialog: MutableState<Boolean>,
    private val enabledTypes: MutableState<*>,
    val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // classId 0 passes variant 1, and every other classId, negatives included, passes variant
        // 2.
        when (classId) {
            0 ->
                scope.launch(
                    block = shortsPreferencesContent(context, dontShowDialog, enabledTypes, null, 1)
                )
            else ->
                scope.launch(
                    block = shortsPreferencesContent(context, dontShowDialog, enabledTypes, null, 2)
                )
        }
        return Unit
    }
}
