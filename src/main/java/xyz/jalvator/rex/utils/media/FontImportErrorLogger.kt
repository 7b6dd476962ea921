/*
 * Writes font import failures, with their stack trace, to Logcat.
 */
package xyz.jalvator.rex.utils.media

import android.util.Log

internal object FontImportErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("FontImport", "Error importing font", error)
    }
}
