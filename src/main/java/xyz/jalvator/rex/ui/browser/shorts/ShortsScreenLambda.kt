/*
 * Draws one small piece of the shorts screen per instance. The classId given at construction picks
 * a branch of invoke, and that branch emits one icon, text or decorative bar through the composer
 * it receives. Instances are wrapped in ComposableLambdaImpl and held in a singleton object, so
 * each call arrives with the composer as p1 and an Int as p2, whose low bits decide skipping.
 * Every branch follows the same steps: cast both arguments, ask the composer whether to run, then
 * either draw or skip to the group end. Text comes from string resources and colors from the
 * MaterialTheme read off the composer, so both follow the current locale and theme.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.activity.compose.block
import androidx.activity.compose.speed
import androidx.compose.foundation.background_bw27NRU
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.`padding_VpY3zN4$default`
import androidx.compose.foundation.layout.`padding_qDBjuR0$default`
import androidx.compose.foundation.layout.size_VpY3zN4
import androidx.compose.foundation.lazy.contentCopy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import coil.size.Dimension

import kotlin.jvm.functions.Function2

import org.koin.core.instance.NoClass

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Shared composable bodies of the shorts screen; classId picks which one runs.
class ShortsScreenLambda(private val classId: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Every branch returns Unit, so the Any? result carries no data. If p1 is not a GapComposer or
   * p2 is not an Int, the cast throws before anything is drawn.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Each branch passes p2 and 1 to shouldExecute, along with whether the low two bits of p2
    // differ from 2. For p2 = 2 the composer receives 0 and false; for p2 = 3 it receives 1 and
    // true. All branches share this exact test, so a change must be made to every one of them. Ids
    // 0 to 28 have their own branch, and any other id, including 29 and negative ids, falls to the
    // else branch.
    when (classId) {
      0 -> {
        p1 as GapComposer
        p2 as Int
        // Runs the body unless the composer may skip this group.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Speed icon with a null description, so accessibility services treat it as decorative;
          // case 26 draws the identical icon.
          Icon_ww6aTOc_2(speed, null, null, 0L, p1, 48, 12)
        } else {
          // On a skip the composer jumps past this group and keeps what it emitted before, so
          // nothing here is redrawn.
          p1.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Plain title from playlist_recently_added. It is resolved through the composer, so it
          // follows the current locale.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_recently_added, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Description line drawn in the theme's outline color, which sets it apart from the
          // plain titles. The theme is read through p1 on every run, so a theme change shows on
          // the next composition.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_recently_added_desc, p1),
            null,
            (p1.consume(_localMaterialTheme) as MaterialTheme.Values)
              .colorScheme
              .outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262138,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Same layout as case 1, with the most-played title.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_most_played, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      4 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Description paired with case 3, tinted with the outline color just like case 2.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_most_played_desc, p1),
            null,
            (p1.consume(_localMaterialTheme) as MaterialTheme.Values)
              .colorScheme
              .outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262138,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Drag handle bar
          val modifier = size_VpY3zN4(`padding_VpY3zN4$default`(0.0f, 12.0f, 1, Modifier), 32.0f, 4.0f)
          // Padding comes before size in the chain, so the 32 by 4 bar sits inside 12 of space
          // above and below. The box therefore measures 32 by 28, while the background, applied
          // after size, fills only the 32 by 4 bar.
          val local = _localMaterialTheme
          // Both the 0.4f copy of onSurfaceVariant and the extraLarge shape come from the same
          // theme local, so the bar follows theme changes. Cases 9, 10, 13 and 22 repeat this bar
          // exactly, so a change to its look has to be made in all five places.
          Box(
            background_bw27NRU(
              modifier,
              Color.`copy_wmQWz5c$default`(
                0.4f,
                (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              (p1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      6 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // A second handle style with 16 of padding on top and 12 below around a 36 by 4 bar,
          // giving a 36 by 32 box. CircleShape rounds the ends fully, and the color is a 0.35f
          // copy of onSurfaceVariant, against 0.4f in the other bars.
          Box(
            background_bw27NRU(
              size_VpY3zN4(
                `padding_qDBjuR0$default`(Modifier, 0.0f, 16.0f, 0.0f, 12.0f, 5),
                36.0f,
                4.0f,
              ),
              Color.`copy_wmQWz5c$default`(
                0.35f,
                (p1.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              CircleShape,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      7 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Copy icon that, unlike the decorative icons, carries the copy string as its
          // description, so accessibility services announce it.
          Icon_ww6aTOc_2(
            contentCopy,
            Dimension.stringResource(R.string.copy, p1),
            null,
            0L,
            p1,
            0,
            12,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      8 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Share icon described by generic_share; case 28 draws the same icon with no
          // description.
          Icon_ww6aTOc_2(
            OpenDocumentTreeContract.getShare(),
            Dimension.stringResource(R.string.generic_share, p1),
            null,
            0L,
            p1,
            0,
            12,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      9 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val modifier = size_VpY3zN4(`padding_VpY3zN4$default`(0.0f, 12.0f, 1, Modifier), 32.0f, 4.0f)
          val local = _localMaterialTheme
          Box(
            background_bw27NRU(
              modifier,
              Color.`copy_wmQWz5c$default`(
                0.4f,
                (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              (p1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      10 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val modifier = size_VpY3zN4(`padding_VpY3zN4$default`(0.0f, 12.0f, 1, Modifier), 32.0f, 4.0f)
          val local = _localMaterialTheme
          Box(
            background_bw27NRU(
              modifier,
              Color.`copy_wmQWz5c$default`(
                0.4f,
                (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              (p1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      11 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Label for a URL field, taken from enter_url.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.enter_url, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      12 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // A fixed literal rather than a string resource, so this sample text reads the same in
          // every locale.
          Text_Nvy7gAk(
            "https://example.com/video.mp4",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 6, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      13 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val modifier = size_VpY3zN4(`padding_VpY3zN4$default`(0.0f, 12.0f, 1, Modifier), 32.0f, 4.0f)
          val local = _localMaterialTheme
          Box(
            background_bw27NRU(
              modifier,
              Color.`copy_wmQWz5c$default`(
                0.4f,
                (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              (p1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      14 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Label for the playlist name field; case 15 gives the playlist URL label the same way.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_name, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      15 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.playlist_url, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      16 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Block icon with a null description, decorative like the speed icon.
          Icon_ww6aTOc_2(block, null, null, 0L, p1, 48, 12)
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      17 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Delete title in the theme's error color; case 21 shows the same string in the default
          // color.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.delete_short, p1),
            null,
            (p1.consume(_localMaterialTheme) as MaterialTheme.Values)
              .colorScheme
              .error,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262138,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      18 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Warning line in a 0.8f copy of the error color, so it matches the case 17 title in
          // hue.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.delete_short_desc, p1),
            null,
            Color.`copy_wmQWz5c$default`(
              0.8f,
              (p1.consume(_localMaterialTheme) as MaterialTheme.Values)
                .colorScheme
                .error,
            ),
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262138,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      19 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Delete icon tinted with the error color, matching the delete title and warning line;
          // the other icons pass 0L in this position instead.
          Icon_ww6aTOc_2(
            NoClass.getDelete(),
            null,
            null,
            (p1.consume(_localMaterialTheme) as MaterialTheme.Values)
              .colorScheme
              .error,
            p1,
            48,
            4,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      20 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Title of the video info section, taken from shorts_video_info_title.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.shorts_video_info_title, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      21 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Same delete_short string as case 17, but no color is passed here.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.delete_short, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      22 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val modifier = size_VpY3zN4(`padding_VpY3zN4$default`(0.0f, 12.0f, 1, Modifier), 32.0f, 4.0f)
          val local = _localMaterialTheme
          Box(
            background_bw27NRU(
              modifier,
              Color.`copy_wmQWz5c$default`(
                0.4f,
                (p1.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              ),
              (p1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
            ),
            p1,
            0,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      23 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Setting title for auto swipe. Case 24 gives its description in the default color,
          // unlike the outline-tinted descriptions in cases 2 and 4.
          Text_Nvy7gAk(
            Dimension.stringResource(
              R.string.auto_swipe_to_next_short,
              p1,
            ),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      24 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          Text_Nvy7gAk(
            Dimension.stringResource(
              R.string.auto_swipe_to_next_short_desc,
              p1,
            ),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      25 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Long-press speed label; case 26 supplies the matching speed icon.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.long_press_speed, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      26 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          Icon_ww6aTOc_2(speed, null, null, 0L, p1, 48, 12)
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      27 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Share label; case 28 draws the share icon without a description.
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.generic_share, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      28 -> {
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          Icon_ww6aTOc_2(OpenDocumentTreeContract.getShare(), null, null, 0L, p1, 48, 12)
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // Catches classId 29 and every other id without its own case, and draws the
        // video_information title. A new id added without a case lands here instead of failing.
        p1 as GapComposer
        p2 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          Text_Nvy7gAk(
            Dimension.stringResource(R.string.video_information, p1),
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 262142,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
