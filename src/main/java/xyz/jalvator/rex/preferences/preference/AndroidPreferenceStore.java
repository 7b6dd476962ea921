/*
 * Builds typed preference handles over the context's default SharedPreferences. Each getter passes
 * the handle the same SharedPreferences, the store's single keyFlow, the key and a boxed default.
 * Primitive handles also get an int tag that picks the type: 0 for int, 1 for boolean, 2 for
 * float. getObject passes serialize and deserialize functions instead of a tag.
 */
package xyz.jalvator.rex.preferences.preference;

import android.content.Context;
import android.content.SharedPreferences;

import coil.ImageLoaders;
import coil.RealImageLoader$enqueue$job$1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CallbackFlowBuilder;

/**
 * [PreferenceStore] backed by the default [SharedPreferences] of the context.
 */
public final class AndroidPreferenceStore implements PreferenceStore {

    public final SharedPreferences sharedPreferences;

    /**
     * Created once in the constructor and shared by every handle this store returns, so all
     * handles use the same flow instance.
     */
    public final CallbackFlowBuilder keyFlow;

    public AndroidPreferenceStore(Context context) {
        sharedPreferences = ImageLoaders.getDefaultSharedPreferences(context);

        // Callback flow with a buffered channel (-2) that suspends on overflow
        keyFlow = new CallbackFlowBuilder(new RealImageLoader$enqueue$job$1(sharedPreferences, null, 22),
                EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }

    /**
     * All three primitive getters return the same IntPrimitive class, and only the trailing tag
     * tells them apart.
     */
    public final AndroidPreference$IntPrimitive getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return new AndroidPreference$IntPrimitive(sharedPreferences, keyFlow, key, Boolean.valueOf(defaultValue), 1);
    }

    public final AndroidPreference$IntPrimitive getFloat(String key, float defaultValue) {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return new AndroidPreference$IntPrimitive(sharedPreferences, keyFlow, key, Float.valueOf(defaultValue), 2);
    }

    /**
     * Unlike the other getters, this one takes the default before the key, so callers must pass
     * the arguments in that order.
     */
    public final AndroidPreference$IntPrimitive getInt(int defaultValue, String key) {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return new AndroidPreference$IntPrimitive(sharedPreferences, keyFlow, key, Integer.valueOf(defaultValue), 0);
    }

    public final AndroidPreference$Object getObject(String key, Object defaultValue, Function1 serialize, Function1 deserialize) {
        // Calling getClass throws a NullPointerException at once if serialize is null; deserialize
        // gets no such check here.
        serialize.getClass();
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return new AndroidPreference$Object(sharedPreferences, keyFlow, key, defaultValue, serialize, deserialize);
    }
}
