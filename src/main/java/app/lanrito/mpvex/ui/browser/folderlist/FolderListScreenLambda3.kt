/*
 * Serves as one shared callable for many small pieces of Compose content, with the constructor id
 * choosing the branch on each call. Id 0 is a pure lookup that returns a Pair of strings and never
 * touches a composer. Every other id treats the first argument as the composer and the second as
 * change flags, then either emits one Text or one Icon or, when shouldExecute says no, skips its
 * group. Several ids emit identical content, for example 3, 17 and 21, 4, 18 and 22, 7 and 24, or
 * 5 and 27. Id 13 keeps the vector it builds in a shared static field, so only the first execution
 * pays for building it.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.activity.compose.BackHandlerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.core.os.BundleKt
import androidx.versionedparcelable.ParcelUtils

import app.lanrito.mpvex.preferences.FolderSortType

import kotlin.math.MathKt

import okhttp3.`Headers$Builder`

import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util

/**
 * Small content blocks of the folder list, playlist and search screens, picked by [classId].
 * Id 0 maps a sort type's display name to its ascending and descending labels; all other ids
 * take a composer and its change flags and emit their content.
 */
class FolderListScreenLambda3(private val classId : Int) : Function2<Any?, Any?, Any> {
  /**
   * The return type is Any because the branches return different things: id 0 returns a
   * Pair<String, String> and all other ids return Unit. Both arguments are cast without checks, so
   * a wrong type, or null where a non-null type is expected, throws at the cast.
   */
  override fun invoke(p1: Any?, p2: Any?): Any =
    when (classId) {
      // The string is compared against each sort type's display name in order, and the first match
      // wins. For example, passing FolderSortType.Date.displayName yields the pair ("Oldest",
      // "Newest"), with the ascending label first.
      0 -> {
        val sortType = p1 as String
        when (sortType) {
          FolderSortType.Title.displayName -> "A-Z" to "Z-A"
          FolderSortType.Date.displayName  -> "Oldest" to "Newest"
          FolderSortType.Size.displayName  -> "Smallest" to "Largest"
          else                             -> "Asc" to "Desc"
        }
      }
      // Emits nothing, but it still runs the same flag check as the other branches so the composer
      // can skip past the group.
      1 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Empty content
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          composer.skipToGroupEnd()
        }
        Unit
      }
      2 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Empty content
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 or 6 gives false, while changed = 0 or 1 gives true. shouldExecute combines
        // this with bit 0 to decide whether to emit the content or skip it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Passes 0L as the color argument and 12 as the last argument. The themed icons in ids
          // 10, 12, 13, 15 and 19 pass a color from MaterialTheme and 4 instead.
          IconKt.Icon_ww6aTOc_2(Util.getSearch(), "Search", null, 0L, composer, 48, 12)
        } else {
          // skipToGroupEnd is needed when not executing so the composer moves past what this group
          // emitted last time instead of leaving it unread.
          composer.skipToGroupEnd()
        }
        Unit
      }
      4 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Uses the same close icon and "Cancel" description as ids 18 and 22.
          IconKt.Icon_ww6aTOc_2(ParcelUtils.getClose(), "Cancel", null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      5 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Only the string and the composer vary between the plain text branches. The other
          // arguments and the trailing 6, 0, 262142 are the same in ids 5, 6, 8, 11, 16, 20, 23,
          // 25, 26, 27 and 28.
          TextKt.Text_Nvy7gAk(
            "Toggle menu", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      6 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Add Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      7 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Passes null as the content description, unlike the search and cancel icons, which pass
          // "Search" and "Cancel".
          IconKt.Icon_ww6aTOc_2(MathKt.getAdd(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      8 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Video URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      9 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The color is read from the current MaterialTheme values through composer.consume on
          // each execution. The last mask is 262138 here rather than the 262142 used by the texts
          // that pass 0L for color.
          TextKt.Text_Nvy7gAk(
            "https://example.com/video.mp4", null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      10 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The link icon is tinted with the same theme onSurfaceVariant as the text in id 9.
          IconKt.Icon_ww6aTOc_2(
            ParcelUtils.getLink(),
            null,
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant,
            composer,
            48,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      11 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Search videos...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      12 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Same search vector as ids 3, 17 and 21, but with its own description and a tint read
          // from the theme's onSurface.
          IconKt.Icon_ww6aTOc_2(
            Util.getSearch(),
            "Search videos",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurface,
            composer,
            48,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      13 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Builds the outlined swap-vertical icon once and caches it
          var vector = BundleKt._swapVert
          // On the first execution the field is null and the icon is built. Every later execution
          // finds it set and goes straight to Icon, unless something else clears the field.
          if (vector == null) {
            // Sets a 24 by 24 size and viewport, so the coordinates below are on a 24 by 24 grid.
            val builder = `ImageVector$Builder`(
              "Outlined.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
            )
            // The path is filled with black, and Icon then draws it with the onSurface tint passed
            // below.
            val color = SolidColor(Color.Black)
            val pathBuilder = `Headers$Builder`(1)
            // Right-hand arrow: it starts at (16, 17.01), and its stem runs up to y 10 and back
            // down across x 14. It widens to x 11 and 19 at y 17.01, and its tip is at (15, 21),
            // so it points down.
            pathBuilder.moveTo(16.0f, 17.01f)
            pathBuilder.lineTo(16.0f, 10.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(7.01f)
            pathBuilder.horizontalLineToRelative(-3.0f)
            pathBuilder.lineTo(15.0f, 21.0f)
            pathBuilder.lineToRelative(4.0f, -3.99f)
            pathBuilder.horizontalLineToRelative(-3.0f)
            pathBuilder.close()
            // Left-hand arrow: its tip is at (9, 3) and its head is 5 to 13 wide at y 6.99. Its
            // stem covers x 8 to 10 down to y 14, so it points up.
            pathBuilder.moveTo(9.0f, 3.0f)
            pathBuilder.lineTo(5.0f, 6.99f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineTo(8.0f, 14.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.lineTo(10.0f, 6.99f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineTo(9.0f, 3.0f)
            pathBuilder.close()
            pathBuilder.moveTo(16.0f, 17.01f)
            pathBuilder.lineTo(16.0f, 10.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(7.01f)
            pathBuilder.horizontalLineToRelative(-3.0f)
            pathBuilder.lineTo(15.0f, 21.0f)
            pathBuilder.lineToRelative(4.0f, -3.99f)
            pathBuilder.horizontalLineToRelative(-3.0f)
            pathBuilder.close()
            pathBuilder.moveTo(9.0f, 3.0f)
            pathBuilder.lineTo(5.0f, 6.99f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineTo(8.0f, 14.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.lineTo(10.0f, 6.99f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineTo(9.0f, 3.0f)
            pathBuilder.close()
            // Hands all commands collected in pathBuilder to the builder as one path with the
            // black fill. build() then produces the vector.
            `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color)
            vector = builder.build()
            // Stores the vector in the shared field, so later executions, from this instance or
            // any other, reuse it.
            BundleKt._swapVert = vector
          }
          // Tinted with onSurface and described as "Reorder playlist".
          IconKt.Icon_ww6aTOc_2(
            vector,
            "Reorder playlist",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurface,
            composer,
            48,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      14 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Empty content
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          composer.skipToGroupEnd()
        }
        Unit
      }
      15 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The drag handle is tinted with the theme's primary color rather than onSurface, unlike
          // the other themed icons except the check in id 19.
          IconKt.Icon_ww6aTOc_2(
            BackHandlerKt.getDragHandle(),
            "Drag to reorder",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
            composer,
            48,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      16 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Stream URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      17 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(Util.getSearch(), "Search", null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      18 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(ParcelUtils.getClose(), "Cancel", null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      19 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The check icon uses primary as its tint, like the drag handle in id 15.
          IconKt.Icon_ww6aTOc_2(
            NoClass.getCheck(),
            "Done reordering",
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
            composer,
            48,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      20 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Search playlists...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      21 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(Util.getSearch(), "Search", null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      22 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(ParcelUtils.getClose(), "Cancel", null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      23 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Create Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(MathKt.getAdd(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      25 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Rename Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      26 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Playlist Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      27 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "Toggle menu", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      28 -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Label used by the open-file content; the matching icon is in the else branch.
          TextKt.Text_Nvy7gAk(
            "Open File", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(BackHandlerKt.getFileOpen(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
}
