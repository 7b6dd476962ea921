/*
 * Starts an activity-result launcher with an input chosen by classId: a runtime permission name, a
 * MIME type, an array of MIME types, a suggested file name, or null. The launcher accepts any
 * input type, so each classId must be paired with a launcher whose contract accepts that input.
 */
package xyz.jalvator.rex.ui.welcome

import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Starts [launcher] with the input of the selected lambda body; [classId] selects the body.
 */
class WelcomeScreenExternalSyntheticLambda3(
    @JvmField val launcher: ManagedActivityResultLauncher<Any?, *>,
    @JvmField val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Chooses the storage permission by API level: 28 or lower asks for
                // WRITE_EXTERNAL_STORAGE, 33 or higher asks for READ_MEDIA_VIDEO, and 29 to 32
                // asks for READ_EXTERNAL_STORAGE. For example, API 30 launches
                // READ_EXTERNAL_STORAGE.
                val sdkInt = Build.VERSION.SDK_INT
                launcher.launch(
                    if (sdkInt <= 28) "android.permission.WRITE_EXTERNAL_STORAGE"
                    else if (sdkInt >= 33) "android.permission.READ_MEDIA_VIDEO"
                    else "android.permission.READ_EXTERNAL_STORAGE"
                )
                return Unit
            }
            1 -> {
                launcher.launch("android.permission.POST_NOTIFICATIONS")
                return Unit
            }
            2 -> {
                launcher.launch("*/*")
                return Unit
            }
            3 -> {
                launcher.launch("image/*")
                return Unit
            }
            4 -> {
                launcher.launch("image/*")
                return Unit
            }
            5 -> {
                launcher.launch("image/*")
                return Unit
            }
            6 -> {
                // Launches with null input, which suits a contract that needs no input.
                launcher.launch(null)
                return Unit
            }
            7 -> {
                launcher.launch(arrayOf("text/xml", "application/xml", "*/*"))
                return Unit
            }
            8 -> {
                launcher.launch(null)
                return Unit
            }
            9 -> {
                launcher.launch(arrayOf("text/xml", "application/xml"))
                return Unit
            }
            10 -> {
                // The suggested file name includes the current time in milliseconds; for example,
                // a time of 123 gives custom_buttons_123.xml.
                launcher.launch("custom_buttons_" + System.currentTimeMillis() + ".xml")
                return Unit
            }
            11 -> {
                launcher.launch(null)
                return Unit
            }
            12 -> {
                launcher.launch(null)
                return Unit
            }
            13 -> {
                launcher.launch(null)
                return Unit
            }
            else -> {
                launcher.launch(null)
                return Unit
            }
        }
    }
}
