/*
 * Emits one DropdownMenuItem for each element of a captured immutable list, for use as the body of
 * a menu scope. The classId picks how elements are read: 0 treats them as strings, and any other
 * value treats them as WyzieEpisode objects. For each element it builds a remembered label lambda
 * and a click handler, and passes both to DropdownMenuItem. The click handler is cached in the
 * composer and rebuilt only when the callback or the element changes. Every handler captures the
 * same selectionState, so all items share one state object.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt__StringsKt$$ExternalSyntheticLambda2;

import kotlinx.collections.immutable.ImmutableList;

import okhttp3.internal.connection.ConnectPlan$$ExternalSyntheticLambda0;

import xyz.jalvator.rex.repository.wyzie.WyzieEpisode;
import xyz.jalvator.rex.ui.browser.you.YouScreen$$ExternalSyntheticLambda42;
import xyz.jalvator.rex.utils.update.UpdateFeatureKt$$ExternalSyntheticLambda2;

// Menu items of a dropdown: id 0 lists strings, id 1 lists episodes.
public final class ExposedTextDropDownMenuKt$$ExternalSyntheticLambda7 implements Function3 {
    /**
     * Set once in the constructor. A value of 0 takes the string branch, and every other value
     * takes the default branch.
     */
    public final int classId;
    /**
     * Cast without a check to String or WyzieEpisode elements, depending on classId. An empty list
     * emits no items.
     */
    public final ImmutableList items;
    public final Function1 onSelect;
    public final MutableState selectionState;

    public ExposedTextDropDownMenuKt$$ExternalSyntheticLambda7(ImmutableList items, Function1 onSelect,
            MutableState selectionState, int classId) {
        this.classId = classId;
        this.items = items;
        this.onSelect = onSelect;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int id = classId;
        Unit unit = Unit.INSTANCE;
        // The composer's marker for an unset slot. A remembered value equal to it means nothing
        // has been stored yet.
        NeverEqualPolicy emptyMarker = Composer$Companion.Empty;
        boolean alwaysExecute = false;
        MutableState state = selectionState;
        Function1 callback = onSelect;
        Iterable iterable = items;
        switch (id) {
            case 0:
                {
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The first argument is true unless bits 0x11 of changed are exactly 16. For
                    // example, 16 & 0x11 = 16 passes false and allows a skip, while 17 & 0x11 = 17
                    // passes true.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : alwaysExecute, changed & 1)) {
                        for (String option : (Iterable<String>) iterable) {
                            ComposableLambdaImpl label = Expect_jvmKt.rememberComposableLambda(-301452856,
                                    new UpdateFeatureKt$$ExternalSyntheticLambda2(option, 5), composer);
                            // Uses a bitwise | so both changed calls always run and each records
                            // its value in the composer. A short-circuit || would skip the second
                            // call and shift later slots.
                            boolean invalid = composer.changed(callback) | composer.changed(option);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == emptyMarker) {
                                onClick = new ConnectPlan$$ExternalSyntheticLambda0(callback, option, state, 14);
                                composer.updateRememberedValue(onClick);
                            }
                            AndroidMenu_androidKt.DropdownMenuItem(label, (Function0) onClick, null, null, false, null, null,
                                    composer, 6, 508);
                        }
                    } else {
                        // Reuses the output of the previous composition for this group when
                        // neither the flags nor the composer require a re-run.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached for any classId other than 0.
            default:
                {
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : alwaysExecute, changed & 1)) {
                        for (WyzieEpisode episode : (Iterable<WyzieEpisode>) iterable) {
                            ComposableLambdaImpl label = Expect_jvmKt.rememberComposableLambda(-1254047234,
                                    new StringsKt__StringsKt$$ExternalSyntheticLambda2(24, episode), composer);
                            // Episodes are compared by instance, while the string branch compares
                            // by changed. An equal but distinct episode object therefore rebuilds
                            // the handler.
                            boolean invalid = composer.changed(callback) | composer.changedInstance(episode);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == emptyMarker) {
                                onClick = new YouScreen$$ExternalSyntheticLambda42(callback, episode, state, 12);
                                composer.updateRememberedValue(onClick);
                            }
                            AndroidMenu_androidKt.DropdownMenuItem(label, (Function0) onClick, null, null, false, null, null,
                                    composer, 6, 508);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
