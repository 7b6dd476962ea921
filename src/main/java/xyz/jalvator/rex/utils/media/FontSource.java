/*
 * Defers both the font's display name and opening its data to supplied functions.
 */
package xyz.jalvator.rex.utils.media;

import kotlin.jvm.functions.Function0;

public final class FontSource {
    public final Function0 displayName;
    public final Function0 open;

    public FontSource(Function0 displayName, Function0 open) {
        this.displayName = displayName;
        this.open = open;
    }
}
