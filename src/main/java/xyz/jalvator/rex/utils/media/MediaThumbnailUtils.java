/*
 * Provides two repositories through Koin injection, each resolved lazily on first access rather
 * than when the class loads. Access goes through the static delegates, and a private instance made
 * in the static block serves as the Koin component that performs the lookups.
 */
package xyz.jalvator.rex.utils.media;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import sh.calvin.reorderable.UtilKt;

public final class MediaThumbnailUtils implements KoinComponent {
    public static final Lazy hybridMediaIndexRepository$delegate;
    public static final Lazy thumbnailRepository$delegate;

    static {
        // This instance exists only to give the inject helpers a KoinComponent to resolve from.
        MediaThumbnailUtils mediaThumbnailUtils = new MediaThumbnailUtils();
        // SYNCHRONIZED mode ensures that only one thread runs each lookup, and every caller then
        // receives the same resolved object.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        thumbnailRepository$delegate = ResultKt.lazy(lazyThreadSafetyMode, new MediaUtils$special$$inlined$inject$default$1(mediaThumbnailUtils, 6));
        hybridMediaIndexRepository$delegate = ResultKt.lazy(lazyThreadSafetyMode, new MediaUtils$special$$inlined$inject$default$1(mediaThumbnailUtils, 7));
    }

    @Override
    public final Koin getKoin() {
        // Returns whatever Koin instance UtilKt.getKoin() supplies, so resolution depends on that
        // instance already being set up.
        return UtilKt.getKoin();
    }
}
