/*
 * Lists three video aspect modes, each paired with the string resource id for its displayed title.
 */
package app.lanrito.mpvex.ui.player;

import xyz.jalvator.rex.preview.R;

public enum VideoAspect {
    Crop(R.string.player_aspect_crop),
    Fit(R.string.player_aspect_fit),
    Stretch(R.string.player_aspect_stretch);

    public final int titleRes;

    VideoAspect(int titleRes) {
        this.titleRes = titleRes;
    }
}
