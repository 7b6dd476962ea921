/*
 * Renders one section of the player preferences screen as a lazy list item, picked by variant: 0
 * is seeking and on-screen display, 1 is gestures and speed, 2 is media buttons and panels, and
 * any other value is system bars and motion. Each section reads its preferences through
 * _Bitmaps.collectAsState. It passes those values and the preferences object to a content lambda
 * and hands that lambda to SliderItemKt.GroupedListColumn. When the composer reports no change,
 * the section's group is skipped and no preference is read.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import coil.util._Bitmaps
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialogLambda4
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda4
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda8

// Each variant renders one grouped section of the player preferences.
class PlayerPreferencesScreenLambda9(
    val preferences: PlayerPreferences,
    val variant: Int
) : Function3<LazyItemScopeImpl, GapComposer, Int, Unit> {

    /**
     * changed holds the caller's change bits, and only bits 0x11 are tested; scope is never used.
     */
    override fun invoke(scope: LazyItemScopeImpl, composer: GapComposer, changed: Int) {
        // variant is fixed at construction, so one instance always renders the same section; every
        // value other than 0, 1 and 2 reaches the last branch.
        when (variant) {
            0 -> {
                // The first argument is false only when bits 0x11 of changed are exactly 16. For
                // example, 16 gives false, while 0 or 17 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The eight values are handed to RenameDialogLambda4 by position, so their
                    // order here must match that constructor's parameter order.
                    val showDoubleTapOvals = _Bitmaps.collectAsState(preferences.showDoubleTapOvals, composer)
                    val showCircularDoubleTapSeek = _Bitmaps.collectAsState(preferences.showCircularDoubleTapSeek, composer)
                    val showSeekTimeWhileSeeking = _Bitmaps.collectAsState(preferences.showSeekTimeWhileSeeking, composer)
                    val usePreciseSeeking = _Bitmaps.collectAsState(preferences.usePreciseSeeking, composer)
                    val showSeekBarWhenSeeking = _Bitmaps.collectAsState(preferences.showSeekBarWhenSeeking, composer)
                    val whiteSeekBar = _Bitmaps.collectAsState(preferences.whiteSeekBar, composer)
                    val hideOsdText = _Bitmaps.collectAsState(preferences.hideOsdText, composer)
                    val customSkipDuration = _Bitmaps.collectAsState(preferences.customSkipDuration, composer)
                    // rememberComposableLambda keeps one content lambda per key across
                    // recompositions; each of the four branches uses a distinct key.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -485999104,
                            RenameDialogLambda4(
                                preferences, showDoubleTapOvals, showCircularDoubleTapSeek, showSeekTimeWhileSeeking,
                                usePreciseSeeking, showSeekBarWhenSeeking, whiteSeekBar, hideOsdText, customSkipDuration
                            ),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    // Skipping leaves the previously emitted section in place without reading any
                    // preference.
                    composer.skipToGroupEnd()
                }
            }
            // This is the gesture and speed section, with thirteen values, the largest group,
            // passed in this order to PlayerPreferencesScreenLambda15.
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val brightnessGesture = _Bitmaps.collectAsState(preferences.brightnessGesture, composer)
                    val volumeGesture = _Bitmaps.collectAsState(preferences.volumeGesture, composer)
                    val pinchToZoomGesture = _Bitmaps.collectAsState(preferences.pinchToZoomGesture, composer)
                    val panAndZoomEnabled = _Bitmaps.collectAsState(preferences.panAndZoomEnabled, composer)
                    val horizontalSwipeToSeek = _Bitmaps.collectAsState(preferences.horizontalSwipeToSeek, composer)
                    val swipeToSubtitleSeek = _Bitmaps.collectAsState(preferences.swipeToSubtitleSeek, composer)
                    val moveSubtitleByDragging = _Bitmaps.collectAsState(preferences.moveSubtitleByDragging, composer)
                    val pinchToResizeSubtitle = _Bitmaps.collectAsState(preferences.pinchToResizeSubtitle, composer)
                    val horizontalSwipeSensitivity = _Bitmaps.collectAsState(preferences.horizontalSwipeSensitivity, composer)
                    val holdForMultipleSpeed = _Bitmaps.collectAsState(preferences.holdForMultipleSpeed, composer)
                    val rememberLongPressSpeed = _Bitmaps.collectAsState(preferences.rememberLongPressSpeed, composer)
                    val showDynamicSpeedOverlay = _Bitmaps.collectAsState(preferences.showDynamicSpeedOverlay, composer)
                    val showSpeedIndicatorOverlay = _Bitmaps.collectAsState(preferences.showSpeedIndicatorOverlay, composer)
                    // This is the only branch whose content class comes from this package; the
                    // other three branches use classes from the ui.browser packages.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1804131266,
                            PlayerPreferencesScreenLambda15(
                                preferences, brightnessGesture, volumeGesture, pinchToZoomGesture, panAndZoomEnabled,
                                horizontalSwipeToSeek, swipeToSubtitleSeek, moveSubtitleByDragging, pinchToResizeSubtitle,
                                horizontalSwipeSensitivity, holdForMultipleSpeed, rememberLongPressSpeed,
                                showDynamicSpeedOverlay, showSpeedIndicatorOverlay
                            ),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Four values plus a constant 16 go to YouScreenLambda4, a class from the browser.you
            // package.
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val disableMediaButtons = _Bitmaps.collectAsState(preferences.disableMediaButtons, composer)
                    val allowGesturesInPanels = _Bitmaps.collectAsState(preferences.allowGesturesInPanels, composer)
                    val swapVolumeAndBrightness = _Bitmaps.collectAsState(preferences.swapVolumeAndBrightness, composer)
                    val showLoadingCircle = _Bitmaps.collectAsState(preferences.showLoadingCircle, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1172703868,
                            YouScreenLambda4(
                                preferences, disableMediaButtons, allowGesturesInPanels, swapVolumeAndBrightness,
                                showLoadingCircle, 16
                            ),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch is reached for variant 3 and also for any out-of-range value such as
                // 7 or -1; the three values plus a constant 26 go to YouScreenLambda8.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val showSystemStatusBar = _Bitmaps.collectAsState(preferences.showSystemStatusBar, composer)
                    val showSystemNavigationBar = _Bitmaps.collectAsState(preferences.showSystemNavigationBar, composer)
                    val reduceMotion = _Bitmaps.collectAsState(preferences.reduceMotion, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            532505325,
                            YouScreenLambda8(preferences, showSystemStatusBar, showSystemNavigationBar, reduceMotion, 26),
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
