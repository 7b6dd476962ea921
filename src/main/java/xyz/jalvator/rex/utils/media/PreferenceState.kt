package xyz.jalvator.rex.utils.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState as collectPreferenceAsState

/** The preference's value as Compose state, following every write. */
@Composable
fun <T> Preference<T>.collectAsState(): State<T> = collectPreferenceAsState()
