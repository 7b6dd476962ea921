/*
 * Opens a release's web page through an ACTION_VIEW intent when invoked, using a fixed fallback
 * address, chosen by mode, if htmlUrl is null.
 */
package xyz.jalvator.rex

import android.content.Context
import android.content.Intent
import android.net.Uri
import xyz.jalvator.rex.utils.update.Release

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class OpenReleaseLink(
    private val context: Context,
    private val release: Release,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val fallback = "https://project.example/"
        // Mode 0 falls back to the latest-release address; every other value, 1 included, falls
        // back to fallback.
        when (mode) {
            0 -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(release.htmlUrl ?: "https://releases.example/latest"),
                    ),
                )
            }
            1 -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(release.htmlUrl ?: fallback),
                    ),
                )
            }
            else -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(release.htmlUrl ?: fallback),
                    ),
                )
            }
        }
    }
}
