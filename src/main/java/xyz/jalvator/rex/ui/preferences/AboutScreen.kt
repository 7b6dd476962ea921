/*
 * Renders the About page: an app header row, the setting that turns automatic updates on or off,
 * the update check on demand and the open-source libraries. Content reads the context, back stack
 * and optional update view model from composition locals, collects the update state, and starts an
 * automatic update check when the screen opens. The
 * header row shows the app icon, the app name drawn with an animated gradient, and the version
 * name cut at its first hyphen. The back button pops the shared back stack, and the auto-update
 * choice is kept through the preference locals wrapped around the column.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals

import org.koin.compose.koinInject

import xyz.jalvator.rex.LocalUpdateViewModel
import xyz.jalvator.rex.MainActivityStackAction
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * A stateless object marked serializable, so kotlinx serialization can encode it as a screen value
 * without any fields.
 */
@Serializable
object AboutScreen : Screen {
    override val motion: MotionStyle
        get() = MotionStyle.Default

    @Composable
    override fun Content() {
        // All composition locals are read before the header lambda, so the lambdas below capture
        // them and do not read them again.
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        val clipboardManager = LocalClipboardManager.current
        val updateViewModel = LocalUpdateViewModel.current
        // When no update view model is provided, the state is a flow fixed at Idle, and the effect
        // below then does nothing.
        val updateStateFlow = updateViewModel?.updateState ?: MutableStateFlow(UpdateViewModel.UpdateState.Idle)
        val updateState by updateStateFlow.collectAsState()
        val preferences = koinInject<AppearancePreferences>()

        // Flags of 0 request only the basic package info; a version name such as "2.1.0-beta" is
        // shown as "v2.1.0".
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Drop any build suffix after the first '-'
        val appVersion = packageInfo.versionName?.substringBefore('-')

        // An automatic check when the screen opens. (Keyed on the update state, it ran again on
        // every change of it: a failing check went Loading, Idle, then started again, without end.)
        LaunchedEffect(Unit) {
            updateViewModel?.checkForUpdate(false)
        }

        // Captured outside the header so that the page background (surface container) and the
        // header row (surface) use different shades.
        val surfaceContainerColor = MaterialTheme.colorScheme.surfaceContainer
        val surfaceColor = MaterialTheme.colorScheme.surface

        CollapsibleHeaderScreen(
            title = stringResource(R.string.pref_about_title),
            showBackButton = true,
            onBack = { backStack.navigateBack() },
            containerColor = surfaceContainerColor,
        ) { modifier ->
            val primaryContainerColor = MaterialTheme.colorScheme.primaryContainer
            val secondaryContainerColor = MaterialTheme.colorScheme.secondaryContainer
            val isAutoUpdateEnabled =
                (updateViewModel?.isAutoUpdateEnabled ?: MutableStateFlow(false)).collectAsState()

            // The value runs from 0 to 1 over 5000 ms and then back, so one full back-and-forth
            // cycle lasts 10 seconds and repeats while the screen is shown.
            val infiniteTransition = rememberInfiniteTransition()
            val animatedOffset by
                infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec =
                        infiniteRepeatable(
                            animation = tween(durationMillis = 5000),
                            repeatMode = RepeatMode.Reverse,
                        ),
                )

            // Supplies the preference state that the dialog below reads and writes, so the dialog
            // must stay inside this block.
            ProvidePreferenceLocals {
                Column(modifier = modifier) {
                    PreferenceCategory {
                        ListItem(
                            modifier = Modifier.background(surfaceColor),
                            colors = parentItemColor(),
                            leadingContent = {
                                Image(
                                    painter = painterResource(R.drawable.ic_mpv_rex),
                                    contentDescription = stringResource(R.string.app_name),
                                    modifier = Modifier.size(48.dp),
                                )
                            },
                            headlineContent = {
                                GradientText(
                                    text = stringResource(R.string.app_name),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        fontWeight = FontWeight.Bold,
                                        letterSpacing = 2.sp,
                                    ),
                                    colors = listOf(
                                        primaryContainerColor,
                                        secondaryContainerColor,
                                        primaryContainerColor,
                                    ),
                                    offset = animatedOffset,
                                )
                            },
                            supportingContent = { Text("v$appVersion", style = MaterialTheme.typography.bodyMedium) },
                        )
                    }

                    // The app's automatic update switch: it writes the flag the update check reads.
                    AboutPreferenceItems(updateViewModel, isAutoUpdateEnabled, 2)()
                    // The check on demand, and its answer
                    UpdateSection(updateViewModel, remember(updateState) { mutableStateOf<Any?>(updateState) })()
                    val onLibraries = remember(backStack) { MainActivityStackAction(backStack, 28) }
                    Preference(
                        title = { Text(stringResource(R.string.pref_about_oss_libraries)) },
                        onClick = onLibraries,
                    )
                }
            }
        }
    }
}
