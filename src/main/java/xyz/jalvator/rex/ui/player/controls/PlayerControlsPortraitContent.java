/*
 * Holds the buttons, context and size of one NodeRowKt.BottomPlayerControlsPortrait_6a0pyJM call,
 * so that a later invoke with a composer calls it again with them.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: PlayerControlsPortrait.kt */
public final class PlayerControlsPortraitContent implements Function2 {
  public final List buttons;
  public final PlayerButtonContext context;
  public final float size;
  public final int $changed;

  public PlayerControlsPortraitContent(List list, PlayerButtonContext playerButtonContext, float size, int changed) {
    this.buttons = list;
    this.context = playerButtonContext;
    this.size = size;
    this.$changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    GapComposer gapComposer = (GapComposer) composerArg;
    ((Number) changedArg).intValue();
    // Unlike the landscape variants, no $flags is kept. Only the stored $changed goes along, with
    // bit 0 set and run through updateChangedFlags, while the int given to invoke is ignored.
    int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
    NodeRowKt.BottomPlayerControlsPortrait_6a0pyJM(this.buttons, this.context, this.size, gapComposer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
