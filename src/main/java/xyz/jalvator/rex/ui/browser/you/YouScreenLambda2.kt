/*
 * Renders one small piece of Compose content, picked by the classId fixed when the object is
 * built. Each call to invoke casts its first argument to whatever that piece needs and ignores p2
 * and p3. Most pieces expect a RowScope receiver and draw button labels or icon-and-label rows. A
 * few expect a Boolean state flag, a TooltipScope or a ToggleFloatingActionButtonScope instead.
 * Because classId never changes, an instance always draws the same branch, so the caller must
 * always pass the matching argument type.
 *
 * The second constructor makes the no-argument form: it packs many small updates to one
 * MutableState into a single function object, with classId choosing the update. The choices are setting null, true, false, an empty string or the current
 * time, or toggling a Boolean. Every branch returns Unit except 23, which reads the state as a
 * Float and returns a Boolean instead, so callers using that id get an answer rather than a side
 * effect.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.FormatClear
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.TooltipScope
import xyz.jalvator.rex.preview.R
import kotlin.math.abs
import xyz.jalvator.rex.ui.browser.videolist.videoListAltTooltipContent
import xyz.jalvator.rex.ui.browser.videolist.videoListTooltipContent
import xyz.jalvator.rex.ui.player.controls.components.panels.AudioDelayContent

/**
 * Each instance is bound to one branch of invoke through classId, so one class serves as many
 * separate content blocks. Ids 0 to 28 each have a branch, and any other value falls through to
 * the else branch.
 */
@Suppress("unused")
class YouScreenLambda2(private val classId: Int) : () -> Any {
    /**
     * The state the no-argument updates act on, set by the second constructor: a no-argument
     * callback on a single state; [classId] selects the update, id 23 instead reports whether the
     * value differs from 1.
     */
    lateinit var state: MutableState<Any?>
        private set

    constructor(state: MutableState<Any?>, classId: Int) : this(classId) {
        this.state = state
    }

    /**
     * The state is typed Any?, so each branch may store a different kind of value; only the toggle
     * and comparison branches read the current value.
     */
    override fun invoke() : Any {
        when (classId) {
            0 -> {
                state.value = null
            }

            1 -> {
                state.value = true
            }

            2 -> {
                state.value = true
            }

            3 -> {
                state.value = true
            }

            4 -> {
                state.value = true
            }

            5 -> {
                state.value = true
            }

            6 -> {
                state.value = true
            }

            7 -> {
                state.value = false
            }

            8 -> {
                state.value = false
            }

            9 -> {
                state.value = false
            }

            10 -> {
                state.value = null
            }
            11 -> {
                state.value = null
            }
            12 -> {
                state.value = null
            }
            13 -> {
                state.value = null
            }
            14 -> {
                state.value = null
            }
            15 -> {
                state.value = null
            }
            16 -> {
                state.value = ""
            }

            17 -> {
                state.value = true
            }

            18 -> {
                state.value = null
            }
            19 -> {
                // Toggling needs a non-null Boolean already in the state, because the cast fails
                // on null.
                state.value = (state.value as Boolean).not()
            }
            20 -> {
                state.value = null
            }

            21 -> {
                state.value = false
            }

            22 -> {
                state.value = (state.value as Boolean).not()
            }
            23 -> {
                // Null counts as 1.0, and values within 0.001 of 1 count as unchanged. So 1.0005
                // gives false, while 1.5 or 0.5 gives true.
                return abs(((state.value as Float?) ?: 1.0f) - 1.0f) > 0.001f
            }

            24 -> {
                // Stores the wall-clock time in milliseconds as a Long, not a Boolean.
                state.value = System.currentTimeMillis()
            }

            25 -> {
                state.value = false
            }

            26 -> {
                state.value = true
            }

            27 -> {
                state.value = true
            }

            28 -> {
                state.value = false
            }

            else -> {
                // Any other id flips between null and false: null becomes false, and any other
                // value, even true, becomes null.
                state.value = if (state.value == null) false else null
            }
        }
        return Unit
    }


