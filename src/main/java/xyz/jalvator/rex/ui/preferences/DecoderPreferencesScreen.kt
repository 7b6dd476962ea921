/*
 * Builds the decoder settings screen as a Compose Screen object. It injects DecoderPreferences
 * through Koin, reads each preference as state and draws one grouped card per setting inside a
 * single lazy list item. Each control writes straight back to its own preference, and two handlers
 * also change related preferences so that Vulkan, gpu-next, Anime4K and hdr-toys stay in a
 * consistent combination. Vulkan support is probed once by checkVulkanSupport, which checks the
 * API level, the OpenGL ES version and the Vulkan hardware feature version, and its result decides
 * whether the Vulkan switch is enabled. Two rows only push other settings screens onto the shared
 * back stack.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.player.Debanding
import xyz.jalvator.rex.ui.player.MPVProfile
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * A stateless singleton that implements Screen, so the same instance is added to and removed from
 * the back stack. The serialization annotation lets it be encoded as a navigation destination.
 */
@Serializable
object DecoderPreferencesScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Settings are not held locally: every row reads its state from this injected object and
        // writes back to it, so other readers of DecoderPreferences see changes immediately.
        val decoderPreferences = koinInject<DecoderPreferences>()
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        // The probe runs on the first composition and is cached by remember, so later
        // recompositions reuse the result. A device that fails any check gets false here for as
        // long as the screen stays composed.
        val hwVulkan = remember { checkVulkanSupport(context) }
        val showGpuNextDialog = remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.pref_decoder)) },
                    navigationIcon = {
                        IconButton(onClick = { backStack.removeLastOrNull() }) {
                            // The back arrow pops the top entry of the shared back stack, which
                            // returns to whichever screen pushed this one.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { contentPadding ->
            val navigationBarHeight = LocalNavigationBarHeight.current
            // The preference composables from the compose preference library below are placed
            // inside this scope, which supplies the locals they read.
            ProvidePreferenceLocals {
                val listState = rememberPreferenceLazyListState()
                // The bottom padding adds the navigation bar height plus 16 dp, so the last card
                // can scroll clear of the bar. Top and side insets come from the Scaffold's
                // contentPadding.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(contentPadding),
                    state = listState,
                    contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
                ) {
                    // Every card sits in this one item, so the whole group is composed together
                    // and the lazy list only decides whether it is visible as a unit.
                    item {
                        val profileValue = decoderPreferences.profile.collectAsState().value
                        // The stored profile is a raw value that is mapped back to its enum entry.
                        // A stored value that matches no MPVProfile entry is shown as Fast, and
                        // nothing is written back until the user picks an entry.
                        val profile = MPVProfile.entries.find { it.value == profileValue } ?: MPVProfile.Fast
                        val tryHWDecoding = decoderPreferences.tryHWDecoding.collectAsState()
                        val gpuNext = decoderPreferences.gpuNext.collectAsState()
                        val useVulkan = decoderPreferences.useVulkan.collectAsState()
                        val debanding = decoderPreferences.debanding.collectAsState()
                        val useYUV420P = decoderPreferences.useYUV420P.collectAsState()
                        val enableAnime4K = decoderPreferences.enableAnime4K.collectAsState()
                        val enableHdrToys = decoderPreferences.enableHdrToys.collectAsState()

                        // Cards are tagged by position: only the first card is FIRST, only the
                        // hdr-toys card is LAST and all the others are MIDDLE. A card added at
                        // either end means moving those tags.
                        GroupedListColumn {
                            GroupedPreferenceCard(
                                position = GroupPosition.FIRST,
                                title = listOf(R.string.pref_decoder, R.string.pref_decoder_profile_title),
                            ) {
                                // Picking an entry stores its underlying value, not the enum
                                // itself. This matches the lookup by value above.
                                ListPreference(
                                    value = profile,
                                    onValueChange = { decoderPreferences.profile.set(it.value) },
                                    values = MPVProfile.entries,
                                    title = { Text(stringResource(R.string.pref_decoder_profile_title)) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_try_hw_dec_title,
                            ) {
                                // Only sets the preference. This screen does not tie the switch to
                                // any other setting.
                                SwitchPreference(
                                    value = tryHWDecoding.value,
                                    onValueChange = { value ->
                                        decoderPreferences.tryHWDecoding.set(value)
                                    },
                                    title = { Text(stringResource(R.string.pref_decoder_try_hw_dec_title)) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_codec_info_title,
                            ) {
                                // Navigation row with no stored value: a click pushes
                                // CodecInformationScreen, and the back arrow on that screen pops
                                // it again.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_decoder_codec_info_title)) },
                                    onClick = { backStack.add(CodecInformationScreen) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_advanced_rendering_title,
                            ) {
                                // Same pattern as the codec row, pushing
                                // AdvancedRenderingSettingsScreen.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_decoder_advanced_rendering_title)) },
                                    onClick = { backStack.add(AdvancedRenderingSettingsScreen) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_gpu_next_title,
                            ) {
                                // Changing gpu-next here writes only gpu-next. The Vulkan and
                                // hdr-toys handlers below are the places that change it as a side
                                // effect.
                                SwitchPreference(
                                    value = gpuNext.value,
                                    onValueChange = { value ->
                                        decoderPreferences.gpuNext.set(value)
                                    },
                                    title = { Text(stringResource(R.string.pref_decoder_gpu_next_title)) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_vulkan_title,
                            ) {
                                // If checkVulkanSupport returned false, hwVulkan is passed as the
                                // enabled flag and the switch is disabled. A value stored earlier
                                // is still shown as its current state.
                                SwitchPreference(
                                    value = useVulkan.value,
                                    onValueChange = { value ->
                                        decoderPreferences.useVulkan.set(value)
                                        // Turning Vulkan off disables gpu-next while Anime4K is on
                                        if (!value) {
                                            // The values are read with get() after useVulkan has
                                            // been set, not from the state collected above, so the
                                            // check sees what is stored at the moment of the
                                            // click. For example, with Anime4K on and gpu-next on,
                                            // switching Vulkan off also stores gpu-next as false.
                                            // Switching Vulkan on changes nothing else.
                                            val anime4K = decoderPreferences.enableAnime4K.get()
                                            val gpuNextEnabled = decoderPreferences.gpuNext.get()
                                            if (anime4K && gpuNextEnabled) {
                                                decoderPreferences.gpuNext.set(false)
                                            }
                                        }
                                    },
                                    title = { Text(stringResource(R.string.pref_decoder_vulkan_title)) },
                                    enabled = hwVulkan,
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_debanding_title,
                            ) {
                                // Choices are every Debanding entry in declaration order. The
                                // summary shows the enum constant's name, not a string resource.
                                ListPreference(
                                    value = debanding.value,
                                    onValueChange = { value ->
                                        decoderPreferences.debanding.set(value)
                                    },
                                    values = Debanding.entries,
                                    title = { Text(stringResource(R.string.pref_decoder_debanding_title)) },
                                    summary = { Text(debanding.value.name) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_decoder_yuv420p_title,
                            ) {
                                // A plain toggle with a fixed summary string. It does not affect
                                // the other decoder settings.
                                SwitchPreference(
                                    value = useYUV420P.value,
                                    onValueChange = { value ->
                                        decoderPreferences.useYUV420P.set(value)
                                    },
                                    title = { Text(stringResource(R.string.pref_decoder_yuv420p_title)) },
                                    summary = { Text(stringResource(R.string.pref_decoder_yuv420p_summary)) },
                                )
                            }
                            GroupedPreferenceCard(
                                position = GroupPosition.MIDDLE,
                                title = R.string.pref_anime4k_title,
                            ) {
                                // Turning Anime4K on or off writes only this preference. The
                                // conflicts with hdr-toys and gpu-next are handled in the Vulkan
                                // and hdr-toys handlers.
                                SwitchPreference(
                                    value = enableAnime4K.value,
                                    onValueChange = { value ->
                                        decoderPreferences.enableAnime4K.set(value)
                                    },
                                    title = { Text(stringResource(R.string.pref_anime4k_title)) },
                                )
                            }
                            // The card title and the switch title below use the same literal text,
                            // so a change to one should be made to the other as well.
                            GroupedPreferenceCard(
                                position = GroupPosition.LAST,
                                title = "HDR-to-SDR Tone Mapping (hdr-toys)",
                            ) {
                                SwitchPreference(
                                    value = enableHdrToys.value,
                                    onValueChange = { value ->
                                        decoderPreferences.enableHdrToys.set(value)
                                        // hdr-toys needs gpu-next and excludes Anime4K
                                        if (value) {
                                            // These writes run only when hdr-toys is turned on:
                                            // gpu-next is forced on and Anime4K is forced off,
                                            // even if the user had set them otherwise. Turning
                                            // hdr-toys off leaves both as they are.
                                            decoderPreferences.gpuNext.set(true)
                                            decoderPreferences.enableAnime4K.set(false)
                                        }
                                    },
                                    title = { Text("HDR-to-SDR Tone Mapping (hdr-toys)") },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only if every check passes in order: API level at least 33, OpenGL ES at least
     * 3.1, and a Vulkan hardware version of at least 1.3. Any exception along the way also yields
     * false.
     */
    private fun checkVulkanSupport(context: Context): Boolean {
        try {
            // Check Android API level - Vulkan 1.3 requires API 33+
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // An early return on older API levels means the feature queries below never run
                // there.
                Log.d("VulkanUtils", "Vulkan not supported: Android version ${Build.VERSION.SDK_INT} < 33 (Tiramisu)")
                return false
            }

            // systemAvailableFeatures contains one FeatureInfo with a null name, and that entry
            // carries reqGlEsVersion. If it is missing, pf is null and every derived value falls
            // back to 0.
            val packageManager = context.packageManager

            // Find the OpenGL ES version feature
            val pf: FeatureInfo? = packageManager.systemAvailableFeatures.find { it.name == null }

            // Extract major and minor version (OpenGL ES version is stored as: major << 16 | minor)
            val major = (pf?.reqGlEsVersion ?: 0) shr 16
            // The major version is in the high 16 bits and the minor version in the low 16 bits.
            // For example, raw 0x00030002 gives major 3 and minor 2.
            val minor = (pf?.reqGlEsVersion ?: 0) and 65535
            // Also log in hexadecimal for debugging
            val ffInt = pf?.reqGlEsVersion ?: 0
            // The raw value written in base 16, used only in the log message below.
            val ffIntHex = Integer.toString(pf?.reqGlEsVersion ?: 0, 16)

            // The log reports the parsed major.minor version next to the raw hex value.
            Log.d("VulkanUtils", "Device OpenGL ES version: $major.$minor (raw: 0x$ffIntHex)")

            // Require OpenGL ES 3.1 or higher
            // OpenGL ES 3.1 = 0x00030001 = 196609
            if (ffInt < 0x00030001) {
                // Comparing the packed integer orders versions correctly because the major version
                // sits above the minor. 3.2 (0x00030002) passes, while 3.0 (0x00030000) or a
                // missing entry (0) is rejected.
                Log.d("VulkanUtils", "Vulkan not supported: OpenGL ES $major.$minor < 3.1")
                return false
            }

            // Check if Vulkan 1.3 is available via system features
            if (packageManager.hasSystemFeature(
                    PackageManager.FEATURE_VULKAN_HARDWARE_VERSION,
                    0x00403000 // Vulkan 1.3 = (1 << 22) | (3 << 12) = 4206592
                )) {
                // hasSystemFeature with a version argument is true when the device reports that
                // Vulkan hardware version or a newer one, so 1.3 and later versions pass.
                Log.d("VulkanUtils", "Vulkan 1.3 supported ✓")
                return true
            }

            // Reached when the OpenGL ES check passes but the Vulkan 1.3 feature is absent.
            Log.d("VulkanUtils", "Vulkan not supported: Vulkan 1.3 not available")
            return false
        } catch (e: Exception) {
            // Any exception from the package manager queries is logged as an error and treated the
            // same as no support, so the screen still renders with the Vulkan switch disabled.
            Log.e("VulkanUtils", "Error checking Vulkan support", e)
            return false
        }
    }
}
