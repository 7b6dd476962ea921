/*
 * Holds two lazily created values, cancel and ok. Each is produced on first access by a
 * MainActivityKt$$ExternalSyntheticLambda0 built with its own int argument.
 */
package composepreference.preference.generated.resources;

import kotlin.SynchronizedLazyImpl;

import xyz.jalvator.rex.MainActivityKt$$ExternalSyntheticLambda0;

public abstract class String0_commonMainKt {

    /**
     * SynchronizedLazyImpl runs its initializer at most once under a lock, then returns the cached
     * result to every later reader.
     */
    public static final SynchronizedLazyImpl cancel$delegate;
    public static final SynchronizedLazyImpl ok$delegate;

    static {
        MainActivityKt$$ExternalSyntheticLambda0 mainActivityKt$$ExternalSyntheticLambda0 = new MainActivityKt$$ExternalSyntheticLambda0(4);
        cancel$delegate = new SynchronizedLazyImpl(mainActivityKt$$ExternalSyntheticLambda0);
        MainActivityKt$$ExternalSyntheticLambda0 mainActivityKt$$ExternalSyntheticLambda02 = new MainActivityKt$$ExternalSyntheticLambda0(5);
        ok$delegate = new SynchronizedLazyImpl(mainActivityKt$$ExternalSyntheticLambda02);
    }
}
