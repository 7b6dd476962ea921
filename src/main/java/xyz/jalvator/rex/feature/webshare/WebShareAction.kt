package xyz.jalvator.rex.feature.webshare

import android.content.Context
import xyz.jalvator.rex.utils.permission.PermissionUtils

internal class WebShareAction(
    private val context: Context,
    private val onDone: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    /**
     * Kind 0 stops the server before calling onDone. Any other value hands onDone to the storage
     * access request instead.
     */
    override fun invoke() { when (kind) {
        0 -> {
            WebShareManager.stopServer(context)
            onDone.invoke()
        }
        else -> PermissionUtils.requestStorageAccess(context, onDone)
    } }
}
