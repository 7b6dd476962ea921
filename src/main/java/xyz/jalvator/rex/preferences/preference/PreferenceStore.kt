package xyz.jalvator.rex.preferences.preference

/** Hands out typed [Preference]s by key; every store class builds its settings through one. */
interface PreferenceStore {
  fun getString(key: String, defaultValue: String = ""): Preference<String>

  fun getLong(key: String, defaultValue: Long = 0): Preference<Long>

  fun getInt(key: String, defaultValue: Int = 0): Preference<Int>

  fun getFloat(key: String, defaultValue: Float = 0f): Preference<Float>

  fun getBoolean(key: String, defaultValue: Boolean = false): Preference<Boolean>

  fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Preference<Set<String>>

  /** A value kept as the string [serializer] makes; [deserializer] reads it back. */
  fun <T> getObject(
    key: String,
    defaultValue: T,
    serializer: (T) -> String,
    deserializer: (String) -> T,
  ): Preference<T>

  /** Every stored key with its value. */
  fun getAll(): Map<String, *>
}

/**
 * An enum kept by its constant name; a stored name that matches no constant reads as
 * [defaultValue].
 */
inline fun <reified T : Enum<T>> PreferenceStore.getEnum(key: String, defaultValue: T): Preference<T> =
  getObject(
    key = key,
    defaultValue = defaultValue,
    serializer = { it.name },
    deserializer = {
      try {
        enumValueOf(it)
      } catch (e: IllegalArgumentException) {
        defaultValue
      }
    },
  )
