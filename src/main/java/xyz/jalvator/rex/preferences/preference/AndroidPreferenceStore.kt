/*
 * Wraps the app's default SharedPreferences as a PreferenceStore that hands out typed Preference
 * handles. Each getter builds an AndroidPreference over the same SharedPreferences and one shared
 * flow of written keys. The flow registers a change listener for each collection and removes it
 * when that collection ends.
 */
package xyz.jalvator.rex.preferences.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** [PreferenceStore] backed by the default [SharedPreferences] of the context. */
class AndroidPreferenceStore(context: Context) : PreferenceStore {
  @Suppress("DEPRECATION")
  private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  /** Shared by every handle this store returns: the key of each write to the file. */
  private val keyFlow: Flow<String?> =
    callbackFlow {
      // The listener can't suspend, so trySend is used; the key may be null when the whole file is
      // cleared, hence String?.
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
      // SharedPreferences keeps listeners only weakly, and the awaitClose lambda below holds this
      // one, so it stays reachable while collected.
      sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
      // Runs when the collector cancels, so no listener outlives its collection.
      awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

  override fun getString(key: String, defaultValue: String): Preference<String> =
    AndroidPreference.StringPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun getLong(key: String, defaultValue: Long): Preference<Long> =
    AndroidPreference.LongPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun getInt(key: String, defaultValue: Int): Preference<Int> =
    AndroidPreference.IntPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun getFloat(key: String, defaultValue: Float): Preference<Float> =
    AndroidPreference.FloatPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
    AndroidPreference.BooleanPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> =
    AndroidPreference.StringSetPrimitive(sharedPreferences, keyFlow, key, defaultValue)

  override fun <T> getObject(
    key: String,
    defaultValue: T,
    serializer: (T) -> String,
    deserializer: (String) -> T,
  ): Preference<T> = AndroidPreference.Object(sharedPreferences, keyFlow, key, defaultValue, serializer, deserializer)

  override fun getAll(): Map<String, *> = sharedPreferences.all
}
