/*
 * Immutable player update holding two preformatted strings, a current time and a seek delta, with
 * value equality over both.
 */
package xyz.jalvator.rex.ui.player;

import fi.iki.elonen.NanoHTTPD$Method$EnumUnboxingLocalUtility;

public final class PlayerUpdates$HorizontalSeek extends PlayerUpdates {
  public final String currentTime;
  public final String seekDelta;

  /**
   * Both strings must be non-null, because equals and hashCode call methods on them without
   * checks.
   */
  public PlayerUpdates$HorizontalSeek(String currentTime, String seekDelta) {
    this.currentTime = currentTime;
    this.seekDelta = seekDelta;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof PlayerUpdates$HorizontalSeek) {
        PlayerUpdates$HorizontalSeek seek = (PlayerUpdates$HorizontalSeek)o;
        if (currentTime.equals(seek.currentTime) && seekDelta.equals(seek.seekDelta)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * currentTime hash + seekDelta hash, so swapping the two strings usually
    // changes the result.
    int i = currentTime.hashCode() * 31;
    return seekDelta.hashCode() + i;
  }

  @Override
  public final String toString() {
    return NanoHTTPD$Method$EnumUnboxingLocalUtility.m("HorizontalSeek(currentTime=", currentTime, ", seekDelta=", seekDelta, ")");
  }
}
