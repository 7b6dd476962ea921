/*
 * Holds three composable lambdas that are created once when the class loads and then shared by
 * every reader of these fields.
 */
package app.lanrito.mpvex.ui.mediainfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.lanrito.mpvex.ui.browser.videolist.VideoListScreenKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$MediaInfoActivityKt {
    /**
     * Each wrapper's key matches the number in its field name, and the wrapped lambdas are built
     * with ids 27, 28 and 29 in turn.
     */
    public static final ComposableLambdaImpl lambda$744536523 = new ComposableLambdaImpl(744536523, false, new VideoListScreenKt$$ExternalSyntheticLambda11(27));
    public static final ComposableLambdaImpl _lambda$_50372075 = new ComposableLambdaImpl(-50372075, false, new VideoListScreenKt$$ExternalSyntheticLambda11(28));
    public static final ComposableLambdaImpl lambda$547905996 = new ComposableLambdaImpl(547905996, false, new VideoListScreenKt$$ExternalSyntheticLambda11(29));
}