    /**
     * Picks the branch by classId and returns what that branch's last composable call returns,
     * which is Unit in every branch. If p1 is not the type the branch casts to, the cast throws
     * ClassCastException before anything is drawn.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (classId) {
        0 -> {
            // The cast only checks the receiver type, and the label and arrow are emitted straight
            // into the caller's row in order.
            val scope = p1 as RowScope
            Text(
                stringResource(R.string.view_all),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            // Leaves a 2dp gap so the arrow sits just after the text. The arrow has no content
            // description because the text already names the action.
            Spacer(Modifier.width(2.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Makes the branch's value Unit explicitly.
            Unit
        }
        // ── 1: Cancel button ──
        1 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.generic_cancel))
        }
        2 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.add_from_url))
        }
        3 -> {
            val scope = p1 as RowScope
            // A nested centered Row keeps the 20dp icon, the 8dp gap and the text grouped and
            // vertically aligned inside the button's row.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Replay,
                    null,
                    Modifier.size(20.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.shorts_restart_from_beginning),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        4 -> {
            val scope = p1 as RowScope
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and the text both use white at 0.7 alpha, so the whole label looks
                // dimmed.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    null,
                    Modifier.size(18.dp),
                    Color.White.copy(alpha = 0.7f)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.go_back),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // Ids 5 and 15 draw the same close label.
        5, 15 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.close))
        }
        6 -> {
            val scope = p1 as RowScope
            Text(
                stringResource(R.string.delete),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold
            )
        }
        // Four ids share one cancel label; they differ only in which caller builds them.
        7, 17, 19, 21 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.generic_cancel))
        }
        8 -> {
            // Here p1 is a selection flag, not a scope. True draws a check tinted
            // onPrimaryContainer and false draws a close mark tinted onSurfaceVariant, and both
            // are 16dp so switching state does not change the layout.
            val selected = p1 as Boolean
            if (selected) {
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            } else {
                Icon(
                    Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        9 -> {
            val scope = p1 as RowScope
            Text(
                stringResource(R.string.allow_access),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        10 -> {
            val scope = p1 as RowScope
            p1.run {
                // The info icon, a 6dp gap and the text are placed one after another in the
                // caller's row.
                Icon(Icons.Default.Info, null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text(
                    stringResource(R.string.why_do_i_see_this),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        11 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.got_it))
        }
        12 -> {
            // The tooltip content is supplied by videoListTooltipContent, so its text is defined
            // there rather than here.
            val scope = p1 as TooltipScope
            scope.PlainTooltip(content = videoListTooltipContent)
        }
        13 -> {
            // Same tooltip as id 12, but its content comes from videoListAltTooltipContent.
            val scope = p1 as TooltipScope
            scope.PlainTooltip(content = videoListAltTooltipContent)
        }
        14 -> {
            val scope = p1 as ToggleFloatingActionButtonScope
            // The icon switches once the toggle is more than half checked
            val imageVector by remember {
                // derivedStateOf means this only recomposes when the chosen icon actually changes,
                // not on every animation frame of checkedProgress. For example, progress 0.4 gives
                // Add and 0.6 gives Close.
                derivedStateOf { if (scope.checkedProgress > 0.5f) Icons.Filled.Close else Icons.Filled.Add }
            }
            Icon(
                painter = rememberVectorPainter(imageVector),
                contentDescription = null,
                modifier = with(scope) { Modifier.animateIcon({ scope.checkedProgress }) }
            )
        }
        16 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.rename))
        }
        18 -> {
            val scope = p1 as RowScope
            // Uses the error color like id 6, but without the bold weight.
            Text(
                stringResource(R.string.delete),
                color = MaterialTheme.colorScheme.error
            )
        }
        20 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.save))
        }
        22 -> {
            val scope = p1 as RowScope
            // The delete icon is 18dp with a 4dp gap before the text.
            Icon(
                Icons.Default.DeleteOutline,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text("Remove")
        }
        23 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.player_layout_editor_reset_style))
        }
        24 -> {
            // p1 is an unlock flag: true shows the open lock and false the closed lock. Unlike the
            // other icons here, this one has a content description, so accessibility services
            // announce it.
            val unlocked = p1 as Boolean
            Icon(
                imageVector = if (unlocked) Icons.Filled.LockOpen else Icons.Filled.Lock,
                contentDescription = stringResource(R.string.slide_to_unlock),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
        }
        25 -> {
            // The cast requires p1 to be a function with no arguments. The visible content is
            // drawn entirely by AudioDelayContent, called with null.
            val onClick = p1 as () -> Unit
            AudioDelayContent(null)
        }
        26 -> {
            val scope = p1 as RowScope
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.FormatClear, null, modifier = Modifier.size(16.dp))
                Text(stringResource(R.string.generic_reset))
            }
        }
        27 -> {
            val scope = p1 as RowScope
            // Ids 27 and 28 are the two subtitle-delay prompts, and each shows only its own
            // string.
            Text(stringResource(R.string.player_sheets_sub_delay_audio_sound_heard))
        }
        28 -> {
            val scope = p1 as RowScope
            Text(stringResource(R.string.player_sheets_sub_delay_sound_sound_spotted))
        }
        else -> {
            // This branch handles every id without its own branch, such as 29 or a negative value.
            // It draws a check and the set-as-default text with 12dp between them.
            val scope = p1 as RowScope
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Text(stringResource(R.string.player_sheets_delay_set_as_default))
            }
        }
    }
}
