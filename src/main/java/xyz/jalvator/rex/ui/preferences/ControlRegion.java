/*
 * Lists five control regions as a serializable enum. Its serializer is built lazily on first use;
 * PUBLICATION mode lets racing threads each run the initializer, but only one result is kept.
 */
package xyz.jalvator.rex.ui.preferences;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum ControlRegion {
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    PORTRAIT_BOTTOM,
    MORE_SHEET;

    public static final ControlRegion$Companion Companion = new ControlRegion$Companion();
    public static final /* synthetic */ Lazy $cachedSerializer$delegate;

    static {
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AboutScreen$$ExternalSyntheticLambda0(15));
    }

    ControlRegion() {}
}
