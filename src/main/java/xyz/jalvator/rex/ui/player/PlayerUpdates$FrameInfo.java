/*
 * Immutable player update carrying a current frame and a total frame count, compared and hashed by
 * both numbers.
 */
package xyz.jalvator.rex.ui.player;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class PlayerUpdates$FrameInfo extends PlayerUpdates {
  public final int currentFrame;
  public final int totalFrames;

  public PlayerUpdates$FrameInfo(int currentFrame, int totalFrames) {
    this.currentFrame = currentFrame;
    this.totalFrames = totalFrames;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Null, or any other PlayerUpdates kind, is unequal.
    if (!(o instanceof PlayerUpdates$FrameInfo)) return false;
    PlayerUpdates$FrameInfo info = (PlayerUpdates$FrameInfo)o;
    if (currentFrame != info.currentFrame) return false;
    return totalFrames == info.totalFrames;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * current + total; for (3, 10) that is 93 + 10 = 103.
    int i = Integer.hashCode(currentFrame) * 31;
    return Integer.hashCode(totalFrames) + i;
  }

  @Override
  public final String toString() {
    // Yields text such as FrameInfo(currentFrame=3, totalFrames=10).
    return IntIntPair$$ExternalSyntheticOutline0.m(currentFrame, totalFrames, "FrameInfo(currentFrame=", ", totalFrames=", ")");
  }
}
