/*
 * Draws the body of a column that offers actions for one network connection. A full-width outer
 * column holds a header row, then a divider and option rows. The header row has a 44-size circular
 * surface and an inner column with the name and a protocol, host and port line. The option rows
 * are one connect-state row, edit, an auto-connect switch and delete. Each layout node is opened
 * with startReusableNode, filled in through Updater and closed with end(true), innermost first, so
 * opens and closes must stay paired. The click lambda of the connect-state row is kept in the
 * composer's remembered slots and rebuilt only when its inputs change.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import okhttp3.Headers
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenLambda3
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialogLambda8
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda2`

/**
 * The captured flags and callbacks pick the connect-state row: connecting is checked before
 * connected. onAction is passed to AddToPlaylistDialogLambda8 together with onDisconnect or
 * onConnect.
 */
class NetworkConnectionCardLambda13(
  val connecting: Boolean,
  val connected: Boolean,
  val onDisconnect: () -> Unit,
  val onAction: () -> Unit,
  val onConnect: () -> Unit,
  val onEdit: () -> Unit,
  val connection: NetworkConnection,
  val onAutoConnect: (Boolean) -> Unit,
  val onDelete: () -> Unit,
) : Function3<ColumnScope, GapComposer, Int, Unit> {
  /**
   * When the body runs, every node and group it opens is closed again before it returns, so the
   * caller's group nesting is left as it was.
   */
  override fun invoke(
    scope: ColumnScope,
    composer: GapComposer,
    intValue: Int,
  ) {
    // When shouldExecute returns false, the whole body is skipped via skipToGroupEnd. Its first
    // argument is false only when bit 4 is set and bit 0 is clear: 16 gives false, 17 and 0 give
    // true.
    if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
      // Outer column modifier: full width, then padding. The $default mask 7 leaves the first
      // three padding values at their defaults, so only the last value, 12f, is applied, as bottom
      // padding.
      val modifier: Modifier =
        OffsetKt.`padding_qDBjuR0$default`(
          SizeKt.fillMaxWidth(
            Modifier.Companion,
            1.0f,
          ),
          0.0f,
          0.0f,
          0.0f,
          12.0f,
          7,
        )
      // top and horizontal are used again for the inner text column at policy2, so both columns
      // stack their children from the top and align them to the start.
      val top: Arrangement.Vertical = OffsetKt.Top
      val horizontal: BiasAlignment.Horizontal = Alignment.Companion.Start
      val policy: ColumnMeasurePolicy =
        ColumnKt.columnMeasurePolicy(
          top,
          horizontal,
          composer,
          0,
        )
      // The composite key hash and the current composition locals are read before the node is
      // started. The Updater calls below then write them into that node.
      val hashCode = composer.compositeKeyHashCode.hashCode()
      val map = composer.currentCompositionLocalScope()
      val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
      val constructor: () -> ComposeUiNode = ComposeUiNode.Companion.Constructor
      // Opens the outer column node. It stays open across the header row, divider and all option
      // rows and is closed only by the last end(true).
      composer.startReusableNode()
      // On first composition (inserting) a new node is made with constructor. On recomposition the
      // node already in this slot is reused through useNode.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // These ComposeUiNode setters are kept in locals and reused for the row and inner column
      // nodes below.
      val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> =
        ComposeUiNode.Companion.SetMeasurePolicy
      Updater.set_impl(
        composer,
        policy,
        setMeasurePolicy,
      )
      val setResolvedCompositionLocals: Function2<ComposeUiNode, CompositionLocalMap, Unit> =
        ComposeUiNode.Companion.SetResolvedCompositionLocals
      Updater.set_impl(
        composer,
        map,
        setResolvedCompositionLocals,
      )
      val integer = hashCode
      val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> =
        ComposeUiNode.Companion.SetCompositeKeyHash
      Updater.init_impl(
        composer,
        integer,
        setCompositeKeyHash,
      )
      val applyOnDeactivatedNodeAssertion: Function1<ComposeUiNode, Unit> =
        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
      Updater.reconcile_impl(
        composer,
        applyOnDeactivatedNodeAssertion,
      )
      val setModifier: Function2<ComposeUiNode, Modifier, Unit> =
        ComposeUiNode.Companion.SetModifier
      Updater.set_impl(
        composer,
        modifier1,
        setModifier,
      )
      // Header row modifier: full width, with 20f horizontal and 12f vertical padding.
      val modifier2: Modifier =
        OffsetKt.padding_VpY3zN4(
          SizeKt.fillMaxWidth(
            Modifier.Companion,
            1.0f,
          ),
          20.0f,
          12.0f,
        )
      val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
      // Row children are spaced 14f apart and centred vertically.
      val policy1: RowMeasurePolicy =
        RowKt.rowMeasurePolicy(
          Arrangement.SpacedAligned(
            14.0f,
            true,
            `ScrollState$$ExternalSyntheticLambda3`(3),
          ),
          vertical,
          composer,
          54,
        )
      val hashCode1 = composer.compositeKeyHashCode.hashCode()
      val map1 = composer.currentCompositionLocalScope()
      val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(
        composer,
        policy1,
        setMeasurePolicy,
      )
      Updater.set_impl(
        composer,
        map1,
        setResolvedCompositionLocals,
      )
      // Takes the same hash, composer and the setCompositeKeyHash and
      // applyOnDeactivatedNodeAssertion setters that init_impl and reconcile_impl take for the
      // outer column, here for the row node.
      `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode1, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
      Updater.set_impl(
        composer,
        modifier3,
        setModifier,
      )
      // Leading avatar: a 44-size Surface in CircleShape with the theme's primaryContainer colour.
      // Its content is a remembered composable lambda built around connection.
      val shape: RoundedCornerShape = RoundedCornerShapeKt.CircleShape
      val primaryContainer: Long = MaterialTheme.getColorScheme(composer).primaryContainer
      val connection = this.connection
      SurfaceKt.Surface_T9BRK9s(
        SizeKt.size_3ABfNKs(
          Modifier.Companion,
          44.0f,
        ),
        shape,
        primaryContainer,
        0L,
        0.0f,
        0.0f,
        null,
        Expect_jvmKt.rememberComposableLambda(
          1024239013,
          `StringsKt__StringsKt$$ExternalSyntheticLambda2`(7, connection),
          composer,
        ),
        composer,
        12582918,
        120,
      )
      // Inner column beside the avatar that holds the two text lines. It gets a plain Modifier,
      // with no size or padding.
      val policy2: ColumnMeasurePolicy =
        ColumnKt.columnMeasurePolicy(
          top,
          horizontal,
          composer,
          0,
        )
      val hashCode2 = composer.compositeKeyHashCode.hashCode()
      val map2 = composer.currentCompositionLocalScope()
      val modifier4 =
        ZIndexModifierKt.materializeModifier(
          composer,
          Modifier.Companion,
        )
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(
        composer,
        policy2,
        setMeasurePolicy,
      )
      Updater.set_impl(
        composer,
        map2,
        setResolvedCompositionLocals,
      )
      `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode2, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
      Updater.set_impl(
        composer,
        modifier4,
        setModifier,
      )
      // objs is filled after the title Text is emitted but before stringResource reads it. It
      // passes the protocol display name, host and port as format arguments, in that order.
      val objs = arrayOfNulls<Any>(3)
      val name = connection.name
      val titleMedium = MaterialTheme.getTypography(composer).titleMedium
      // The connection name is shown in titleMedium with bold weight.
      TextKt.Text_Nvy7gAk(
        name,
        null,
        0L,
        0L,
        FontWeight.Companion.Bold,
        null,
        0L,
        null,
        null,
        0L,
        2,
        false,
        1,
        0,
        titleMedium,
        composer,
        1572864,
        24960,
        110526,
      )
      objs[0] = connection.protocol.displayName
      objs[1] = connection.host
      objs[2] = connection.port
      val stringResource =
        TransactorKt.stringResource(
          R.string.network_connection_protocol_host,
          objs,
          composer,
        )
      val bodySmall = MaterialTheme.getTypography(composer).bodySmall
      // The protocol, host and port line uses bodySmall in the theme's outline colour.
      TextKt.Text_Nvy7gAk(
        stringResource,
        null,
        MaterialTheme.getColorScheme(composer).outline,
        0L,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        bodySmall,
        composer,
        0,
        0,
        131066,
      )
      // The first end(true) closes the inner text column and the second closes the row. The
      // divider and option rows after this are children of the outer column.
      composer.end(true)
      composer.end(true)
      // Divider with 4f vertical padding, because mask 1 keeps the first value at its default. Its
      // colour is outlineVariant copied with a 0.35f alpha.
      val modifier5 = OffsetKt.`padding_VpY3zN4$default`(0.0f, 4.0f, 1, Modifier.Companion)
      val outlineVariant = MaterialTheme.getColorScheme(composer).outlineVariant
      CardKt.HorizontalDivider_9IZ8Weo(
        modifier5,
        0.0f,
        Color.`copy_wmQWz5c$default`(
          0.35f,
          outlineVariant,
        ),
        composer,
        6,
        2,
      )
      // Exactly one connect-state row is shown. connecting is checked first, so connecting=true
      // with connected=true still shows the connecting row. The connect row appears only when both
      // are false.
      val z = connecting
      val policy3 = Composer.Companion.Empty
      if (z) {
        // Each branch uses its own replace-group key, so a change of state replaces the previous
        // row's slots instead of reusing them. Each of these groups is closed with end(false).
        composer.startReplaceGroup(788068358)
        val link = BackHandlerKt.getLink()
        val s = TransactorKt.stringResource(R.string.network_connection_connecting, composer)
        // Remembered with no keys: the slot is filled only when it still holds Empty, and every
        // later composition reuses the stored MainScreenLambda3(3).
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == policy3) {
          rememberedValue =
            MainScreenLambda3(3)
          composer.updateRememberedValue(rememberedValue)
        }
        VideoCardKt.OptionRow_FHprtrg(
          link,
          s,
          rememberedValue as Function0<Unit>,
          null,
          0L,
          false,
          composer,
          196992,
          24,
        )
        composer.end(false)
      } else {
        val z1 = connected
        val function = onAction
        if (z1) {
          composer.startReplaceGroup(163975521)
          // The LinkOff icon is built on first use and stored in NoClass._linkOff. While that
          // field is non-null, the path building below is skipped.
          var vector = NoClass._linkOff
          if (vector == null) {
            val builder =
              ImageVector.Builder(
                "Filled.LinkOff",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96,
              )
            val color = SolidColor(Color.Companion.Black)
            val builder1 = Headers.Builder(1)
            builder1.moveTo(
              17.0f,
              7.0f,
            )
            builder1.horizontalLineToRelative(-4.0f)
            builder1.verticalLineToRelative(1.9f)
            builder1.horizontalLineToRelative(4.0f)
            builder1.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
            builder1.curveToRelative(0.0f, 1.43f, -0.98f, 2.63f, -2.31f, 2.98f)
            builder1.lineToRelative(1.46f, 1.46f)
            builder1.curveTo(20.88f, 15.61f, 22.0f, 13.95f, 22.0f, 12.0f)
            builder1.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
            builder1.close()
            builder1.moveTo(
              16.0f,
              11.0f,
            )
            builder1.horizontalLineToRelative(-2.19f)
            `Key$$ExternalSyntheticOutline0`.`m$1`(builder1, 2.0f, 2.0f, 16.0f, 13.0f)
            builder1.moveTo(
              2.0f,
              4.27f,
            )
            builder1.lineToRelative(3.11f, 3.11f)
            builder1.curveTo(3.29f, 8.12f, 2.0f, 9.91f, 2.0f, 12.0f)
            builder1.curveToRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f)
            builder1.horizontalLineToRelative(4.0f)
            builder1.verticalLineToRelative(-1.9f)
            builder1.lineTo(7.0f, 15.1f)
            builder1.curveToRelative(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
            builder1.curveToRelative(0.0f, -1.59f, 1.21f, -2.9f, 2.76f, -3.07f)
            builder1.lineTo(8.73f, 11.0f)
            `Key$$ExternalSyntheticOutline0`.m(builder1, 8.0f, 11.0f, 2.0f, 2.73f)
            builder1.lineTo(13.0f, 15.27f)
            builder1.lineTo(13.0f, 17.0f)
            builder1.horizontalLineToRelative(1.73f)
            builder1.lineToRelative(4.01f, 4.0f)
            builder1.lineTo(20.0f, 19.74f)
            `IntIntPair$$ExternalSyntheticOutline0`.`m$2`(builder1, 3.27f, 3.0f, 2.0f, 4.27f)
            // The path from builder1.namesAndValues is added to builder with the solid black
            // colour. The built icon is then cached.
            ImageVector.Builder.`addPath_oIyEayM$default`(
              builder,
              builder1.namesAndValues,
              0,
              color,
              1.0f,
              2,
              1.0f,
            )
            vector = builder.build()
            NoClass._linkOff = vector
          }
          val s1 = TransactorKt.stringResource(R.string.network_connection_disconnect, composer)
          val function1 = onDisconnect
          // The non-short-circuit or makes both changed calls run every time. Each call reads and
          // updates a slot, so skipping the second call would shift the slot reads that follow.
          val z2 = composer.changed(function1) or composer.changed(function)
          var rememberedValue2 = composer.rememberedValue()
          // Rebuilt when onDisconnect or onAction has changed, or on first composition, when the
          // slot still holds Empty.
          if (z2 || rememberedValue2 == policy3) {
            rememberedValue2 =
              AddToPlaylistDialogLambda8(
                function1,
                function,
                1,
              )
            composer.updateRememberedValue(rememberedValue2)
          }
          // The disconnect row uses the cached LinkOff icon and the remembered click lambda.
          VideoCardKt.OptionRow_FHprtrg(
            vector,
            s1,
            rememberedValue2 as Function0<Unit>,
            null,
            0L,
            false,
            composer,
            0,
            56,
          )
          composer.end(false)
        } else {
          composer.startReplaceGroup(163983064)
          val link2 = BackHandlerKt.getLink()
          val s2 = TransactorKt.stringResource(R.string.network_connection_connect, composer)
          val function2 = onConnect
          // Same pattern as the disconnect branch, but it pairs onConnect with onAction and passes
          // tag 2 to AddToPlaylistDialogLambda8.
          val z3 = composer.changed(function2) or composer.changed(function)
          var rememberedValue3 = composer.rememberedValue()
          if (z3 || rememberedValue3 == policy3) {
            rememberedValue3 =
              AddToPlaylistDialogLambda8(
                function2,
                function,
                2,
              )
            composer.updateRememberedValue(rememberedValue3)
          }
          VideoCardKt.OptionRow_FHprtrg(
            link2,
            s2,
            rememberedValue3 as Function0<Unit>,
            null,
            0L,
            false,
            composer,
            0,
            56,
          )
          composer.end(false)
        }
      }
      // The edit row passes onEdit directly as its click handler, with no remembered wrapper.
      VideoCardKt.OptionRow_FHprtrg(
        OpenDocumentTreeContract.getEdit(),
        TransactorKt.stringResource(R.string.network_connection_edit, composer),
        onEdit,
        null,
        0L,
        false,
        composer,
        0,
        56,
      )
      // The switch shows connection.autoConnect and hands each toggled value to onAutoConnect.
      VideoCardKt.SwitchOptionRow(
        TransactorKt.stringResource(R.string.network_connection_auto_connect, composer),
        connection.autoConnect,
        onAutoConnect,
        null,
        composer,
        0,
      )
      val delete = Util.getDelete()
      val deleteText = TransactorKt.stringResource(R.string.network_connection_delete, composer)
      val error = MaterialTheme.getColorScheme(composer).error
      // The delete row is tinted with the theme's error colour.
      VideoCardKt.OptionRow_FHprtrg(
        delete,
        deleteText,
        onDelete,
        null,
        error,
        false,
        composer,
        0,
        40,
      )
      // Closes the outer column node opened at the start of the body.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
