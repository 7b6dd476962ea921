/*
 * Stores the arguments for one of two composables and re-runs it when called with a composer.
 * classId 0 calls MoreActionsSheet, and any other value calls SeriesDetailsSection. The two
 * secondary constructors fix the classId and put their typed arguments into the shared Any? slots.
 * invoke casts those slots back, so the slot each constructor fills must match the cast in its
 * branch. The incoming flags argument is ignored; changed flags come from fixed constants.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails
import xyz.jalvator.rex.ui.player.controls.components.sheets.SeriesDetailsSection

// Composable Lambda Helper Classes

// classId selects which composable this lambda restarts
class ShortsScreenLambda33(
    private val classId: Int,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val isExpanded: Boolean,
    @JvmField val primary: Any?,
    @JvmField val isLoading: Boolean,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val onAction: Any?,
) : Function2<Any, Int, Any> {
    /**
     * Builds the classId 0 form, in which primary, secondary, tertiary, quaternary and onAction
     * all hold no-argument actions.
     */
    constructor(
        onDismiss: () -> Unit,
        isExpanded: Boolean,
        primary: () -> Unit,
        isLoading: Boolean,
        onSelect: (Any?) -> Unit,
        secondary: () -> Unit,
        tertiary: () -> Unit,
        quaternary: () -> Unit,
        onAction: () -> Unit,
    ) : this(
        0,
        onDismiss,
        isExpanded,
        primary,
        isLoading,
        onSelect,
        secondary,
        tertiary,
        quaternary,
        onAction,
    )

    /**
     * Builds the classId 1 form; details goes to primary, season to secondary, list to tertiary
     * and episode to quaternary, and onAction takes one argument here.
     */
    constructor(
        details: WyzieTvShowDetails,
        isExpanded: Boolean,
        season: WyzieSeason,
        onSelect: (Any?) -> Unit,
        isLoading: Boolean,
        list: ImmutableList<*>,
        episode: WyzieEpisode,
        onAction: (Any?) -> Unit,
        onDismiss: () -> Unit,
    ) : this(
        1,
        onDismiss,
        isExpanded,
        details,
        isLoading,
        onSelect,
        season,
        list,
        episode,
        onAction,
    )

    override fun invoke(
        gapComposer: Any,
        flags: Int,
    ): Any {
        val composer = gapComposer as GapComposer
        // Every classId other than 0 takes the series branch, so its casts fail with
        // ClassCastException unless the slots hold those types.
        when (classId) {
            0 -> {
                val primaryAction = primary as () -> Unit
                val secondaryAction = secondary as () -> Unit
                val tertiaryAction = tertiary as () -> Unit
                val quaternaryAction = quaternary as () -> Unit
                val finalAction = onAction as () -> Unit
                // The changed flags come from a fixed constant rather than from the flags
                // parameter.
                val changedFlags =
                    Updater.updateChangedFlags(113246215)
                MoreActionsSheet(onDismiss, isExpanded, primaryAction, isLoading, onSelect, secondaryAction, tertiaryAction, quaternaryAction, finalAction, composer, changedFlags)
                // Unit is returned so the call fits Function2's Any result.
                return Unit
            }

            else -> {
                val details = primary as WyzieTvShowDetails
                val season = secondary as WyzieSeason
                val list = tertiary as ImmutableList<*>
                val episode = quaternary as WyzieEpisode
                // Here onAction is cast to a one-argument function, while branch 0 casts it to a
                // no-argument one.
                val onAction2 = onAction as (Any?) -> Unit
                val changedFlags2 = Updater.updateChangedFlags(9)
                SeriesDetailsSection(details, isExpanded, season, onSelect, isLoading, list, episode, onAction2, onDismiss, composer, changedFlags2)
                return Unit
            }
        }
    }
}
