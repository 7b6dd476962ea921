/*
 * Shows the gesture settings page as a navigation screen. Content gets the gesture and player
 * preference stores from Koin, collects the two single-tap flags as state and creates the state
 * for the custom double-tap dialog. It then passes all of it, with the list state and the surface
 * color, to GesturePreferencesList inside a collapsible header that has a back button.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.collectAsState
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * Because this is an object, kotlinx.serialization always decodes it back to the same single
 * instance.
 */
@Serializable
object GesturePreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<GesturePreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()
    val context = LocalContext.current
    val backstack = LocalBackStack.current

    val useSingleTapForCenter = preferences.useSingleTapForCenter.collectAsState()
    val useSingleTapForLeftRight = preferences.useSingleTapForLeftRight.collectAsState()

    // Held here with plain remember and passed down, so the list items share one dialog flag and
    // one input buffer; both reset if the activity is recreated.
    val showCustomDoubleTapValueDialog = remember { mutableStateOf(false) }
    val customDoubleTapValueInput = remember { mutableStateOf("") }

    val surfaceContainer = MaterialTheme.colorScheme.surfaceContainer
    val surface = MaterialTheme.colorScheme.surface

    // Keyed on backstack, so the lambda is rebuilt only when the back stack instance changes.
    CollapsibleHeaderScreen(
      title = stringResource(id = R.string.pref_gesture),
      showBackButton = true,
      onBack = remember(backstack) { { backstack.navigateBack() } },
      headerColor = surfaceContainer,
    ) { modifier ->
      val navigationBarHeight = LocalNavigationBarHeight.current
      val listState = rememberPreferenceLazyListState()
      // The preference composables in the list read the composition locals that this provides.
      ProvidePreferenceLocals {
        GesturePreferencesList(
          navigationBarHeight,
          modifier,
          listState,
          playerPreferences,
          preferences,
          surface,
          context,
          useSingleTapForLeftRight,
          useSingleTapForCenter,
          customDoubleTapValueInput,
          showCustomDoubleTapValueDialog,
        )
      }
    }
  }
}
