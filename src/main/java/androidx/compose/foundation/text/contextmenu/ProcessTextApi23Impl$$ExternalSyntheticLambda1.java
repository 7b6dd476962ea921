/*
 * Routes one five-argument function object to one of several bodies, chosen by a selector fixed at
 * construction. Selector 0 builds an explicit PROCESS_TEXT intent from a selected range and starts
 * the activity it names. Selectors 1 and 2 are composable wrappers that open a context menu from a
 * session, a data provider and a callback. The rest take a text field value, a value-change
 * callback and an action, and emit text fields, some inside a column under a heading string. Every
 * composable body first merges the caller's change mask into a local dirty mask, then either emits
 * its content or skips to the end of its group.
 */
package androidx.compose.foundation.text.contextmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt$$ExternalSyntheticLambda5;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import coil.size.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.preferences.CodecUtils;
import xyz.jalvator.rex.ui.preferences.FuzzySearch;

public final class ProcessTextApi23Impl$$ExternalSyntheticLambda1 implements Function5 {
    /**
     * Read by invoke on every call and set only in the constructor, so an instance always runs the
     * same branch. Values 0 to 9 pick a case; any other value falls to the last branch.
     */
    public final int $r8$classId;

    /**
     * Callers choose the branch here; ProcessTextApi23Impl creates an instance with 0 for its
     * click-handler field.
     */
    public ProcessTextApi23Impl$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    /**
     * Arguments arrive as Object and are cast per branch, so arguments of the wrong type for the
     * selector fail with ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Shared by several branches: the base modifier for widths, the Unit result, and the
        // sentinel that rememberedValue returns when nothing has been stored yet.
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        Unit unit = Unit.INSTANCE;
        NeverEqualPolicy empty = Composer$Companion.Empty;
        // Compose "dirty" flags derived from the incoming change mask
        int dirty;
        switch (this.$r8$classId) {
            case 0: {
                // Launch the chosen PROCESS_TEXT activity with the selected text
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean readOnly = ((Boolean) p3).booleanValue();
                CharSequence charSequence = (CharSequence) p4;
                // The selection arrives boxed as a TextRange and is unpacked to its packed long so
                // the static min and max helpers can read it.
                long selection = ((TextRange) p5).packedValue;
                // Using min and max rather than start and end makes a backwards selection work
                // too: a selection from 7 back to 3 yields characters 3 to 6.
                String selectedText = charSequence.subSequence(TextRange.getMin_impl(selection), TextRange.getMax_impl(selection)).toString();
                Intent intent = new Intent();
                // Under the platform's PROCESS_TEXT contract, the read-only extra tells the
                // receiving activity whether the text can be edited.
                Intent baseIntent = intent.setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name makes the intent explicit, so only the activity from the
                // given query result is started.
                Intent processTextIntent = baseIntent.setClassName(activityInfo.packageName, activityInfo.name);
                processTextIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                // The activity is started without asking for a result, so any text it returns is
                // not applied here.
                context.startActivity(processTextIntent);
                return unit;
            }
            case 1: {
                // Composable wrapper: the last two arguments are the composer and the caller's
                // change mask.
                TextContextMenuSession session = (TextContextMenuSession) p1;
                TextContextMenuDataProvider provider = (TextContextMenuDataProvider) p2;
                Function0 function = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                dirty = changed;
                // When the caller left the session's bits 2 and 4 clear, the composer is asked: 4
                // is recorded if the session differs from the last composition, 2 if it is the
                // same. Bit 8 in the mask selects changedInstance over changed.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(session) : composer.changedInstance(session)) ? 4 : 2) | changed;
                }
                // Same step for the provider in the next slot: 32 if changed, 16 if unchanged,
                // with bit 64 choosing the comparison.
                if ((changed & 48) == 0) {
                    dirty |= ((changed & 64) == 0 ? composer.changed(provider) : composer.changedInstance(provider)) ? 32 : 16;
                }
                // The callback is always compared with changedInstance: 256 if changed, 128 if
                // not.
                if ((changed & 384) == 0) {
                    dirty |= composer.changedInstance(function) ? 256 : 128;
                }
                // Worked mask: with changed 0, a new session and the same provider and callback,
                // dirty is 4|16|128 = 148; 148 & 1171 is 144, not 1170, so shouldExecute is told
                // to run. Skipping is allowed only when the masked bits equal 1170 exactly, for
                // instance 2|16|128 plus a caller-set 1024 with bit 1 clear.
                if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
                    // 1022 keeps bits 1 through 9 of dirty, so bit 0 is not forwarded to
                    // OpenContextMenu.
                    DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, provider, function, composer, dirty & 1022);
                    return unit;
                }
                // When skipping, skipToGroupEnd leaves the content emitted earlier for this group
                // in place instead of recomposing it.
                composer.skipToGroupEnd();
                return unit;
            }
            // Same body as selector 1, reached through a separate selector value.
            case 2: {
                TextContextMenuSession session = (TextContextMenuSession) p1;
                TextContextMenuDataProvider provider = (TextContextMenuDataProvider) p2;
                Function0 function = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(session) : composer.changedInstance(session)) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((changed & 64) == 0 ? composer.changed(provider) : composer.changedInstance(provider)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    dirty |= composer.changedInstance(function) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
                    DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, provider, function, composer, dirty & 1022);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Selectors 3 to 9 and the default share one argument shape: value, value-change
            // callback, action, composer and change mask.
            case 3: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                // getClass on each argument throws NullPointerException as soon as one is null,
                // before any composer call.
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                // Unlike the menu wrappers, the value is always compared with changed and the
                // callback with changedInstance, with no stability bit consulted.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    dirty |= composer.changedInstance(action) ? 256 : 128;
                }
                // All three argument slots take part in this skip test, so a change to the action
                // alone still recomposes this body.
                if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                    // The 896 bits hold the action's slot; they equal 256 only when the action was
                    // found changed above or the caller already passed 256.
                    boolean actionChanged = (dirty & 896) == 256;
                    Object rememberedValue = composer.rememberedValue();
                    // The key-action function is rebuilt only when the action changed or nothing
                    // is stored yet, so recompositions with the same action reuse one object.
                    if (actionChanged || rememberedValue == empty) {
                        rememberedValue = new AppBarKt$$ExternalSyntheticLambda1(11, action);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The same remembered function fills all six KeyboardActions slots, so every
                    // IME action key runs the function built from the action. The first mask
                    // forwards the value's and callback's bits in their own slots.
                    CardKt.OutlinedTextField(value, onValueChange, fillMaxWidth, false, null, null, null, null, null, null, false, null, null, new KeyboardActions((Function1) rememberedValue, (Function1) rememberedValue, (Function1) rememberedValue, (Function1) rememberedValue, (Function1) rememberedValue, (Function1) rememberedValue), true, 0, 0, null, null, composer, (dirty & 14) | 384 | (dirty & 112), 12582912, 8191992);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Column with a heading string above a full-width text field.
            case 4: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                // Mask 1043 (1024|16|2|1) covers only the value and callback slots, so a change to
                // the action alone never recomposes this body. Example: both unchanged with caller
                // bit 1024 gives 2|16|1024 = 1042, equal, so skipping is allowed.
                if (composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    // Children are stacked from the top and aligned to the start edge.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, composer, 0);
                    // The key hash, the current composition locals and the materialized modifier
                    // are read before the node starts, because each is written into the node
                    // below.
                    int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion_2.getClass();
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    // startReusableNode must be paired with the end(true) after the children;
                    // without it the composer's groups would be left unbalanced.
                    composer.startReusableNode();
                    // While inserting, a new layout node is created from the constructor; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Updater.set writes a property only when its value differs from the stored
                    // one, while init writes the key hash only when the node is first created.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.init_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    // The heading text is looked up from a string resource each time this body
                    // runs.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_preferred_language, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    ScrimKt.TextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, null, null, null, null, 0, 0, null, null, composer, (dirty & 14) | 384 | (dirty & 112), 8388600);
                    // Closes the node opened by startReusableNode.
                    composer.end(true);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Same skip test as selector 4, but this body emits no column and no node of its own.
            case 5: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    // Only the plain text of the value, not the whole TextFieldValue, is passed to
                    // FuzzySearch.SubtitleApiKeyField.
                    String str = value.annotatedString.text;
                    // The function is rebuilt when either slot records a change, 32 for the
                    // callback or 4 for the value. Both are captured by the new function, so
                    // rebuilding on either change keeps it from holding an outdated value or
                    // callback.
                    boolean inputsChanged = (dirty & 112) == 32 || (dirty & 14) == 4;
                    Object rememberedValue = composer.rememberedValue();
                    if (inputsChanged || rememberedValue == empty) {
                        rememberedValue = new BasicTextFieldKt$$ExternalSyntheticLambda5(onValueChange, value);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The final 0 passes an empty change mask, so the callee compares its own
                    // arguments.
                    FuzzySearch.SubtitleApiKeyField(str, (Function1) rememberedValue, composer, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Same column layout as selector 4, with a different heading string.
            case 6: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion_2.getClass();
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.init_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.enter_language_codes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // Compared with selector 4, this call adds CodecUtils._lambda$_1708269923 in
                    // the sixth position and uses different mask constants.
                    ScrimKt.TextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CodecUtils._lambda$_1708269923, null, null, null, 0, 0, null, null, composer, (dirty & 14) | 12583296 | (dirty & 112), 8388472);
                    composer.end(true);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                // Inverted form of the same test: return early when skipping, otherwise fall
                // through and emit.
                if (!composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                // A full-width outlined field with two fixed CodecUtils arguments; unlike selector
                // 3, no keyboard actions are passed.
                CardKt.OutlinedTextField(value, onValueChange, fillMaxWidth, false, null, CodecUtils.lambda$41200315, CodecUtils.lambda$760255932, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, (dirty & 14) | 14156160 | (dirty & 112), 0, 8388408);
                return unit;
            }
            // Same as selector 7 except for the two CodecUtils arguments.
            case 8: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(value) ? 4 : 2);
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                CardKt.OutlinedTextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CodecUtils.lambda$814683236, CodecUtils.lambda$337396517, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, (dirty & 14) | 14156160 | (dirty & 112), 0, 8388408);
                return unit;
            }
            case 9: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Only one CodecUtils argument is passed here, the seventh position stays null,
                // and the mask constants differ from selectors 7 and 8.
                CardKt.OutlinedTextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CodecUtils.lambda$123779267, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, (dirty & 14) | 1573248 | (dirty & 112), 0, 8388536);
                return unit;
            }
            // Any selector outside 0 to 9 lands here, giving the same layout as selector 7 with
            // another pair of CodecUtils arguments.
            default: {
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                Function0 action = (Function0) p3;
                GapComposer composer = (GapComposer) p4;
                int changed = ((Integer) p5).intValue();
                value.getClass();
                onValueChange.getClass();
                action.getClass();
                dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(value) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 1043) != 1042, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                CardKt.OutlinedTextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CodecUtils._lambda$_1272892702, CodecUtils._lambda$_1750179421, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, (dirty & 14) | 14156160 | (dirty & 112), 0, 8388408);
                return unit;
            }
        }
    }
}
