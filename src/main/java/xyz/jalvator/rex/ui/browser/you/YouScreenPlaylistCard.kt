/*
 * Composes one playlist card inside a column: a rounded 16:9 thumbnail, a 6-high spacer and a
 * fixed-height block with the name and a source label. The thumbnail shows a gradient placeholder
 * with an icon when showArt is false or bitmapState holds no bitmap. Otherwise it shows the
 * bitmap, cropped, with a shadowed white icon on top. A pill with the item count is laid over the
 * bottom-end corner when count is positive. Reading bitmapState.value during composition means a
 * new bitmap makes the card compose again. Layout nodes are closed with end(true) and replace
 * groups with end(false), innermost first.
 */
package xyz.jalvator.rex.ui.browser.you

import android.graphics.Bitmap
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils
import coil.ImageLoaders
import org.slf4j.helpers.Util
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.ui.theme.pillShape

/**
 * gradientStart and accentColor are packed color values, wrapped with Color(...) or passed to
 * Color.copy. count is the number shown in the pill. entity supplies the name and the
 * isM3uPlaylist flag that picks the icon and the label.
 */
class YouScreenPlaylistCard(
  private val showArt: Boolean,
  private val entity: PlaylistEntity,
  private val gradientStart: Long,
  private val count: Int,
  private val bitmapState: MutableState<Bitmap?>,
  private val accentColor: Long
) : Function3<Any?, Any?, Any?, Any?> {

  override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as ColumnScope
    val composer = composerArg as GapComposer
    val changed = changedArg as Int
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      val companion = Modifier
      val horizontal = Alignment.Start
      val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 0)
      val columnHash = composer.compositeKeyHashCode.hashCode()
      val columnLocals = composer.currentCompositionLocalScope()
      val columnModifier = ZIndexModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(companion, 1f))
      val constructor = ComposeUiNode.Constructor
      // Outer column node
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // The Updater setters are kept in locals here and reused by every nested node below: the
      // thumbnail box, the gradient box and the title column.
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater.set_impl(composer, columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Updater.init_impl(composer, columnHash, setKeyHash)
      val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
      Updater.reconcile_impl(composer, deactivatedAssertion)
      val setModifier = ComposeUiNode.SetModifier
      Updater.set_impl(composer, columnModifier, setModifier)

      // Thumbnail box: 16:9, rounded, with a placeholder background
      val clipped = ClipKt.clip(
        OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1f), 1.7777778f, false),
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10f),
      )
      val local = MaterialThemeKt._localMaterialTheme
      // The surfaceContainerHighest fill is painted under whatever the branch below draws inside
      // the thumbnail.
      val thumbnailModifier = ImageKt.background_bw27NRU(
        clipped,
        (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHighest,
        ColorKt.RectangleShape,
      )
      val center = Alignment.Center
      val thumbnailPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
      val thumbnailHash = composer.compositeKeyHashCode.hashCode()
      val thumbnailLocals = composer.currentCompositionLocalScope()
      val thumbnailMaterialized = ZIndexModifierKt.materializeModifier(composer, thumbnailModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, thumbnailPolicy, setMeasurePolicy)
      Updater.set_impl(composer, thumbnailLocals, setLocals)
      Updater.init_impl(composer, thumbnailHash, setKeyHash)
      Updater.reconcile_impl(composer, deactivatedAssertion)
      Updater.set_impl(composer, thumbnailMaterialized, setModifier)
      val boxScope = BoxScopeInstance
      // The two branches use different replace-group keys. Switching between placeholder and
      // bitmap therefore replaces the content rather than reconciling one layout into the other.
      if (!this.showArt || this.bitmapState.value == null) {
        composer.startReplaceGroup(2074282116)
        // The gradient runs from gradientStart, fully opaque, to the same color at 0.65 alpha, and
        // fills the whole thumbnail box.
        val colors = arrayOf(Color(this.gradientStart), Color(Color.`copy_wmQWz5c$default`(0.65f, this.gradientStart)))
        val gradientModifier = ImageKt.`background$default`(
          SizeKt.FillWholeMaxSize,
          LinearGradient(ImageLoaders.listOf(*colors), null, 0L, 9187343241974906880L),
          null,
          0f,
          6,
        )
        val gradientPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
        val gradientHash = composer.compositeKeyHashCode.hashCode()
        val gradientLocals = composer.currentCompositionLocalScope()
        val gradientMaterialized = ZIndexModifierKt.materializeModifier(composer, gradientModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, gradientPolicy, setMeasurePolicy)
        Updater.set_impl(composer, gradientLocals, setLocals)
        Updater.init_impl(composer, gradientHash, setKeyHash)
        Updater.reconcile_impl(composer, deactivatedAssertion)
        Updater.set_impl(composer, gradientMaterialized, setModifier)
        // M3U playlists get the ParcelUtils.getStream vector and all others get
        // Util.getPlaylistPlay. The icon is 36 square, tinted with accentColor at 0.85 alpha.
        IconKt.Icon_ww6aTOc_2(
          if (this.entity.isM3uPlaylist) ParcelUtils.getStream() else Util.getPlaylistPlay(), null,
          SizeKt.size_3ABfNKs(companion, 36f),
          Color.`copy_wmQWz5c$default`(0.85f, this.accentColor),
          composer, 432, 0,
        )
        // The first end closes the gradient node and the second closes the placeholder's replace
        // group.
        composer.end(true)
        composer.end(false)
      } else {
        composer.startReplaceGroup(2073299478)
        // The value is not null here because the first branch handles the null case.
        val bitmap = this.bitmapState.value as Bitmap
        // ContentScale.Crop fills the whole 16:9 box, cutting off the bitmap's overflow instead of
        // letting it show around the edges.
        ImageKt.Image_5h_nEew(AndroidImageBitmap(bitmap), null, SizeKt.FillWholeMaxSize, ContentScale.Crop, composer, 25008, 232)
        val iconVector: ImageVector = if (this.entity.isM3uPlaylist) ParcelUtils.getStream() else Util.getPlaylistPlay()
        // Shadow icon slightly offset behind the main icon
        IconKt.Icon_ww6aTOc_2(
          iconVector, null,
          SizeKt.size_3ABfNKs(OffsetKt.offset_VpY3zN4(boxScope.align(companion, center), 1f, 1f), 36f),
          Color.`copy_wmQWz5c$default`(0.45f, Color.Black),
          composer, 3120, 0,
        )
        // The shadow copy is drawn first, shifted by 1,1 in black at 0.45 alpha, so it shows just
        // under this white icon at 0.95 alpha. Only this branch gives a content description.
        IconKt.Icon_ww6aTOc_2(
          iconVector, "Playlist",
          SizeKt.size_3ABfNKs(boxScope.align(companion, center), 36f),
          Color.`copy_wmQWz5c$default`(0.95f, Color.White),
          composer, 3120, 0,
        )
        composer.end(false)
      }
      // The count is copied into a local so the pill's text lambda captures it.
      val itemCount = this.count
      if (itemCount > 0) {
        composer.startReplaceGroup(2075068059)
        // The pill is aligned to the bottom-end of the thumbnail with padding of 4. It has a black
        // background at 0.72 alpha and white text, so a count of 12 shows "12" in labelSmall.
        // rememberComposableLambda keeps the text lambda under a fixed key across recompositions.
        SurfaceKt.Surface_T9BRK9s(
          OffsetKt.padding_3ABfNKs(boxScope.align(companion, Alignment.BottomEnd), 4f),
          pillShape,
          Color.`copy_wmQWz5c$default`(0.72f, Color.Black),
          Color.White,
          0f,
          0f,
          null,
          Expect_jvmKt.rememberComposableLambda(1293061279, { surfaceComposerArg: Any?, surfaceChangedArg: Any? ->
            val surfaceComposer = surfaceComposerArg as GapComposer
            val surfaceChanged = surfaceChangedArg as Int
            if (surfaceComposer.shouldExecute((surfaceChanged and 3) != 2, surfaceChanged and 1)) {
              TextKt.Text_Nvy7gAk(
                itemCount.toString(), null, Color.White, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (surfaceComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall,
                surfaceComposer, 0, 0, 131066,
              )
            } else {
              surfaceComposer.skipToGroupEnd()
            }
            Unit
          }, composer),
          composer,
          12586368,
          112,
        )
        composer.end(false)
      } else {
        // With a count of 0 or less, an empty group is still opened and closed, so the group
        // structure differs between the two cases only by its key.
        composer.startReplaceGroup(2075597942)
        composer.end(false)
      }
      // This end closes the thumbnail box node. The spacer after it belongs to the outer column.
      composer.end(true)
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 6f))

      // Title and source label
      val titleModifier = OffsetKt.`padding_VpY3zN4$default`(2f, 0f, 2, SizeKt.height_3ABfNKs(companion, 44f))
      // The text block is a column fixed at 44 high, padded by 2 and centering its children
      // vertically. Cards keep the same height whatever the length of the name.
      val titlePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal, composer, 6)
      val titleHash = composer.compositeKeyHashCode.hashCode()
      val titleLocals = composer.currentCompositionLocalScope()
      val titleMaterialized = ZIndexModifierKt.materializeModifier(composer, titleModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
      Updater.set_impl(composer, titleLocals, setLocals)
      Updater.init_impl(composer, titleHash, setKeyHash)
      Updater.reconcile_impl(composer, deactivatedAssertion)
      Updater.set_impl(composer, titleMaterialized, setModifier)
      val name = this.entity.name
      val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
      TextKt.Text_Nvy7gAk(
        name, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L,
        FontWeight.Normal, null, 0L, null, null, 0L, 2, false, 1, 0, bodyMedium,
        composer, 1572864, 24960, 110522,
      )
      // isM3uPlaylist chooses the label: "Network" for M3U playlists and "Local" for the rest. The
      // label is drawn in the outline color and the labelSmall style.
      val sourceLabel = if (this.entity.isM3uPlaylist) "Network" else "Local"
      val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
      TextKt.Text_Nvy7gAk(
        sourceLabel, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.outline, 0L, null,
        null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall,
        composer, 0, 0, 131066,
      )
      // The first end closes the title column and the second closes the outer column opened at the
      // top.
      composer.end(true)
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    // Function3 must return a value, so Unit is returned whether the card was composed or skipped.
    return Unit
  }
}
