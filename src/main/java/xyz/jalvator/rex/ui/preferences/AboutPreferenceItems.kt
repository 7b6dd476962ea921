/*
 * Renders one of three update preference rows picked by id: a yt-dlp auto-update switch, a row
 * that starts a companion update check, or an app auto-update switch. The switches show the
 * Boolean in state and pass changes to an UpdateToggleHandler, which saves the setting and updates
 * the view model. The middle row instead reads state as the update state.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.basicMarquee
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.zhanghai.compose.preference.Preference
import xyz.jalvator.rex.R
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.utils.update.UpdateViewModel
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState.Loading

class AboutPreferenceItems(
    private val updateViewModel: UpdateViewModel?,
    private val state: State<*>,
    private val id: Int
) {
    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                // Keyed on updateViewModel so one handler instance survives recompositions;
                // handler 0 saves the yt-dlp setting.
                val onClick = remember(updateViewModel) {
                    UpdateToggleHandler(updateViewModel, 0)
                }

                // state.value must be a non-null Boolean or the cast throws; with a null view
                // model the switch still shows but toggling changes nothing.
                SwitchPreference(
                    value = state.value as Boolean,
                    title = { Text(stringResource(R.string.pref_additional_ytdlp_auto_update_title)) },
                    summary = { Text(stringResource(R.string.pref_additional_ytdlp_auto_update_summary)) },
                    icon = { Icon(Icons.Default.Update, contentDescription = null) },
                    onValueChange = onClick
                )
            }

            1 -> {
                // The row is disabled while state holds Loading, and with a null view model a
                // click does nothing.
                Preference(
                    title = { Text(stringResource(R.string.pref_additional_ytdlp_update_title)) },
                    summary = {
                        Text(
                            stringResource(R.string.pref_additional_ytdlp_update_summary),
                            modifier = Modifier.basicMarquee()
                        )
                    },
                    icon = { Icon(Icons.Default.SystemUpdate, contentDescription = null) },
                    enabled = state.value !is Loading,
                    onClick = {
                        updateViewModel?.checkCompanionUpdate()
                    }
                )
            }

            else -> {
                // Every id other than 0 and 1 lands here and uses handler 1, which saves the app
                // auto-update setting.
                val onClick = remember(updateViewModel) {
                    UpdateToggleHandler(updateViewModel, 1)
                }

                SwitchPreference(
                    value = state.value as Boolean,
                    title = { Text(stringResource(R.string.pref_additional_auto_update_title)) },
                    summary = { Text(stringResource(R.string.pref_additional_auto_update_summary)) },
                    icon = { Icon(Icons.Default.Update, contentDescription = null) },
                    onValueChange = onClick
                )
            }
        }
    }
}
