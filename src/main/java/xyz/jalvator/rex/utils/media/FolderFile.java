/*
 * Pairs a file name with a callback used to open that file.
 */
package xyz.jalvator.rex.utils.media;

import xyz.jalvator.rex.ui.player.MPVView$$ExternalSyntheticLambda0;

public final class FolderFile {
    public final String name;
    public final MPVView$$ExternalSyntheticLambda0 open;

    public FolderFile(String name, MPVView$$ExternalSyntheticLambda0 open) {
        this.name = name;
        this.open = open;
    }
}
