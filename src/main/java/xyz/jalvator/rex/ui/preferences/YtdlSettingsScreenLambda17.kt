/*
 * Draws the URL-extraction test panel of the settings screen as one composable lambda, and classId
 * picks which part runs. Part 0 builds a padded box holding a card, and passes its own constructor
 * arguments back with classId 1 as the card's content. Part 1 builds a column with a title, a
 * hint, the URL field, the test button and a result panel. Both parts share the same MutableState
 * holders: the field writes urlState, the button's handler gets busyState and resultState, and
 * recomposition redraws from their new values. Every enabled flag derives from enabledState and
 * busyState, so a running test locks both the field and the button.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda57
import xyz.jalvator.rex.ui.icons.RexIconLambda3

class YtdlSettingsScreenLambda17(
  val scope: CoroutineScope,
  val client: YtDlClient,
  val preferences: YtdlPreferences,
  val urlState: MutableState<String>,
  val enabledState: MutableState<Boolean>,
  val busyState: MutableState<Boolean>,
  val resultState: MutableState<ResolvedStream?>,
  val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * p1 is unused, p2 must be the GapComposer and p3 the Int change flags, or the casts throw. Any
   * classId other than 0 takes the column branch.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val unit = Unit
    val companion = Modifier.Companion
    when (classId) {
      0 -> {
        val composer = p2 as GapComposer
        val intValue = p3 as Int
        // shouldExecute decides from the change flags whether this body must run; when it returns
        // false, skipToGroupEnd keeps the earlier output unchanged.
        if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
        // The box gets 16 horizontal and 4 vertical padding around the card.
        val modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 4.0f)
        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Companion.Constructor
        // Box node wrapping the card
        composer.startReusableNode()
        // inserting is true on the first composition, so a new layout node is created; on later
        // passes the existing node is reused and only its properties are refreshed.
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        // Updater.set_impl applies a property only when its value differs from the stored one, so
        // these calls cost little on recomposition.
        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
        Updater.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        // The card fills the box width, with 20 radius corners and the theme's surface color. Its
        // content is this same class rebuilt with classId 1, held under a fixed key so the column
        // keeps its slot across recompositions.
        CardKt.Card(
          SizeKt.fillMaxWidth(companion, 1.0f),
          RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0f),
          CardKt.cardColors_ro_MJ88(
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surface,
            0L,
            0L,
            0L,
            composer,
            24576,
            14,
          ),
          null,
          null,
          Expect_jvmKt.rememberComposableLambda(
            912744602,
            YtdlSettingsScreenLambda17(scope, client, preferences, urlState, enabledState, busyState, resultState, 1),
            composer
          ),
          composer,
          196614,
          24,
        )
        // Closes the reusable node opened by startReusableNode; without it the composer's groups
        // would be unbalanced.
        composer.end(true)
        } else {
        composer.skipToGroupEnd()
      }
    }
      else -> {
        val composer = p2 as GapComposer
        val intValue = p3 as Int
        if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
        // The column content gets 16 padding on every side.
        val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
        val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Companion.Constructor
        // Column node holding the test controls
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
        Updater.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
          val local = MaterialThemeKt._localMaterialTheme
          val titleMedium = (composer.consume(local) as MaterialTheme.Values).typography.titleMedium
          TextKt.Text_Nvy7gAk(
            "Test URL Extraction",
            null,
            0L,
            0L,
            FontWeight.Bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleMedium,
            composer,
            1572870,
            0,
            131006,
          )
          val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
          // The hint uses the theme's onSurfaceVariant color so it reads as secondary text below
          // the bold title.
          TextKt.Text_Nvy7gAk(
            "Paste a video URL to test IPC resolution directly with the add-on.",
            null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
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
            null,
            bodySmall,
            composer,
            6,
            0,
            131066,
          )
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
          val value = urlState.value
          val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)
          val value2 = enabledState.value
          // The field is editable only when enabledState is true and no test is running. For
          // example, enabled true and busy true gives false.
          val enabled = value2 && !busyState.value
          // The value-change callback is built from urlState once and stored in the slot table.
          // Composer.Companion.Empty marks a slot that was never written, so later passes reuse
          // the stored object.
          var urlState2 = composer.rememberedValue()
          val empty: NeverEqualPolicy = Composer.Companion.Empty
          if (urlState2 == empty) {
          urlState2 = RexIconLambda3(urlState, 18)
          composer.updateRememberedValue(urlState2)
        }
          val urlState3 = urlState2 as Function1<String, Unit>
          val composableLambdaInstance = CodecUtils.`_lambda$_822332406`
          val composableLambdaInstance2 = CodecUtils.`_lambda$_367911797`
          CardKt.OutlinedTextField(
            value,
            urlState3,
            modifier2,
            enabled,
            false,
            null,
            composableLambdaInstance,
            composableLambdaInstance2,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            composer,
            14156208,
            12582912,
            8257328,
          )
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
          // The button also needs a non-blank URL. With enabledState true, busy false and urlState
          // "   ", isBlank is true, so the button stays disabled while the field stays editable.
          val enabled2 = enabledState.value && !urlState.value.isBlank() && !busyState.value
          val modifier3 = SizeKt.fillMaxWidth(companion, 1.0f)
          // The checks are joined with or, not ||, so all three always run and each records its
          // current instance. The click handler is rebuilt whenever scope, client or preferences
          // is a different object.
          val changedInstance = composer.changedInstance(scope) or composer.changedInstance(client) or
            composer.changedInstance(preferences)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick == empty) {
          // The handler receives the busyState, resultState and urlState holders rather than their
          // values, so typing in the field does not rebuild it.
          onClick = YtdlSettingsScreenLambda35(
            scope,
            client,
            preferences,
            busyState,
            resultState,
            urlState,
            0,
          )
          composer.updateRememberedValue(onClick)
        }
          val typed = onClick as Function0<Unit>
          CardKt.Button(
            typed,
            modifier3,
            enabled2,
            null,
            null,
            null,
            null,
            null,
            Expect_jvmKt.rememberComposableLambda(-1968692108, YouScreenLambda57(busyState, 14), composer),
            composer,
            805306416,
            504,
          )
          // A null result means no test has produced output yet, so only an empty group is
          // emitted. The two distinct replace-group keys keep the slot layouts of the result and
          // no-result cases apart.
          val result = resultState.value
        if (result == null) {
          composer.startReplaceGroup(-526011356)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-526011355)
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
          val modifier4 = SizeKt.fillMaxWidth(companion, 1.0f)
          val shape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0f)
          val containerColor: Long
          // A successful result gets secondaryContainer and a failed one errorContainer. Each
          // color read sits in its own replace group, so switching the outcome does not mix slot
          // contents.
          if (result.isSuccess) {
            composer.startReplaceGroup(1539377421)
            containerColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer
          } else {
            composer.startReplaceGroup(1539379017)
            containerColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer
          }
          composer.end(false)
          // The result surface fills the width with 12 radius corners, and its content lambda
          // receives the result object itself.
          SurfaceKt.Surface_T9BRK9s(
            modifier4,
            shape2,
            containerColor,
            0L,
            0.0f,
            0.0f,
            null,
            Expect_jvmKt.rememberComposableLambda(964202582, LibrariesScreenLambda1(29, result), composer),
            composer,
            12582918,
            120,
          )
          // Closes the replace group opened for the result case.
          composer.end(false)
        }
        // Closes the column node opened by startReusableNode.
        composer.end(true)
        } else {
        composer.skipToGroupEnd()
      }
    }
    }
    return unit
  }
}
