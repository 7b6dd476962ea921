/*
 * Provides one preference row as a composable content lambda, and $r8$classId chooses among
 * thirteen variants: twelve switch rows and one slider row (case 3). Every variant reads the
 * captured State during composition. It then builds a change callback bound to the captured
 * BrowserPreferences and passes both to a preference composable. The callback is stored in the
 * composer's remembered slot and is rebuilt only when the preferences instance changes.
 * AutoPlaylistsSheetKt$$ExternalSyntheticLambda3 uses variants 0 and 1 as the rows of its FIRST
 * and LAST cards. Each call expects a composer and a boxed Integer of changed flags, and returns
 * Unit.
 */
package xyz.jalvator.rex.ui.browser.sheets;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatRange;

import me.zhanghai.compose.preference.Icons;

import xyz.jalvator.rex.preferences.BrowserPreferences;
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt$$ExternalSyntheticLambda5;
import xyz.jalvator.rex.ui.preferences.AudioPreferencesScreen$$ExternalSyntheticLambda14;
import xyz.jalvator.rex.ui.preferences.CodecUtils;
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen$$ExternalSyntheticLambda26;
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt;

public final /* synthetic */ class AutoPlaylistsSheetKt$$ExternalSyntheticLambda4 implements Function2 {
    /**
     * Set once by the constructor. Values 0 to 11 pick the matching case, and any other value
     * falls through to default. The case number does not equal the index passed to the callback
     * constructor (case 2 uses index 4, for example), so each pairing must be kept when a case is
     * edited.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Compared with changedInstance on every run. A different instance rebuilds the cached
     * callback so that it never writes through an old preferences object.
     */
    public final /* synthetic */ BrowserPreferences f$0;
    /**
     * Cast to Boolean in the switch variants and to Number in case 3. A State that holds any other
     * type fails with a ClassCastException when the row composes.
     */
    public final /* synthetic */ State f$1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BrowserPreferences browserPreferences = this.f$0;
        State state = this.f$1;
        // Each branch decodes its own composer and flags because the branches are independent. A
        // null second argument throws on intValue, and a non-Integer one throws on the cast.
        switch (this.$r8$classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) obj;
                int changed = ((Integer) obj2).intValue();
                // The row is skipped only when the composer permits it. That is possible only when
                // the low two bits of changed are exactly 2. With changed = 0, (0 & 3) != 2 is
                // true, so the body must run.
                if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reading the State inside the body means the row composes with the current
                    // value and follows later changes through recomposition.
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance = gapComposer.changedInstance(browserPreferences);
                    Object rememberedValue = gapComposer.rememberedValue();
                    // Composer$Companion.Empty marks a slot that has never been written. That
                    // covers the first composition, when no callback exists yet.
                    if (changedInstance || rememberedValue == Composer$Companion.Empty) {
                        rememberedValue = new SortDialogKt$$ExternalSyntheticLambda5(browserPreferences, 24);
                        gapComposer.updateRememberedValue(rememberedValue);
                    }
                    // Case 0 uses the SortDialogKt callback with index 24, together with the
                    // PlayLinkSheetKt content lambdas. Lambda3 puts this row in its FIRST card.
                    ThemePickerKt.SwitchPreference(booleanValue, (Function1) rememberedValue, PlayLinkSheetKt._lambda$_1140765079, PlayLinkSheetKt._lambda$_1945180344, null, false, null, null, null, null, null, gapComposer, 3456, 2032);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            // Same shape as case 0, but with callback index 23 and a different pair of
            // PlayLinkSheetKt content lambdas. Lambda3 puts this row in its LAST card, bound to
            // that sheet's second State.
            case 1:
                GapComposer gapComposer2 = (GapComposer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (gapComposer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    boolean booleanValue2 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance2 = gapComposer2.changedInstance(browserPreferences);
                    Object rememberedValue2 = gapComposer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer$Companion.Empty) {
                        rememberedValue2 = new SortDialogKt$$ExternalSyntheticLambda5(browserPreferences, 23);
                        gapComposer2.updateRememberedValue(rememberedValue2);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue2, (Function1) rememberedValue2, PlayLinkSheetKt.lambda$801293408, PlayLinkSheetKt.lambda$852337023, null, false, null, null, null, null, null, gapComposer2, 3456, 2032);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
            // From here on, the switch rows build their callback with
            // ShortsPreferencesScreen$$ExternalSyntheticLambda26 and take their content from
            // CodecUtils. Case 2 uses index 4.
            case 2:
                GapComposer gapComposer3 = (GapComposer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (gapComposer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    boolean booleanValue3 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance3 = gapComposer3.changedInstance(browserPreferences);
                    Object rememberedValue3 = gapComposer3.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer$Companion.Empty) {
                        rememberedValue3 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 4);
                        gapComposer3.updateRememberedValue(rememberedValue3);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue3, (Function1) rememberedValue3, CodecUtils._lambda$_1316473732, CodecUtils.lambda$733783933, null, false, null, null, null, null, null, gapComposer3, 3456, 2032);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return unit;
            // The only slider variant. Here the captured State must hold a Number, not a Boolean.
            case 3:
                GapComposer gapComposer4 = (GapComposer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (gapComposer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // The integer value is widened to float for the slider. For example, 75
                    // becomes 75.0f, which lies inside the 50.0 to 100.0 range passed below. The
                    // same value is read again for the second value argument.
                    float intValue = ((Number) state.getValue()).intValue();
                    boolean changedInstance4 = gapComposer4.changedInstance(browserPreferences);
                    Object rememberedValue4 = gapComposer4.rememberedValue();
                    // Two callbacks (indices 8 and 9) are cached in two consecutive slots. The
                    // composer returns remembered values in call order, so the two remember blocks
                    // must keep their order and must both run on every pass.
                    NeverEqualPolicy neverEqualPolicy = Composer$Companion.Empty;
                    if (changedInstance4 || rememberedValue4 == neverEqualPolicy) {
                        rememberedValue4 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 8);
                        gapComposer4.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function1 = (Function1) rememberedValue4;
                    float intValue2 = ((Number) state.getValue()).intValue();
                    boolean changedInstance5 = gapComposer4.changedInstance(browserPreferences);
                    Object rememberedValue5 = gapComposer4.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == neverEqualPolicy) {
                        rememberedValue5 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 9);
                        gapComposer4.updateRememberedValue(rememberedValue5);
                    }
                    // The range is fixed at 50.0 to 100.0. This slider gets a constant false where
                    // Lambda3's slider passes a State value. Its label is a remembered composable
                    // bound to the same State, so the label follows the slider's value.
                    Icons.SliderPreference(intValue, function1, intValue2, (Function1) rememberedValue5, CodecUtils._lambda$_545852982, null, new ClosedFloatRange(50.0f, 100.0f), 9, false, Expect_jvmKt.rememberComposableLambda(1671510813, new AudioPreferencesScreen$$ExternalSyntheticLambda14(state, 25), gapComposer4), gapComposer4, 12607488, 2848);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return unit;
            // Case 4 pairs callback index 5 with its CodecUtils content lambdas.
            case 4:
                GapComposer gapComposer5 = (GapComposer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (gapComposer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    boolean booleanValue4 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance6 = gapComposer5.changedInstance(browserPreferences);
                    Object rememberedValue6 = gapComposer5.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == Composer$Companion.Empty) {
                        rememberedValue6 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 5);
                        gapComposer5.updateRememberedValue(rememberedValue6);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue4, (Function1) rememberedValue6, CodecUtils.lambda$919943866, CodecUtils._lambda$_1324765765, null, false, null, null, null, null, null, gapComposer5, 3456, 2032);
                } else {
                    gapComposer5.skipToGroupEnd();
                }
                return unit;
            // Case 5 uses callback index 3. This is lower than the case number, which shows that
            // the indices do not follow case order.
            case 5:
                GapComposer gapComposer6 = (GapComposer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (gapComposer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    boolean booleanValue5 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance7 = gapComposer6.changedInstance(browserPreferences);
                    Object rememberedValue7 = gapComposer6.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == Composer$Companion.Empty) {
                        rememberedValue7 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 3);
                        gapComposer6.updateRememberedValue(rememberedValue7);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue5, (Function1) rememberedValue7, CodecUtils._lambda$_109330983, CodecUtils.lambda$1940926682, null, false, null, null, null, null, null, gapComposer6, 3456, 2032);
                } else {
                    gapComposer6.skipToGroupEnd();
                }
                return unit;
            // Case 6 uses callback index 6, the same as its case number.
            case 6:
                GapComposer gapComposer7 = (GapComposer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (gapComposer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    boolean booleanValue6 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance8 = gapComposer7.changedInstance(browserPreferences);
                    Object rememberedValue8 = gapComposer7.rememberedValue();
                    if (changedInstance8 || rememberedValue8 == Composer$Companion.Empty) {
                        rememberedValue8 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 6);
                        gapComposer7.updateRememberedValue(rememberedValue8);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue6, (Function1) rememberedValue8, CodecUtils.lambda$715930172, CodecUtils._lambda$_1528779459, null, false, null, null, null, null, null, gapComposer7, 3456, 2032);
                } else {
                    gapComposer7.skipToGroupEnd();
                }
                return unit;
            // Case 7 uses callback index 7.
            case 7:
                GapComposer gapComposer8 = (GapComposer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (gapComposer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    boolean booleanValue7 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance9 = gapComposer8.changedInstance(browserPreferences);
                    Object rememberedValue9 = gapComposer8.rememberedValue();
                    if (changedInstance9 || rememberedValue9 == Composer$Companion.Empty) {
                        rememberedValue9 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 7);
                        gapComposer8.updateRememberedValue(rememberedValue9);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue7, (Function1) rememberedValue9, CodecUtils._lambda$_313344677, CodecUtils.lambda$1736912988, null, false, null, null, null, null, null, gapComposer8, 3456, 2032);
                } else {
                    gapComposer8.skipToGroupEnd();
                }
                return unit;
            // Case 8 skips ahead to callback index 10. Index 8 belongs to the first slider
            // callback in case 3.
            case 8:
                GapComposer gapComposer9 = (GapComposer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (gapComposer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    boolean booleanValue8 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance10 = gapComposer9.changedInstance(browserPreferences);
                    Object rememberedValue10 = gapComposer9.rememberedValue();
                    if (changedInstance10 || rememberedValue10 == Composer$Companion.Empty) {
                        rememberedValue10 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 10);
                        gapComposer9.updateRememberedValue(rememberedValue10);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue8, (Function1) rememberedValue10, CodecUtils.lambda$2050382101, CodecUtils.lambda$1790554582, null, false, null, null, null, null, null, gapComposer9, 3456, 2032);
                } else {
                    gapComposer9.skipToGroupEnd();
                }
                return unit;
            // Case 9 uses callback index 14.
            case 9:
                GapComposer gapComposer10 = (GapComposer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (gapComposer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    boolean booleanValue9 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance11 = gapComposer10.changedInstance(browserPreferences);
                    Object rememberedValue11 = gapComposer10.rememberedValue();
                    if (changedInstance11 || rememberedValue11 == Composer$Companion.Empty) {
                        rememberedValue11 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 14);
                        gapComposer10.updateRememberedValue(rememberedValue11);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue9, (Function1) rememberedValue11, CodecUtils.lambda$1154150931, CodecUtils.lambda$894323412, null, false, null, null, null, null, null, gapComposer10, 3456, 2032);
                } else {
                    gapComposer10.skipToGroupEnd();
                }
                return unit;
            // Case 10 uses callback index 15, the highest index used in this file.
            case 10:
                GapComposer gapComposer11 = (GapComposer) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (gapComposer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    boolean booleanValue10 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance12 = gapComposer11.changedInstance(browserPreferences);
                    Object rememberedValue12 = gapComposer11.rememberedValue();
                    if (changedInstance12 || rememberedValue12 == Composer$Companion.Empty) {
                        rememberedValue12 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 15);
                        gapComposer11.updateRememberedValue(rememberedValue12);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue10, (Function1) rememberedValue12, CodecUtils._lambda$_394623300, CodecUtils._lambda$_980765891, null, false, null, null, null, null, null, gapComposer11, 3456, 2032);
                } else {
                    gapComposer11.skipToGroupEnd();
                }
                return unit;
            // Case 11 uses callback index 13.
            case 11:
                GapComposer gapComposer12 = (GapComposer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (gapComposer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    boolean booleanValue11 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance13 = gapComposer12.changedInstance(browserPreferences);
                    Object rememberedValue13 = gapComposer12.rememberedValue();
                    if (changedInstance13 || rememberedValue13 == Composer$Companion.Empty) {
                        rememberedValue13 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 13);
                        gapComposer12.updateRememberedValue(rememberedValue13);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue11, (Function1) rememberedValue13, CodecUtils._lambda$_244481957, CodecUtils._lambda$_830624548, null, false, null, null, null, null, null, gapComposer12, 3456, 2032);
                } else {
                    gapComposer12.skipToGroupEnd();
                }
                return unit;
            // Catches 12 and every other value outside 0 to 11, so an unexpected classId still
            // draws a switch with callback index 0 instead of failing.
            default:
                GapComposer gapComposer13 = (GapComposer) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (gapComposer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    boolean booleanValue12 = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance14 = gapComposer13.changedInstance(browserPreferences);
                    Object rememberedValue14 = gapComposer13.rememberedValue();
                    if (changedInstance14 || rememberedValue14 == Composer$Companion.Empty) {
                        rememberedValue14 = new ShortsPreferencesScreen$$ExternalSyntheticLambda26(browserPreferences, 0);
                        gapComposer13.updateRememberedValue(rememberedValue14);
                    }
                    ThemePickerKt.SwitchPreference(booleanValue12, (Function1) rememberedValue14, CodecUtils._lambda$_94340614, CodecUtils._lambda$_680483205, null, false, null, null, null, null, null, gapComposer13, 3456, 2032);
                } else {
                    gapComposer13.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * One constructor serves all thirteen variants. The caller's int becomes $r8$classId directly,
     * and nothing checks its range.
     */
    public /* synthetic */ AutoPlaylistsSheetKt$$ExternalSyntheticLambda4(BrowserPreferences browserPreferences, State state, int i) {
        this.$r8$classId = i;
        this.f$0 = browserPreferences;
        this.f$1 = state;
    }
}
