/*
 * Wraps a toggle state as a no-argument function whose result depends on a variant number fixed at
 * construction. Variants 0, 2, 4, 5 and 7 choose between Util.getClose() and
 * LazyDslKt.getPlayArrow() by checked progress, and every other number boxes the progress as a
 * Float.
 */
package xyz.jalvator.rex.ui.browser.videolist;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.FloatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1;

import kotlin.jvm.functions.Function0;

import org.slf4j.helpers.Util;

public final class VideoListFabIcon implements Function0 {
    /**
     * Any int is accepted, and values outside 0, 2, 4, 5 and 7 fall to the default branch.
     */
    public final int $r8$classId;
    /**
     * Read afresh on every invoke call, so each result follows the current checked progress.
     */
    public final FloatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1 f$0;

    public VideoListFabIcon(FloatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1 floatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1, int i) {
        this.$r8$classId = i;
        this.f$0 = floatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1;
    }

    // Some variants pick the close or play icon by toggle progress, the rest return the progress itself.
    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        FloatingActionButtonMenuKt$ToggleFloatingActionButton$3$4$scope$1$1 state = this.f$0;
        switch (i) {
            case 0:
                // The test is strictly greater, so progress 0.5 gives LazyDslKt.getPlayArrow() and
                // 0.51 gives Util.getClose().
                return state.getCheckedProgress() > 0.5f ? Util.getClose() : LazyDslKt.getPlayArrow();
            case 1:
            case 3:
            case 6:
            case 8:
            default:
                // Boxed because Function0.invoke returns Object.
                return Float.valueOf(state.getCheckedProgress());
            case 2:
                return state.getCheckedProgress() > 0.5f ? Util.getClose() : LazyDslKt.getPlayArrow();
            case 4:
                return state.getCheckedProgress() > 0.5f ? Util.getClose() : LazyDslKt.getPlayArrow();
            case 5:
                return state.getCheckedProgress() > 0.5f ? Util.getClose() : LazyDslKt.getPlayArrow();
            case 7:
                return state.getCheckedProgress() > 0.5f ? Util.getClose() : LazyDslKt.getPlayArrow();
        }
    }
}
