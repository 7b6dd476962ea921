/*
 * Holds the arguments of one NodeRowKt.LandscapeControlsRegion_jIwJxvA call, so that a later
 * invoke with a composer passes region, buttons, context, spacing, alignment and compact through
 * unchanged.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment$Horizontal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.LayoutRegion;

/* compiled from: PlayerControlsLandscape.kt */
public final class PlayerControlsLandscapeRegionContent implements Function2 {
  public final Alignment$Horizontal alignment;
  public final List buttons;
  public final boolean compact;
  public final PlayerButtonContext context;
  public final LayoutRegion region;
  public final float spacing;
  public final int $changed;
  public final int $flags;

  /**
   * Constructor order is region, buttons, context, spacing, alignment, compact, then the two
   * masks, which matches the call in invoke.
   */
  public PlayerControlsLandscapeRegionContent(LayoutRegion layoutRegion, List list, PlayerButtonContext playerButtonContext, float spacing, Alignment$Horizontal horizontal, boolean compact, int changed, int flags) {
    this.region = layoutRegion;
    this.buttons = list;
    this.context = playerButtonContext;
    this.spacing = spacing;
    this.alignment = horizontal;
    this.compact = compact;
    this.$changed = changed;
    this.$flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    GapComposer gapComposer = (GapComposer) composerArg;
    ((Number) changedArg).intValue();
    // The incoming int is unboxed and ignored. The stored $changed with bit 0 set goes through
    // updateChangedFlags, and $flags is passed as stored.
    int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
    NodeRowKt.LandscapeControlsRegion_jIwJxvA(this.region, this.buttons, this.context, this.spacing, this.alignment, this.compact, gapComposer, updateChangedFlags, this.$flags);
    return Unit.INSTANCE;
  }
}
