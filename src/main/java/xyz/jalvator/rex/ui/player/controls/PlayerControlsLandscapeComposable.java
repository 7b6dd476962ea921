/*
 * Acts as a two-argument function object that re-runs one of three landscape player-control
 * composables with the same captured arguments. Every value it needs is frozen in final fields at
 * construction, and invoke takes the GapComposer and a boxed Integer from its caller. The classId
 * picks the target: 0 gives the bottom-left panel, 1 the bottom-right, and any other value the
 * top-right, so one class serves all three call sites.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.player.Decoder;
import xyz.jalvator.rex.ui.player.PlayerActivity;
import xyz.jalvator.rex.ui.player.PlayerViewModel;
import xyz.jalvator.rex.ui.player.VideoAspect;

public final class PlayerControlsLandscapeComposable implements Function2 {
    /**
     * Selects which PlayerPanelsKt function invoke calls. It is fixed for the object's lifetime,
     * so each panel needs its own instance.
     */
    public final int classId;
    public final List items;
    public final List extraItems;
    public final Integer selectedIndex;
    public final boolean enabled;
    public final float value;
    public final VideoAspect videoAspect;
    public final String label;
    public final boolean secondaryEnabled;
    public final Decoder decoder;
    public final float secondaryValue;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final PlayerViewModel viewModel;
    public final PlayerActivity activity;
    /**
     * Passed through Updater.updateChangedFlags as the last argument of every panel call.
     */
    public final int changedHigh;

    /**
     * Parameter order must match the call sites; classId is the last parameter even though it is
     * the first field assigned.
     */
    public PlayerControlsLandscapeComposable(List items, List extraItems, Integer selectedIndex, boolean enabled, float value, VideoAspect videoAspect, String label, boolean secondaryEnabled, Decoder decoder, float secondaryValue, Function0 onAction, Function1 onSelect, Function1 onChange, PlayerViewModel viewModel, PlayerActivity activity, int changed, int changedHigh, int classId) {
        this.classId = classId;
        this.items = items;
        this.extraItems = extraItems;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.value = value;
        this.videoAspect = videoAspect;
        this.label = label;
        this.secondaryEnabled = secondaryEnabled;
        this.decoder = decoder;
        this.secondaryValue = secondaryValue;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.viewModel = viewModel;
        this.activity = activity;
        this.changedHigh = changedHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // All three branches pass the identical field list and flags and differ only in the panel
        // function, so adding a field means editing every branch as well as the constructor.
        switch (classId) {
            case 0:
                // The first argument must be a GapComposer and the second an Integer; otherwise
                // the casts throw ClassCastException, and a null Integer throws on unboxing.
                GapComposer composer = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                // The low changed mask is always 1 run through Updater.updateChangedFlags,
                // whatever Integer was received.
                PlayerPanelsKt.BottomLeftPlayerControlsLandscape(this.items, this.extraItems, this.selectedIndex, this.enabled, this.value, this.videoAspect, this.label, this.secondaryEnabled, this.decoder, this.secondaryValue, this.onAction, this.onSelect, this.onChange, this.viewModel, this.activity, composer, Updater.updateChangedFlags(1), Updater.updateChangedFlags(this.changedHigh));
                return Unit.INSTANCE;
            case 1:
                GapComposer composer2 = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                PlayerPanelsKt.BottomRightPlayerControlsLandscape(this.items, this.extraItems, this.selectedIndex, this.enabled, this.value, this.videoAspect, this.label, this.secondaryEnabled, this.decoder, this.secondaryValue, this.onAction, this.onSelect, this.onChange, this.viewModel, this.activity, composer2, Updater.updateChangedFlags(1), Updater.updateChangedFlags(this.changedHigh));
                return Unit.INSTANCE;
            // Any classId other than 0 or 1, including negative values, lands here.
            default:
                GapComposer composer3 = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                PlayerPanelsKt.TopRightPlayerControlsLandscape(this.items, this.extraItems, this.selectedIndex, this.enabled, this.value, this.videoAspect, this.label, this.secondaryEnabled, this.decoder, this.secondaryValue, this.onAction, this.onSelect, this.onChange, this.viewModel, this.activity, composer3, Updater.updateChangedFlags(1), Updater.updateChangedFlags(this.changedHigh));
                return Unit.INSTANCE;
        }
    }
}
