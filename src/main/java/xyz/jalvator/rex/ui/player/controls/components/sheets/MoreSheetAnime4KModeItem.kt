/*
 * Renders one Anime4K mode as a FilterChip in a lazy list and is invoked once per item index. The
 * index picks the mode from items. The chip is selected when the mode state's string equals the
 * mode's name, and it is disabled whenever isHighRes is true. Its click handler is built from the
 * preferences, scope, manager and callback, and it is cached in the composition until one of those
 * changes. The chip label is a MoreSheetAnime4KControlsLambda with classId 0.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.ChipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt

import kotlin.enums.EnumEntries

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.ui.preferences.FoldersPreferencesScreenLambda

class MoreSheetAnime4KModeItem(@JvmField val items: EnumEntries<Anime4KManager.Mode>, @JvmField val isHighRes: Boolean, @JvmField val decoderPreferences: DecoderPreferences, @JvmField val scope: CoroutineScope, @JvmField val anime4kManager: Anime4KManager, @JvmField val onAnime4KChanged: () -> Unit, @JvmField val anime4kModeState: State<out String?>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScopeImpl
        val index = (p2 as Number).toInt()
        val composer = p3 as GapComposer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller left a parameter's change flags unset, the composer is asked whether the
        // value differs, and the answer is recorded in dirty. This gives the skip check below a
        // definite result for both the item scope and the index.
        if ((changed and 0b0110) == 0) dirty = dirty or if (composer.changed(itemScope)) 0b0100 else 0b0010
        if ((changed and 0b00110000) == 0) dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // index must lie within items; an out-of-range index throws here.
            val mode = items[index]

            composer.startReplaceGroup(1515359233)
            // The match is by name, so a null state or an unknown string leaves every chip
            // unselected.
            val isSelected = anime4kModeState.value == mode.name
            val isEnabled = !isHighRes // Disable standard modes for high-res content

            val invalid = composer.changedInstance(decoderPreferences) or composer.changed(mode.ordinal) or
                composer.changedInstance(scope) or composer.changedInstance(anime4kManager) or
                composer.changed(onAnime4KChanged)
            var onClick = composer.rememberedValue()
            // Empty means nothing has been remembered yet, as on first composition. Any changed
            // capture also rebuilds the handler, so a click never acts on stale preferences or a
            // stale callback.
            if (invalid || onClick === Composer.Companion.Empty) {
                val newOnClick = FoldersPreferencesScreenLambda(decoderPreferences, mode, scope, anime4kManager, onAnime4KChanged, 2)
                composer.updateRememberedValue(newOnClick)
                onClick = newOnClick
            }

            ChipKt.FilterChip(
                isSelected,
                onClick as Function0<*>,
                Expect_jvmKt.rememberComposableLambda(-765714997, MoreSheetAnime4KControlsLambda(0, mode), composer),
                null,
                isEnabled,
                null, null, null, null, null, null, null,
                composer, 196992, 0, 16328
            )
            // Closes the replace group opened above; the two calls must stay paired to keep the
            // composition's group structure balanced.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
