/*
 * Holds the player preferences given at construction and nothing else.
 */
package app.lanrito.mpvex.ui.player;

import app.lanrito.mpvex.preferences.PlayerPreferences;

public final class PlaybackManager {
    public final PlayerPreferences playerPreferences;

    public PlaybackManager(PlayerPreferences playerPreferences) {
        this.playerPreferences = playerPreferences;
    }
}
