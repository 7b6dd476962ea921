/*
 * Supplies composable content for several unrelated screen parts through one two-argument function
 * object. An integer classId picks the branch, and seven captured values feed it. Each constructor
 * stores its arguments into the shared first-through-sixth slots plus lastState under a fixed
 * classId. invoke later casts those same slots back to the types its branch expects, so slot
 * layout and branch casts must agree. When Compose reports work to do, invoke builds one of: a
 * navigation host with update dialogs, a time input row, a text field form, a card, or a lazy
 * list. Callbacks handed to children are cached in composer slots and rebuilt only when their
 * listed inputs change.
 */
package app.lanrito.mpvex

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.`BoxMeasurePolicy$$ExternalSyntheticLambda1`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.`AndroidMenu_androidKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TimeInputErrorHandlerImpl
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda6`
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.material3.internal.Listener
import androidx.compose.material3.tokens.TimeInputTokens
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda5`
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.sqlite.SQLite
import app.lanrito.mpvex.database.repository.PlaylistRepository
import app.lanrito.mpvex.preferences.BrowserPreferences
import app.lanrito.mpvex.preferences.GesturePreferences
import app.lanrito.mpvex.ui.browser.dialogs.SortDialogKt
import app.lanrito.mpvex.ui.mediainfo.MediaInfoActivityLambda15
import app.lanrito.mpvex.utils.update.UpdateFeatureKt
import app.lanrito.mpvex.utils.update.UpdateViewModel
import app.lanrito.mpvex.utils.update.UpdateViewModel.UpdateState
import app.lanrito.mpvex.utils.update.UpdateViewModel.UpdateState.Available
import app.lanrito.mpvex.utils.update.UpdateViewModel.UpdateState.ReadyToInstall
import coil.util.ContinuationCallback
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope

/**
 * Shared composable body for several screens; [classId] selects which body runs
 * and how the captured values are interpreted.
 */
class MainActivityLambda5 : Function2<Any?, Any?, Any?> {
  /**
   * Branch selector read on every invoke: 0 through 4 pick their own branches, and every other
   * value falls into the last branch, including the 5 set by the BrowserPreferences constructor.
   */
  @JvmField val classId: Int
  /**
   * The six untyped slots have no fixed meaning; each branch casts them to its own types, so a
   * non-null value stored in a slot that another branch reads as a different type fails the cast.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fifth: Any?
  @JvmField val sixth: Any?
  @JvmField val fourth: Any?
  @JvmField val lastState: State<*>

  /**
   * Builds the card variant. The parameter order differs from the slot order: scope goes to fifth,
   * repository to sixth and context to fourth, matching the casts in branch 3.
   */
  constructor(
    launcher: ManagedActivityResultLauncher<*, *>,
    state: MutableState<*>,
    state1: MutableState<*>,
    scope: CoroutineScope,
    repository: PlaylistRepository,
    context: Context,
    state2: MutableState<*>,
  ) {
    classId = 3
    first = launcher
    second = state
    third = state1
    fifth = scope
    sixth = repository
    fourth = context
    lastState = state2
  }

  /**
   * Called by Compose with the composer and an Int of change flags; it casts both, runs the branch
   * chosen by classId and returns Unit in every branch.
   */
  override fun invoke(rawComposer: Any?, rawFlags: Any?): Any? {
    val companion = `Modifier$Companion`.`$$INSTANCE`
    // Each branch reads lastState under its own name: download progress, minute text, error
    // message, dialog state, selection state or a list state.
    val state = lastState
    // Empty is the sentinel rememberedValue returns for a slot never written, which is how each
    // cached callback below detects the first composition.
    val empty = `Composer$Companion`.Empty
    val unit = Unit
    when (classId) {
      0 -> {
        val stack = first as NavBackStack<*>
        val model = second as UpdateViewModel?
        val label = third as String
        val context = fourth as Context
        val updateState = fifth as State<*>
        val downloading = sixth as State<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        // Low bits equal to 2 mean no parameter changed, so shouldExecute may return false and the
        // group is skipped with its earlier output kept; any other value makes the body run.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          val stackChanged = composer.changedInstance(stack)
          // Each rememberedValue call reads the next slot, so these calls must happen in the same
          // order on every composition; reordering them or making one conditional would hand a
          // cached object to the wrong consumer.
          var onBack = composer.rememberedValue()
          // The back callback is recreated whenever the back stack instance changes, so it is
          // never bound to an old stack.
          if (stackChanged || onBack === empty) {
            onBack = MainActivityLambda7(stack, 0)
            composer.updateRememberedValue(onBack)
          }
          // The three transition specs and the entry provider use no captured value, so they are
          // created on the first composition only and reused after that.
          var transitionSpec = composer.rememberedValue()
          if (transitionSpec === empty) {
            transitionSpec = MainActivityLambda9(0)
            composer.updateRememberedValue(transitionSpec)
          }
          var popTransitionSpec = composer.rememberedValue()
          if (popTransitionSpec === empty) {
            popTransitionSpec = MainActivityLambda9(4)
            composer.updateRememberedValue(popTransitionSpec)
          }
          var predictivePopTransitionSpec = composer.rememberedValue()
          if (predictivePopTransitionSpec === empty) {
            predictivePopTransitionSpec = `SaversKt$$ExternalSyntheticLambda5`(15)
            composer.updateRememberedValue(predictivePopTransitionSpec)
          }
          var entryProvider = composer.rememberedValue()
          if (entryProvider === empty) {
            entryProvider = MainActivityLambda9(5)
            composer.updateRememberedValue(entryProvider)
          }
          // The navigation host is composed on every executed pass, and any update dialog is
          // composed after it within the same group.
          SQLite.NavDisplay(
            stack, null, null, onBack as Function0<*>, null, null,
            transitionSpec as Function1<*, *>, popTransitionSpec as Function1<*, *>,
            predictivePopTransitionSpec as Function2<*, *, *>, entryProvider as Function1<*, *>,
            composer, 918552576,
          )
          // Without a model no dialog is composed. The empty keyed group in the else branch keeps
          // the group structure parallel when the model appears or disappears.
          if (model != null) {
            composer.startReplaceGroup(1124971930)
            // updateState is read once to choose the dialog, then read again inside the chosen
            // branch to take its release.
            val current = updateState.value as UpdateState
            if (current is Available) {
              composer.startReplaceGroup(1125011145)
              val release = (updateState.value as Available).release
              val isDownloading = downloading.value as Boolean
              // lastState may hold any Number and is converted to Float; for example, a stored
              // Double 0.25 becomes 0.25f.
              val downloadProgress = (state.value as Number).toFloat()
              // The label follows the same downloading flag passed to the dialog: true gives
              // Downloading..., false gives Download.
              val downloadButtonText = if (downloading.value as Boolean) "Downloading..." else "Download"
              val modelChanged = composer.changedInstance(model)
              var onDismiss = composer.rememberedValue()
              if (modelChanged || onDismiss === empty) {
                onDismiss = MainActivityLambda13(model, 0)
                composer.updateRememberedValue(onDismiss)
              }
              // This callback captures both context and release, so a change in either rebuilds
              // it. Using or rather than || makes both changedInstance calls run, so each one
              // consumes its own slot comparison on every pass.
              val releaseChanged = composer.changedInstance(context) or composer.changedInstance(release)
              var onOpenRelease = composer.rememberedValue()
              if (releaseChanged || onOpenRelease === empty) {
                onOpenRelease = MainActivityLambda14(context, release, 0)
                composer.updateRememberedValue(onOpenRelease)
              }
              val actionChanged = composer.changedInstance(model) or composer.changedInstance(release)
              var onAction = composer.rememberedValue()
              if (actionChanged || onAction === empty) {
                onAction = MainActivityLambda8(model, release, 1)
                composer.updateRememberedValue(onAction)
              }
              // The label shown in the dialog comes from the third slot.
              UpdateFeatureKt.UpdateDialog(
                release, isDownloading, downloadProgress, downloadButtonText, label,
                onDismiss as Function0<*>, onOpenRelease as Function0<*>, onAction as Function0<*>,
                composer, 0,
              )
              composer.end(false)
            } else if (current is ReadyToInstall) {
              composer.startReplaceGroup(1126068431)
              val release = (updateState.value as ReadyToInstall).release
              val isDownloading = downloading.value as Boolean
              val downloadProgress = (state.value as Number).toFloat()
              val modelChanged = composer.changedInstance(model)
              var onDismiss = composer.rememberedValue()
              if (modelChanged || onDismiss === empty) {
                onDismiss = MainActivityLambda13(model, 1)
                composer.updateRememberedValue(onDismiss)
              }
              val releaseChanged = composer.changedInstance(context) or composer.changedInstance(release)
              var onOpenRelease = composer.rememberedValue()
              if (releaseChanged || onOpenRelease === empty) {
                onOpenRelease = MainActivityLambda14(context, release, 1)
                composer.updateRememberedValue(onOpenRelease)
              }
              val actionChanged = composer.changedInstance(model) or composer.changedInstance(release)
              var onAction = composer.rememberedValue()
              if (actionChanged || onAction === empty) {
                onAction = MainActivityLambda8(model, release, 0)
                composer.updateRememberedValue(onAction)
              }
              UpdateFeatureKt.UpdateDialog(
                release, isDownloading, downloadProgress, "Install", label,
                onDismiss as Function0<*>, onOpenRelease as Function0<*>, onAction as Function0<*>,
                composer, 3072,
              )
              composer.end(false)
            } else {
              // Any other update state composes nothing but still opens and closes its own keyed
              // group.
              composer.startReplaceGroup(1127018550)
              composer.end(false)
            }
            composer.end(false)
          } else {
            composer.startReplaceGroup(1127038328)
            composer.end(false)
          }
        } else {
          // Skipping leaves whatever this group emitted on the previous composition in place.
          composer.skipToGroupEnd()
        }
        return unit
      }
      1 -> {
        // Lays out an hour field, a separator and a minute field in one row; hour text comes from
        // first and minute text from lastState.
        val hourValue = first as MutableState<*>
        val pickerState = second as TimePickerStateImpl
        val listener = third as Listener
        val ref = fourth as Ref<*>
        val errorHandler = fifth as TimeInputErrorHandlerImpl
        val colors = sixth as TimePickerColors
        val minuteValue = state as MutableState<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          // The row node is emitted step by step: its measure policy, composition locals, key hash
          // and modifier are applied before its children. It is closed by end(true) after the
          // minute field.
          val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, composer, 0)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val locals = composer.currentCompositionLocalScope()
          val rowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          val constructor = `ComposeUiNode$Companion`.Constructor
          composer.startReusableNode()
          // inserting is true on the first composition, when a new layout node must be created; on
          // later passes the existing node is reused.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
          Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, rowModifier, `ComposeUiNode$Companion`.SetModifier)
          // The key handler captures the hour state and the picker state, so it is rebuilt when
          // either changes.
          val hourKeyChanged = composer.changed(hourValue) or composer.changedInstance(pickerState)
          var onHourKey = composer.rememberedValue()
          if (hourKeyChanged || onHourKey === empty) {
            onHourKey = ContinuationCallback(3, pickerState, hourValue)
            composer.updateRememberedValue(onHourKey)
          }
          // Only the hour field gets the key event modifier; the minute field is given the bare
          // Modifier.
          val hourModifier = Key_androidKt.onKeyEvent(companion, onHourKey as Function1<*, *>)
          val hourText = hourValue.value as TextFieldValue
          // The change handler is keyed on every value it captures. The trailing 0 here and 1 in
          // the minute handler distinguish the two handlers built from the same class.
          val hourChanged = composer.changed(hourValue) or composer.changed(listener) or
            composer.changedInstance(pickerState) or composer.changedInstance(ref) or
            composer.changedInstance(errorHandler)
          var onHourChange = composer.rememberedValue()
          if (hourChanged || onHourChange === empty) {
            onHourChange = `TimePickerKt$$ExternalSyntheticLambda6`(pickerState, ref, errorHandler, hourValue, listener, 0)
            composer.updateRememberedValue(onHourChange)
          }
          // The hour and minute keyboard options differ only in their second argument.
          val hourOptions = KeyboardOptions(3, 6, 115)
          val hourPickerChanged = composer.changedInstance(pickerState)
          var onHourNext = composer.rememberedValue()
          if (hourPickerChanged || onHourNext === empty) {
            onHourNext = `TimePickerKt$$ExternalSyntheticLambda7`(pickerState, 0)
            composer.updateRememberedValue(onHourNext)
          }
          // The integer after pickerState is 0 for the hour field and 1 for the minute field. Each
          // field's next action is the handler remembered just before its call.
          TimePickerKt.TimePickerTextField_1vLObsk(
            hourModifier, hourText, onHourChange as Function1<*, *>, pickerState, 0, hourOptions,
            KeyboardActions(null, onHourNext as Function1<*, *>, null, 59), colors, composer, 24576,
          )
          // The separator's width is the picker's separator width constant, and its height is the
          // period selector container height token.
          TimePickerKt.DisplaySeparator(
            SizeKt.size_VpY3zN4(companion, TimePickerKt.DisplaySeparatorWidth, TimeInputTokens.PeriodSelectorContainerHeight),
            composer, 6,
          )
          val minuteText = minuteValue.value as TextFieldValue
          val minuteChanged = composer.changedInstance(pickerState) or composer.changed(minuteValue) or
            composer.changedInstance(ref) or composer.changed(listener) or
            composer.changedInstance(errorHandler)
          var onMinuteChange = composer.rememberedValue()
          if (minuteChanged || onMinuteChange === empty) {
            onMinuteChange = `TimePickerKt$$ExternalSyntheticLambda6`(pickerState, ref, errorHandler, minuteValue, listener, 1)
            composer.updateRememberedValue(onMinuteChange)
          }
          val minuteOptions = KeyboardOptions(3, 7, 115)
          val minutePickerChanged = composer.changedInstance(pickerState)
          var onMinuteNext = composer.rememberedValue()
          if (minutePickerChanged || onMinuteNext === empty) {
            onMinuteNext = `TimePickerKt$$ExternalSyntheticLambda7`(pickerState, 1)
            composer.updateRememberedValue(onMinuteNext)
          }
          TimePickerKt.TimePickerTextField_1vLObsk(
            companion, minuteText, onMinuteChange as Function1<*, *>, pickerState, 1, minuteOptions,
            KeyboardActions(null, onMinuteNext as Function1<*, *>, null, 59), colors, composer, 24582,
          )
          // Closes the row node opened by startReusableNode, after both fields and the separator
          // have been added as its children.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      2 -> {
        // Builds a form of two nested columns, the outer spaced 20 and the inner spaced 12, around
        // one full-width outlined text field.
        val textState = first as MutableState<*>
        val focusRequester = second as FocusRequester
        val errorState = fourth as MutableState<*>
        val onConfirm = fifth as Function1<*, *>
        val originalText = third as String
        val onDismiss = sixth as Function0<*>
        val errorMessage = state as MutableState<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          val outerArrangement = Arrangement.spacedBy_0680j_4(20f)
          val start = `Alignment$Companion`.Start
          val outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, start, composer, 6)
          val outerHash = composer.compositeKeyHashCode.hashCode()
          val outerLocals = composer.currentCompositionLocalScope()
          val outerModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          val constructor = `ComposeUiNode$Companion`.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
          Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
          val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
          Updater.set_impl(composer, outerLocals, setLocals)
          val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
          Updater.init_impl(composer, outerHash, setKeyHash)
          val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyOnDeactivated)
          val setModifier = `ComposeUiNode$Companion`.SetModifier
          Updater.set_impl(composer, outerModifier, setModifier)
          // The inner column reuses the setter objects and node constructor taken for the outer
          // column and is opened as a child of it.
          val innerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(12f), start, composer, 6)
          val innerHash = composer.compositeKeyHashCode.hashCode()
          val innerLocals = composer.currentCompositionLocalScope()
          val innerModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
          Updater.set_impl(composer, innerLocals, setLocals)
          `IntIntPair$$ExternalSyntheticOutline0`.m(innerHash, composer, setKeyHash, composer, applyOnDeactivated)
          Updater.set_impl(composer, innerModifier, setModifier)
          val text = textState.value as String
          // The field fills the width and is attached to focusRequester, so code holding that
          // requester can move focus into it.
          val fieldModifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(companion, 1.0f), focusRequester)
          val isError = errorState.value as Boolean
          val supportingText: ComposableLambdaImpl?
          if (errorState.value as Boolean) {
            composer.startReplaceGroup(-572401261)
            supportingText = Expect_jvmKt.rememberComposableLambda(
              -1639424425, `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(7, errorMessage), composer,
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-572334549)
            composer.end(false)
            supportingText = null
          }
          val local = MaterialThemeKt._localMaterialTheme
          // Default outlined colors are used except for two slots, which are set to the theme's
          // primary colour.
          val colors = OutlinedTextFieldDefaults.colors_0hiis_0(
            0L, 0L, 0L, 0L,
            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L,
            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, composer,
            2139092991,
          )
          val options = KeyboardOptions(0, 7, 119)
          // The done action is rebuilt when the text state, the confirm function, the original
          // text or the dismiss function changes.
          val doneChanged = composer.changed(textState) or composer.changed(onConfirm) or
            composer.changed(originalText) or composer.changed(onDismiss)
          var onDone = composer.rememberedValue()
          if (doneChanged || onDone === empty) {
            onDone = `BoxMeasurePolicy$$ExternalSyntheticLambda1`(textState, errorState, errorMessage, onConfirm, originalText, onDismiss, 1)
            composer.updateRememberedValue(onDone)
          }
          // Done is the only keyboard action set here; the other actions stay null.
          val actions = KeyboardActions(onDone as Function1<*, *>, null, null, 62)
          val extraLarge = (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge
          // The value-change handler is keyed only on textState, although it also captures
          // errorState and errorMessage.
          val textChanged = composer.changed(textState)
          var onValueChange = composer.rememberedValue()
          if (textChanged || onValueChange === empty) {
            onValueChange = `LifecycleEffectKt$$ExternalSyntheticLambda0`(textState, errorState, errorMessage, 20)
            composer.updateRememberedValue(onValueChange)
          }
          OutlinedTextFieldKt.OutlinedTextField(
            text, onValueChange as Function1<*, *>, fieldModifier, false, false, null,
            SortDialogKt.`_lambda$_1192642517`, null, null, null, null, supportingText, isError, null,
            options, actions, false, 5, 0, extraLarge, colors, composer, 1572864, 113442816, 1593272,
          )
          // The two end(true) calls close the inner and then the outer column node, in reverse of
          // their opening order.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      3 -> {
        val launcher = first as ManagedActivityResultLauncher<*, *>
        val cardState = second as MutableState<*>
        val inputState = third as MutableState<*>
        val scope = fifth as CoroutineScope
        val repository = sixth as PlaylistRepository
        val context = fourth as Context
        val dialogState = state as MutableState<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          // Shows a full-width card inset by 16 with the theme's extra-large shape. Its body is a
          // remembered composable lambda that receives all seven captured values, so this branch
          // caches no callbacks itself.
          CardKt.Card(
            OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16f),
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).shapes.extraLarge,
            null, null, null,
            Expect_jvmKt.rememberComposableLambda(
              -1085822735,
              MediaInfoActivityLambda15(launcher, cardState, inputState, scope, repository, context, dialogState),
              composer,
            ),
            composer, 196614, 28,
          )
        } else {
          // When skipped, the card and its remembered body stay as composed before.
          composer.skipToGroupEnd()
        }
        return unit
      }
      4 -> {
        val padding = first as PaddingValues
        val preferences = second as GesturePreferences
        val primaryState = fifth as State<*>
        val context = fourth as Context
        val secondaryState = sixth as State<*>
        val dialogState = third as MutableState<*>
        val selectionState = state as MutableState<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          // The list fills the available size and is inset by the padding values from the first
          // slot.
          val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
          // The list content is rebuilt when the preferences instance, the context or either
          // read-only state changes. The two mutable states are captured but are not among these
          // checks.
          val contentChanged = composer.changedInstance(preferences) or composer.changed(primaryState) or
            composer.changedInstance(context) or composer.changed(secondaryState)
          var content = composer.rememberedValue()
          if (contentChanged || content === empty) {
            content = `BoxMeasurePolicy$$ExternalSyntheticLambda1`(preferences, context, dialogState, selectionState, primaryState, secondaryState, 4)
            composer.updateRememberedValue(content)
          }
          // LazyColumn receives only the modifier and the cached content lambda; every other
          // parameter is left at its default.
          MathKt.LazyColumn(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      else -> {
        // Handles classId 5 and any other value not matched above; the casts here match the slot
        // layout of the BrowserPreferences constructor.
        val padding = second as PaddingValues
        val primaryState = fifth as State<*>
        val preferences = third as BrowserPreferences
        val secondaryState = sixth as State<*>
        val extraState = fourth as State<*>
        val stack = first as NavBackStack<*>
        val composer = rawComposer as GapComposer
        val flags = rawFlags as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
          val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
          // The checks are split into two expressions, but or evaluates every operand, so all six
          // comparisons run on each pass. The content is rebuilt when any of the six captured
          // values changes.
          val prefsChanged = composer.changed(primaryState) or composer.changedInstance(preferences) or
            composer.changed(secondaryState)
          val lastStateValue = lastState
          val contentChanged = prefsChanged or composer.changed(lastStateValue) or composer.changed(extraState) or
            composer.changedInstance(stack)
          var content = composer.rememberedValue()
          if (contentChanged || content === empty) {
            content = `BoxMeasurePolicy$$ExternalSyntheticLambda1`(preferences, primaryState, secondaryState, lastStateValue, extraState, stack, 6)
            composer.updateRememberedValue(content)
          }
          MathKt.LazyColumn(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
    }
  }

  /**
   * Stores browser-list values for the final branch. The parameters are spread across slots to
   * match that branch's casts: padding goes to second and the back stack to first.
   */
  constructor(
    values: PaddingValues,
    state: State<*>,
    preferences: BrowserPreferences,
    state1: State<*>,
    state2: State<*>,
    state3: State<*>,
    stack: NavBackStack<*>,
  ) {
    classId = 5
    second = values
    fifth = state
    third = preferences
    sixth = state1
    lastState = state2
    fourth = state3
    first = stack
  }

  /**
   * Sets classId 4. Padding, gesture preferences and context go to first, second and fourth, the
   * read-only states to fifth and sixth, and the two mutable states to third and lastState.
   */
  constructor(
    values: PaddingValues,
    preferences: GesturePreferences,
    state: State<*>,
    context: Context,
    state1: State<*>,
    state2: MutableState<*>,
    state3: MutableState<*>,
  ) {
    classId = 4
    first = values
    second = preferences
    fifth = state
    fourth = context
    sixth = state1
    third = state2
    lastState = state3
  }

  /**
   * Sets classId 2 for the text field form. The error flag state goes to fourth, the confirm and
   * dismiss functions to fifth and sixth, and the error message state to lastState.
   */
  constructor(
    state: MutableState<*>,
    requester: FocusRequester,
    state1: MutableState<*>,
    function: Function1<*, *>,
    text: String,
    function1: Function0<*>,
    state2: MutableState<*>,
  ) {
    classId = 2
    first = state
    second = requester
    fourth = state1
    fifth = function
    third = text
    sixth = function1
    lastState = state2
  }

  /**
   * General form for any classId, storing values in declared order. Among the shown constructors,
   * classId 0 and 1 can come only from this one, since the others fix ids 2 to 5.
   */
  constructor(
    value0: Any?,
    value1: Any?,
    value2: Any?,
    value3: Any?,
    value4: Any?,
    value5: Any?,
    state: MutableState<*>,
    id: Int,
  ) {
    classId = id
    first = value0
    second = value1
    third = value2
    fourth = value3
    fifth = value4
    sixth = value5
    lastState = state
  }
}
