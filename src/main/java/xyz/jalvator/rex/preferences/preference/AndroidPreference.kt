/*
 * Implements typed preferences over one SharedPreferences file, with one subclass per stored type.
 * The base class does get, set, delete and change watching. Each subclass supplies only read and
 * write for its own SharedPreferences type. Every instance gets the same shared flow of written
 * keys and narrows it to its own key, so one listener stream serves all preferences of the file.
 */
package xyz.jalvator.rex.preferences.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A [Preference] kept in [SharedPreferences]. [keyFlow] carries the key of every write to the
 * file (null when the file is cleared); [changes] re-reads the value whenever its own key passes.
 */
sealed class AndroidPreference<T>(
  private val preferences: SharedPreferences,
  private val keyFlow: Flow<String?>,
  private val key: String,
  private val defaultValue: T,
) : Preference<T> {
  /**
   * May throw ClassCastException when the key holds another type; get catches it.
   */
  abstract fun read(preferences: SharedPreferences, key: String, defaultValue: T): T

  /**
   * Runs inside androidx edit, which applies the change: memory updates at once and the disk write
   * happens in the background.
   */
  abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

  override fun key() = key

  /**
   * If a key holds an Int and BooleanPrimitive reads it, ClassCastException removes the entry and
   * the default comes back. Later reads then find no entry and return the default without an
   * exception.
   */
  override fun get(): T =
    try {
      read(preferences, key, defaultValue)
    } catch (e: ClassCastException) {
      // A value stored under this key with another type is dropped.
      delete()
      defaultValue
    }

  /**
   * The edit block creates the editor and applies it after write.
   */
  override fun set(value: T) {
    preferences.edit { write(this, key, value) }
  }

  override fun delete() {
    preferences.edit { remove(key) }
  }

  override fun defaultValue() = defaultValue

  /**
   * Keeps its own key, or null for a cleared file. onStart emits the key once, so a collector
   * first gets the current value. map re-reads the store instead of carrying a value, so each
   * emission is what is stored at that moment. conflate keeps only the latest value when the
   * collector falls behind.
   */
  override fun changes(): Flow<T> =
    keyFlow
      .filter { it == key || it == null }
      .onStart { emit(key) }
      .map { get() }
      .conflate()

  class StringPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, defaultValue: String) :
    AndroidPreference<String>(preferences, keyFlow, key, defaultValue) {
    // The elvis also covers a null stored explicitly under this key.
    override fun read(preferences: SharedPreferences, key: String, defaultValue: String) =
      preferences.getString(key, defaultValue) ?: defaultValue

    override fun write(editor: SharedPreferences.Editor, key: String, value: String) {
      editor.putString(key, value)
    }
  }

  class LongPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, defaultValue: Long) :
    AndroidPreference<Long>(preferences, keyFlow, key, defaultValue) {
    /**
     * The Long, Int, Float and Boolean classes call the matching getter. A mismatched stored type
     * reaches get as ClassCastException.
     */
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Long) =
      preferences.getLong(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Long) {
      editor.putLong(key, value)
    }
  }

  class IntPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, defaultValue: Int) :
    AndroidPreference<Int>(preferences, keyFlow, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Int) =
      preferences.getInt(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Int) {
      editor.putInt(key, value)
    }
  }

  class FloatPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, defaultValue: Float) :
    AndroidPreference<Float>(preferences, keyFlow, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Float) =
      preferences.getFloat(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Float) {
      editor.putFloat(key, value)
    }
  }

  class BooleanPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, defaultValue: Boolean) :
    AndroidPreference<Boolean>(preferences, keyFlow, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
      preferences.getBoolean(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) {
      editor.putBoolean(key, value)
    }
  }

  class StringSetPrimitive(
    preferences: SharedPreferences,
    keyFlow: Flow<String?>,
    key: String,
    defaultValue: Set<String>,
  ) : AndroidPreference<Set<String>>(preferences, keyFlow, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Set<String>) =
      // A copy: the set SharedPreferences returns must not be changed or kept.
      preferences.getStringSet(key, defaultValue)?.toSet() ?: defaultValue

    override fun write(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
      editor.putStringSet(key, value)
    }
  }

  /**
   * Stores T as a String through serializer and parses it back through deserializer.
   */
  class Object<T>(
    preferences: SharedPreferences,
    keyFlow: Flow<String?>,
    key: String,
    defaultValue: T,
    private val serializer: (T) -> String,
    private val deserializer: (String) -> T,
  ) : AndroidPreference<T>(preferences, keyFlow, key, defaultValue) {
    /**
     * Any exception, including a ClassCastException from getString, becomes the default here. So
     * the delete path in get is never reached for Object.
     */
    override fun read(preferences: SharedPreferences, key: String, defaultValue: T): T =
      try {
        // An absent key gives null and the default, without calling deserializer.
        preferences.getString(key, null)?.let(deserializer) ?: defaultValue
      } catch (e: Exception) {
        defaultValue
      }

    override fun write(editor: SharedPreferences.Editor, key: String, value: T) {
      // Exceptions thrown by serializer are not caught and pass out of set.
      editor.putString(key, serializer(value))
    }
  }
}
