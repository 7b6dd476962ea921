package xyz.jalvator.rex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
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
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayer
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.ui.welcome.WelcomeScreen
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
  private val appearancePreferences by injectAppearancePreferences()
  internal val networkRepository by injectNetworkRepository()
  val miniPlayerStateManager by injectMiniPlayerStateManager()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    lifecycleScope.launch { autoConnectToNetworks() }
    val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    setContent {
      // The welcome screen comes first until onboarding is done
      val backStack = rememberNavBackStack(if (appearancePreferences.onboardingCompleted.get()) MainScreen else WelcomeScreen)
      val darkMode by appearancePreferences.darkMode.collectAsState()
      val appTheme by appearancePreferences.appTheme.collectAsState()
      val amoledMode by appearancePreferences.amoledMode.collectAsState()
      val useSystemFont by appearancePreferences.useSystemFont.collectAsState()
      AppTheme(darkMode, appTheme, amoledMode, useSystemFont) {
        Surface(Modifier.fillMaxSize()) {
          CompositionLocalProvider(
            LocalBackStack provides backStack,
            LocalUpdateViewModel provides updateViewModel,
          ) {
            MainContent(updateViewModel, versionName, backStack, this@MainActivity, appearancePreferences.navigationMotionStyle.collectAsState())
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
  activity: MainActivity,
  motionStyle: State<MotionStyle>,
) {
  val context = LocalContext.current
  val miniPlayerHeight by MainScreen._miniPlayerBottomChromeHeight.collectAsState()
  Box(Modifier.fillMaxSize()) {
    NavDisplay(
      backStack = backStack,
      onBack = remember(backStack) { MainActivityStackAction(backStack, 0) },
      transitionSpec = forwardSceneTransition(context, motionStyle),
      popTransitionSpec = backSceneTransition(context, motionStyle),
      predictivePopTransitionSpec = { _ -> backSceneTransition<NavKey>(context, motionStyle)(this) },
      entryProvider = { key -> NavEntry(key) { (key as? Screen ?: FallbackScreen).Content() } },
    )
    MiniPlayer(
      activity.miniPlayerStateManager,
      Modifier.align(Alignment.BottomCenter).windowInsetsPadding(WindowInsets.navigationBars).padding(bottom = miniPlayerHeight ?: 0.dp),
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
