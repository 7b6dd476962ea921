/*
 * Renders one landscape control button from a button and a custom-size flag supplied per call,
 * with context, enabled and iconSize captured at construction. It records whether each argument
 * changed and skips when the composer allows. Otherwise it calls NodeRowKt.Render_hGBTI10 with
 * compact off.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import xyz.jalvator.rex.preferences.ControlStyle;
import xyz.jalvator.rex.preferences.PlayerButton;

public final class PlayerControlsLandscapeButtonContent implements Function4 {
  public final PlayerButtonContext context;
  public final boolean enabled;
  public final float iconSize;

  public PlayerControlsLandscapeButtonContent(PlayerButtonContext context, boolean enabled, float iconSize) {
    this.context = context;
    this.enabled = enabled;
    this.iconSize = iconSize;
  }

  @Override
  public final Object invoke(Object buttonArg, Object useCustomSizeArg, Object composerArg, Object changedArg) {
    PlayerButton playerButton = (PlayerButton) buttonArg;
    boolean booleanValue = ((Boolean) useCustomSizeArg).booleanValue();
    GapComposer gapComposer = (GapComposer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    
    playerButton.getClass();
    // The composer is asked about an argument only when the caller left its bits empty; 4 records
    // a change, 2 records none.
    if ((intValue & 6) == 0) {
      intValue |= gapComposer.changed(playerButton.ordinal()) ? 4 : 2;
    }
    if ((intValue & 48) == 0) {
      intValue |= gapComposer.changed(booleanValue) ? 32 : 16;
    }
    
    // Runs unless bit 0 is clear and the bits masked by 147 equal exactly 146; otherwise the group
    // is skipped.
    if (gapComposer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
      float f;
      if (booleanValue) {
        f = this.iconSize;
      } else {
        ControlStyle.Companion.getClass();
        // Default landscape button icon size.
        f = 42.0F;
      }
      // Shifting left by 3 and masking with 112 moves bits 1–3, the button's change bits, to bits
      // 4–6. The flag's bits are not forwarded, since only the size chosen from it is passed.
      NodeRowKt.Render_hGBTI10(this.context, playerButton, this.enabled, f, false, gapComposer, ((intValue << 3) & 112) | PlayerButtonContext.$stable, 0);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
