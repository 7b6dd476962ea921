/*
 * Tears down the shared streaming proxy when the observed lifecycle owner is destroyed. Under the
 * companion lock it stops the singleton, unregisters every active stream, logs any failure and
 * then clears the instance.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming.proxy;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ProxyLifecycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Holding the companion monitor keeps the read, shutdown and clearing of instance as one
        // step for anyone else locking it.
        synchronized (NetworkStreamingProxy.Companion) {
            NetworkStreamingProxy s = NetworkStreamingProxy.instance;
            if (s != null) {
                Throwable exception = null;
                try {
                    s.stop();

                    Set<String> keySet = s.activeStreams.keySet();
                    // The keys are copied first so the loop does not walk the live key view while
                    // unregisterStream runs.
                    List<String> keySetCopy = CollectionsKt.toList(keySet);
                    for (String id : keySetCopy) {
                        s.unregisterStream(id);
                    }
                } catch (Throwable t) {
                    exception = t;
                }

                // A throwable from stopping or unregistering is only logged, and the instance is
                // still cleared below.
                if (exception != null) {
                    Log.w("NetworkStreamingProxy", "Failed to stop local proxy cleanly", exception);
                }

                NetworkStreamingProxy.instance = null;
            }
        }
    }

    /**
     * Stopping does nothing, so teardown waits for onDestroy.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
