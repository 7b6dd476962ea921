/*
 * Koin factory that serves many definitions from one class. invoke receives the resolving Scope
 * and builds one object, chosen by $r8$classId. It pulls each constructor argument from that Scope
 * by class, with no qualifier and no parameters. The second argument, the definition parameters,
 * is never read. Ids 0 to 11 each build one type, and every other id builds UiPreferences.
 */
package xyz.jalvator.rex.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import xyz.jalvator.rex.database.MpvExDatabase;
import xyz.jalvator.rex.database.dao.MediaPlayCountDao_Impl;
import xyz.jalvator.rex.database.repository.MediaPlayCountRepository;
import xyz.jalvator.rex.database.repository.PlaybackStateRepositoryImpl;
import xyz.jalvator.rex.preferences.AdvancedPreferences;
import xyz.jalvator.rex.preferences.AppearancePreferences;
import xyz.jalvator.rex.preferences.AudioPreferences;
import xyz.jalvator.rex.preferences.BrowserPreferences;
import xyz.jalvator.rex.preferences.DecoderPreferences;
import xyz.jalvator.rex.preferences.FoldersPreferences;
import xyz.jalvator.rex.preferences.GesturePreferences;
import xyz.jalvator.rex.preferences.PlayerPreferences;
import xyz.jalvator.rex.preferences.SettingsManager;
import xyz.jalvator.rex.preferences.SubtitlesPreferences;
import xyz.jalvator.rex.preferences.UiPreferences;
import xyz.jalvator.rex.preferences.YtdlPreferences;
import xyz.jalvator.rex.preferences.preference.PreferenceStore;
import xyz.jalvator.rex.ui.player.PlayerTutorialManager;

public final class DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1 implements Function2 {
    /**
     * Fixed at construction; it decides which object invoke builds.
     */
    public final int $r8$classId;

    public DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Scope scope = (Scope) obj;
                // Takes the whole MpvExDatabase rather than a single DAO.
                return new PlaybackStateRepositoryImpl((MpvExDatabase) scope.get(Reflection.getOrCreateKotlinClass(MpvExDatabase.class), null, null));
            case 1:
                Scope scope2 = (Scope) obj;
                // Asks for the concrete MediaPlayCountDao_Impl class, so a definition must be
                // registered under that type for this lookup to succeed.
                return new MediaPlayCountRepository((MediaPlayCountDao_Impl) scope2.get(Reflection.getOrCreateKotlinClass(MediaPlayCountDao_Impl.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                return new PlayerTutorialManager((GesturePreferences) scope3.get(Reflection.getOrCreateKotlinClass(GesturePreferences.class), null, null));
            // Ids 3 to 10 each wrap the PreferenceStore resolved from the scope.
            case 3:
                Scope scope4 = (Scope) obj;
                return new YtdlPreferences((PreferenceStore) scope4.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 4:
                Scope scope5 = (Scope) obj;
                return new PlayerPreferences((PreferenceStore) scope5.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 5:
                Scope scope6 = (Scope) obj;
                return new GesturePreferences((PreferenceStore) scope6.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 6:
                Scope scope7 = (Scope) obj;
                return new DecoderPreferences((PreferenceStore) scope7.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 7:
                Scope scope8 = (Scope) obj;
                return new SubtitlesPreferences((PreferenceStore) scope8.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 8:
                Scope scope9 = (Scope) obj;
                return new AudioPreferences((PreferenceStore) scope9.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 9:
                Scope scope10 = (Scope) obj;
                return new AdvancedPreferences((PreferenceStore) scope10.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 10:
                Scope scope11 = (Scope) obj;
                return new FoldersPreferences((PreferenceStore) scope11.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            case 11:
                Scope scope12 = (Scope) obj;
                // Three lookups, in the order Context, PreferenceStore, MpvExDatabase; if any one
                // is missing, the whole build fails.
                return new SettingsManager((Context) scope12.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PreferenceStore) scope12.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (MpvExDatabase) scope12.get(Reflection.getOrCreateKotlinClass(MpvExDatabase.class), null, null));
            // The default branch catches every id outside 0 to 11, so a new id needs its own case
            // above this branch or it builds UiPreferences.
            default:
                Scope scope13 = (Scope) obj;
                return new UiPreferences((AppearancePreferences) scope13.get(Reflection.getOrCreateKotlinClass(AppearancePreferences.class), null, null), (BrowserPreferences) scope13.get(Reflection.getOrCreateKotlinClass(BrowserPreferences.class), null, null));
        }
    }
}
