/*
 * Holds the arguments of one NodeRowKt.Render_hGBTI10 call, so that a later invoke with a composer
 * calls it again with the same context, button, enabled, iconSize and compact.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.PlayerButton;

/* compiled from: PlayerButtonRenderer.kt */
public final class PlayerButtonRendererContent implements Function2 {
  public final PlayerButton button;
  public final boolean compact;
  public final PlayerButtonContext context;
  public final float iconSize;
  public final boolean enabled;
  /**
   * These are bit masks from the first call, and every invoke passes them back.
   */
  public final int $changed;
  public final int $flags;

  public PlayerButtonRendererContent(PlayerButtonContext context, PlayerButton button, boolean enabled, float iconSize, boolean compact, int changed, int flags) {
    this.context = context;
    this.button = button;
    this.enabled = enabled;
    this.iconSize = iconSize;
    this.compact = compact;
    this.$changed = changed;
    this.$flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    GapComposer gapComposer = (GapComposer) composerArg;
    ((Number) changedArg).intValue();
    // The int handed to invoke is unboxed and ignored. Instead, the stored $changed with bit 0 set
    // is run through updateChangedFlags.
    int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
    NodeRowKt.Render_hGBTI10(this.context, this.button, this.enabled, this.iconSize, this.compact, gapComposer, updateChangedFlags, this.$flags);
    return Unit.INSTANCE;
  }
}
