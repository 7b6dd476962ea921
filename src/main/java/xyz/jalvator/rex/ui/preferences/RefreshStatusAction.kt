/*
 * Bundles the arguments for a status refresh into an object that can be passed wherever a () ->
 * Unit is expected. Calling it hands the scope, the client and the three shared state holders to
 * YtdlSettingsScreen.refreshStatus, which writes its results back into those same holders.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus

/**
 * The holders are owned by whoever builds this object, so the values the refresh writes recompose
 * every reader of those holders.
 */
internal class RefreshStatusAction(
    private val coroutineScope: CoroutineScope,
    private val client: YtDlClient,
    private val isAddonInstalled: MutableState<Boolean>,
    private val ytdlpStatus: MutableState<YtdlpStatus?>,
    private val isLoadingStatus: MutableState<Boolean>,
    private val mode: Int,
) : Function0<Unit> {
    // Every mode triggers the same status refresh.
    override fun invoke() {
        when (mode) {
            0 -> {
                YtdlSettingsScreen.refreshStatus(
                    scope = coroutineScope,
                    client = client,
                    isInstalled = isAddonInstalled,
                    status = ytdlpStatus,
                    isLoadingStatus = isLoadingStatus,
                )
            }

            else -> {
                YtdlSettingsScreen.refreshStatus(
                    scope = coroutineScope,
                    client = client,
                    isInstalled = isAddonInstalled,
                    status = ytdlpStatus,
                    isLoadingStatus = isLoadingStatus,
                )
            }
        }
    }
}
