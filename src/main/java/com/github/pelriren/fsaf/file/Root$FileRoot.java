/*
 * Root subclass that adds a file name, which Root.clone carries over. All four abstract hooks are
 * empty here, and readObserverFor$runtime always returns null, so a file root gives callers no
 * observer.
 */
package com.github.pelriren.fsaf.file;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;

public final
class Root$FileRoot
    extends Root
{
    public final String fileName;

    public
    Root$FileRoot(
        Object holder,
        String fileName
    ) {
        super(
            holder
        );

        this.fileName = fileName;
    }

    @Override public void
    clearWatchSet$runtime(
        SendChannel set
    ) {
    }

    @Override public Function1
    readObserverFor$runtime(
        SendChannel set
    ) {
        return null;
    }

    @Override public void
    commitSubscriptionChanges$runtime()
    {
    }

    @Override public void
    dispose$runtime()
    {
    }
}
