/*
 * Wraps one PlayerLayoutShare as a value whose equality and hash delegate to it.
 */
package xyz.jalvator.rex.ui.player.controls;

import xyz.jalvator.rex.preferences.PlayerLayoutShare;

public final class PendingLayoutPaste$Of {

  public final PlayerLayoutShare share;

  static {
    // Reading the companion field makes PlayerLayoutShare initialize whenever this class
    // initializes.
    PlayerLayoutShare.Companion companion = PlayerLayoutShare.Companion;
  }

  /**
   * share is not null-checked, yet equals and hashCode call it, so it must be non-null.
   */
  public PendingLayoutPaste$Of(PlayerLayoutShare share) {
    this.share = share;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof PendingLayoutPaste$Of) {
        PendingLayoutPaste$Of of = (PendingLayoutPaste$Of)o;
        if (share.equals(of.share)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return share.hashCode();
  }

  @Override
  public final String toString() {
    return "Of(share=" + share + ")";
  }
}
