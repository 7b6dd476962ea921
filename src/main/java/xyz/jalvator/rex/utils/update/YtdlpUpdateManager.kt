package xyz.jalvator.rex.utils.update

import android.content.Context
import android.content.pm.PackageManager
import xyz.jalvator.rex.domain.ytdl.YtDlClient

/** Updates of the REX-Ytdlp add-on: the version installed on this device. */
class YtdlpUpdateManager(val context: Context) {
  /** The add-on's installed version name, or null when it is not installed. */
  fun installedVersion(): String? =
    try {
      context.packageManager.getPackageInfo(YtDlClient.ADDON_PACKAGE, 0).versionName
    } catch (_: PackageManager.NameNotFoundException) {
      null
    }
}
