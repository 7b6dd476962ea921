/*
 * Looks up saved playback state for a video by its full title or by its bare file name. Lookups
 * try an exact title match first and fall back to the file-name map. forVideoPathOrName also tries
 * the caller's display name, skipping any key it has already tried. Instances are built by the
 * Companion and never change after construction.
 */
package xyz.jalvator.rex.utils.media;

import java.util.List;
import java.util.Map;

import java.util.Collections;
import kotlin.text.StringsKt;

import xyz.jalvator.rex.database.entities.PlaybackStateEntity;

public final class PlaybackStateIndex {
    public static final PlaybackStateIndex$Companion Companion = new PlaybackStateIndex$Companion();
    public static final PlaybackStateIndex EMPTY;
    public final Map byFileName;
    public final Map byTitle;

    static {
        Map emptyMap = Collections.emptyMap();
        // A single shared empty index. The Companion returns it for an empty list, so a lookup on
        // it always returns null.
        EMPTY = new PlaybackStateIndex(emptyMap, emptyMap);
    }

    public static PlaybackStateIndex of(List list) {
        return Companion.of(list);
    }

    public PlaybackStateIndex(Map byTitle, Map byFileName) {
        this.byTitle = byTitle;
        this.byFileName = byFileName;
    }

    public final PlaybackStateEntity forName(String name) {
        // A null or empty name never matches and yields null.
        if (name == null || name.length() == 0) {
            return null;
        }
        PlaybackStateEntity playbackStateEntity = (PlaybackStateEntity) this.byTitle.get(name);
        // A title match wins over a file-name match for the same key.
        return playbackStateEntity == null ? (PlaybackStateEntity) this.byFileName.get(name) : playbackStateEntity;
    }

    public final PlaybackStateEntity forVideoPathOrName(String path, String name) {
        String fileName;
        PlaybackStateEntity playbackStateEntity;
        // A null or empty path skips straight to the name-based fallback below.
        if (path == null || path.length() == 0) {
            playbackStateEntity = null;
        } else {
            playbackStateEntity = (PlaybackStateEntity) this.byTitle.get(path);
            if (playbackStateEntity == null) {
                if (path.length() == 0) {
                    fileName = "";
                } else {
                    // This takes the part after the last '/', or the whole path when it has none.
                    // A path ending in '/' gives an empty part, so the whole path is used instead.
                    fileName = StringsKt.substringAfterLast(path, '/', path);
                    if (fileName.length() == 0) {
                        fileName = path;
                    }
                }
                // Example: for "/v/a.mkv", byTitle is tried with "/v/a.mkv" first, then forName is
                // called with "a.mkv".
                playbackStateEntity = forName(fileName);
            }
        }
        if (playbackStateEntity != null) {
            return playbackStateEntity;
        }
        // When the path gives no match, the display name is the last resort, and it is tried only
        // if it is non-empty.
        if (name == null || name.length() == 0) {
            return null;
        }
        if (path == null || path.length() == 0) {
            path = "";
        } else {
            // The path's file name is recomputed here so the name can be compared with it.
            fileName = StringsKt.substringAfterLast(path, '/', path);
            if (fileName.length() != 0) {
                path = fileName;
            }
        }
        // If the name equals the file name, forName already tried it above, so the method returns
        // null instead of repeating the lookup.
        if (name.equals(path)) {
            return null;
        }
        return forName(name);
    }
}
