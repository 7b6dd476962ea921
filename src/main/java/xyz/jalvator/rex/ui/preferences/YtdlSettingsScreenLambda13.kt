/*
 * Renders one group of yt-dlp preference rows inside a GroupedListColumn, with classId choosing
 * the group. Group 0 is preferNightly, 1 is quality and geo bypass, 2 is web-page auto-detection
 * and custom domains, and any other value gives custom format, user agent and proxy. Each branch
 * collects its YtdlPreferences values into Compose state through MediaFormatter.collectAsState. It
 * then hands them, with vm and list, to a remembered composable lambda that draws the rows.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.`ButtonKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda

// Lazy list items of the yt-dlp settings; classId selects which preference group is drawn.
class YtdlSettingsScreenLambda13(val vm: xyz.jalvator.rex.preferences.YtdlPreferences, val list: Long, val classId: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * p1 is the composer and p2 the change flags, while p0 is unused. Every branch skips its group
     * when shouldExecute reports nothing to redo.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        val context = p1 as GapComposer
        val pendingServer = p2 as Int
        when (classId) {
            0 -> {
                if (context.shouldExecute(pendingServer and 0x11 != 16, pendingServer and 1)) {
                    // The value is collected inside the branch, so this item recomposes when
                    // preferNightly emits a new value.
                    val state = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.preferNightly, context)
                    // Each rememberComposableLambda call uses a fixed key per branch, so the row
                    // lambda keeps its identity across recompositions while its captured values
                    // are updated.
                    xyz.jalvator.rex.presentation.components.SliderItemKt.GroupedListColumn(null, rememberComposableLambda(-1416241961, `ButtonKt$$ExternalSyntheticLambda2`(this.list, this.vm, state, 10), context), context, 48)
                } else {
                    context.skipToGroupEnd()
                }
            }

            1 -> {
                if (context.shouldExecute(pendingServer and 0x11 != 16, pendingServer and 1)) {
                    // Two separate states are collected here, so a change to either quality or geo
                    // bypass recomposes the group.
                    val state2 = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.qualityPreference, context)
                    val state3 = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.geoBypass, context)
                    xyz.jalvator.rex.presentation.components.SliderItemKt.GroupedListColumn(null, rememberComposableLambda(671333977, xyz.jalvator.rex.ui.preferences.YtdlSettingsScreenLambda25(this.list, this.vm, state2, state3, 0), context), context, 48)
                } else {
                    context.skipToGroupEnd()
                }
            }

            2 -> {
                if (context.shouldExecute(pendingServer and 0x11 != 16, pendingServer and 1)) {
                    val autoDetectWebPages = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.autoDetectWebPages, context)
                    val customDomains = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.customDomains, context)
                    xyz.jalvator.rex.presentation.components.SliderItemKt.GroupedListColumn(null, rememberComposableLambda(-1536057381, xyz.jalvator.rex.ui.preferences.YtdlSettingsScreenLambda25(this.list, this.vm, autoDetectWebPages, customDomains, 1), context), context, 48)
                } else {
                    context.skipToGroupEnd()
                }
            }

            else -> {
                if (context.shouldExecute(pendingServer and 0x11 != 16, pendingServer and 1)) {
                    val state4 = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.customFormat, context)
                    val state5 = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.customUserAgent, context)
                    val state6 = xyz.jalvator.rex.utils.media.MediaFormatter.collectAsState(this.vm.proxy, context)
                    // The row lambda gets proxy before user agent, unlike the collection order,
                    // and this argument order is what it receives.
                    xyz.jalvator.rex.presentation.components.SliderItemKt.GroupedListColumn(null, rememberComposableLambda(551518557, `ScrimKt$$ExternalSyntheticLambda2`(this.list, this.vm, state4, state6, state5, 9), context), context, 48)
                } else {
                    context.skipToGroupEnd()
                }
            }
        }
    }
}
