/*
 * Holds the player screen's views: the ConstraintLayout root, the ComposeView for the controls and
 * the MPVView player.
 */
package xyz.jalvator.rex.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import xyz.jalvator.rex.ui.player.MPVView;

public final class PlayerLayoutBinding {
    public final ComposeView controls;
    public final MPVView player;
    public final ConstraintLayout rootView;

    public PlayerLayoutBinding(ConstraintLayout rootView, ComposeView controls, MPVView player) {
        this.rootView = rootView;
        this.controls = controls;
        this.player = player;
    }
}
