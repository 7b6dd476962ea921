/*
 * Composable block whose variant picks one of four small pieces of UI, each built from one flag
 * and one state value: the folder dialog header, a refresh icon tinted by whether the value
 * differs from 30, a seconds label and a milliseconds label. The state is untyped, so each branch
 * casts its value: a nullable String for variant 0 and a Number for the rest. A caller must
 * therefore pair each variant with a state of the matching type.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/**
 * The meaning of active depends on the branch: it shows the same-folder error in variant 0, gates
 * the highlight in variant 1 and adds the Custom prefix in variants 2 and 3.
 */
class FolderPickerDialogKtExternalSyntheticLambda7(
    val active: Boolean,
    val state: MutableState<*>,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Header: title, current path and the same-folder warning
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Select Folder",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    // A null path means no folder has been chosen yet, so the placeholder prompt
                    // is shown instead.
                    val value = state.value as String?
                    Text(
                        value ?: "Select a storage location",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (active) {
                        Text(
                            "Cannot select the same folder",
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            1 -> {
                val description = stringResource(R.string.pref_appearance_thumbnail_position_reset)
                // Highlighted only while active and the value differs from 30
                val tint = if (active && (state.value as Number).toInt() != 30) {
                    MaterialTheme.colorScheme.primary
                } else {
                    // For example, with active true a value of 45 gets the primary tint, while 30
                    // gets onSurface at 38% alpha.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                }
                Icon(Icons.Outlined.Refresh, contentDescription = description, tint = tint)
            }
            2 -> {
                val seconds = (state.value as Number).toInt()
                // For example, 10 renders as "Custom (10s)" when active and as "10s" otherwise.
                Text(
                    if (active) "Custom (" + seconds + "s)" else "${seconds}s",
                    color = MaterialTheme.colorScheme.outline,
                )
            }
            else -> {
                val millis = (state.value as Number).toInt()
                // Same pattern in milliseconds: 250 becomes "Custom (250 ms)" or "250 ms". This
                // branch sets no colour, so Text keeps its default.
                Text(if (active) "Custom (" + millis + " ms)" else "$millis ms")
            }
        }
    }
}
