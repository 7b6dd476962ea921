/*
 * Renders a padded LazyColumn as the body of a composable lambda that takes a Composer and a
 * change mask. When the body cannot be skipped, it fills the available size, applies the supplied
 * PaddingValues and builds content padding from bottomPadding. The list content is a
 * YtdlSettingsScreenLambda11 that holds every state holder and service, kept in the composer's
 * remembered slot. It is rebuilt only when context, scope, client or preferences changes instance,
 * then passed to the LazyColumn together with the shared LazyListState.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.preferences.YtdlPreferences

class YtdlSettingsScreenLambda4(
    val values: PaddingValues,
    val bottomPadding: Float,
    val state: LazyListState,
    val context: Context,
    val scope: CoroutineScope,
    val client: YtDlClient,
    val preferences: YtdlPreferences,
    val downloadCacheSize: MutableState<Any?>,
    val generalBinaryInfo: MutableState<Any?>,
    val generalBinaryPath: MutableState<Any?>,
    val isYouTubeDlExpanded: MutableState<Any?>,
    val isYtDlpExpanded: MutableState<Any?>,
    val isYtDlpAutoUpdateExpanded: MutableState<Any?>,
    val binaryUpdateState: MutableState<Any?>,
    val youtubeDlBinaryInfo: MutableState<Any?>,
    val ytDlpBinaryInfo: MutableState<Any?>,
    val ytDlpAutoUpdateEnabled: MutableState<Any?>
) : (Any?, Any?) -> Any?{

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // A value of 2 in the low two bits means no parameter changed, so the composer may skip
        // the body and skipToGroupEnd runs instead; bit 0 is passed through as the flags argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier.fillMaxSize().padding(values)
            // The top is a fixed 8.dp and the bottom adds 24 to bottomPadding; for example, 56f
            // gives 80.dp.
            val contentPadding = PaddingValues(
                top = 8.dp,
                bottom = (bottomPadding + 24f).dp
            )
            // or does not short-circuit, so all four changedInstance calls run on every pass and
            // the composer's comparison slots stay in the same order. The MutableState fields are
            // not compared; they are captured when the builder is created.
            val instancesChanged = composer.changedInstance(context) or
                composer.changedInstance(scope) or
                composer.changedInstance(client) or
                composer.changedInstance(preferences)
            var content = composer.rememberedValue()
            // Composer.Empty means no value has been remembered yet, as on the first composition.
            if (instancesChanged || content == Composer.Empty) {
                val lambda = YtdlSettingsScreenLambda11(
                    context,
                    downloadCacheSize,
                    generalBinaryInfo,
                    generalBinaryPath,
                    isYouTubeDlExpanded,
                    isYtDlpExpanded,
                    isYtDlpAutoUpdateExpanded,
                    binaryUpdateState,
                    youtubeDlBinaryInfo,
                    ytDlpBinaryInfo,
                    ytDlpAutoUpdateEnabled,
                    scope,
                    client,
                    preferences
                )
                composer.updateRememberedValue(lambda)
                content = lambda
            }
            val listContent = content as LazyListScope.() -> Unit
            // LazyColumn can only be called from composable code, so it runs as a composable lambda on this composer
            val column: @Composable () -> Unit = {
                LazyColumn(
                    modifier = modifier,
                    state = state,
                    contentPadding = contentPadding,
                    content = listContent
                )
            }
            (column as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }


}
