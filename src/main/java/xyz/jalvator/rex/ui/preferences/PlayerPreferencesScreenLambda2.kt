/*
 * Renders one of four sections of the player preferences screen, chosen by classId at construction
 * and dispatched in invoke. Compose calls invoke with a padding value or a lazy item scope, the
 * active GapComposer and a changed-flags integer. Each branch asks composer.shouldExecute whether
 * to emit content, and otherwise calls skipToGroupEnd. Branch 0 reads LocalNavigationBarHeight and
 * wraps PreferencesScreenLambda5 in Icons.ProvidePreferenceLocals. The other branches turn
 * PlayerPreferences entries into State objects with _Bitmaps.collectAsState and pass them, with
 * preferences and context, to a remembered lambda drawn inside GroupedListColumn.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.Dp
import coil.util._Bitmaps
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda12

/**
 * Holds the preferences and Context that every branch forwards to its child lambda; classId is
 * fixed, so one instance always renders the same section.
 */
class PlayerPreferencesScreenLambda2(
    val preferences: PlayerPreferences,
    val context: Context,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts throw ClassCastException if the caller puts anything other than a
        // GapComposer and an Int in these positions.
        val composer = p2 as GapComposer
        var changed = p3 as Int
        // classId selects which composable section this instance renders
        when (this.classId) {
            0 -> {
                // Only branch 0 casts p1 to PaddingValues; the other branches expect a
                // LazyItemScopeImpl, so a mismatched classId fails here.
                val paddingValues = p1 as PaddingValues
                // If the two low flag bits for paddingValues are both zero, the caller has not
                // said whether it changed, so the composer is asked. It ORs in 4 when the value
                // changed and 2 when it did not, e.g. changed=0 with new padding becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // skip recomposition when the parameters are unchanged
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The Dp is unwrapped to its raw Float before it is passed into
                    // PreferencesScreenLambda5 together with the padding.
                    val navigationBarHeight = (composer.consume(LocalNavigationBarHeight) as Dp).value
                    Icons.ProvidePreferenceLocals(null, null, rememberComposableLambda(1188996630, PreferencesScreenLambda5(navigationBarHeight, 3, paddingValues, this.preferences, this.context), composer), composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                // Unlike branch 0 there is no composer.changed check, so the first argument
                // depends only on the flags from the caller: it is false when changed and 0x11
                // equals 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The State objects themselves, not their current values, are handed down, so
                    // the values are read inside PlayerPreferencesScreenLambda14.
                    val bottomControlsBelowSeekbar = _Bitmaps.collectAsState(this.preferences.bottomControlsBelowSeekbar, composer)
                    val playbackControlsPosition = _Bitmaps.collectAsState(this.preferences.playbackControlsPosition, composer)
                    // PlayerPreferencesScreenLambda14 gets playbackControlsPosition before
                    // bottomControlsBelowSeekbar and the argument 1; branch 3 uses the same class
                    // with 0 and its own two states.
                    GroupedListColumn(null, rememberComposableLambda(-1176659160, PlayerPreferencesScreenLambda14(this.preferences, this.context, playbackControlsPosition, bottomControlsBelowSeekbar, 1), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val lazyItemScope3 = p1 as LazyItemScopeImpl
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Eleven preference states are gathered here and passed by position to
                    // VideoListScreenLambda12, so their order must follow that constructor.
                    val orientation = _Bitmaps.collectAsState(this.preferences.orientation, composer)
                    val defaultVideoAspect2 = _Bitmaps.collectAsState(this.preferences.defaultVideoAspect, composer)
                    val rememberVideoAspect2 = _Bitmaps.collectAsState(this.preferences.rememberVideoAspect, composer)
                    val resumePlaybackMode2 = _Bitmaps.collectAsState(this.preferences.resumePlaybackMode, composer)
                    val autoResumeOnAsk2 = _Bitmaps.collectAsState(this.preferences.autoResumeOnAsk, composer)
                    val closeAfterReachingEndOfVideo2 = _Bitmaps.collectAsState(this.preferences.closeAfterReachingEndOfVideo, composer)
                    val autoplayOnOpen2 = _Bitmaps.collectAsState(this.preferences.autoplayOnOpen, composer)
                    val playlistMode2 = _Bitmaps.collectAsState(this.preferences.playlistMode, composer)
                    val rememberBrightness2 = _Bitmaps.collectAsState(this.preferences.rememberBrightness, composer)
                    val autoPiPOnNavigation2 = _Bitmaps.collectAsState(this.preferences.autoPiPOnNavigation, composer)
                    val keepScreenOnWhenPaused2 = _Bitmaps.collectAsState(this.preferences.keepScreenOnWhenPaused, composer)
                    GroupedListColumn(null, rememberComposableLambda(-2144702076, VideoListScreenLambda12(this.preferences, this.context, orientation, defaultVideoAspect2, rememberVideoAspect2, resumePlaybackMode2, autoResumeOnAsk2, closeAfterReachingEndOfVideo2, autoplayOnOpen2, playlistMode2, rememberBrightness2, autoPiPOnNavigation2, keepScreenOnWhenPaused2), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any classId other than 0, 1 or 2 lands here, including negative values.
                val lazyItemScope4 = p1 as LazyItemScopeImpl
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val backgroundPlayback = _Bitmaps.collectAsState(this.preferences.backgroundPlayback, composer)
                    val playInMiniPlayerDirectly = _Bitmaps.collectAsState(this.preferences.playInMiniPlayerDirectly, composer)
                    // backgroundPlayback goes first and playInMiniPlayerDirectly second, with the
                    // argument 0, into PlayerPreferencesScreenLambda14.
                    GroupedListColumn(null, rememberComposableLambda(832133058, PlayerPreferencesScreenLambda14(this.preferences, this.context, backgroundPlayback, playInMiniPlayerDirectly, 0), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
