/*
 * Supplies the bodies of many composable content lambdas through one class: classId picks one of
 * thirty branches of invoke, and each branch emits a single Text or Icon, or nothing at all.
 * invoke receives the composer as p0 and the change flags as p1. Every branch first asks
 * composer.shouldExecute whether its body must run, and calls skipToGroupEnd when it need not, so
 * the group keeps what it emitted before. Labels come from string resources looked up through the
 * same composer, and some branches take a tint or text style from the Material theme local read
 * with composer.consume. The result is always Unit.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.activity.compose.remove
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.core.os.timer
import androidx.core.view.tune
import androidx.room.stringResource
import androidx.versionedparcelable.ParcelUtils
import kotlin.jvm.functions.Function2
import kotlin.math.add
import kotlin.math.moreTime
import kotlin.math.screenRotation
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * One class serves many content lambdas: classId is fixed at construction, values 0 to 28 select
 * their own branches, and any other value, negative ones included, takes the else branch.
 */
class MoreSheetLambda0(val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p0 must be a GapComposer and p1 a non-null Int; anything else makes the casts below throw
     * before any content is emitted.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as GapComposer
        // Only the lowest two bits of intValue are read, so higher bits set by the caller have no
        // effect on any branch.
        val intValue = p1 as Int
        // Every branch repeats the same shouldExecute check on intValue and differs only in what
        // it emits once the check passes; none of them reads an argument of its own.
        when (classId) {
            // Emits nothing: a passing check leaves the group empty, and a failing one only skips
            // to the group end.
            0 -> {
                // Bit 0 is passed as the second shouldExecute argument, and bits 0 and 1 (mask 3)
                // decide the first. Flags 2 give (2 and 3) = 2, so the condition is false; flags
                // 0, 1 or 3 make it true.
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                // The test is negated so that skipToGroupEnd runs only when shouldExecute reports
                // that the body need not run; branches 16 and 17 use the same empty pattern.
                if (!composer.shouldExecute(condition, i0)) {
                    composer.skipToGroupEnd()
                }
            }

            // The string is looked up with the composer inside this group, so the lookup happens
            // only on runs where shouldExecute returns true.
            1 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_subtitles_open_at_video_location_title, composer)
                    )
                } else {
                    // skipToGroupEnd keeps what the previous run emitted in this group, so the
                    // Text from that run stays in place unchanged.
                    composer.skipToGroupEnd()
                }
            }

            // Uses the summary resource that goes with branch 1's title resource, emitted as a
            // separate lambda body with the same skip check.
            2 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_subtitles_open_at_video_location_summary, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title text only; no style is passed, so Text uses its defaults rather than a theme
            // typography entry as branches 20, 23 and 25 do.
            3 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_subtitles_force_ltr_title, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                   // Decorative close icon: a null content description gives it no spoken label,
                   // and size applied to the bare Modifier fixes it at 24.0f on both sides.
                   Icon(
                        imageVector = NoClass.close,
                        contentDescription = null,
                        modifier = size(Modifier, 24.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = NoClass.close,
                        contentDescription = null,
                        modifier = size(Modifier, 24.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.player_sheets_aspect_ratio_custom_toggle, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Unlike the close icons, this smaller 16.0f refresh icon has a content
                    // description from the reset-zoom string, so accessibility services can
                    // announce it.
                    Icon(
                        imageVector = ParcelUtils.refresh,
                        contentDescription = stringResource(R.string.player_sheets_aspect_ratio_reset_zoom, composer),
                        modifier = size(Modifier, 16.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Same 16.0f refresh icon, but labelled with the reset-pan string instead of
                    // the reset-zoom one.
                    Icon(
                        imageVector = ParcelUtils.refresh,
                        contentDescription = stringResource(R.string.player_sheets_aspect_ratio_reset_pan, composer),
                        modifier = size(Modifier, 16.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Icon(
                        imageVector = ParcelUtils.refresh,
                        contentDescription = stringResource(R.string.player_sheets_aspect_ratio_reset_pan, composer),
                        modifier = size(Modifier, 16.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Plain width label with default Text styling; branch 11 does the same for
                    // height.
                    Text(
                        text = stringResource(R.string.player_sheets_aspect_ratio_width, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.player_sheets_aspect_ratio_height, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // No modifier is passed, so the add icon keeps Icon's default size instead of
                    // the fixed 24.0f used by the icons in branches 14 and 15.
                    Icon(
                        imageVector = add,
                        contentDescription = stringResource(R.string.player_sheets_aspect_ratio_add, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                   Icon(
                        imageVector = moreTime,
                        contentDescription = null
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // The remove and add icons of branches 14 and 15 share the 24.0f size and the
                    // null description, and differ only in the vector drawn.
                    Icon(
                        imageVector = remove,
                        contentDescription = null,
                        modifier = size(Modifier, 24.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                  Icon(
                        imageVector = add,
                        contentDescription = null,
                        modifier = size(Modifier, 24.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                // An empty body like branch 0: nothing is emitted whether or not the check passes,
                // and only the skip path touches the composer.
                if (!composer.shouldExecute(condition, i0)) {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (!composer.shouldExecute(condition, i0)) {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // The tint comes from the theme's onSurfaceVariant through composer.consume,
                    // so a change to that theme local makes this group run again.
                    Icon(
                        imageVector = tune,
                        contentDescription = null,
                        tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_playback_controls_position_title, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Styled with the theme's bodyLarge; branch 22 emits the same orientation
                    // string with Text's default style.
                    Text(
                        text = stringResource(R.string.pref_player_orientation, composer),
                        style = composer.consume(_localMaterialTheme).typography.bodyLarge
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            21 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // The rotation icon is tinted the same way as the tune, history and timer
                    // icons in branches 18, 24 and 27.
                    Icon(
                        imageVector = screenRotation,
                        contentDescription = null,
                        tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            22 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_player_orientation, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            23 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Resume-playback title in bodyLarge; branch 26 shows the same string with no
                    // style passed.
                    Text(
                        text = stringResource(R.string.pref_player_resume_playback_title, composer),
                        style = composer.consume(_localMaterialTheme).typography.bodyLarge
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // History icon with a null description and the onSurfaceVariant tint, read
                    // from the theme on each run of the body.
                    Icon(
                        imageVector = OpenDocumentTreeContract.history,
                        contentDescription = null,
                        tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }

            25 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    // Hide-control-time title in bodyLarge; branch 28 and the else branch show the
                    // same string without a style.
                    Text(
                        text = stringResource(R.string.pref_player_display_hide_player_control_time, composer),
                        style = composer.consume(_localMaterialTheme).typography.bodyLarge
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            26 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_player_resume_playback_title, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                   Icon(
                        imageVector = timer,
                        contentDescription = null,
                        tint = composer.consume(_localMaterialTheme).colorScheme.onSurfaceVariant
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            28 -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_player_display_hide_player_control_time, composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val i0 = intValue and 1
                val condition = (intValue and 3) != 2
                if (composer.shouldExecute(condition, i0)) {
                    Text(
                        text = stringResource(R.string.pref_player_display_hide_player_control_time, composer)
                    )
                } else {
                   composer.skipToGroupEnd()
                }
            }
        }
        // All paths, including the ones that only skip, end here and return Unit as the Function2
        // result.
        return Unit
    }
}
