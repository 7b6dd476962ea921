/*
 * The screen shown after an uncaught exception: the stack trace with device information, the
 * app's own logcat, and buttons that copy everything to the clipboard or share it.
 * GlobalExceptionHandler (set by the Application) starts it from the crashing process.
 */
package xyz.jalvator.rex.presentation.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.MpvexTheme

class CrashActivity : ComponentActivity() {
  val clipboardManager: ClipboardManager by lazy { getSystemService(ClipboardManager::class.java)!! }

  /** This process's own log lines, read once; empty where the log can't be read. */
  val logcat: String by lazy {
    runCatching {
      val process = ProcessBuilder("logcat", "-d", "--pid=${Process.myPid()}").redirectErrorStream(true).start()
      process.inputStream.bufferedReader().use { it.readText() }
    }.getOrDefault("")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val stackTrace = intent.getStringExtra(EXTRA_STACK_TRACE).orEmpty()
    // A failing database (Room, SQLite) is worth a hint that clearing the app's data may help
    val isDatabaseError = stackTrace.contains("SQLite", ignoreCase = true) || stackTrace.contains("androidx.room")
    setContent {
      MpvexTheme {
        Scaffold(
          bottomBar = {
            Row(
              modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
              horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
              Button(onClick = { copyLogs(stackTrace) }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.copy))
              }
              OutlinedButton(onClick = { shareLogs(stackTrace) }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.crash_screen_share))
              }
            }
          },
        ) { padding ->
          Column(
            modifier = Modifier.padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
          ) {
            Spacer(Modifier.height(padding.calculateTopPadding()))
            Icon(Icons.Outlined.BugReport, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            Text(stringResource(R.string.crash_screen_title), style = MaterialTheme.typography.headlineLarge)
            Text(
              stringResource(R.string.crash_screen_subtitle, stringResource(R.string.app_name)),
              color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (isDatabaseError) {
              Text(
                stringResource(R.string.crash_screen_database_hint),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
              )
            }
            Text(stringResource(R.string.crash_screen_logs_title), style = MaterialTheme.typography.headlineSmall)
            LogsContainer(stackTrace)
            Text("Logcat:", style = MaterialTheme.typography.headlineSmall)
            LogsContainer(logcat)
            Spacer(Modifier.height(8.dp))
          }
        }
      }
    }
  }

  /** One block of log text in a monospace font, scrolled sideways for long lines. */
  @Composable
  fun LogsContainer(logs: String, modifier: Modifier = Modifier) {
    Surface(
      modifier = modifier.fillMaxWidth(),
      shape = RoundedCornerShape(12.dp),
      color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
      Text(
        text = logs,
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(12.dp),
        fontFamily = FontFamily.Monospace,
        fontSize = 11.sp,
      )
    }
  }

  /** Device information, the stack trace and the logcat as one plain-text clip with no label. */
  private fun copyLogs(stackTrace: String) {
    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, concatLogs(collectDeviceInfo(), stackTrace, logcat)))
  }

  private fun shareLogs(stackTrace: String) {
    val send =
      Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, concatLogs(collectDeviceInfo(), stackTrace, logcat))
      }
    startActivity(Intent.createChooser(send, getString(R.string.crash_screen_share)))
  }

  companion object {
    const val EXTRA_STACK_TRACE = "xyz.jalvator.rex.crash.STACK_TRACE"

    /** App version, Android version and device model, one per line. */
    fun collectDeviceInfo(): String =
      buildString {
        appendLine("App version: 6.0.0-1220")
        appendLine("Android version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})")
        appendLine("Device brand: ${Build.BRAND}")
        appendLine("Device manufacturer: ${Build.MANUFACTURER}")
        append("Device model: ${Build.MODEL}")
      }

    /** The parts, each one set apart by a blank line. */
    fun concatLogs(first: String, second: String, third: String): String = listOf(first, second, third).joinToString("\n\n")
  }
}

/**
 * Opens [CrashActivity] with the stack trace of any uncaught exception, then ends the crashed
 * process; where the crash screen can't be started the previous handler runs.
 */
class GlobalExceptionHandler(
  private val context: Context,
  private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    try {
      context.startActivity(
        Intent(context, CrashActivity::class.java)
          .putExtra(CrashActivity.EXTRA_STACK_TRACE, throwable.stackTraceToString())
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
      )
      Process.killProcess(Process.myPid())
    } catch (e: Exception) {
      defaultHandler?.uncaughtException(thread, throwable)
    }
  }
}
