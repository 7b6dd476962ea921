/*
 * Renders one of seven small composable pieces, chosen by classId and all driven by one captured
 * MutableState. As a Function2 of Composer and Int, it is called like a composable lambda, and
 * invoke forwards that call to the private Content composable through the stored content lambda.
 * Branches 0 to 2 cast state.value to a Boolean, a String or a TextFieldValue. The button branches
 * only hand the state to the click handlers they build.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.you.YouScreenExternalSyntheticLambda57
import xyz.jalvator.rex.ui.icons.RexIconKtExternalSyntheticLambda3
import xyz.jalvator.rex.ui.preferences.CodecUtils

class WelcomeScreenExternalSyntheticLambda5(
    val state: MutableState<*>,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The lambda is built once per instance and captures this, so each run reads the current
     * classId and state.
     */
    private val content: @Composable () -> Unit = { Content() }

    // A composable lambda compiles to a (Composer, Int) function, so it can be run with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Any classId outside 0 to 5 falls through to the filled tonal button.
        when (classId) {
            0 -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // One Boolean picks both icon and tint: true shows a check tinted
                // onPrimaryContainer, and false shows a folder tinted onSecondaryContainer.
                // Reading state.value here subscribes this scope, so flipping the value redraws
                // it.
                Icon(
                    imageVector = if (state.value as Boolean) Icons.Filled.Check else Icons.Filled.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = if (state.value as Boolean) {
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    },
                )
            }
            // The column scrolls, so the message and the field stay reachable when the height is
            // limited.
            1 -> Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(R.string.pref_player_display_custom_hide_time_dialog_message),
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                // The field shows the state's String and reports edits through a remembered
                // handler built on the same state, so typed text flows back into the value shown.
                // A number keyboard and a single line are requested.
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = remember { RexIconKtExternalSyntheticLambda3(state, 16) },
                    modifier = Modifier.fillMaxWidth(),
                    label = CodecUtils.`lambda$1560539789`,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
            }
            // The content fades in once the text becomes non-empty and fades out when the text is
            // cleared.
            2 -> AnimatedVisibility(
                visible = (state.value as TextFieldValue).text.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = YouScreenExternalSyntheticLambda57(state, 13) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
            // Branches 3, 4, 5 and the fallback differ only in button style, label and the id
            // given to the click handler. remember keeps one handler object across recompositions
            // at each call site.
            3 -> TextButton(
                onClick = remember { WelcomeScreenExternalSyntheticLambda14(state, 19) },
                content = CodecUtils.`lambda$439080390`,
            )
            4 -> TextButton(
                onClick = remember { WelcomeScreenExternalSyntheticLambda14(state, 23) },
                content = CodecUtils.`lambda$2070893560`,
            )
            5 -> TextButton(
                onClick = remember { WelcomeScreenExternalSyntheticLambda14(state, 29) },
                content = `ComposableSingletons$WelcomeScreenKt`.`lambda$1162712558`,
            )
            else -> FilledTonalButton(
                onClick = remember { WelcomeScreenExternalSyntheticLambda14(state, 28) },
                shape = RoundedCornerShape(12.dp),
                content = `ComposableSingletons$WelcomeScreenKt`.`lambda$2016612202`,
            )
        }
    }
}
