/*
 * Opens a fixed web address through the platform URI handler when invoked.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.ui.platform.AndroidUriHandler

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Opens the project page through [uriHandler]; [classId] selects the lambda body.
 */
class WelcomeScreenExternalSyntheticLambda22(
    @JvmField val uriHandler: AndroidUriHandler,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * Both branches open the same address, so classId has no effect. The method returns Unit right
     * after passing the URI to the handler.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                uriHandler.openUri("https://source.example/video-player")
                return Unit
            }
            else -> {
                uriHandler.openUri("https://source.example/video-player")
                return Unit
            }
        }
    }
}
