package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.PreferenceStore

/**
 * An enum setting kept by its constant name through the shared converters: the name is written
 * by [AudioPreferencesEnumNames] and read back by [AudioPreferencesEnumValues] of [readerId],
 * which gives that id's fallback for a name no constant has.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Enum<T>> PreferenceStore.getEnum(key: String, defaultValue: T, readerId: Int): Preference<T> {
  val reader = AudioPreferencesEnumValues(readerId)
  return getObject(
    key = key,
    defaultValue = defaultValue,
    serializer = { AudioPreferencesEnumNames.instance0(it) as String },
    deserializer = { reader(it) as T },
  )
}
