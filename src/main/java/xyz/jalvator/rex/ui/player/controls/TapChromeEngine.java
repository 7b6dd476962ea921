/*
 * Holds the state of a tap gesture and decides when a deferred chrome toggle is applied. flush
 * turns a pending toggle into a call on the PlayerViewModel. tick expires a single tap once the
 * double-tap window from the current TapConfig has passed.
 */
package xyz.jalvator.rex.ui.player.controls;

import okhttp3.Dispatcher;

import xyz.jalvator.rex.ui.browser.you.YouScreen$$ExternalSyntheticLambda51;
import xyz.jalvator.rex.ui.player.PlayerViewModel;

/**
 * Tap recognizer that toggles the player chrome; times and environment are passed in by the caller,
 * which drives {@link #flush} and {@link #tick}.
 */
public final class TapChromeEngine {
    /**
     * On each commit the PlayerViewModel is read from this Dispatcher's executorServiceOrNull
     * field and cast.
     */
    public final Dispatcher listener;
    /**
     * Invoked on every tick to get the current TapConfig, so changed settings take effect without
     * rebuilding the engine.
     */
    public final YouScreen$$ExternalSyntheticLambda51 config;
    public int count;
    public long lastTime;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public long lastUp;
    public long downTime;
    public boolean live;
    public boolean spent;
    public boolean chainSeeking;
    public TapRegion lastRegion;
    public TapChromeEngine$Kind kind;
    public boolean pending;
    public long pendingDeadline;
    public boolean shownBefore;
    public boolean committed;
    public TapRegion region;

    public TapChromeEngine(Dispatcher listener, YouScreen$$ExternalSyntheticLambda51 config) {
        this.listener = listener;
        this.config = config;
        kind = TapChromeEngine$Kind.First;
        region = TapRegion.Center;
    }

    // Commits a pending chrome toggle once its deadline has passed, or right away when forced
    public final void flush(long now, TapEnv env, boolean force) {
        if (pending && (force || now >= pendingDeadline)) {
            pending = false;
            // The pending flag is cleared before this check, so when the player is locked or a
            // panel or sheet is open the toggle is dropped rather than retried.
            if (!env.locked && !env.panelOrSheetOpen) {
                // shownBefore records the chrome state at commit time. Shown chrome is then hidden
                // and hidden chrome is shown.
                boolean wasShown = shownBefore = env.chromeShown;
                committed = true;
                PlayerViewModel viewModel = (PlayerViewModel) listener.executorServiceOrNull;
                if (wasShown) {
                    viewModel.hideControls();
                    return;
                }
                viewModel.showControls();
            }
        }
    }

    // Forgets a lone tap once the double-tap window has elapsed
    public final void tick(long now) {
        // Example: with doubleTapMs 300 and lastUp 1000, nothing happens at now 1299, and at 1300
        // the count, region and committed flag are reset. Counts other than 1 are left alone.
        if (count == 1 && now - lastUp >= ((TapConfig) config.invoke()).doubleTapMs) {
            count = 0;
            lastRegion = null;
            committed = false;
        }
    }
}
