/*
 * Emits three grouped preference cards in a fixed FIRST, MIDDLE, LAST order, choosing the advanced
 * options set or the quality set by classId. Each card gets a title and a remembered content
 * lambda, YtdlSettingsScreenLambda27. That lambda is built from the shared preferences, one of the
 * three states and a per-card classId: 0 to 2 for the advanced set, 5 to 7 for the quality set.
 * Each state goes to the card matching its constructor position.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition

class YtdlSettingsScreenLambda19(
    val preferences: YtdlPreferences,
    firstCardState: MutableState<*>,
    middleCardState: MutableState<*>,
    lastCardState: MutableState<*>,
    val classId: Int,
) : Function2<GapComposer, Int, Unit> {
    /**
     * The caller's MutableState holders are kept only as read-only State views, so this class
     * cannot assign to them itself.
     */
    val firstCardState: State<*> = firstCardState
    val middleCardState: State<*> = middleCardState
    val lastCardState: State<*> = lastCardState

    // classId 0 renders the advanced options cards, any other value the quality cards
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // When the group may be skipped, skipToGroupEnd leaves the previously emitted
                // cards in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val formatCard = rememberComposableLambda(
                        -467203732, YtdlSettingsScreenLambda27(preferences, firstCardState, 0), composer
                    )
                    // Positions are set by hand to follow call order, so inserting a card between
                    // these calls means updating the GroupPosition values around it too.
                    GroupedPreferenceCard(GroupPosition.FIRST, null, "Custom Format Selector", 0.0f, formatCard, composer, 196998, 26)
                    val proxyCard = rememberComposableLambda(
                        285373859, YtdlSettingsScreenLambda27(preferences, middleCardState, 1), composer
                    )
                    GroupedPreferenceCard(GroupPosition.MIDDLE, null, "Proxy", 0.0f, proxyCard, composer, 196998, 26)
                    val userAgentCard = rememberComposableLambda(
                        -1779706204, YtdlSettingsScreenLambda27(preferences, lastCardState, 2), composer
                    )
                    GroupedPreferenceCard(GroupPosition.LAST, null, "Custom User-Agent", 0.0f, userAgentCard, composer, 196998, 26)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val resolutionCard = rememberComposableLambda(
                        499585520, YtdlSettingsScreenLambda27(preferences, firstCardState, 5), composer
                    )
                    // Same layout as the branch above, but with the quality states and titles;
                    // content classIds 5, 6 and 7 are kept apart from the 0 to 2 used there.
                    GroupedPreferenceCard(GroupPosition.FIRST, null, "Resolution Preference", 0.0f, resolutionCard, composer, 196998, 26)
                    val geoBypassCard = rememberComposableLambda(
                        1252163111, YtdlSettingsScreenLambda27(preferences, middleCardState, 6), composer
                    )
                    GroupedPreferenceCard(GroupPosition.MIDDLE, null, "Geo-Bypass", 0.0f, geoBypassCard, composer, 196998, 26)
                    val nightlyCard = rememberComposableLambda(
                        -812916952, YtdlSettingsScreenLambda27(preferences, lastCardState, 7), composer
                    )
                    GroupedPreferenceCard(GroupPosition.LAST, null, "Prefer Nightly Channel", 0.0f, nightlyCard, composer, 196998, 26)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
