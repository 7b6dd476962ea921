/*
 * Supplies the two content layers of the decoder settings screen, chosen by $r8$classId. Variant 0
 * runs inside the collapsible header layout with its inner padding. It reads the navigation bar
 * height and a remembered list state, and wraps a list-building lambda in the preference locals.
 * The other variant reads the stored profile and the hardware-decoding setting as state, then
 * hands them, with the surface colour and back stack, to a grouped list column.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ScrimKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.navigation3.runtime.NavBackStack;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import me.zhanghai.compose.preference.Icons;

import xyz.jalvator.rex.preferences.DecoderPreferences;
import xyz.jalvator.rex.presentation.components.SliderItemKt;
import xyz.jalvator.rex.ui.browser.MainScreenKt;
import xyz.jalvator.rex.ui.player.MPVProfile;
import xyz.jalvator.rex.utils.media.MediaFormatter;

public final /* synthetic */ class DecoderPreferencesScreen$$ExternalSyntheticLambda1 implements Function3 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DecoderPreferences f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ NavBackStack f$2;

    public /* synthetic */ DecoderPreferencesScreen$$ExternalSyntheticLambda1(DecoderPreferences decoderPreferences, long surface, NavBackStack navBackStack, int classId) {
        this.$r8$classId = classId;
        this.f$0 = decoderPreferences;
        this.f$1 = surface;
        this.f$2 = navBackStack;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Modifier innerPadding = (Modifier) receiver;
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // When bits 1 and 2 carry no information about innerPadding, the composer is
                // asked: 4 marks it changed and 2 unchanged. Example: changed = 16 with unchanged
                // padding becomes 18.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(innerPadding) ? 4 : 2;
                }
                // The body is skipped only when changed & 0x13 equals 18. Continuing the example,
                // 18 & 0x13 = 18, so nothing runs, while 20 & 0x13 = 16 lets the body execute.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    float navigationBarHeight = ((Dp) composer.consume(MainScreenKt.LocalNavigationBarHeight)).value;
                    LazyListState lazyListState = FuzzySearch.rememberPreferenceLazyListState(composer);
                    Icons.ProvidePreferenceLocals(null, null,
                            Expect_jvmKt.rememberComposableLambda(-1465301180,
                            new PreferencesScreen$$ExternalSyntheticLambda5(navigationBarHeight, innerPadding,
                                    lazyListState, this.f$0, this.f$1, this.f$2),
                            composer), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // Here the mask is 0x11: changed = 16 gives 16 and skips, while changed = 17 gives
                // 17 and runs.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    DecoderPreferences preferences = this.f$0;
                    // Collecting the profile preference as state makes this lambda recompose
                    // whenever the stored string changes.
                    String profileStr = (String) MediaFormatter.collectAsState(preferences.profile, composer).getValue();
                    // first profile whose value matches the stored one
                    Iterator iterator = MPVProfile.$ENTRIES.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((MPVProfile) candidate).value.equals(profileStr));
                    MPVProfile matched = (MPVProfile) candidate;
                    // A stored string that matches no entry leaves candidate null after the loop,
                    // so the Fast profile is used instead.
                    MPVProfile profile = matched == null ? MPVProfile.Fast : matched;
                    MutableState tryHWDecoding$delegate = MediaFormatter.collectAsState(preferences.tryHWDecoding, composer);
                    // The grouped column's content lambda captures the surface colour, the
                    // resolved profile, the preferences, the hardware-decoding state and the back
                    // stack.
                    SliderItemKt.GroupedListColumn(null,
                            Expect_jvmKt.rememberComposableLambda(225181334,
                            new ScrimKt$$ExternalSyntheticLambda2(this.f$1, profile, preferences, tryHWDecoding$delegate,
                                    this.f$2, 4),
                            composer), composer, 48);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
