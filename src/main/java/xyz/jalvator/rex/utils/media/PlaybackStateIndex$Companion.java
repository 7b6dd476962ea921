/*
 * Builds a PlaybackStateIndex from a list of saved states. One map is keyed by each full media
 * title, and a second is keyed by the part of the title after its last '/'.
 */
package xyz.jalvator.rex.utils.media;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import xyz.jalvator.rex.database.entities.PlaybackStateEntity;

public final class PlaybackStateIndex$Companion {
    public PlaybackStateIndex of(List list) {
        // An empty list returns the shared EMPTY instance, so no maps are allocated.
        if (list.isEmpty()) {
            return PlaybackStateIndex.EMPTY;
        }
        // Capacity is set to twice the list size, which leaves room for every entry.
        Map byTitle = new HashMap(list.size() * 2);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PlaybackStateEntity playbackStateEntity = (PlaybackStateEntity) it.next();
            // If two entries share the same title, the later entry overwrites the earlier one.
            byTitle.put(playbackStateEntity.getMediaTitle(), playbackStateEntity);
        }
        Map byFileName = new HashMap();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            PlaybackStateEntity playbackStateEntity = (PlaybackStateEntity) it2.next();
            String title = playbackStateEntity.getMediaTitle();
            String fileName = StringsKt.substringAfterLast(title, '/', title);
            // A file-name key is added only when the title contains a '/' and the part after it is
            // non-empty. Titles that are already bare names are reachable through the title map.
            // putIfAbsent keeps the first entry, so "/a/x.mp4" and "/b/x.mp4" both map "x.mp4" to
            // the first one.
            if (fileName.length() > 0 && !fileName.equals(playbackStateEntity.getMediaTitle())) {
                byFileName.putIfAbsent(fileName, playbackStateEntity);
            }
        }
        return new PlaybackStateIndex(byTitle, byFileName);
    }
}
