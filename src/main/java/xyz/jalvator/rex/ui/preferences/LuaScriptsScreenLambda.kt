/*
 * Emits one fixed Compose element per instance: either a single icon or a single line of text. The
 * integer field classId chooses which element `invoke` emits. Each branch follows the same order.
 * It asks the composer whether to run, then either emits its element or skips to the end of its
 * group. Strings are resolved through the composer, and most icon tints are read from the
 * MaterialTheme current in the composition at that moment, so a theme change shows up the next
 * time a branch runs.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import coil.size.Dimension

import kotlin.math.MathKt

import org.koin.core.instance.NoClass

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Composable singletons of the Lua scripts and preference screens, selected by classId.
class LuaScriptsScreenLambda(val classId: Int) : (GapComposer, Int) -> Unit {
  /**
   * The result depends only on classId and on the composer's answer, so one instance emits the
   * same element on every call. The incoming changed value is read but never reassigned, so each
   * branch's local copy always equals the argument.
   */
  override fun invoke(composer: GapComposer, changed: Int) {
    // Branches 0 through 28 each map to exactly one element. Any other value, including a negative
    // one, falls through to else. For example, classId 29 or -1 draws the
    // OpenDocumentTreeContract.getShare() vector tinted onSurfaceVariant.
    when (classId) {
      0 -> {
        var changed = changed
        // shouldExecute gets the low bit of changed and whether its two low bits differ from 2.
        // With changed = 2 the first argument is false. With changed = 0 or 1 it is true. The
        // element is emitted only when the call returns true.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The vector from BackHandlerKt.getAdd() gets a literal English description and is
          // tinted with onPrimary. That colour is looked up from the current MaterialTheme each
          // time this branch runs, not captured once.
          IconKt.Icon_ww6aTOc_2(
            BackHandlerKt.getAdd(),
            "Create new script",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
            composer, 48, 4,
          )
        } else {
          // When the composer declines to run, skipToGroupEnd keeps the content this group emitted
          // earlier rather than leaving the group empty. Every branch needs this else path.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // All plain text branches share one shape and differ only in the resource id. The string
          // is resolved through Dimension.stringResource with the composer, so it follows the
          // composition's resources. Styling arguments stay at the values shown, so the text style
          // comes from the surrounding composition.
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_gesture_enable_release_to_cancel_summary, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Cases 2 and 4 resolve pref_player_double_tap_seek_duration and unit_seconds as two
      // separate elements. Neither branch combines them.
      2 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_double_tap_seek_duration, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_pan_and_zoom, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.unit_seconds, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Cases 5, 6 and 10 resolve the previous, play and next media gesture strings. Their classId
      // values are not in the same order as the string names, so one id cannot be derived from
      // another.
      5 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_gesture_media_previous, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_gesture_media_play, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_controls_disable_media_buttons_title, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_pinch_to_resize_subtitle_summary, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Case 9 differs from the plain text branches in two ways. It passes the theme's outline
          // colour as the text colour, and its final integer is 262138 instead of 262142. Copy
          // both together when adding another coloured text.
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_controls_disable_media_buttons_summary, composer),
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262138,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_gesture_media_next, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_pan_and_zoom_summary, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Cases 12 to 16 each resolve one player gesture string, with no colour or style overrides.
      12 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_horizontal_swipe_to_seek, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_horizontal_swipe_sensitivity, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_swipe_to_subtitle_seek_title, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_swipe_to_subtitle_seek_summary, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_gestures_hold_for_multiple_speed, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_remember_long_press_speed_title, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Cases 18 and 19 pair the dynamic speed overlay title, drawn as plain text, with its
      // summary, drawn in the outline colour like case 9.
      18 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_dynamic_speed_overlay, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_dynamic_speed_overlay_summary, composer),
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262138,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_player_show_speed_indicator_overlay, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Case 21 is the only branch with a non-null modifier. SizeKt.size_3ABfNKs fixes the
          // icon at 28.0F. The description comes from the pref_clear_library_roots resource, and
          // the tint is the theme's error colour.
          IconKt.Icon_ww6aTOc_2(
            OpenDocumentTreeContract.getRestore(),
            Dimension.stringResource(R.string.pref_clear_library_roots, composer),
            SizeKt.size_3ABfNKs(Modifier, 28.0F),
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
            composer, 384, 0,
          )
        } else {
          // A skip here also keeps the earlier size and tint, since nothing in this group is
          // re-evaluated.
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Cases 22 and 23 resolve the clear-all confirmation title and message for library
          // roots. Each is its own element.
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_library_roots_clear_all_confirm_title, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            Dimension.stringResource(R.string.pref_library_roots_clear_all_confirm_message, composer),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Case 24 draws NoClass.getRemoveCircle() with the localized delete string as its
          // description. It is tinted with the same error colour as case 21.
          IconKt.Icon_ww6aTOc_2(
            NoClass.getRemoveCircle(),
            Dimension.stringResource(R.string.delete, composer),
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
            composer, 0, 4,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The description "Back" is a literal rather than a resource, as are the descriptions in
          // cases 0, 26, 27, 28 and else. These descriptions do not follow the app's string
          // resources.
          IconKt.Icon_ww6aTOc_2(
            MathKt.getArrowBack(),
            "Back",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
            composer, 48, 4,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      26 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Cases 26, 27 and 28 pass 0L instead of a theme colour and never consume the theme.
          // Case 26 draws the same vector as else, which differs only by using onSurfaceVariant
          // and by its last two integers.
          IconKt.Icon_ww6aTOc_2(
            OpenDocumentTreeContract.getShare(),
            "Share",
            null,
            0L,
            composer, 48, 12,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Case 27 uses NoClass.getDelete() with the literal "Delete". Case 24 uses a different
          // vector and the localized delete string, so changing one does not change the other.
          IconKt.Icon_ww6aTOc_2(
            NoClass.getDelete(),
            "Delete",
            null,
            0L,
            composer, 48, 12,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      28 -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // MathKt.getCheck() is given the description "Save", so the spoken label differs from
          // the vector's name.
          IconKt.Icon_ww6aTOc_2(
            MathKt.getCheck(),
            "Save",
            null,
            0L,
            composer, 48, 12,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        var changed = changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // This is the only branch that reads onSurfaceVariant. It is also what every classId
          // outside 0 to 28 produces.
          IconKt.Icon_ww6aTOc_2(
            OpenDocumentTreeContract.getShare(),
            "Share",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
            composer, 48, 4,
          )
        } else {
          // As in the numbered cases, skipping keeps the earlier Share icon without re-reading the
          // theme.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
