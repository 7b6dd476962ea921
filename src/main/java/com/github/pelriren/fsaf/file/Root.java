/*
 * Abstract base whose subclasses carry a holder object. clone builds a fresh instance of the same
 * concrete subclass that reuses this holder, and for a FileRoot also copies its fileName.
 */
package com.github.pelriren.fsaf.file;

import coil.util._Utils$$ExternalSyntheticBUOutline0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;

public abstract
class Root
{
    public final Object holder;

    public
    Root()
    {
        // Each Root made without arguments gets its own new holder, so two such roots never share
        // one.
        holder = new Object();
    }

    public
    Root(Object holder)
    {
        this.holder = holder;
    }

    public abstract void clearWatchSet$runtime(
        SendChannel set
    );

    public abstract Function1 readObserverFor$runtime(
        SendChannel set
    );

    public abstract void commitSubscriptionChanges$runtime();
    public abstract void dispose$runtime();

    /**
     * The copy is a new object, but the holder is passed by reference, so both roots hold the same
     * one.
     */
    public Root clone() {
        if (this instanceof Root$DirRoot) {
            return new Root$DirRoot(
                holder
            );
        }

        if (this instanceof Root$FileRoot) {
            return new Root$FileRoot(
                holder,
                ((Root$FileRoot) this).fileName
            );
        }

        // unexpected kind of Root
        _Utils$$ExternalSyntheticBUOutline0.m$1();
        return null;
    }
}
