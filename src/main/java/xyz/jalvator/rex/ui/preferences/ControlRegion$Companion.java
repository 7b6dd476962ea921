/*
 * Serves ControlRegion's serializer by reading its shared cached delegate on each call and casting
 * the value to KSerializer.
 */
package xyz.jalvator.rex.ui.preferences;

import kotlinx.serialization.KSerializer;

public final class ControlRegion$Companion {
    public final KSerializer serializer() {
        return ((KSerializer) ControlRegion.$cachedSerializer$delegate.getValue());
    }
}
