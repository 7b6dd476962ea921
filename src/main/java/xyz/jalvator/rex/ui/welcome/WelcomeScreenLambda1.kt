/*
 * Starts one system request through a stored activity-result launcher, with classId choosing what
 * input to send when the function is called with no arguments. The launcher's input type differs
 * from one use site to another, so it is cast to accept any value. Each caller must therefore pair
 * a classId with a launcher whose contract takes that kind of input.
 */
package xyz.jalvator.rex.ui.welcome

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

public class WelcomeScreenLambda1(
    val launcher: ManagedActivityResultLauncher<*, *>,
    val classId: Int,
) : Function0<Unit> {
  override fun invoke() {
    // Each use site passes a launcher with its own input type.
    @Suppress("UNCHECKED_CAST")
    val inputLauncher = launcher as ManagedActivityResultLauncher<Any?, *>
    when (classId) {
      0 -> {
        // The API level picks the permission. Level 28 or lower requests write access, 29 to 32
        // read access, and 33 or higher video read access. For example, level 30 falls to the
        // final else.
        val sdkInt = Build.VERSION.SDK_INT
        val permission = if (sdkInt <= 28) {
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        } else if (sdkInt >= 33) {
          Manifest.permission.READ_MEDIA_VIDEO
        } else {
          Manifest.permission.READ_EXTERNAL_STORAGE
        }
        inputLauncher.launch(permission)
      }

      1 -> {
        inputLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }

      2 -> {
        inputLauncher.launch("*/*")
      }
      3 -> inputLauncher.launch("image/*")

      4 -> inputLauncher.launch("image/*")

      5 -> inputLauncher.launch("image/*")

      6 -> {
        inputLauncher.launch(null)
      }

      7 -> {
        inputLauncher.launch(arrayOf("text/xml", "application/xml", "*/*"))
      }

      8 -> {
        inputLauncher.launch(arrayOf("text/xml", "application/xml"))
      }

      9 -> {
        // The millisecond timestamp gives each suggested file name, such as
        // custom_buttons_<millis>.xml, a different value on every call.
        inputLauncher.launch("custom_buttons_${System.currentTimeMillis()}.xml")
      }

      // Codes 6 and 10 to 14, and any unknown code, all pass null as the input.
      10 -> inputLauncher.launch(null)

      11 -> inputLauncher.launch(null)

      12 -> inputLauncher.launch(null)

      13 -> inputLauncher.launch(null)

      14 -> inputLauncher.launch(null)
      else -> inputLauncher.launch(null)
    }
  }
}
