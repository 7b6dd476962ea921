/*
 * Palette item naming one PlayerButton; the constructor rejects null through getClass.
 */
package xyz.jalvator.rex.ui.player.controls;

import xyz.jalvator.rex.preferences.PlayerButton;

public final class PendingPaletteItem$Button implements PendingPaletteItem {
  public final PlayerButton button;

  public PendingPaletteItem$Button(PlayerButton button) {
    button.getClass();
    this.button = button;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PendingPaletteItem$Button)) return false;
    PendingPaletteItem$Button button = (PendingPaletteItem$Button)o;
    // Compares with ==, so two Buttons are equal only when they hold the very same PlayerButton
    // instance.
    return this.button == button.button;
  }

  @Override
  public final int hashCode() {
    return button.hashCode();
  }

  @Override
  public final String toString() {
    return "Button(button=" + button + ")";
  }
}
