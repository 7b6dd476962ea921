/*
 * Renders one of many small pieces of Compose UI, or computes a lazy-grid item span, from a single
 * class whose behaviour is chosen by the integer classId. Every branch reads or writes the same
 * MutableState, and the type stored there must match the branch: String, Boolean, an update state,
 * export or import stats, a List of PlayerButton, or a TextFieldValue. A caller invokes the object
 * with two arguments. For classId 19 these are a span scope and an item index. For every other id
 * they are a Composer and an Int, which drive the composable held in composableContent, and that
 * composable renders Content.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.Preference
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * Pairs a shared state holder with a branch id; a state value of the wrong type for the chosen id
 * makes the casts below throw ClassCastException.
 */
class AboutScreenLambda20(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Kept as a field so invoke can cast it and call it directly with the Composer and Int it
     * receives.
     */
    private val composableContent: @Composable () -> Unit = { Content() }

    /**
     * Shows a hint label above a single-line field bound to the shared String state; each edit
     * writes the whole new text back into state, which drives the next recomposition.
     */
    @Composable
    private fun ExactDialogField(
        hintRes: Int,
        modifier: Modifier,
    ) {
        val value = state.value as String
        Text(
            text = stringResource(hintRes),
            modifier = Modifier.padding(bottom = 8.dp).then(modifier),
        )
        OutlinedTextField(
            value = value,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }

    /**
     * Draws an icon and a one-line label side by side; flipped turns the icon a quarter turn so
     * the same Flip image can stand for the vertical variant used by branch 2.
     */
    @Composable
    private fun IconRow(
        icon: ImageVector,
        labelRes: Int,
        flipped: Boolean,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = if (flipped) Modifier.size(24.dp).rotate(90f) else Modifier.size(24.dp),
            )
            Text(
                text = stringResource(labelRes),
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @Composable
    private fun TextButtonItem(
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        TextButton(onClick = onClick) {
            content()
        }
    }

    /**
     * Top-aligned full-width column whose remembered scroll state keeps the scroll position across
     * recompositions.
     */
    @Composable
    private fun ScrollableColumn(content: @Composable () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        ) {
            content()
        }
    }

    /**
     * Shows only the first line of the stored String. For example, "a=1\nb=2" shows "a=1", while
     * "" or "   \nx" show the fallback text, because the first line is blank even when later lines
     * hold text.
     */
    @Composable
    private fun FirstLineOrFallback(fallbackRes: Int) {
        val first = (state.value as String).lines().firstOrNull()
        if (!first.isNullOrBlank()) {
            Text(text = first, color = MaterialTheme.colorScheme.outline)
        } else {
            Text(text = stringResource(fallbackRes), color = MaterialTheme.colorScheme.outline)
        }
    }

    @Composable
    private fun Content() {
        when (classId) {

            // Only the Loading state shows the spinner; any other value, null included, shows the
            // update icon.
            0 -> if (state.value is UpdateViewModel.UpdateState.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    imageVector = Icons.Default.SystemUpdate,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }

            // ── Flip Horizontal ───────────────────────────────────────────────
            1 -> IconRow(
                Icons.Default.Flip, if (state.value as Boolean) R.string.mirrored else R.string.mirror,
                false,
            )

            // ── Flip Vertical ─────────────────────────────────────────────────
            2 -> IconRow(
                Icons.Default.Flip, if (state.value as Boolean) R.string.flipped else R.string.flip_vertical,
                true,
            )

            // ── Ambient Mode ──────────────────────────────────────────────────
            3 -> IconRow(
                if (state.value as Boolean) Icons.Default.BlurOn else Icons.Outlined.BlurOn, R.string.ambient,
                false,
            )

            // Clicking writes false into the shared state, so every reader of that state sees the
            // change on its next recomposition; the same holds for each similar branch below.
            4 -> TextButtonItem(onClick = { state.value = false })
            {}

            5 -> TextButtonItem(onClick = { state.value = false })
            {}

            6 -> TextButtonItem(onClick = { state.value = false })
            {}

            7 -> TextButtonItem(onClick = { state.value = false })
            {}

            // ── Custom Hide ────────────────────────────────────────────────────
            8 -> ScrollableColumn {
                ExactDialogField(
                    R.string.pref_player_display_custom_hide_time_dialog_message,
                    Modifier
                )
            }

            9 -> TextButtonItem(onClick = { state.value = false })
            {}

            // ── Update check ─────────────────────────────────────────────────
            10 -> if (state.value is UpdateViewModel.UpdateState.Loading) {
                Text(
                    text = stringResource(R.string.pref_about_checking),
                    color = MaterialTheme.colorScheme.primary,
                )
            } else {
                Text(
                    text = stringResource(R.string.pref_about_check_updates_summary),
                    color = MaterialTheme.colorScheme.outline,
                )
            }

            11 -> FirstLineOrFallback(R.string.pref_advanced_tap_to_edit_configuration)

            12 -> TextButtonItem(onClick = { state.value = false })
            {}

            13 -> FirstLineOrFallback(R.string.pref_advanced_tap_to_edit_configuration)

            // ── Export: Complete ─────────────────────────────────────────────
            14 -> ScrollableColumn {
                // Null stats fall back to a count of 0, so the text still renders before any
                // export result exists.
                val value = state.value as SettingsManager.ExportStats?
                Text(
                    text = stringResource(
                        R.string.export_complete_details,
                        value?.totalExported ?: 0,
                    ),
                )
            }

            15 -> TextButtonItem(onClick = { state.value = false })
            {}

            // ── Import: Complete ─────────────────────────────────────────────
            16 -> {
                // With null stats the message is filled with 0 imported, 0 failed and an empty
                // version string.
                val value = state.value as SettingsManager.ImportStats?
                Text(
                    text = stringResource(
                        R.string.import_complete_details,
                        value?.imported ?: 0,
                        value?.failed ?: 0,
                        value?.version ?: "",
                    ),
                )
            }

            17 -> TextButtonItem(onClick = { state.value = false })
            {}

            18 -> TextButtonItem(onClick = { state.value = false })
            {}

            // No branch exists for 19 because invoke returns a grid span for that id before
            // anything is composed; an unlisted id falls to the else branch.
            20 -> TextButtonItem(onClick = { state.value = false })
            {}

            21 -> TextButtonItem(onClick = { state.value = false })
            {}

            22 -> TextButtonItem(onClick = { state.value = false })
            {}

            // ── Custom Seek ───────────────────────────────────────────────────
            23 -> Column {
                ExactDialogField(
                    R.string.pref_gesture_custom_seek_dialog_hint,
                    Modifier
                )
            }

            24 -> TextButtonItem(onClick = { state.value = false })
            {}

            // Clicking this preference writes true into the shared state, which is the opposite of
            // the button branches.
            25 -> Preference(
                title = {},
                summary = {},
                onClick = { state.value = true },
            )

            26 -> TextButtonItem(onClick = { state.value = false })
            {}

            // ── Custom Hide ────────────────────────────────────────────────────
            27 -> ScrollableColumn {
                ExactDialogField(
                    R.string.pref_player_display_custom_hide_time_dialog_message,
                    Modifier
                )
            }

            // ── Search query: shown only while not empty ─────────────────────
            28 -> AnimatedVisibility(
                visible = (state.value as TextFieldValue).text.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
            }

            else -> TextButtonItem(onClick = { state.value = false })
            {}

        }
    }

    /**
     * Serves two roles with one signature: a span lookup for classId 19 and a composable call for
     * every other id.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // ── Player Buttons: grid span ────────────────────────────────────
        if (classId == 19) {
            val scope = p1 as LazyGridItemSpanScope
            // p2 indexes the List held in state; an index outside the list throws instead of
            // falling back to a default span.
            val button = (state.value as List<*>)[p2 as Int] as PlayerButton
            // Current chapter and video title take the whole row, for example span 4 in a 4-column
            // grid, while every other button takes one cell.
            return if (button != PlayerButton.CURRENT_CHAPTER && button != PlayerButton.VIDEO_TITLE) {
                GridItemSpan(1)
            } else {
                GridItemSpan(scope.maxLineSpan)
            }
        }
        // A composable lambda is compiled to a (Composer, Int) function, so it is called in that form here.
        @Suppress("UNCHECKED_CAST")
        val composable = composableContent as (Composer, Int) -> Unit
        // p1 must be the active Composer and p2 the Int passed with it; anything else throws on
        // the cast.
        composable(p1 as Composer, p2 as Int)
        // Unit is returned only to satisfy the Any return type; the real result of this path is
        // the UI emitted into the Composer.
        return Unit
    }
}
