/*
 * Lays out the audio settings as a LazyColumn with a single item. AudioPreferencesContent supplies
 * the list state, the bottom padding and the preference library's locals. AudioPreferencesGroup
 * turns each AudioPreferences entry into a Compose State and passes all five to
 * AudioPreferencesCards, which only read those values and write changes back through preferences.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.utils.media.collectAsState

@Composable
fun AudioPreferencesContent(
    modifier: Modifier,
    preferences: AudioPreferences,
    landscapeColor: Color,
    context: Context,
) {
    // Padding the bottom of the list by the navigation bar height lets the last card scroll clear
    // of that bar instead of ending beneath it.
    val bottomPadding = LocalNavigationBarHeight.current
    val listState = rememberPreferenceLazyListState()
    // The library's preference composables used further down, such as ListPreference and
    // TextFieldPreference, read the locals provided here, so the whole list sits inside this
    // block.
    ProvidePreferenceLocals {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            // All cards share one item, so they are composed together rather than one by one as
            // they scroll into view.
            item {
                AudioPreferencesGroup(
                    preferences = preferences,
                    landscapeColor = landscapeColor,
                    context = context,
                )
            }
        }
    }
}

@Composable
fun AudioPreferencesGroup(
    preferences: AudioPreferences,
    landscapeColor: Color,
    context: Context,
) {
    // Each State is read while the cards compose, so a new value in it recomposes them.
    val preferredLanguages = preferences.preferredLanguages.collectAsState()
    val audioPitchCorrection = preferences.audioPitchCorrection.collectAsState()
    val volumeNormalization = preferences.volumeNormalization.collectAsState()
    val audioChannels = preferences.audioChannels.collectAsState()
    val volumeBoostCap = preferences.volumeBoostCap.collectAsState()
    GroupedListColumn {
        AudioPreferencesCards(
            landscapeColor = landscapeColor,
            preferences = preferences,
            preferredLanguages = preferredLanguages,
            audioPitchCorrection = audioPitchCorrection,
            volumeNormalization = volumeNormalization,
            context = context,
            audioChannels = audioChannels,
            volumeBoostCap = volumeBoostCap,
        )
    }
}
