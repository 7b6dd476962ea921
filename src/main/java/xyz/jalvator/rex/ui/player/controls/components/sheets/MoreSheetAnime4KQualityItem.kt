/*
 * Renders one Anime4K quality level as a FilterChip in a lazy list, in the same way as the mode
 * item but reading two states. The index picks the quality from items. The chip is selected when
 * the quality state's string equals the quality's name, and it is enabled only when the mode state
 * is not "OFF" and isHighRes is false. Its click handler is built from the preferences, scope,
 * manager and callback, and it stays cached in the composition until one of them changes. The
 * label is a MoreSheetAnime4KControlsLambda with classId 2, which lands in that class's quality
 * branch.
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

class MoreSheetAnime4KQualityItem(@JvmField val items: EnumEntries<Anime4KManager.Quality>, @JvmField val isHighRes: Boolean, @JvmField val decoderPreferences: DecoderPreferences, @JvmField val scope: CoroutineScope, @JvmField val anime4kManager: Anime4KManager, @JvmField val onAnime4KChanged: () -> Unit, @JvmField val anime4kQualityState: State<out String?>, @JvmField val anime4kModeState: State<out String?>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScopeImpl
        val index = (p2 as Number).toInt()
        val composer = p3 as GapComposer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // As for modes, unset change flags for the item scope and the index are resolved by asking
        // the composer, which lets unchanged items skip recomposition.
        if ((changed and 0b0110) == 0) dirty = dirty or if (composer.changed(itemScope)) 0b0100 else 0b0010
        if ((changed and 0b00110000) == 0) dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val quality = items[index]

            composer.startReplaceGroup(1069517445)
            // Selection reads only the quality state. For example, with the mode state at "OFF", a
            // chip can still show as selected while being disabled.
            val isSelected = anime4kQualityState.value == quality.name
            // Quality only applies while a mode is active and the content is not high-res
            val isEnabled = anime4kModeState.value != "OFF" && !isHighRes

            val invalid = composer.changedInstance(decoderPreferences) or composer.changed(quality.ordinal) or
                composer.changedInstance(scope) or composer.changedInstance(anime4kManager) or
                composer.changed(onAnime4KChanged)
            var onClick = composer.rememberedValue()
            // The handler is rebuilt on first composition or when a capture changes.
            // quality.ordinal stands in for the quality itself in that check.
            if (invalid || onClick === Composer.Companion.Empty) {
                val newOnClick = FoldersPreferencesScreenLambda(decoderPreferences, quality, scope, anime4kManager, onAnime4KChanged, 3)
                composer.updateRememberedValue(newOnClick)
                onClick = newOnClick
            }

            ChipKt.FilterChip(
                isSelected,
                onClick as Function0<*>,
                Expect_jvmKt.rememberComposableLambda(1478652120, MoreSheetAnime4KControlsLambda(2, quality), composer),
                null,
                isEnabled,
                null, null, null, null, null, null, null,
                composer, 196992, 0, 16328
            )
            // Ends the replace group started before the states were read; the two calls must stay
            // balanced.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
