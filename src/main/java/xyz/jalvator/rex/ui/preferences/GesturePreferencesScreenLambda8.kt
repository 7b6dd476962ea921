/*
 * Draws the gesture section of the settings screen as one column of seventeen grouped cards,
 * emitted in a fixed order. The constructor captures the gesture and player preference stores, the
 * Android context, a colour packed into a Long, and a set of state holders. invoke hands each card
 * only the subset its content lambda needs. Each content lambda is wrapped by
 * rememberComposableLambda under its own fixed key, so the composer can keep that lambda across
 * recompositions. The state holders are only passed on here and are never read, so every read and
 * write of a setting happens inside the nested lambdas.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color
import coil.size.Dimension
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialogLambda8

/**
 * lambda #8 of `GesturePreferencesScreen`
 */
class GesturePreferencesScreenLambda8(
    val containerColor: Long,
    val `$enabled`: Boolean,
    val `$items`: List<*>,
    val `$showDeleteScanDataDialog$delegate`: MutableState<*>,
    val `$preferences`: GesturePreferences,
    val `$title`: String,
    val `$selectedLocker$delegate`: MutableState<*>,
    val `$finalLeft$delegate`: MutableState<*>,
    val `$areaWidthItems`: List<*>,
    val `$doubleTapSeekAreaWidth$delegate`: MutableState<*>,
    val `$playerPreferences`: PlayerPreferences,
    val `$doubleTapSplashToggle$delegate`: MutableState<*>,
    val `$doubleTapSeekCircularToggle$delegate`: MutableState<*>,
    val `$doubleTapSeekShowTimeToggle$delegate`: MutableState<*>,
    val `$reverseDoubleTap$delegate`: MutableState<*>,
    val `$doubleTapChapterSkip$delegate`: MutableState<*>,
    val `$context`: Context,
    val `$doubleTapLeft$delegate`: MutableState<*>,
    val `$singleTapLeft$delegate`: State<*>,
    val `$doubleTapCenter$delegate`: MutableState<*>,
    val `$singleTapCenter$delegate`: State<*>,
    val `$doubleTapRight$delegate`: MutableState<*>,
    val `$preventSeekbarTap$delegate`: MutableState<*>,
    val `$relativeSeeking$delegate`: MutableState<*>,
    val `$enableReleaseToCancel$delegate`: MutableState<*>,
) : Function2<GapComposer, Int, Unit> {
    /**
     * Called by the enclosing composable with its composer and a change mask. shouldExecute gets
     * bit 0 of the mask and whether the low two bits differ from 2. For example, a mask of 2
     * yields (false, 0), and a mask of 3 yields (true, 1).
     */
    override fun invoke(
        `$composer`: GapComposer,
        `$changed`: Int,
    ) {
        // Skips recomposition of the cards when the composer reports nothing changed
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            // containerColor holds the raw bits of a Color. toULong reinterprets them unchanged,
            // and a negative Long keeps its bit pattern, so every card gets exactly the same
            // colour. The first card alone takes GroupPosition.FIRST. The remaining arguments,
            // null, 0.0f, 221190 and 2, are identical for every card. The titles are sometimes a
            // single string resource and sometimes a pair built with Dimension.listOf.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.FIRST,
                null,
                Dimension.listOf(
                    R.string.pref_gesture,
                    R.string.pref_player_double_tap_seek_duration,
                ),
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    361884127,
                    FolderPickerDialogLambda8(
                        `$enabled`, `$items`, `$showDeleteScanDataDialog$delegate`, `$preferences`, `$title`,
                        `$selectedLocker$delegate`, `$finalLeft$delegate`
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // The area-width card gets the gesture store, the list of width choices and the
            // matching state holder, under selector 12 of YtdlSettingsScreenLambda28. Reusing that
            // lambda with a different selector would change this card's content.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                Dimension.listOf(
                    R.string.pref_gesture_double_tap_seek_area_width_title,
                    R.string.pref_double_tap_seek_area_width_title,
                ),
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    1861398472,
                    YtdlSettingsScreenLambda28(
                        `$preferences`, `$areaWidthItems`, `$doubleTapSeekAreaWidth$delegate`, 12
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // This card and the next two share PlayerPreferencesScreenLambda13. They differ only
            // in the toggle state holder and the selector (14, 15 or 16). They are given
            // playerPreferences rather than the gesture store, so these three settings are stored
            // there.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.show_splash_ovals_on_double_tap_to_seek,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    118341031,
                    PlayerPreferencesScreenLambda13(
                        `$playerPreferences`, `$doubleTapSplashToggle$delegate`, 14
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_player_show_circular_double_tap_seek_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -1624716410,
                    PlayerPreferencesScreenLambda13(
                        `$playerPreferences`, `$doubleTapSeekCircularToggle$delegate`, 15
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.show_time_on_double_tap_to_seek,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    927193445,
                    PlayerPreferencesScreenLambda13(
                        `$playerPreferences`, `$doubleTapSeekShowTimeToggle$delegate`, 16
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // GesturePreferencesScreenLambda25 is reused for seven cards, each time with the
            // gesture store, one state holder and a distinct selector. The selectors are 6 and 7
            // here, then 1, 2, 3, 4 and 5 further down. Because the selectors are out of numeric
            // order, the order of the cards on screen is set only by the order of these calls.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_reverse_double_tap_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -815863996,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$reverseDoubleTap$delegate`, 6
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_double_tap_chapter_skip_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    1736045859,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$doubleTapChapterSkip$delegate`, 7
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // The three tap-zone cards share GesturePreferencesScreenLambda50 with selectors 0, 1
            // and 2. Each gets the context, a writable double-tap holder and a single-tap holder.
            // The single-tap holders are read-only State, unlike every other holder here.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                Dimension.listOf(
                    R.string.pref_gesture_double_tap_left_title,
                    R.string.pref_gesture_single_tap_left_title,
                ),
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -7011582,
                    GesturePreferencesScreenLambda50(
                        `$preferences`, `$context`, `$doubleTapLeft$delegate`, `$singleTapLeft$delegate`, 0
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                Dimension.listOf(
                    R.string.pref_gesture_double_tap_center_title,
                    R.string.pref_gesture_single_tap_center_title,
                ),
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -1750069023,
                    GesturePreferencesScreenLambda50(
                        `$preferences`, `$context`, `$doubleTapCenter$delegate`, `$singleTapCenter$delegate`, 1
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // The right-zone card is given $singleTapLeft$delegate, the same holder as the left
            // card. That holder also feeds the left/right single-tap toggle below, so one value is
            // shared by both sides.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                Dimension.listOf(
                    R.string.pref_gesture_double_tap_right_title,
                    R.string.pref_gesture_single_tap_right_title,
                ),
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    801840832,
                    GesturePreferencesScreenLambda50(
                        `$preferences`, `$context`, `$doubleTapRight$delegate`, `$singleTapLeft$delegate`, 2
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // $singleTapCenter$delegate, which the center tap-zone card above also receives, is
            // passed here to the toggle card with selector 1. Both cards therefore observe the
            // same state.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_use_single_tap_for_center_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -590481290,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$singleTapCenter$delegate`, 1
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_use_single_tap_for_left_right_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    1961428565,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$singleTapLeft$delegate`, 2
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // GesturePreferencesScreenLambda39 receives only the gesture store and selector 0 or
            // 1. No state holder is passed for the instant-controls and four-finger cards, so any
            // state they show has to come from the store itself.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_instant_controls_toggle_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    218371124,
                    GesturePreferencesScreenLambda39(
                        `$preferences`, 0
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_four_finger_tap_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -1524686317,
                    GesturePreferencesScreenLambda39(
                        `$preferences`, 1
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // The last three toggles go back to GesturePreferencesScreenLambda25 with selectors 3,
            // 4 and 5, each paired with its own writable holder.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_prevent_seekbar_tap_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    1027223538,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$preventSeekbarTap$delegate`, 3
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.MIDDLE,
                null,
                R.string.pref_gesture_use_relative_seeking_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -715833903,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$relativeSeeking$delegate`, 4
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
            // Only the final card takes GroupPosition.LAST. A card appended after it would need
            // LAST, and this card would then have to become MIDDLE so the group stays framed at
            // its ends.
            CodecUtils.GroupedPreferenceCard_raE839k(
                GroupPosition.LAST,
                null,
                R.string.pref_gesture_enable_release_to_cancel_title,
                Color(containerColor.toULong()),
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    1836075952,
                    GesturePreferencesScreenLambda25(
                        `$preferences`, `$enableReleaseToCancel$delegate`, 5
                    ),
                    `$composer`,
                ),
                `$composer`,
                221190,
                2,
            )
        } else {
            // On the skip path, none of the seventeen cards is emitted and none of the nested
            // lambdas is built. skipToGroupEnd moves the composer past this group, so the cards
            // from the previous composition stay as they were.
            `$composer`.skipToGroupEnd()
        }
    }
}
