/*
 * Member-free palette item with a shared INSTANCE; any two Group objects are equal and return one
 * fixed hash code.
 */
package xyz.jalvator.rex.ui.player.controls;

public final class PendingPaletteItem$Group implements PendingPaletteItem {
  public static final PendingPaletteItem$Group INSTANCE = new PendingPaletteItem$Group();

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PendingPaletteItem$Group)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 779076116;
  }

  @Override
  public final String toString() {
    return "Group";
  }
}
