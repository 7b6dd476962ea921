/*
 * Renders a full-screen text editor as a composable function object, and classId picks which layer
 * it draws. Value 0 draws a themed surface whose content is a copy of this object with classId 1.
 * Any other value builds a column holding a top app bar and a weighted, IME-padded box with a
 * scrollable BasicTextField. The top bar lambdas and the text change handler all receive the same
 * MutableState objects, so they share state. Nodes are opened column first, then box, and the two
 * end calls close them in reverse.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.room.TransactorKt
import xyz.jalvator.rex.ui.browser.you.YouScreenStateLambda
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivityStateLambda
import xyz.jalvator.rex.ui.welcome.WelcomeScreenObjectsLambda
import xyz.jalvator.rex.utils.update.UpdateFeatureStringLambda

class CustomButtonScreenContent(
  val title: String,
  val textState: MutableState<String>,
  val onValueChange: (String) -> Unit,
  val hint: String,
  val labelState: MutableState<String>,
  val actionState: MutableState<String>,
  val longPressState: MutableState<String>,
  val editorState: MutableState<String>,
  val dialogState: MutableState<Any?>,
  val value: String,
  val textKey: String,
  val classId: Int) : (GapComposer, Int) -> Unit {
  override operator fun invoke(composer: GapComposer, changed: Int) {
    // One class serves both levels of nesting: 0 is the outer surface and every other value is the
    // inner content.
    when (this.classId) {
      // Surface wrapping the editor content (classId 1)
      0 -> {
        // shouldExecute gets whether the low two bits of changed differ from 2, and also the
        // lowest bit; when it declines, the group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The surface fills the whole size and takes its color from the theme's background. Its
          // content copies every field but sets classId to 1, so it runs the else branch.
          SurfaceKt.Surface_T9BRK9s(
            SizeKt.FillWholeMaxSize, null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.background,
            0L, 0.0f, 0.0f, null,
            Expect_jvmKt.rememberComposableLambda(
              -678357296,
              CustomButtonScreenContent(
                title, textState, onValueChange, hint, labelState, actionState, longPressState,
                editorState, dialogState, value, textKey, 1),
              composer),
            composer, 12582918, 122)
        } else {
          // Skipping keeps the group's previous composition as it was.
          composer.skipToGroupEnd()
        }
      }

      else -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // This one modifier is reused for the column, as the base of the box modifier, and under
          // the text field's scroll and padding.
          val modifier = SizeKt.FillWholeMaxSize

          // Column node holding the top bar and the text field box
          val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
          // Key hash, composition locals and the materialized modifier are read before the node
          // starts, then written into it by the Updater calls below.
          val columnKeyHash = composer.compositeKeyHashCode.hashCode()
          val columnLocals = composer.currentCompositionLocalScope()
          val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
          val constructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          // While inserting, a fresh layout node is created; otherwise the node already at this
          // position is reused.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, columnLocals, setLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.init_impl(composer, columnKeyHash, setKeyHash)
          val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, deactivatedAssertion)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, columnModifier, setModifier)

          // Besides the title lambda, two remembered lambdas receive textState, the label, action,
          // long-press, editor and dialog states, the hint and onValueChange. This lets the bar
          // and the editor act on the same state objects.
          AppBarKt.TopAppBar_gNPyAyM(
            Expect_jvmKt.rememberComposableLambda(12325854, UpdateFeatureStringLambda(title, 24), composer),
            null,
            Expect_jvmKt.rememberComposableLambda(
              217279840,
              MediaInfoActivityStateLambda(
                textState, labelState, actionState, longPressState, editorState, dialogState, hint, onValueChange),
              composer),
            Expect_jvmKt.rememberComposableLambda(
              -1708592183,
              YouScreenStateLambda(
                textState, onValueChange, hint, labelState, actionState, longPressState, editorState, dialogState, 4),
              composer),
            0.0f, null, null, null, composer, 3462, 498)

          val scrollState = ImageKt.rememberScrollState(composer)
          var rememberedRequester = composer.rememberedValue()
          val empty = Composer.Companion.Empty
          // Comparison is by identity with Composer.Empty. A FocusRequester is created and stored
          // only on the first pass; later passes reuse the stored one.
          if (rememberedRequester === empty) {
            rememberedRequester = FocusRequester()
            composer.updateRememberedValue(rememberedRequester)
          }
          val focusRequester = rememberedRequester as FocusRequester

          // Box filling the remaining height, padded for the IME
          val boxModifier = OffsetKt.windowInsetsPadding(
            modifier.then(LayoutWeightElement(1.0f, true)), OffsetKt.imeLambda)
          val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
          val boxKeyHash = composer.compositeKeyHashCode.hashCode()
          val boxLocals = composer.currentCompositionLocalScope()
          val materializedBoxModifier = ZIndexModifierKt.materializeModifier(composer, boxModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
          Updater.set_impl(composer, boxLocals, setLocals)
          Updater.init_impl(composer, boxKeyHash, setKeyHash)
          Updater.reconcile_impl(composer, deactivatedAssertion)
          Updater.set_impl(composer, materializedBoxModifier, setModifier)

          // Kotlin's or does not short-circuit, so all four changed calls run on every pass. Each
          // call records a value in the slot table, and skipping one would shift the slots read
          // after it.
          val keysChanged = composer.changed(textKey) or composer.changed(labelState) or
            composer.changed(actionState) or composer.changed(longPressState)
          var rememberedOnChange = composer.rememberedValue()
          // The callback is rebuilt only on the first pass or when a key changed. Otherwise the
          // stored instance is passed again, so the text field does not get a new lambda on each
          // recomposition.
          if (keysChanged || rememberedOnChange === empty) {
            rememberedOnChange = WelcomeScreenObjectsLambda(
              textKey as Any, labelState as Any, actionState as Any, longPressState as Any, 15)
            composer.updateRememberedValue(rememberedOnChange)
          }
          @Suppress("UNCHECKED_CAST")
          val onTextChange = rememberedOnChange as (String) -> Unit
          // The field scrolls vertically with scrollState and is padded 16 horizontally and 12
          // vertically.
          val textFieldModifier = OffsetKt.padding_VpY3zN4(
            ImageKt.`verticalScroll$default`(modifier, scrollState, false, 14), 16.0f, 12.0f)
          val fontSize = TransactorKt.getSp(14)
          val local = MaterialThemeKt._localMaterialTheme
          val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
          // Text is drawn in the theme's onSurface color at 14 sp; the cursor brush further down
          // uses primary.
          val textStyle = TextStyle(onSurface, fontSize, null, 0L, null, 0, 0L, 16777180)
          val cursorBrush = SolidColor((composer.consume(local) as MaterialTheme.Values).colorScheme.primary)
          // The shown text comes from value, not from textState. Edits go only through the
          // remembered callback.
          BasicTextFieldKt.BasicTextField(
            value, onTextChange, textFieldModifier, false, false, textStyle, null, null,
            false, 0, 0, null, null, null, cursorBrush, null, composer, 0, 0, 49112)
          // The first end closes the box and the second closes the column, matching the two
          // startReusableNode calls.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
