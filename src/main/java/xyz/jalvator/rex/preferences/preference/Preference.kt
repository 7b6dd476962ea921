package xyz.jalvator.rex.preferences.preference

import kotlinx.coroutines.flow.Flow

/** One stored setting: its key, its default, and the stored value with a flow of its changes. */
interface Preference<T> {
  fun key(): String

  /** The stored value, or the default when nothing (or an unreadable value) is stored. */
  fun get(): T

  fun set(value: T)

  /** Removes the stored value, so [get] gives the default again. */
  fun delete()

  fun defaultValue(): T

  /** Emits the current value at once and again after every write to this key. */
  fun changes(): Flow<T>
}
