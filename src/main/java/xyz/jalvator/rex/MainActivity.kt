package xyz.jalvator.rex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.update.UpdateDialog
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * CompositionLocal for UpdateViewModel.
 * Allows any composable in the tree to access the UpdateViewModel.
 */
val LocalUpdateViewModel = staticCompositionLocalOf<UpdateViewModel?> { null }

/** Extracts the Screen from a Scene's key, or [FallbackScreen] if the key isn't a Screen. */
fun screenOf(scene: Scene<*>): Screen = scene.key as? Screen ?: FallbackScreen

/** Stands for a scene whose key is not a Screen; it draws nothing. */
@Serializable
data object FallbackScreen : Screen {
  @Composable
  override fun Content() {}
}

/** The launcher activity: the app's theme around the navigation display of [Screen]s. */
class MainActivity : ComponentActivity() {
  private val updateViewModel: UpdateViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    lifecycleScope.launch { autoConnectToNetworks() }
    val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    setContent {
      val backStack = rememberNavBackStack(MainScreen)
      AppTheme {
        Surface(Modifier.fillMaxSize()) {
          CompositionLocalProvider(
            LocalBackStack provides backStack,
            LocalUpdateViewModel provides updateViewModel,
          ) {
            MainContent(updateViewModel, versionName, backStack)
          }
        }
      }
    }
  }
}

/** The body MainActivityContent draws: the navigation display, then the update dialog. */
@Composable
private fun MainContent(
  updateViewModel: UpdateViewModel,
  versionName: String,
  backStack: NavBackStack<NavKey>,
) {
  val context = LocalContext.current
  val motionStyle = remember { mutableStateOf(MotionStyle.ExpressiveParallax) }
  Box(Modifier.fillMaxSize()) {
    NavDisplay(
      backStack = backStack,
      onBack = { backStack.removeLastOrNull() },
      transitionSpec = forwardSceneTransition(context, motionStyle),
      popTransitionSpec = backSceneTransition(context, motionStyle),
      predictivePopTransitionSpec = { _ -> backSceneTransition<NavKey>(context, motionStyle)(this) },
      entryProvider = { key -> NavEntry(key) { (key as? Screen ?: FallbackScreen).Content() } },
    )
  }
  val updateState by updateViewModel.updateState.collectAsState()
  val isDownloading by updateViewModel.isDownloading.collectAsState()
  val downloadProgress by updateViewModel.downloadProgress.collectAsState()
  when (val state = updateState) {
    is UpdateViewModel.UpdateState.Available ->
      UpdateDialog(
        release = state.release,
        isDownloading = isDownloading,
        progress = downloadProgress,
        installButtonText = if (isDownloading) "Downloading..." else "Download",
        currentVersion = versionName,
        title = null,
        onInstall = { updateViewModel.downloadUpdate(state.release) },
        onOpenInBrowser = OpenReleaseLink(context, state.release, 1),
        onIgnore = MainActivityUpdateAction(updateViewModel, state.release, 2),
      )
    is UpdateViewModel.UpdateState.ReadyToInstall ->
      UpdateDialog(
        release = state.release,
        isDownloading = isDownloading,
        progress = downloadProgress,
        installButtonText = "Install",
        currentVersion = versionName,
        title = null,
        onInstall = { updateViewModel.installUpdate(context) },
        onOpenInBrowser = OpenReleaseLink(context, state.release, 2),
        onIgnore = MainActivityUpdateAction(updateViewModel, state.release, 0),
      )
    else -> {
      // The add-on's update, only when no app update is on offer
      val companionState by updateViewModel.companionUpdateState.collectAsState()
      (companionState as? UpdateViewModel.UpdateState.Available)?.let { available ->
        UpdateDialog(
          release = available.release,
          isDownloading = false,
          progress = 0f,
          installButtonText = "Download",
          currentVersion = updateViewModel.ytdlpUpdateManager.installedVersion() ?: "",
          title = "REX-Ytdlp Update Available",
          onInstall = OpenReleaseLink(context, available.release, 0),
          onOpenInBrowser = OpenReleaseLink(context, available.release, 0),
          onIgnore = MainActivityUpdateAction(updateViewModel, available.release, 1),
        )
      }
    }
  }
}
