/*
 * Builds one of three grouped settings sections for a lazy list item, chosen by classId. Each
 * branch reads the relevant YtdlPreferences values through collectAsState. It then hands the
 * preferences object and those states to a remembered content lambda, which GroupedListColumn
 * renders. The first and last branches share YtdlSettingsScreenLambda19 and differ only in the
 * states and classId they pass; the web page branch uses AboutScreenLambda9 instead.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import coil.util.collectAsState
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.presentation.components.GroupedListColumn

/**
 * classId is fixed at construction, so one instance always renders the same section.
 */
class YtdlSettingsScreenLambda15(
    val preferences: YtdlPreferences,
    val classId: Int,
) : Function3<LazyItemScope, GapComposer, Int, Unit> {

    // classId picks the settings group: 0 = quality, 1 = web page detection, otherwise advanced options
    override fun invoke(item: LazyItemScope, composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // When shouldExecute reports that this group need not run, skipToGroupEnd keeps
                // the output from the previous pass.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val qualityPreference = collectAsState(preferences.qualityPreference, composer)
                    val geoBypass = collectAsState(preferences.geoBypass, composer)
                    val preferNightly = collectAsState(preferences.preferNightly, composer)
                    // The three states go in card order: qualityPreference fills the first card,
                    // geoBypass the middle and preferNightly the last. classId 1 selects the
                    // quality layout in YtdlSettingsScreenLambda19.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            -573300553,
                            YtdlSettingsScreenLambda19(preferences, qualityPreference, geoBypass, preferNightly, 1),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val autoDetectWebPages = collectAsState(preferences.autoDetectWebPages, composer)
                    val customDomains = collectAsState(preferences.customDomains, composer)
                    // Only two states are needed here, so this branch passes them to
                    // AboutScreenLambda9 rather than to the three-card lambda.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            -1056695179,
                            AboutScreenLambda9(preferences, autoDetectWebPages, customDomains, 25),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val customFormat = collectAsState(preferences.customFormat, composer)
                    val customUserAgent = collectAsState(preferences.customUserAgent, composer)
                    val proxy = collectAsState(preferences.proxy, composer)
                    // proxy is passed before customUserAgent, unlike the read order above, because
                    // the second state feeds the middle card, which YtdlSettingsScreenLambda19
                    // titles Proxy. Swapping them would pair each value with the wrong card.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            -1540089805,
                            YtdlSettingsScreenLambda19(preferences, customFormat, proxy, customUserAgent, 0),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
