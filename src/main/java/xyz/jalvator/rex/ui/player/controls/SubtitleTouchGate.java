/*
 * Two volatile flags whose writes are seen at once by other threads.
 */
package xyz.jalvator.rex.ui.player.controls;

public final class SubtitleTouchGate {
    public volatile boolean isCandidate;
    public volatile boolean isActive;
}
