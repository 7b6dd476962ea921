/*
 * Shows a settings page of renderer, shader and reset options, all read from and written to
 * DecoderPreferences, which is injected with Koin. A device probe runs once when the screen is
 * first composed, and its result decides whether the Vulkan switch may store true. Each control
 * collects its preference as Compose state and writes back with set. The switches therefore show
 * whatever value ends up stored, including values forced by a neighbouring switch's handler. Two
 * composition-scoped flags drive the Anime4K conflict dialog and the reset confirmation, and the
 * reset deletes every rendering-related preference at once.
 */
package xyz.jalvator.rex.ui.preferences

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.PreferenceCategory
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.player.Debanding
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.collectAsState
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
object AdvancedRenderingSettingsScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<DecoderPreferences>()
    val backstack = LocalBackStack.current
    val context = LocalContext.current
    // remember has no keys, so the probe runs only on first composition and its PackageManager
    // queries and logs are not repeated on recomposition. Any exception thrown while probing makes
    // the result false.
    val isVulkanSupported =
        remember {
          try {
            // Vulkan 1.3 requires Android 13 (API 33) minimum
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
              Log.d(
                  "VulkanUtils",
                  "Vulkan not supported: Android version ${android.os.Build.VERSION.SDK_INT} < 33 (Tiramisu)",
              )
              // return@remember leaves the remember lambda with false, so older devices never
              // reach the feature queries.
              return@remember false
            }

            val packageManager = context.packageManager
            // The feature entry with a null name is the one that carries reqGlEsVersion. If no
            // such entry exists, the version falls back to 0, which fails the 3.1 check below.
            val systemFeatures = packageManager.systemAvailableFeatures

            // Check OpenGL ES version first (required for Vulkan 1.3)
            val openGlVersion =
                systemFeatures.firstOrNull { it.name == null }?.reqGlEsVersion ?: 0
            // The upper 16 bits hold the major version and the lower 16 bits the minor. For
            // example, a raw 0x30002 splits into 3 and 2 and passes the check below.
            val majorVersion = openGlVersion shr 16
            val minorVersion = openGlVersion and 0xFFFF
            Log.d(
                "VulkanUtils",
                "Device OpenGL ES version: $majorVersion.$minorVersion (raw: 0x${openGlVersion.toString(16)})",
            )

            // 0x30001 is OpenGL ES 3.1
            if (openGlVersion < 0x30001) {
              Log.d("VulkanUtils", "Vulkan not supported: OpenGL ES $majorVersion.$minorVersion < 3.1")
              return@remember false
            }

            // 0x403000 encodes Vulkan API version 1.3.0
            if (packageManager.hasSystemFeature("android.hardware.vulkan.version", 0x403000)) {
              Log.d("VulkanUtils", "Vulkan 1.3 supported ✓")
              // The if/else is the last expression of the try, so its Boolean becomes the
              // remembered value.
              true
            } else {
              Log.d("VulkanUtils", "Vulkan not supported: Vulkan 1.3 not available")
              false
            }
          } catch (e: Exception) {
            Log.e("VulkanUtils", "Error checking Vulkan support", e)
            false
          }
        }

    // Both flags live at Content scope, so the nested item lambdas can set them and they survive
    // recomposition. showDialog is raised only by the GPU Next handler, and showResetDialog only
    // by the reset row.
    var showDialog by remember { mutableStateOf(false) }
    var showResetDialog by remember { mutableStateOf(false) }

    // Every card and the reset row use this colour, which sets them off against the page's
    // surfaceContainer background.
    val surfaceColor = MaterialTheme.colorScheme.surface

    CollapsibleHeaderScreen(
        title = stringResource(R.string.pref_decoder_advanced_rendering_title),
        showBackButton = true,
        onBack = backstack::navigateBack,
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { modifier ->
        val navigationBarHeight = LocalNavigationBarHeight.current
        // The bottom padding below adds the navigation bar height plus 16dp, so the last row can
        // scroll clear of the bar.
        val listState = rememberPreferenceLazyListState()
        ProvidePreferenceLocals {
          LazyColumn(
              modifier = modifier,
              state = listState,
              contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
          ) {
            item { Spacer(modifier = Modifier.height(8.dp)) }

            item { PreferenceCategory(title = { Text("Renderer") }) }

            item {
              // These states are collected inside the item, so a write from any handler, such as
              // GPU Next clearing useVulkan, recomposes this group with the stored values.
              val gpuNext by preferences.gpuNext.collectAsState()
              val vulkan by preferences.useVulkan.collectAsState()
              val yuv420p by preferences.useYUV420P.collectAsState()

              GroupedListColumn {
                  GroupedPreferenceCard(
                    position = GroupPosition.FIRST,
                    title = R.string.pref_decoder_gpu_next_title,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // Trace: with Anime4K on, turning GPU Next on only raises showDialog and
                    // stores nothing, so the switch stays off until the dialog confirms. With
                    // Anime4K off, gpuNext becomes true and useVulkan and useYUV420P are forced to
                    // false. Turning GPU Next off writes only gpuNext.
                    SwitchPreference(
                        value = gpuNext,
                        onValueChange = { newValue ->
                            if (newValue && preferences.enableAnime4K.get()) {
                                // Anime4K has to be turned off before GPU Next is enabled
                                showDialog = true
                            } else {
                                preferences.gpuNext.set(newValue)

                                if (newValue) {
                                    // GPU Next Enabled -> Force Clear Compatibility settings
                                    preferences.useVulkan.set(false)
                                    preferences.useYUV420P.set(false)
                                }
                            }
                        },
                        title = { Text(stringResource(R.string.pref_decoder_gpu_next_title)) },
                        summary = { Text(stringResource(R.string.pref_decoder_gpu_next_summ)) },
                    )

                    // Confirming stores gpuNext true and enableAnime4K false together and closes
                    // the dialog. Dismissing from outside only hides it, leaving both preferences
                    // unchanged.
                    if (showDialog) {
                        AlertDialog(
                            onDismissRequest = { showDialog = false },
                            confirmButton = {
                                Button(
                                    onClick = {
                                        preferences.gpuNext.set(true)
                                        preferences.useVulkan.set(false)
                                        preferences.useYUV420P.set(false)
                                        preferences.enableAnime4K.set(false)
                                        showDialog = false
                                    }
                                ) { Text("Enable") }
                            },
                        )
                    }
                  }

                  GroupedPreferenceCard(
                    position = GroupPosition.MIDDLE,
                    title = R.string.pref_decoder_vulkan_title,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // On a device where the probe returned false, turning the switch on stores
                    // false, so it snaps back off and GPU Next is left alone. On a supported
                    // device, turning it on also clears GPU Next but leaves YUV420P as it is, and
                    // turning it off writes only useVulkan.
                    SwitchPreference(
                        value = vulkan,
                        onValueChange = { newValue ->
                            if (newValue && !isVulkanSupported) {
                                preferences.useVulkan.set(false)
                            } else {
                                preferences.useVulkan.set(newValue)

                                if (newValue) {
                                    // Enabled Compatibility -> Disable GPU Next
                                    preferences.gpuNext.set(false)
                                }
                            }
                        },
                        title = { Text(stringResource(R.string.pref_decoder_vulkan_title)) },
                        summary = { Text(stringResource(R.string.pref_decoder_vulkan_summ)) },
                    )
                  }

                  GroupedPreferenceCard(
                    position = GroupPosition.MIDDLE,
                    title = R.string.pref_decoder_yuv420p_title,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // Unlike the Vulkan switch, this one has no device check. Turning it on clears
                    // GPU Next, and turning it off touches nothing else.
                    SwitchPreference(
                        value = yuv420p,
                        onValueChange = { newValue ->
                            preferences.useYUV420P.set(newValue)

                            if (newValue) {
                                // Enabled Compatibility -> Disable GPU Next
                                preferences.gpuNext.set(false)
                            }
                        },
                        title = { Text(stringResource(R.string.pref_decoder_yuv420p_title)) },
                        summary = { Text(stringResource(R.string.pref_decoder_yuv420p_summ)) },
                    )
                  }

                  GroupedPreferenceCard(
                    position = GroupPosition.LAST,
                    title = R.string.pref_decoder_debanding_title,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // The choices are all Debanding entries in declaration order. The summary
                    // shows the current entry's enum name as is, not a string resource.
                    val debanding by preferences.debanding.collectAsState()
                    ListPreference(
                        value = debanding,
                        onValueChange = { preferences.debanding.set(it) },
                        values = Debanding.entries,
                        title = { Text(stringResource(R.string.pref_decoder_debanding_title)) },
                        summary = { Text(text = debanding.name) },
                    )
                  }

              }
            }

            item { PreferenceCategory(title = { Text("Shaders") }) }

            item {
              // The shader switches are collected in their own item, so changing them recomposes
              // only this group and the renderer group's state is untouched.
              val anime4k by preferences.enableAnime4K.collectAsState()
              val hdrToys by preferences.enableHdrToys.collectAsState()

              GroupedListColumn {
                  GroupedPreferenceCard(
                    position = GroupPosition.FIRST,
                    title = null,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // This handler writes only enableAnime4K and leaves GPU Next as stored. The
                    // conflict between the two is checked only from the GPU Next switch.
                    SwitchPreference(
                        value = anime4k,
                        onValueChange = { preferences.enableAnime4K.set(it) },
                        title = { Text("Anime4K") },
                    )
                  }

                  GroupedPreferenceCard(
                    position = GroupPosition.LAST,
                    title = null,
                    containerColor = surfaceColor,
                    elevation = 0.dp,
                  ) {
                    // HDR toys is independent of every other switch on the page and writes only
                    // its own preference.
                    SwitchPreference(
                        value = hdrToys,
                        onValueChange = { preferences.enableHdrToys.set(it) },
                        title = { Text("HDR toys") },
                    )
                  }
              }
            }

            item { PreferenceCategory(title = { Text("Reset") }) }

            item {
              // A tap only raises showResetDialog, and nothing is deleted until the dialog's Reset
              // button is pressed.
              Preference(
                  title = { Text("Reset to defaults") },
                  modifier = Modifier.background(surfaceColor),
                  onClick = { showResetDialog = true },
              )
            }
          }
        }
    }
    
    // This dialog is composed at Content scope after the header screen, not inside a lazy item, so
    // showing it does not depend on which rows are currently composed.
    if (showResetDialog) {
        // Confirming clears the flag first and then deletes each preference in turn. The list also
        // covers anime4kMode, anime4kQuality, hdrToysToneMapping and hdrToysGamutMapping, which
        // have no control on this page, so a reset affects them too. The collected states above
        // then show whatever each preference reports after deletion.
        AlertDialog(
            onDismissRequest = { showResetDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showResetDialog = false
                        preferences.gpuNext.delete()
                        preferences.useVulkan.delete()
                        preferences.useYUV420P.delete()
                        preferences.debanding.delete()
                        preferences.enableAnime4K.delete()
                        preferences.anime4kMode.delete()
                        preferences.anime4kQuality.delete()
                        preferences.enableHdrToys.delete()
                        preferences.hdrToysToneMapping.delete()
                        preferences.hdrToysGamutMapping.delete()
                    }
                ) { Text("Reset") }
            },
            dismissButton = {
                TextButton(onClick = { showResetDialog = false }) { Text("Cancel") }
            },
            title = { Text("Reset rendering settings?") },
            text = { Text("All advanced rendering settings return to their default values.") },
        )
    }
  }
}
