/*
 * Renders one of many small fixed Compose pieces, chosen by the integer id given at construction:
 * whole screen contents, text labels, icons, a spinner column and a rounded bar. Each call to
 * invoke passes the caller's change flags to shouldExecute. It then either emits its piece or
 * skips the group so the output of the earlier composition stays in place. Most branches read
 * colors or typography from the MaterialTheme composition local while composing, so a theme change
 * reaches them on the next recomposition. The ViewComfy branch keeps its built vector in
 * TransactorKt._viewComfy, which every instance shares.
 */
package xyz.jalvator.rex.ui.browser

import android.os.Build
import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import androidx.versionedparcelable.ParcelUtils
import kotlin.Unit
import okhttp3.`Headers$Builder`
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreen
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreen
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.browser.you.YouScreen
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * classId never changes after construction, so each instance always renders the same branch. Ids 0
 * through 28 each have their own branch and any other value falls to the cancel icon. For example,
 * classId 13 renders NetworkStreamingScreen content and classId 40 renders the close icon.
 */
class MainScreenComposable(private val classId: Int) : Function2<GapComposer, Int, Unit> {
  /**
   * The low two bits of changed hold the caller's change state. When changed and 3 equals 2, the
   * first argument to shouldExecute is false and the composer may skip. For example, changed = 2
   * gives 2 and 3 = 2, so the body can be skipped, while changed = 0 gives 0, so the body is not
   * skippable.
   */
  override fun invoke(composer: GapComposer, changed: Int): Unit {
    // The empty Modifier companion is the starting point onto which each branch chains its
    // padding, size and scale.
    val companion = `Modifier$Companion`.`$$INSTANCE`
    when (classId) {
      0 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          FolderListScreen.Content(6, composer)
        } else {
          // Skipping keeps the nodes from the previous composition of this group instead of
          // leaving the slot empty, so every branch pairs its body with this call.
          composer.skipToGroupEnd()
        }
      }

      1 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // These hints are literal English strings, unlike the later labels, which come from
          // string resources.
          TextKt.Text_Nvy7gAk("Server URL (e.g. https://jellyfin.example.com)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      2 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk("Username", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      3 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk("Password", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      4 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk("Device name", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      5 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // Build.MODEL, the device model reported by the platform, is read on each composition
          // and shown as plain text.
          TextKt.Text_Nvy7gAk(Build.MODEL, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      6 -> if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
        composer.skipToGroupEnd()
      }

      7 -> if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
        composer.skipToGroupEnd()
      }

