/*
 * The About screen's update section: a row that checks for a newer release when tapped. Its icon
 * and summary are AboutScreenLambda20's (a spinner and "checking" while the check runs); when the
 * check answers, the row says that the app is up to date or that the check failed, and a newer
 * release opens the update dialog that MainActivity shows for an available update.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import me.zhanghai.compose.preference.Preference
import xyz.jalvator.rex.MainActivityExternalSyntheticLambda15
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState
import xyz.jalvator.rex.utils.update.UpdateViewModel

/** [updateState] holds the app's update state, as AboutScreenLambda20 reads it. */
class UpdateSection(
    private val updateViewModel: UpdateViewModel?,
    private val updateState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        // A check the user asked for: it ends in Available, NoUpdate or Error
        val check = remember(updateViewModel) { MainActivityExternalSyntheticLambda15(updateViewModel, 1) }
        val answer =
            when (updateState.value) {
                UpdateState.NoUpdate -> R.string.pref_about_up_to_date
                UpdateState.Error -> R.string.pref_about_update_check_failed
                else -> null
            }
        Preference(
            title = { Text(stringResource(R.string.pref_about_check_updates)) },
            summary = {
                if (answer != null) {
                    Text(stringResource(answer), color = MaterialTheme.colorScheme.primary)
                } else {
                    AboutScreenLambda20(updateState, 10)(currentComposer, 0)
                }
            },
            icon = { AboutScreenLambda20(updateState, 0)(currentComposer, 0) },
            enabled = updateState.value !is UpdateState.Loading,
            onClick = { check() },
        )
    }
}
