/*
 * Builds the appearance section as a vertical run of eight grouped preference cards, each given a
 * title string and a content lambda that is remembered under a fixed key in the composer. The
 * first card is positioned FIRST, the last LAST and the six between them MIDDLE, so the position
 * sequence depends on call order and must be updated if a card is added, removed or moved. The
 * appearance-backed switches come from AppearancePreferencesItem chosen by an index, the
 * browser-backed rows from PreferenceLambda, and the no-media row from IncludeNoMediaLambda. The
 * constructor captures every state and dependency, so invoke can run again on each recomposition
 * without re-reading anything.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.sheets.PreferenceLambda
import xyz.jalvator.rex.ui.browser.you.IncludeNoMediaLambda

/**
 * Composable content of the appearance preference group: one grouped card per setting.
 */
class AppearancePreferencesContent(
    private val appearancePreferences: AppearancePreferences,
    private val unlimitedNameLinesState: MutableState<Boolean>,
    private val unplayedOldVideoState: MutableState<Boolean>,
    private val unplayedDaysState: MutableState<Int>,
    private val browserPreferences: BrowserPreferences,
    private val autoScrollState: MutableState<Boolean>,
    private val watchedThresholdState: MutableState<Int>,
    private val showAudioFilesState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val hybridMediaIndexRepository: HybridMediaIndexRepository,
    private val mediaIndexState: MutableState<Boolean>,
    private val activityResultLauncher: ManagedActivityResultLauncher<*, *>,
    private val foldersPreferences: FoldersPreferences,
    private val includeNoMediaState: State<Boolean>,
    private val treeViewPathState: MutableState<Boolean>,
) : Function2<GapComposer?, Int?, Unit> {

    /**
     * Both arguments are cast to non-null types first, so a null composer or changed value throws
     * before any card is emitted.
     */
    override fun invoke(unused: GapComposer?, unused2: Int?) {
        val composer = unused as GapComposer
        val changed = unused2 as Int
        // The whole section is skipped when shouldExecute returns false; its first argument is
        // false only when the low two bits of changed are 2 (for example changed = 6 gives 6 and 3
        // = 2), and the second passes bit 0 of changed.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }

        // Case 0 of AppearancePreferencesItem renders this card, reading unlimitedNameLinesState
        // as its Boolean.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.FIRST,
            null,
            R.string.pref_appearance_unlimited_name_lines_title,
            0.0f,
            rememberComposableLambda(-1285865923, AppearancePreferencesItem(appearancePreferences, unlimitedNameLinesState, 0), composer),
            composer,
            196614,
            26
        )

        // Case 1 reads unplayedOldVideoState, the same state the next card also receives.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_appearance_show_unplayed_old_video_label_title,
            0.0f,
            rememberComposableLambda(-1873892684, AppearancePreferencesItem(appearancePreferences, unplayedOldVideoState, 1), composer),
            composer,
            196614,
            26
        )

        // This card is given both the days state and unplayedOldVideoState, and both are handed on
        // to UnplayedDaysLambda.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_appearance_unplayed_old_video_days_title,
            0.0f,
            rememberComposableLambda(1772891509, UnplayedDaysLambda(appearancePreferences, unplayedDaysState, unplayedOldVideoState, 0), composer),
            composer,
            196614,
            26
        )

        // From here on the rows are backed by browserPreferences, and PreferenceLambda's last
        // argument picks its case (2 to 5 across this file).
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_appearance_auto_scroll_title,
            0.0f,
            rememberComposableLambda(1124708406, PreferenceLambda(browserPreferences, autoScrollState, 2), composer),
            composer,
            196614,
            26
        )

        // watchedThresholdState holds an Int, unlike the Boolean states around it, yet it goes
        // through the same PreferenceLambda with index 3.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_appearance_watched_threshold_title,
            0.0f,
            rememberComposableLambda(476525303, PreferenceLambda(browserPreferences, watchedThresholdState, 3), composer),
            composer,
            196614,
            26
        )

        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_show_audio_files_title,
            0.0f,
            rememberComposableLambda(-171657800, PreferenceLambda(browserPreferences, showAudioFilesState, 4), composer),
            composer,
            196614,
            26
        )

        // This is the only card that takes the coroutine scope, the repository, the activity
        // result launcher and the folder preferences, along with the read-only
        // includeNoMediaState.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.MIDDLE,
            null,
            R.string.pref_include_no_media_content_title,
            0.0f,
            rememberComposableLambda(-819840903, IncludeNoMediaLambda(
                browserPreferences,
                scope,
                hybridMediaIndexRepository,
                mediaIndexState,
                activityResultLauncher,
                foldersPreferences,
                includeNoMediaState
            ), composer),
            composer,
            196614,
            26
        )

        // The closing card uses GroupPosition.LAST, so any card added after it needs this position
        // moved to the new final card.
        CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.LAST,
            null,
            R.string.pref_show_tree_view_path_title,
            0.0f,
            rememberComposableLambda(-1468024006, PreferenceLambda(browserPreferences, treeViewPathState, 5), composer),
            composer,
            196614,
            26
        )
    }
}
