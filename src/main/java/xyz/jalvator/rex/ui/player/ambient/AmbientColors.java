/*
 * Immutable value of four colors, one per edge, stored as packed long Color values. The
 * no-argument constructor sets all four to Color.Transparent. Equality compares the raw long of
 * each edge, and hashCode and toString walk the edges in the order left, right, top, bottom.
 */
package xyz.jalvator.rex.ui.player.ambient;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import kotlin.ULong;

public final class AmbientColors {
  public final long bottom;
  public final long left;
  public final long right;
  public final long top;

  public AmbientColors() {
    this(Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent);
  }

  /**
   * Parameters run left, right, top, bottom, which is not the field declaration order, so pass
   * arguments by position with care.
   */
  public AmbientColors(long left, long right, long top, long bottom) {
    this.left = left;
    this.right = right;
    this.top = top;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AmbientColors) {
        AmbientColors colors = (AmbientColors)o;
        long left = colors.left;
        int i = Color.$r8$clinit;
        if (ULong.equals_impl0(this.left, left) && ULong.equals_impl0(right, colors.right) && ULong.equals_impl0(top, colors.top) && ULong.equals_impl0(bottom, colors.bottom)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i = Color.$r8$clinit;
    // Folds left, right, then top with multiplier 31 before adding bottom's hash, so the same
    // colors on different edges usually hash differently.
    int partial = IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(Long.hashCode(left) * 31, 31, right), 31, top);
    return Long.hashCode(bottom) + partial;
  }

  @Override
  public final String toString() {
    String leftText = Color.toString_impl(left);
    String rightText = Color.toString_impl(right);
    String topText = Color.toString_impl(top);
    String bottomText = Color.toString_impl(bottom);
    return Key$$ExternalSyntheticOutline0.m("AmbientColors(left=", leftText, ", right=", rightText, ", top=").append(topText).append(", bottom=").append(bottomText).append(")").toString();
  }
}
