/*
 * Pairs a VideoFolder with a count of new videos as an immutable value that is compared, hashed
 * and printed by both fields.
 */
package xyz.jalvator.rex.ui.browser.folderlist;

import xyz.jalvator.rex.domain.media.model.VideoFolder;

public final class FolderWithNewCount {
    public final VideoFolder folder;
    public final int newVideoCount;

    public FolderWithNewCount(VideoFolder folder, int newVideoCount) {
        this.folder = folder;
        this.newVideoCount = newVideoCount;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when the folders are equal and the counts match; a null folder here
            // throws NullPointerException.
            return (obj instanceof FolderWithNewCount) && this.folder.equals(((FolderWithNewCount) obj).folder) && this.newVideoCount == ((FolderWithNewCount) obj).newVideoCount;
        }
        return true;
    }

    public final int hashCode() {
        // Folder hash 2 and count 5 give 2*31+5 = 67.
        return Integer.hashCode(this.newVideoCount) + (this.folder.hashCode() * 31);
    }

    public final String toString() {
        return "FolderWithNewCount(folder=" + this.folder + ", newVideoCount=" + this.newVideoCount + ")";
    }
}
