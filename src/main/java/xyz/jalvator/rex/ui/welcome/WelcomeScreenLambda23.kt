/*
 * Opens the same fixed URI through the AndroidUriHandler, whatever the value of classId.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.ui.platform.AndroidUriHandler

class WelcomeScreenLambda23(
    @JvmField val uriHandler: AndroidUriHandler,
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> uriHandler.openUri("https://project.example/source")
            else -> uriHandler.openUri("https://project.example/source")
        }
    }
}
