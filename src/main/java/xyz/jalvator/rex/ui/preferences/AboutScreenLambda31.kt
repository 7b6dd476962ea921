/*
 * Selects, by classId, one of several small one-argument behaviours: building a view showing the
 * launcher icon, building a content transition, formatting floats, writing and reading mpv
 * properties, checking a text pair, and producing list keys and grid spans. Each call casts its
 * single argument to the type its branch expects and returns either a value or Unit, so the caller
 * must pair each classId with a matching argument. Only the mpv branches touch shared state,
 * through the static MPVLib properties and commands.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.graphics.Color
import android.widget.ImageView

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.animation.core.`Transition$animateTo$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.AnnotatedString

import dev.vivvvek.seeker.Segment

import `is`.xyz.jalvator.MPVLib

import java.util.Locale

import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem
import xyz.jalvator.rex.utils.media.SubtitleEncodingUtils

/** Single-argument callback whose behaviour is selected by [classId]. */
class AboutScreenLambda31(val classId: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // An argument of the wrong type makes the cast throw ClassCastException; any classId below
        // 0 or above 28 reaches the else branch.
        return when (classId) {
            0 -> {
                val context = o as Context
                val view = ImageView(context)
                view.setImageResource(R.mipmap.ic_launcher)
                view
            }
            1 -> {
                // Enter fades in over 100 ms while two springs with damping 0.5 scale it up from
                // 85% and slide it up from one third of its height below its final position.
                val enter = fadeIn(tween(100))
                    .plus(scaleIn(spring(dampingRatio = 0.5f, stiffness = 200.0f), initialScale = 0.85f))
                    .plus(slideInVertically(spring(dampingRatio = 0.5f, stiffness = 200.0f)) { it / 3 })
                // Exit uses fixed 100 ms tweens, growing to 110% and sliding up by a third;
                // SizeTransform with clip = false lets content draw outside the container while
                // its size animates.
                val exit = fadeOut(tween(100))
                    .plus(scaleOut(tween(100), targetScale = 1.1f))
                    .plus(slideOutVertically(tween(100)) { -it / 3 })
                (enter togetherWith exit) using SizeTransform(clip = false)
            }
            // Integer division truncates toward zero, so 100 gives 33 here and -33 in case 3.
            2 -> (o as Int) / 3
            3 -> -(o as Int) / 3
            // Formats with two decimals in the default locale, so 1.5f becomes "1.50", though some
            // locales use a comma separator.
            4 -> "%.2f".format(o as Float)
            5 -> {
                val floatValue = o as Float
                // Writes the value as a double into the mpv property; cases 6 and 8 do the same
                // for the subtitle properties.
                MPVLib.setPropertyDouble("audio-delay", floatValue.toDouble())
                Unit
            }
            6 -> {
                val floatValue = o as Float
                MPVLib.setPropertyDouble("sub-delay", floatValue.toDouble())
                Unit
            }
            7 -> "%.2f".format(o as Float)
            8 -> {
                val floatValue = o as Float
                MPVLib.setPropertyDouble("sub-speed", floatValue.toDouble())
                Unit
            }
            9 -> "%.2f".format(o as Float)
            10 -> {
                val type = o as SubColorType
                val propertyString = MPVLib.getPropertyString(type.property)
                // Falls back to white when mpv has no value for the property
                if (propertyString != null) {
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // language; parseColor throws IllegalArgumentException for a string it cannot
                    // read.
                    Color.parseColor(propertyString.uppercase(Locale.ROOT))
                } else {
                    -1
                }
            }
            11 -> AnnotatedString(SubtitleEncodingUtils.getDisplayName(o as String))
            12 -> {
                // Branches 12 and 18 only check the argument's type through the cast and return
                // Unit.
                o as Segment
                Unit
            }
            13 -> {
                // Prefixing the index keeps keys distinct when the same uri appears twice, e.g.
                // index 3 with uri u gives "3_u".
                val item = o as PlaylistItem
                "${item.index}_${item.uri}"
            }
            14 -> (o as VideoQuality).id
            15 -> {
                val list = o as List<CharSequence?>
                // True only for exactly two entries that are both non-null and not blank, so ["a",
                // "b"] passes while ["a", " "] or a three-item list fails.
                list.size == 2 && !list[0].isNullOrBlank() && !list[1].isNullOrBlank()
            }
            16 -> MPVLib.getPropertyString(o as String)
            17 -> {
                // Spreads the array into the varargs call, so each element is passed as a separate
                // argument.
                MPVLib.command(*(o as Array<String>))
                Unit
            }
            18 -> {
                o as Boolean
                Unit
            }
            19 -> o as String
            20 -> (o as ShortsMediaEntity).path
            // Five selectors share this branch; each makes the item span the grid's full line
            // width.
            21, 22, 23, 24, 25 -> GridItemSpan((o as LazyGridItemSpanScope).maxLineSpan)
            26 -> {
                val pair = o as Pair<*, *>
                `IntIntPair$$ExternalSyntheticOutline0`.m((pair.first as Number).toInt(), "import_button_")
            }
            // Appends a percent sign, so 42 becomes "42%".
            27 -> AnnotatedString("${o as Int}%")
            28 -> {
                o as DisposableEffectScope
                `Transition$animateTo$lambda$2$0$$inlined$onDispose$1`(1)
            }
            else -> {
                // Builds a key from the title resource when present, otherwise the plain title,
                // followed by category and screen, joined with underscores.
                val preference = o as SearchablePreference
                val titleRes = preference.titleRes
                val label = titleRes ?: preference.title
                "${label}_${preference.category}_${preference.screen}"
            }
        }
    }
}
