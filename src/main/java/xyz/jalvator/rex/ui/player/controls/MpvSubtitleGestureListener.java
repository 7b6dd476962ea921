/*
 * Applies a subtitle position gesture to mpv and reports it on screen. onPosition rounds and
 * clamps the value, and returns early if it is unchanged. Otherwise it writes the mpv property
 * named by the prefix, records in the gesture preferences that a subtitle drag happened, and then
 * calls feedback. feedback publishes a ShowText update on the view model's playerUpdate flow,
 * unless the text matches the last one sent.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import coil.size.Dimension;

import is.xyz.jalvator.MPVLib;

import kotlin.math.MathKt;

import kotlinx.coroutines.flow.StateFlowImpl;

import xyz.jalvator.rex.preferences.SubtitlesPreferences;
import xyz.jalvator.rex.ui.player.MPVView$$ExternalSyntheticLambda0;
import xyz.jalvator.rex.ui.player.PlayerUpdates$ShowText;

public final class MpvSubtitleGestureListener {
  public int appliedPosition;
  public float appliedScale;
  public boolean feedbackShown;
  public final boolean isSecondary;
  public String lastFeedbackText;
  public final SubtitleGrabHighlight highlight;

  public final GestureHandlerKt$GestureHandler$subtitleUi$1$1 ui;

  public final MPVView$$ExternalSyntheticLambda0 onGestureOwnsTouch;
  public final String prefix;

  public final SubtitlesPreferences prefs;

  /**
   * prefix, prefs, highlight and ui must be non-null, while onGestureOwnsTouch is stored without a
   * check. Because appliedPosition starts at Integer.MIN_VALUE, outside 0..150, the first
   * onPosition always applies.
   */
  public MpvSubtitleGestureListener(String prefix, SubtitlesPreferences prefs, SubtitleGrabHighlight highlight, GestureHandlerKt$GestureHandler$subtitleUi$1$1 ui, MPVView$$ExternalSyntheticLambda0 onGestureOwnsTouch) {
    prefix.getClass();
    prefs.getClass();
    highlight.getClass();
    ui.getClass();
    this.prefix = prefix;
    this.prefs = prefs;
    this.highlight = highlight;
    this.ui = ui;
    this.onGestureOwnsTouch = onGestureOwnsTouch;
    this.isSecondary = prefix.equals("secondary-sub");
    this.appliedPosition = Integer.MIN_VALUE;
    this.appliedScale = Float.NaN;
  }

  public final void feedback(String lastFeedbackText) {
    // lastFeedbackText starts as null, so the first message always passes; later repeats of the
    // same text are dropped.
    if (!lastFeedbackText.equals(this.lastFeedbackText)) {
      this.lastFeedbackText = lastFeedbackText;
      this.feedbackShown = true;
      GestureHandlerKt$GestureHandler$subtitleUi$1$1 ui = this.ui;
      ui.getClass();
      StateFlowImpl playerUpdate = ui.$viewModel.playerUpdate;
      // Retry until the text update replaces the current value atomically.
      do {
      } while (!playerUpdate.compareAndSet(playerUpdate.getValue(), new PlayerUpdates$ShowText(lastFeedbackText)));
    }
  }

  public final void onPosition(float position) {
    // Example: 72.5 rounds to 73 and stays; 163.2 rounds to 163 and clamps to 150; -0.4 rounds to
    // 0.
    int coerceIn = Dimension.coerceIn(MathKt.roundToInt(position), 0, 150);
    if (coerceIn == this.appliedPosition) {
      return;
    }
    this.appliedPosition = coerceIn;
    // With the prefix "secondary-sub", this writes the property "secondary-sub-pos".
    MPVLib.INSTANCE.setPropertyInt(this.prefix + "-pos", coerceIn);
    this.ui.$playerTutorialManager.gesturePreferences.hasDraggedSubtitleBefore.set(Boolean.TRUE);
    feedback(IntIntPair$$ExternalSyntheticOutline0.m(coerceIn, this.isSecondary ? "Secondary sub position: " : "Sub position: "));
  }
}
