/*
 * Bundles thirty small two-argument callbacks behind one Function2 type and picks the body by an
 * integer id fixed when the instance is built. Id 0 forwards a string key and value to MPVLib as a
 * property write. Every other id treats the first argument as a GapComposer and draws one piece of
 * UI: a spacer, an icon, a text label, or a call into a MoreSheetKt or ChaptersSheetKt composable.
 * Most UI bodies read the second argument as change flags and skip their group when those flags
 * allow it. Every body returns Unit.INSTANCE, and the id is the only state.
 */
package xyz.jalvator.rex.ui.player.managers;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier$Companion;
import androidx.versionedparcelable.ParcelUtils;

import coil.size.Dimension;

import is.xyz.jalvator.MPVLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.instance.NoClass;
import org.slf4j.helpers.Util;

import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.icons.RexIconKt;
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt;
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheetKt;
import xyz.jalvator.rex.ui.theme.Spacing;
import xyz.jalvator.rex.ui.theme.SpacingKt;

/**
 * Instances capture no values, so two instances built with the same id behave the same and can be
 * swapped freely. A caller chooses the behaviour only through the constructor argument.
 */
public final /* synthetic */ class VideoFlipFilterManager$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Read once per invoke to choose the case, and final, so it cannot change after construction.
     * Ids 0 through 28 each have their own case, and any other value, negative or above 28, runs
     * the default case.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * The id should be one of the values that invoke switches on, if the caller wants a specific
     * body rather than the default one.
     */
    public VideoFlipFilterManager$$ExternalSyntheticLambda1(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Both arguments arrive untyped and each case casts them itself. A caller that passes the
     * wrong types for the id gets a ClassCastException, and a null second argument in a
     * flag-reading UI case fails when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.$r8$classId;
        // Every path returns this same Unit instance, so the result tells callers nothing beyond
        // completion.
        Unit unit2 = Unit.INSTANCE;
        // Dispatch is a plain switch over the stored id, so what first and second mean depends
        // entirely on the id.
        switch (i) {
            case 0:
                String key = (String) first;
                String value = (String) second;
                // Key and value go straight to the mpv property setter with no checks here. A
                // non-String argument fails at the casts above, but a null one passes those casts
                // and reaches the setter unchanged.
                MPVLib.INSTANCE.setPropertyString(key, value);
                return unit2;
            case 1:
                GapComposer composer = (GapComposer) first;
                // The second argument is the change-flags int. Bit 0, and whether the low two bits
                // equal 2, go to shouldExecute: flags 2 give (false, 0) and flags 3 give (true,
                // 1). When shouldExecute returns false nothing is drawn, and skipToGroupEnd
                // keeps the composer's group structure in step. Every flag-reading case below
                // repeats this guard.
                if (!composer.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Spacing spacing = (Spacing) composer.consume(SpacingKt.LocalSpacing);
                    // getClass() only forces a null check on the consumed LocalSpacing value. The
                    // spacer height is the fixed 16 below and is not read from that value.
                    spacing.getClass();
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier$Companion.$$INSTANCE, 16));
                }
                return unit2;
            case 2:
                GapComposer composer2 = (GapComposer) first;
                if (!composer2.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Icon with a null description and a null modifier, tinted with the error
                    // colour read from the current MaterialTheme during composition.
                    IconKt.Icon_ww6aTOc_2(NoClass.getDelete(), null, null, ((MaterialTheme$Values) composer2.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.error, composer2, 48, 4);
                }
                return unit2;
            case 3:
                GapComposer composer3 = (GapComposer) first;
                if (!composer3.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Unlike the tinted icons, this one passes a string resource as its content
                    // description, a fixed size-18 modifier and 0L as colour. Its trailing ints
                    // (384, 8) differ from the tinted icons' (48, 4) to match that different
                    // argument set.
                    IconKt.Icon_ww6aTOc_2(Util.getRemove(), Dimension.stringResource(R.string.player_sheets_zoom_decrease, composer3), SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 18), 0L, composer3, 384, 8);
                }
                return unit2;
            case 4:
                GapComposer composer4 = (GapComposer) first;
                if (!composer4.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same call shape as the decrease icon, differing only in the image and the
                    // description string. A change to the size or flags of one should be mirrored
                    // in the other.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getAdd(), Dimension.stringResource(R.string.player_sheets_zoom_increase, composer4), SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 18), 0L, composer4, 384, 8);
                }
                return unit2;
            case 5:
                // Ids 5 to 13 call a named composable with updateChangedFlags(1) and the composer,
                // and never read the second argument. So nothing here skips them; any skipping is
                // left to the called composable.
                MoreSheetKt.InteractionTab(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 6:
                MoreSheetKt.GesturesTab(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 7:
                MoreSheetKt.ResumePlaybackModePreferenceItem(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 8:
                MoreSheetKt.LayoutShareRow(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 9:
                MoreSheetKt.OrientationPreferenceItem(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 10:
                MoreSheetKt.PlayerTimeToDisappearPreferenceItem(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 11:
                MoreSheetKt.PlaybackControlsPositionPreferenceItem(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 12:
                MoreSheetKt.AestheticsTab(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 13:
                // Same pattern as ids 5 to 12, except that the target is in ChaptersSheetKt rather
                // than MoreSheetKt.
                ChaptersSheetKt.ApiKeyRequiredCard(Updater.updateChangedFlags(1), (GapComposer) first);
                return unit2;
            case 14:
                GapComposer composer5 = (GapComposer) first;
                if (!composer5.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Summary-style label drawn in the theme's outline colour. Its last argument,
                    // 262138, is 4 less than the 262142 used by the plain labels, in step with
                    // this call supplying a colour in the third slot instead of 0L.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_telegram_group_summary, composer5), null, ((MaterialTheme$Values) composer5.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262138);
                }
                return unit2;
            case 15:
                GapComposer composer6 = (GapComposer) first;
                if (!composer6.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    // Plain title label: only the text is supplied, and every other argument stays
                    // at 0L, null, 0 or false.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_auto_check_updates, composer6), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                }
                return unit2;
            case 16:
                GapComposer composer7 = (GapComposer) first;
                if (!composer7.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_auto_check_updates_summary, composer7), null, ((MaterialTheme$Values) composer7.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262138);
                }
                return unit2;
            case 17:
                GapComposer composer8 = (GapComposer) first;
                if (!composer8.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    // Icon tinted with the theme's primary colour, with the same null description,
                    // null modifier and trailing ints as the error-tinted icon in case 2.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.getSystemUpdate(), null, null, ((MaterialTheme$Values) composer8.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary, composer8, 48, 4);
                }
                return unit2;
            case 18:
                GapComposer composer9 = (GapComposer) first;
                if (!composer9.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_check_updates, composer9), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                }
                return unit2;
            case 19:
                GapComposer composer10 = (GapComposer) first;
                if (!composer10.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_telegram_channel, composer10), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                }
                return unit2;
            case 20:
                GapComposer composer11 = (GapComposer) first;
                if (!composer11.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    // Ids 20 and 23 have identical bodies, so either id yields the same
                    // primary-tinted icon.
                    IconKt.Icon_ww6aTOc_2(RexIconKt.getTelegramIcon(), null, null, ((MaterialTheme$Values) composer11.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary, composer11, 48, 4);
                }
                return unit2;
            case 21:
                GapComposer composer12 = (GapComposer) first;
                if (!composer12.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    // Another outline-coloured summary; it uses the same 262138 mask as the other
                    // summaries because it supplies the same extra argument.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_telegram_channel_summary, composer12), null, ((MaterialTheme$Values) composer12.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262138);
                }
                return unit2;
            case 22:
                GapComposer composer13 = (GapComposer) first;
                if (!composer13.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_about_telegram_group, composer13), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262142);
                }
                return unit2;
            case 23:
                GapComposer composer14 = (GapComposer) first;
                if (!composer14.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc_2(RexIconKt.getTelegramIcon(), null, null, ((MaterialTheme$Values) composer14.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary, composer14, 48, 4);
                }
                return unit2;
            case 24:
                GapComposer composer15 = (GapComposer) first;
                if (!composer15.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_manage_lua_scripts_title, composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                }
                return unit2;
            case 25:
                GapComposer composer16 = (GapComposer) first;
                if (!composer16.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Uses the plain-label call shape, with the default text colour.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.export_complete, composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                }
                return unit2;
            case 26:
                GapComposer composer17 = (GapComposer) first;
                if (!composer17.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_clear_config_cache_title, composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                }
                return unit2;
            case 27:
                GapComposer composer18 = (GapComposer) first;
                if (!composer18.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    // Summary label that takes the outline colour from the theme on each
                    // composition pass that is not skipped.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_clear_config_cache_summary, composer18), null, ((MaterialTheme$Values) composer18.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262138);
                }
                return unit2;
            case 28:
                GapComposer composer19 = (GapComposer) first;
                if (!composer19.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_clear_thumbnail_cache_title, composer19), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                }
                return unit2;
            // Catches every id not listed above, so an out-of-range id such as 29 or -1 draws this
            // thumbnail summary label instead of failing.
            default:
                GapComposer composer20 = (GapComposer) first;
                if (!composer20.shouldExecute((((Integer) second) & 3) != 2, ((Integer) second) & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_advanced_delete_thumbnails_summary, composer20), null, ((MaterialTheme$Values) composer20.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262138);
                }
                return unit2;
        }
    }

    // The first argument is ignored; only the class id selects the lambda body.
    public VideoFlipFilterManager$$ExternalSyntheticLambda1(int ignored, int classId) {
        // Stores only the second argument. Because invoke reads nothing else, this constructor and
        // the one-argument one give equivalent instances for the same id.
        this.$r8$classId = classId;
    }
}
