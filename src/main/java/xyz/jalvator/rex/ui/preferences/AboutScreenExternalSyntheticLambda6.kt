/*
 * Packs one of several small composable UI pieces into a single function object. The primary
 * constructor stores a variant id, one Long and three untyped slots, and the secondary
 * constructors map their typed arguments onto those slots. When Compose calls invoke, the stored
 * content lambda switches on the id, casts the slots back to their types and draws that variant:
 * preference cards, a loading indicator, a decorated box or the update-details column. The Long is
 * read as packed color bits in every variant except the last, where it is a file size.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.internal.Decoration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.RoundedPolygon
import androidx.navigation3.runtime.NavBackStack
import xyz.jalvator.rex.feature.webshare.WebShareSheetKtExternalSyntheticLambda7
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.you.YouScreenExternalSyntheticLambda19
import xyz.jalvator.rex.ui.motion.RexPressExternalSyntheticLambda0
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.update.InfoRow
import xyz.jalvator.rex.utils.update.Release
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * The slots are untyped, so each id must be paired with arguments of exactly the types its branch
 * casts to; a mismatch throws ClassCastException when the content is composed, not when the object
 * is constructed.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
class AboutScreenExternalSyntheticLambda6(
    val classId: Int,
    val longValue: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Composer, Int) -> Unit {

    /**
     * Builds the update-details variant: id 8 matches no numbered branch, so it lands in the else
     * branch, and the file size travels in longValue.
     */
    constructor(
        currentVersion: String,
        release: Release,
        formattedDate: String,
        fileSize: Long
    ) : this(8, fileSize, currentVersion, release, formattedDate)

    /**
     * The caller chooses the id; owner goes to first, state to second and context to third, which
     * is the slot order that branches 3, 5 and 6 read.
     */
    constructor(
        color: Long,
        owner: Any?,
        context: Context,
        state: MutableState<*>,
        classId: Int
    ) : this(classId, color, owner, state, context)

    /**
     * Fixed to id 2, with the text style first, the animation state second and the content third,
     * matching the casts in branch 2.
     */
    constructor(
        state: Transition<*>.TransitionAnimationState<*, *>,
        color: Long,
        style: TextStyle,
        content: @Composable () -> Unit
    ) : this(2, color, style, state, content)

    /**
     * Fixed to id 1, with progress, modifier and polygons filling first, second and third in the
     * order branch 1 casts them.
     */
    constructor(
        progress: () -> Float,
        modifier: Modifier,
        color: Long,
        polygons: List<RoundedPolygon>,
        changed: Int
    ) : this(1, color, progress, modifier, polygons)

    /**
     * Kept as a composable lambda so that invoke can hand the Composer to it; because it captures
     * this instance, classId and the slots are read at composition time.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (this.classId) {
            // Two cards form one group, FIRST then LAST, both tinted with the same color; the
            // model is shared, while each card gets its own state.
            0 -> {
                val model = this.first as UpdateViewModel
                val state = this.second as State<*>
                val mutableState = this.third as MutableState<*>

                GroupedPreferenceCard(
                    GroupPosition.FIRST, Modifier, null, Color(longValue.toULong()), 0f,
                    YouScreenExternalSyntheticLambda19(21, model, state)
                )
                GroupedPreferenceCard(
                    GroupPosition.LAST, Modifier, null, Color(longValue.toULong()), 0f,
                    YouScreenExternalSyntheticLambda19(22, model, mutableState)
                )
            }
            // The progress provider and polygon list pass straight through, and only the color is
            // rebuilt from the stored bits.
            1 -> {
                val progress = this.first as () -> Float
                val modifier = this.second as Modifier
                val polygons = this.third as List<RoundedPolygon>
                LoadingIndicator(progress, modifier, Color(longValue.toULong()), polygons)
            }
            // The casts read second as the state and first as the style, the reverse of the
            // parameter order in the matching constructor.
            2 -> {
                val state = this.second as State<*>
                val style = this.first as TextStyle
                val decorationContent = this.third as @Composable () -> Unit

                // Keying remember on the state keeps one layer block per state object, so
                // recompositions reuse it and a different state object yields a new block.
                val layerBlock = remember(state) { RexPressExternalSyntheticLambda0(state, 2) }
                // The graphics layer applies the block to the whole box, so the decoration inside
                // is drawn through it.
                Box(
                    modifier = Modifier.graphicsLayer(layerBlock),
                    contentAlignment = Alignment.TopStart
                ) {
                    Decoration(Color(longValue.toULong()), style, decorationContent)
                }
            }
            // A single card in the ONLY position with one string resource argument; its body
            // captures the preferences, context and state.
            3 -> {
                val preferences = this.first as AdvancedPreferences
                val context = this.third as Context
                val state = this.second as State<*>

                GroupedPreferenceCard(
                    GroupPosition.ONLY, Modifier, R.string.pref_advanced_enable_media_info_title,
                    Color(longValue.toULong()), 0f,
                    YtdlSettingsScreenExternalSyntheticLambda28(preferences, context, state, 3)
                )
            }
            // The export card passes a list of two string resources where other cards pass one;
            // its body pairs the export launcher with the settings manager, while the import card
            // receives only its own launcher.
            4 -> {
                val exportLauncher = this.first as ManagedActivityResultLauncher<*, *>
                val manager = this.second as SettingsManager
                val importLauncher = this.third as ManagedActivityResultLauncher<*, *>

                GroupedPreferenceCard(
                    GroupPosition.FIRST, Modifier,
                    listOf(R.string.pref_advanced, R.string.pref_export_settings_title),
                    Color(longValue.toULong()), 0f,
                    YouScreenExternalSyntheticLambda19(24, exportLauncher, manager)
                )
                GroupedPreferenceCard(
                    GroupPosition.LAST, Modifier, R.string.pref_import_settings_title,
                    Color(longValue.toULong()), 0f,
                    WebShareSheetKtExternalSyntheticLambda7(importLauncher, 1)
                )
            }
            // Same single-card shape as branch 3, differing only in the string resource and the
            // variant number handed to the card body.
            5 -> {
                val preferences = this.first as AppearancePreferences
                val context = this.third as Context
                val state = this.second as State<*>

                GroupedPreferenceCard(
                    GroupPosition.ONLY, Modifier, R.string.pref_appearance_motion_preset_title,
                    Color(longValue.toULong()), 0f,
                    YtdlSettingsScreenExternalSyntheticLambda28(preferences, context, state, 8)
                )
            }
            // Here the first slot holds a navigation back stack instead of a preferences object,
            // and the card body receives it together with the context and state.
            6 -> {
                val backStack = this.first as NavBackStack<*>
                val context = this.third as Context
                val state = this.second as State<*>

                GroupedPreferenceCard(
                    GroupPosition.ONLY, Modifier, R.string.pref_custom_lua_title,
                    Color(longValue.toULong()), 0f,
                    YtdlSettingsScreenExternalSyntheticLambda28(backStack, context, state, 17)
                )
            }
            // The status bar and navigation bar cards share one preferences object but read
            // separate states, and they are stacked as a FIRST/LAST pair.
            7 -> {
                val preferences = this.first as PlayerPreferences
                val statusBarState = this.second as State<*>
                val navigationBarState = this.third as State<*>

                GroupedPreferenceCard(
                    GroupPosition.FIRST, Modifier, R.string.pref_player_display_show_status_bar,
                    Color(longValue.toULong()), 0f,
                    PlayerPreferencesScreenExternalSyntheticLambda13(preferences, statusBarState, 0)
                )
                GroupedPreferenceCard(
                    GroupPosition.LAST, Modifier,
                    listOf(R.string.pref_player_display_show_navigation_bar, R.string.pref_show_navigation_bar_title),
                    Color(longValue.toULong()), 0f,
                    PlayerPreferencesScreenExternalSyntheticLambda13(preferences, navigationBarState, 27)
                )
            }
            else -> {
                // Update details: versions, date, size and release notes
                val currentVersion = this.first as String
                val release = this.second as Release
                val formattedDate = this.third as String

                // In this variant longValue is a size, not color bits, so it is never passed to
                // Color here.
                val fileSize = this.longValue
                val modifier = Modifier
                // Vertical scrolling keeps long release notes reachable inside a bounded
                // container.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    InfoRow(stringResource(R.string.update_current_version), currentVersion)
                    // Strips one leading v from the tag, so v1.4.0 shows as 1.4.0, and a tag
                    // without a leading v is shown unchanged.
                    InfoRow(stringResource(R.string.update_latest_version), release.tagName.removePrefix("v"))
                    InfoRow(stringResource(R.string.update_release_date), formattedDate)

                    // Sizes of zero or below show as -- and never reach the formatter; for
                    // example, a size of 0 displays as --.
                    InfoRow(
                        stringResource(R.string.update_size),
                        if (fileSize > 0L) MediaFormatter.formatFileSize(fileSize) else "--"
                    )
                    // 16dp separates the info rows from the notes heading, and 8dp separates the
                    // heading from the notes body.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.update_release_notes),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The release body is rendered as markdown across the full width, below the
                    // notes heading.
                    MarkdownText(
                        markdown = release.body,
                        modifier = modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    /**
     * Passes the composer and change flags through unchanged, so the content takes part in
     * composition exactly as it would if it were called directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda compiles to a (Composer, Int) -> Unit function
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
