/*
 * Contract for a screen: Content draws it with composer flags, and getMotion only reads
 * MotionStyle.Companion.
 */
package xyz.jalvator.rex.presentation;

import androidx.compose.runtime.GapComposer;

import okio.Path$Companion;

public interface Screen {
    default void getMotion() {
        Path$Companion companion = MotionStyle.Companion;
    }

    void Content(int flags, GapComposer composer);
}
