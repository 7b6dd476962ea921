package xyz.jalvator.rex

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher
import xyz.jalvator.rex.utils.permission.PermissionUtils
import java.io.File
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

/** Reads and drives the Compose content of a Robolectric activity through its semantics tree. */
class ScreenReader(val activity: Activity) {
  companion object {
    /**
     * Builds, creates, starts and resumes [cls] (with [intent]) under Robolectric. Infinite
     * animations (indeterminate progress, looping waves) are cancelled, as Compose's own test rule
     * does, or the main looper would never go idle. Unless [firstStart], onboarding counts as done,
     * so MainActivity opens on the main screen rather than the welcome. Compose's main dispatcher
     * starts fresh, as a frame an earlier test left scheduled would stall this one.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null, firstStart: Boolean = false): ScreenReader {
      markOnboarding(!firstStart)
      startProviders()
      freshUiDispatcher()
      stopInfiniteAnimations()
      val activity = Robolectric.buildActivity(cls, intent).setup().get()
      return ScreenReader(activity).apply { idle() }
    }

    /**
     * Creates the content providers the manifest declares, as a device does when the app's process
     * starts (Robolectric makes one only when a resolver asks for its authority): Compose resources
     * take their context from theirs.
     */
    fun startProviders() {
      val app = RuntimeEnvironment.getApplication()
      val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
      for (info in providers) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
      }
    }

    /** Onboarding done (or not); done, the storage access that the welcome asks for is granted. */
    fun markOnboarding(done: Boolean) {
      val app = RuntimeEnvironment.getApplication()
      if (done) shadowOf(app).grantPermissions(PermissionUtils.storagePermission)
      // the default preferences the preference stores read
      app.getSharedPreferences("${app.packageName}_preferences", 0).edit().putBoolean("onboarding_completed", done).commit()
    }

    @OptIn(InternalComposeUiApi::class)
    fun stopInfiniteAnimations() {
      WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations)
      }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
      override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("infinite animations do not run under Robolectric")
    }
  }

  private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
    ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

  /** Runs the main looper for [millis] of simulated time, so effects and animations settle. */
  fun idle(millis: Long = 500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
  }

  fun nodes(): List<SemanticsNode> =
    root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

  private fun textOf(n: SemanticsNode): String =
    (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

  /** Every text on screen, in semantics order. */
  fun texts(): List<String> = nodes().map { textOf(it) }.filter { it.isNotEmpty() }

  /** Clicks the first clickable node whose text or content description is [label]. */
  fun click(label: String) {
    val node = nodes().firstOrNull { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null &&
        (textOf(n) == label || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
    } ?: error("no clickable \"$label\" among ${texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  /** Draws the window into a PNG at [path]. */
  fun screenshot(path: String): File {
    val decor = activity.window.decorView
    val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bmp))
    val out = File(path).absoluteFile
    out.parentFile?.mkdirs()
    out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
  }
}