      8 -> if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
        composer.skipToGroupEnd()
      }

      9 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // A null content description makes this icon decorative, so accessibility services do
          // not announce it.
          IconKt.Icon_ww6aTOc_2(ParcelUtils.getContentCopy(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }

      10 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // A new ShortsScreen instance is created every time this branch composes, while the
          // other screens call Content without creating an instance.
          ShortsScreen().Content(0, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }

      11 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          RecentlyPlayedScreen.Content(6, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }

      12 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          PlaylistScreen.Content(6, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }

      13 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          NetworkStreamingScreen.Content(6, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }

      14 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          YouScreen.Content(6, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Cases 15 and 16 draw the same onPrimary check icon labelled Selected and differ only in
      // padding: 3 dp here, 2.5 dp in case 16.
      15 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          val check = ParcelUtils.getCheck()
          val onPrimary = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary
          IconKt.Icon_ww6aTOc_2(check, "Selected", OffsetKt.padding_3ABfNKs(companion, 3.0f), onPrimary, composer, 432, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      16 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          val check = ParcelUtils.getCheck()
          val onPrimary = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary
          IconKt.Icon_ww6aTOc_2(check, "Selected", OffsetKt.padding_3ABfNKs(companion, 2.5f), onPrimary, composer, 432, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      17 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // Column with a spinner above the "connecting" label, emitted inline
          val modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 8.0f)
          // Children are stacked from the top and centered horizontally.
          val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.CenterHorizontally, composer, 48)
          // The key hash, the composition locals and the materialized modifier are all captured
          // before the node opens, then written onto it below.
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
          val constructor = `ComposeUiNode$Companion`.Constructor
          // startReusableNode opens a node group that composer.end(true) closes after the
          // children. The two calls must stay paired, or the composer's group structure goes out
          // of balance.
          composer.startReusableNode()
          // inserting is true on the first composition, so a new layout node is created; on later
          // passes the existing node is reused instead.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // set_impl writes a value when the node is new or the value differs from the stored one.
          // init_impl, used for the key hash, writes only when the node is new.
          Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
          val local = MaterialThemeKt._localMaterialTheme
          // The spinner is 22 dp wide, uses a 2 dp stroke and takes the theme's primary color.
          ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 22.0f), (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
          val text = TransactorKt.stringResource(R.string.network_connection_connecting, composer)
          val labelMedium = (composer.consume(local) as `MaterialTheme$Values`).typography.labelMedium
          // A 2 dp top padding separates the connecting label from the spinner above it.
          TextKt.Text_Nvy7gAk(text, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 48, 0, 131068)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }

      18 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // A 36 by 4 dp bar clipped to a circle shape, filled with onSurfaceVariant at 35 percent
          // alpha, with 16 dp of padding above and 10 dp below.
          BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.size_VpY3zN4(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16.0f, 0.0f, 10.0f, 5), 36.0f, 4.0f), Color.`copy_wmQWz5c$default`(0.35f, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant), RoundedCornerShapeKt.CircleShape), composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      19 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // The icon is laid out at 64 dp and drawn scaled by 1.2, so it appears about 76.8 dp
          // wide while layout still reserves 64 dp. Its color is secondary at 50 percent alpha.
          IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getFolder(), "Folder", ClipKt.scale(SizeKt.size_3ABfNKs(companion, 64.0f), 1.2f, 1.2f), Color.`copy_wmQWz5c$default`(0.5f, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary), composer, 432, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      20 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // A 48 dp play icon in the secondary color with no content description.
          IconKt.Icon_ww6aTOc_2(Util.getPlayArrow(), null, SizeKt.size_3ABfNKs(companion, 48.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 432, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      21 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          val text = TransactorKt.stringResource(R.string.video_label_new, composer)
          val labelSmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.labelSmall
          // The NEW label uses labelSmall typography made bold, with 8 dp horizontal and 2 dp
          // vertical padding.
          TextKt.Text_Nvy7gAk(text, OffsetKt.padding_VpY3zN4(companion, 8.0f, 2.0f), 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 1572912, 0, 131004)
        } else {
          composer.skipToGroupEnd()
        }
      }

      22 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // The search icon's content description comes from the search_empty_title string
          // resource.
          IconKt.Icon_ww6aTOc_2(NoClass.getSearch(), TransactorKt.stringResource(R.string.search_empty_title, composer), SizeKt.size_3ABfNKs(companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 384, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      23 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // Builds the ViewComfy icon once and caches it
          var vector = TransactorKt._viewComfy
          // The vector is null only until this branch first runs. The built vector is stored back
          // afterward, so later compositions and other instances skip rebuilding it.
          if (vector == null) {
            val builder = `ImageVector$Builder`("Filled.ViewComfy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val color = SolidColor(Color.Black)
            val pathBuilder = `Headers$Builder`(1)
            // The first subpath traces a rectangle from (2,4) down to y = 11, right to x = 22,
            // back up to y = 4 and closes at x = 2.
            pathBuilder.moveTo(2.0f, 4.0f)
            pathBuilder.verticalLineToRelative(7.0f)
            pathBuilder.horizontalLineToRelative(20.0f)
            pathBuilder.verticalLineTo(4.0f)
            pathBuilder.horizontalLineTo(2.0f)
            pathBuilder.close()
            // The second subpath traces a rectangle from (10,20) right to x = 22, up to y = 13,
            // left to x = 10 and back down to y = 20.
            pathBuilder.moveTo(10.0f, 20.0f)
            pathBuilder.horizontalLineToRelative(12.0f)
            pathBuilder.verticalLineToRelative(-7.0f)
            pathBuilder.horizontalLineTo(10.0f)
            pathBuilder.verticalLineTo(20.0f)
            pathBuilder.close()
            // The third subpath is finished by lines back to x = 2 and y = 20, then closed.
            `IntIntPair$$ExternalSyntheticOutline0`.m(pathBuilder, 2.0f, 20.0f, 6.0f, -7.0f)
            pathBuilder.horizontalLineTo(2.0f)
            pathBuilder.verticalLineTo(20.0f)
            pathBuilder.close()
            // All three subpaths share one solid black fill at full alpha; the tint passed to Icon
            // below replaces that color when the icon is drawn.
            `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f)
            vector = builder.build()
            TransactorKt._viewComfy = vector
          }
          // The content description comes from the sort string resource, although the shape is the
          // ViewComfy grid.
          IconKt.Icon_ww6aTOc_2(vector, TransactorKt.stringResource(R.string.sort, composer), SizeKt.size_3ABfNKs(companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 384, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      24 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(Util.getSettings(), TransactorKt.stringResource(R.string.settings, composer), SizeKt.size_3ABfNKs(companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 384, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      25 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(BackHandlerKt.getMoreVert(), TransactorKt.stringResource(R.string.more_options, composer), SizeKt.size_3ABfNKs(companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 384, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Cases 26 to 28 show the select-all, invert-selection and deselect-all labels from string
      // resources, with default styling.
      26 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.select_all, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      27 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.invert_selection, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      28 -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.deselect_all, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // This branch handles every id outside 0 to 28, for example 29 or -1, and draws a 24 dp
        // close icon labelled with the generic_cancel string.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(NoClass.getClose(), TransactorKt.stringResource(R.string.generic_cancel, composer), SizeKt.size_3ABfNKs(companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, composer, 384, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }

    return Unit
  }
}
