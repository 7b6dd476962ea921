/*
 * Builds the content for preference groups that depend on a shared BrowserPreferences and two
 * captured State objects, with $r8$classId choosing the layout. Case 0 stacks two grouped cards,
 * marked FIRST and LAST. Each card wraps an AutoPlaylistsSheetKt$$ExternalSyntheticLambda4 switch
 * row: variant 0 reads f$1 and variant 1 reads f$2. The default case shows a single slider. Its
 * value comes from the integer State f$1 and its boolean argument from f$2, and its change
 * callbacks are kept in the composer's remembered slots so they survive recomposition.
 */
package xyz.jalvator.rex.ui.browser.sheets;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatRange;

import me.zhanghai.compose.preference.Icons;

import xyz.jalvator.rex.preferences.BrowserPreferences;
import xyz.jalvator.rex.presentation.components.GroupPosition;
import xyz.jalvator.rex.ui.preferences.CodecUtils;
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen$$ExternalSyntheticLambda26;
import xyz.jalvator.rex.ui.preferences.YtdlSettingsScreen$$ExternalSyntheticLambda49;

public final /* synthetic */ class AutoPlaylistsSheetKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * Set only by the constructor. A value of 0 selects the two-card layout, and any other value
     * selects the slider.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BrowserPreferences f$0;
    public final /* synthetic */ State f$1;
    public final /* synthetic */ State f$2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        BrowserPreferences browserPreferences = this.f$0;
        State state = this.f$2;
        State state2 = this.f$1;
        switch (i2) {
            case 0:
                GapComposer gapComposer = (GapComposer) obj;
                int changed = ((Integer) obj2).intValue();
                // Runs the body unless the composer allows a skip. The first argument is false
                // only when the low two bits of changed equal 2. For example, changed = 2 gives (2
                // & 3) == 2, so skipping is allowed, while changed = 3 forces execution. When the
                // body is skipped, skipToGroupEnd keeps the composer's group structure consistent.
                if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The integer key and the wrapped lambda make up a remembered composable. The
                    // FIRST card's row is bound to f$1, and the LAST card's row, built just below,
                    // is bound to f$2. Swapping the two States would swap which switch each card
                    // controls.
                    ComposableLambdaImpl rememberComposableLambda = Expect_jvmKt.rememberComposableLambda(1190095847, new AutoPlaylistsSheetKt$$ExternalSyntheticLambda4(browserPreferences, state2, 0), gapComposer);
                    GroupPosition groupPosition = GroupPosition.FIRST;
                    CodecUtils.GroupedPreferenceCard_raE839k(groupPosition, null, null, null, 0.0f, rememberComposableLambda, gapComposer, 196614, 30);
                    CodecUtils.GroupedPreferenceCard_raE839k(GroupPosition.LAST, null, null, null, 0.0f, Expect_jvmKt.rememberComposableLambda(-1214285218, new AutoPlaylistsSheetKt$$ExternalSyntheticLambda4(browserPreferences, state, 1), gapComposer), gapComposer, 196614, 30);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (gapComposer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The integer State is read twice and widened to float for the slider's two
                    // value arguments. For example, a stored 4 becomes 4.0f in both. The slider
                    // range is fixed at 1.0 to 10.0.
                    float intValue = ((Number) state2.getValue()).intValue();
                    float intValue2 = ((Number) state2.getValue()).intValue();
                    ClosedFloatRange closedFloatRange = new ClosedFloatRange(1.0f, 10.0f);
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance = gapComposer2.changedInstance(browserPreferences);
                    Object rememberedValue = gapComposer2.rememberedValue();
                    NeverEqualPolicy neverEqualPolicy = Composer$Companion.Empty;
                    // A new callback is built only when browserPreferences is a different instance
                    // from last time, or when the slot still holds the Empty marker on first
                    // composition. Otherwise the stored instance is reused. The two
                    // rememberedValue reads use consecutive slots in order, so they must not be
                    // reordered or made conditional.
                    if (changedInstance || rememberedValue == neverEqualPolicy) {
                        rememberedValue = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 11);
                        gapComposer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    boolean changedInstance2 = gapComposer2.changedInstance(browserPreferences);
                    Object rememberedValue2 = gapComposer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == neverEqualPolicy) {
                        rememberedValue2 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 12);
                        gapComposer2.updateRememberedValue(rememberedValue2);
                    }
                    // The label content is another remembered composable bound to f$1, so the text
                    // it shows follows the same integer State as the slider.
                    Icons.SliderPreference(intValue, function1, intValue2, (Function1) rememberedValue2, CodecUtils._lambda$_2088192403, null, closedFloatRange, 9, booleanValue, Expect_jvmKt.rememberComposableLambda(-898620352, new YtdlSettingsScreen$$ExternalSyntheticLambda49(state2, 11), gapComposer2), gapComposer2, 12607488, 2592);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    public /* synthetic */ AutoPlaylistsSheetKt$$ExternalSyntheticLambda3(BrowserPreferences browserPreferences, State state, State state2, int i) {
        this.$r8$classId = i;
        this.f$0 = browserPreferences;
        this.f$1 = state;
        this.f$2 = state2;
    }
}
