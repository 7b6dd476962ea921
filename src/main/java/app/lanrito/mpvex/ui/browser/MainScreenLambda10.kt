/*
 * Implements nine composable or drawing callbacks behind one three-argument function type, picking
 * the body from classId and reading its captured values from the fields first, second and third.
 * Each composable branch reads the composer and change flags from the second and third call
 * arguments, and skips to its group end when the flags and the composer allow it. Otherwise it
 * emits its UI, remembering each callback it builds so that it is rebuilt only when the captures
 * it depends on change. Branch 1 is different: it adds a rounded rectangle to a path instead of
 * composing anything.
 */
package app.lanrito.mpvex.ui.browser

import android.content.Context
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.`AndroidMenu_androidKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ExposedDropdownMenuKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MultiChoiceSegmentedButtonScopeWrapper
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda22`
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda25`
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.`AndroidParagraph$$ExternalSyntheticLambda0`
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.lanrito.mpvex.`App$$ExternalSyntheticLambda0`
import app.lanrito.mpvex.`MainActivity$$ExternalSyntheticLambda13`
import app.lanrito.mpvex.preferences.`AppearancePreferencesKt$$ExternalSyntheticLambda2`
import app.lanrito.mpvex.preferences.SubtitlesPreferences
import app.lanrito.mpvex.repository.wyzie.WyzieTvShowDetails
import app.lanrito.mpvex.ui.browser.dialogs.`FolderPickerDialogKt$$ExternalSyntheticLambda14`
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import app.lanrito.mpvex.ui.browser.shorts.`ShortsScreen$$ExternalSyntheticLambda6`
import app.lanrito.mpvex.ui.player.controls.components.SeekbarKt
import app.lanrito.mpvex.ui.player.controls.components.sheets.ChaptersSheetKt
import app.lanrito.mpvex.ui.preferences.CardPreferencesKt
import app.lanrito.mpvex.ui.preferences.`SettingsSearchScreen$$ExternalSyntheticLambda2`
import app.lanrito.mpvex.utils.update.UpdateViewModel
import coil.util.DrawableUtils
import com.github.pelriren.fsaf.FileManager
import dev.vivvvek.seeker.Segment
import kotlin.text.`Regex$$ExternalSyntheticLambda1`
import kotlinx.collections.immutable.ImmutableList
import me.zhanghai.compose.preference.Icons

/**
 * The three captured values mean something different in each branch, which casts them to the types
 * it expects, so classId and the argument order must match that branch.
 */
class MainScreenLambda10(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Reorders its arguments into first = context, second = function, third = state and fixes
   * classId to 3, the layout branch 3 reads.
   */
  constructor(state: MutableState<*>, context: Context, function: Function1<*, *>) : this(context, function, state, 3)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Sentinel that rememberedValue returns when no value has been stored yet; every remember step
    // below tests against it.
    val empty = Composer.Companion.Empty
    when (classId) {
      0 -> {
        val density = first as Density
        val tabIndex = second as ParcelableSnapshotMutableIntState
        val state = third as MutableState<*>
        p1 as PaddingValues
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        // Executes unless the flags say the inputs are unchanged and nothing forces recomposition;
        // in that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
          val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.fillMaxSize())
          val factory = ComposeUiNode.Companion.Constructor
          // Starts a layout node, creating it on first composition and reusing it afterwards, and
          // then sets the measure policy, composition locals, key hash and modifier on it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
          val offset = 80f
          val targetTab = tabIndex.intValue
          val densityChanged = composer.changed(density)
          var transitionSpec = composer.rememberedValue()
          // The transition spec depends on density alone, so a density change rebuilds it and a
          // new tab index reuses it.
          if (densityChanged || transitionSpec === empty) {
            transitionSpec = `MainScreen$$ExternalSyntheticLambda14`(density, 0)
            composer.updateRememberedValue(transitionSpec)
          }
          // Animates between tab indices, and the content lambda receives the 80f offset and
          // state; the remembered composable lambda has a fixed key so it keeps its identity
          // across recompositions.
          AnimatedContentKt.AnimatedContent(targetTab, null, transitionSpec as Function1<*, *>, null, "tab_animation", null,
            Expect_jvmKt.rememberComposableLambda(1040303219,
              `MainScreen$$ExternalSyntheticLambda15`(offset, state), composer), composer, 1597440, 42)
          // Closes the box node opened at the reusable-node start.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val density = first as Density
        val radiusFor = second as (Any?) -> Any?
        val currentValue = third as () -> Any?
        val path = p1 as AndroidPath
        val size = p2 as Size
        p3 as LayoutDirection
        // The corner radius is radiusFor applied to the current value, converted from dp to
        // pixels; for example 12.dp at density 2 gives 24px.
        val radiusPx = with(density) { (radiusFor(currentValue()) as Dp).toPx() }
        val rect = Rect(Offset.Zero, size)
        val radius = CornerRadius(radiusPx, radiusPx)
        val corner = CornerRadius(radius.x, radius.y)
        // Adds a rectangle covering the whole size with the same corner radius on all four
        // corners, so the shape stays symmetric.
        path.addRoundRect(RoundRect(rect.left, rect.top, rect.right, rect.bottom, corner, corner, corner, corner))
      }
      2 -> {
        val options = first as ImmutableList<*>
        val checkedIndices = second as ImmutableList<Any?>
        val onToggle = third as Function1<*, *>
        val scope = p1 as MultiChoiceSegmentedButtonScopeWrapper
        val composer = p2 as GapComposer
        var changedFlags = p3 as Int
        // When the caller did not report whether scope changed, the lambda asks the composer
        // itself: 4 means changed, 2 means the same.
        if ((changedFlags and 6) == 0) {
          changedFlags = changedFlags or (if (composer.changed(scope)) 4 else 2)
        }
        // Skips only when scope is known to be unchanged and bit 0x10 is set: flags 0x10 with an
        // unchanged scope become 0x12, 0x12 and 0x13 gives 18, so false is passed and the composer
        // may skip.
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
          var index = 0
          for (option in options) {
            val nextIndex = index + 1
            // Guards against the index counter wrapping to a negative value after overflow, which
            // would mislabel the buttons.
            if (index < 0) {
              DrawableUtils.throwIndexOverflow()
              throw NullPointerException()
            }
            val label = option as String
            // A button is checked when its position appears in checkedIndices; matching is by
            // index, not by label.
            val checked = checkedIndices.contains(index)
            // The toggle callback captures index and onToggle, so it is rebuilt whenever either
            // one changes.
            val toggleChanged = composer.changed(onToggle) or composer.changed(index)
            var onCheckedChange = composer.rememberedValue()
            if (toggleChanged || onCheckedChange === empty) {
              onCheckedChange = `AppearancePreferencesKt$$ExternalSyntheticLambda2`(index, 0, onToggle)
              composer.updateRememberedValue(onCheckedChange)
            }
            // itemShape gets the position and the total count, so with three options the first,
            // middle and last buttons can each get their own shape.
            SegmentedButtonKt.SegmentedButton(scope, checked, onCheckedChange as Function1<*, *>,
              SegmentedButtonDefaults.itemShape(index, options.size, composer), null, false, null, null, null, null,
              Expect_jvmKt.rememberComposableLambda(1278059382,
                `SheetDefaultsKt$$ExternalSyntheticLambda25`(label, 2, 0.toByte()), composer), composer,
              changedFlags and 0xe)
            index = nextIndex
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val query = third as MutableState<*>
        val context = first as Context
        val onSearch = second as Function1<*, *>
        p1 as ColumnScopeInstance
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
          val companion = Modifier.Companion
          // The column is padded by 16dp and its children stack top to bottom, aligned to the
          // start.
          val columnModifier = companion.padding(16.dp)
          val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
          val factory = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, localMap, setLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.init_impl(composer, keyHash, setKeyHash)
          val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, deactivatedAssertion)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, materialized, setModifier)
          val value = query.value as String
          val fieldModifier = companion.fillMaxWidth(1.0f)
          val queryChanged = composer.changed(query)
          var onValueChange = composer.rememberedValue()
          // The change handler writes into query, so it is rebuilt only when the query state
          // object itself changes, not on every keystroke.
          if (queryChanged || onValueChange === empty) {
            onValueChange = `ShortsScreen$$ExternalSyntheticLambda6`(10, query)
            composer.updateRememberedValue(onValueChange)
          }
          OutlinedTextFieldKt.OutlinedTextField(value, onValueChange as Function1<*, *>, fieldModifier, false, false, null,
            NetworkBrowserScreenKt.`_lambda$_445709693`, NetworkBrowserScreenKt.`_lambda$_1900034974`,
            NetworkBrowserScreenKt.`lambda$940607041`, null, null, null, false, null, null, null,
            true, 0, 0, null, null, composer, 114819456, 12582912, 8257080)
          // A full-width row 12dp below the field, its buttons packed to the end with 8dp between
          // them.
          val rowModifier = companion.fillMaxWidth(1.0f).padding(top = 12.dp)
          val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8.dp, Alignment.Companion.End),
            Alignment.Companion.Top, composer, 6)
          val rowKeyHash = composer.compositeKeyHashCode.hashCode()
          val rowLocalMap = composer.currentCompositionLocalScope()
          val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
          Updater.set_impl(composer, rowLocalMap, setLocals)
          // Passes the row's key hash with the same key-hash setter and deactivation assertion
          // used for the column.
          `IntIntPair$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
          Updater.set_impl(composer, rowMaterialized, setModifier)
          // The first button's handler captures both context and query, so it is rebuilt if either
          // changes.
          val secondaryChanged = composer.changedInstance(context) or composer.changed(query)
          var onSecondaryClick = composer.rememberedValue()
          if (secondaryChanged || onSecondaryClick === empty) {
            onSecondaryClick = `SettingsSearchScreen$$ExternalSyntheticLambda2`(context, query, 1)
            composer.updateRememberedValue(onSecondaryClick)
          }
          val localTheme = MaterialThemeKt._localMaterialTheme
          // Uses the secondary container colours from the current theme, which visually sets it
          // apart from the primary-coloured submit button.
          CardKt.FilledTonalButton(onSecondaryClick as Function0<*>, null, false, null,
            ButtonDefaults.filledTonalButtonColors_ro_MJ88((composer.consume(localTheme) as MaterialTheme.Values).colorScheme.secondaryContainer,
              (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSecondaryContainer,
              composer), null, null, NetworkBrowserScreenKt.`_lambda$_1526813281`, composer, 805306368,
            494)
          // The submit handler captures onSearch and query and is rebuilt when either changes.
          val submitChanged = composer.changed(query) or composer.changed(onSearch)
          var onSubmit = composer.rememberedValue()
          if (submitChanged || onSubmit === empty) {
            onSubmit = `FolderPickerDialogKt$$ExternalSyntheticLambda14`(onSearch, query, 2)
            composer.updateRememberedValue(onSubmit)
          }
          // Submit is disabled while the query is blank, so an input of only spaces such as "   "
          // cannot be sent to onSearch.
          CardKt.FilledTonalButton(onSubmit as Function0<*>, null, !(query.value as String).isBlank(),
            null,
            ButtonDefaults.filledTonalButtonColors_ro_MJ88((composer.consume(localTheme) as MaterialTheme.Values).colorScheme.primaryContainer,
              (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
              composer), null, null, NetworkBrowserScreenKt.`lambda$107434838`, composer, 805306368,
            490)
          // The two ends close the row node and then the column node, in the reverse of the order
          // they were opened.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val chapters = first as List<*>
        val chapterIndex = second as Int?
        val onChapterClick = third as Function1<*, *>
        p1 as AnimatedVisibilityScope
        val composer = p2 as GapComposer
        p3 as Int
        // A null index falls back to the first chapter, and getOrNull returns null when the index
        // is out of range; for example index 5 with three chapters gives null.
        val chapter = chapters.getOrNull(chapterIndex ?: 0) as Segment?
        if (chapter == null) {
          // The two branches use different replace-group keys, so the composer keeps their slots
          // apart when a chapter appears or disappears.
          composer.startReplaceGroup(194155053)
          composer.end(false)
        } else {
          composer.startReplaceGroup(194155054)
          val clickChanged = composer.changed(onChapterClick)
          var onClick = composer.rememberedValue()
          if (clickChanged || onClick === empty) {
            onClick = `ExposedDropdownMenuKt$$ExternalSyntheticLambda4`(onChapterClick, 17)
            composer.updateRememberedValue(onClick)
          }
          SeekbarKt.CurrentChapter(chapter, null, onClick as Function0<*>, composer, 0)
          composer.end(false)
        }
      }
      5 -> {
        val chapters = first as ImmutableList<Any?>
        val currentChapter = second as Segment?
        val onChapterClick = third as Function1<*, *>
        val chapter = p1 as Segment
        val composer = p2 as GapComposer
        var changedFlags = p3 as Int
        if ((changedFlags and 6) == 0) {
          changedFlags = changedFlags or (if (composer.changed(chapter)) 4 else 2)
        }
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
          // indexOf compares by equality and gives -1 when the chapter is not in the list; that
          // value is passed on as the track's position.
          val index = chapters.indexOf(chapter)
          // Highlighting is an equality test against the current chapter, so at most chapters
          // equal to it are marked.
          val highlighted = currentChapter == chapter
          val chapterFlags = changedFlags and 0xe
          // Flag value 4 in the chapter bits means the chapter changed, which also forces a new
          // click handler capturing the new chapter.
          val clickChanged = composer.changed(onChapterClick) or (chapterFlags == 4)
          var onClick = composer.rememberedValue()
          if (clickChanged || onClick === empty) {
            onClick = `Regex$$ExternalSyntheticLambda1`(12, onChapterClick, chapter)
            composer.updateRememberedValue(onClick)
          }
          ChaptersSheetKt.ChapterTrack(chapter, index, highlighted, onClick as Function0<*>, null, composer, chapterFlags)
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val details = first as WyzieTvShowDetails
        val onSeasonSelect = second as Function1<*, *>
        val seasonMenuExpanded = third as MutableState<*>
        p1 as ColumnScopeInstance
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
          // Emits one menu item per season, in the order the seasons come from details.
          for (season in details.seasons) {
            val text = Expect_jvmKt.rememberComposableLambda(1756605090,
              `AndroidParagraph$$ExternalSyntheticLambda0`(21, season), composer)
            // The click handler captures onSeasonSelect, season and seasonMenuExpanded, but it is
            // rebuilt only when onSeasonSelect or season changes.
            val clickChanged = composer.changed(onSeasonSelect) or composer.changed(season)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
              onClick = `SheetDefaultsKt$$ExternalSyntheticLambda22`(onSeasonSelect, season, seasonMenuExpanded, 22)
              composer.updateRememberedValue(onClick)
            }
            AndroidMenu_androidKt.DropdownMenuItem(text, onClick as Function0<*>, null, false, null, null,
              composer, 6, 508)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val onBoostClick = first as Function0<*>
        val onSubSyncClick = second as Function0<*>
        val onLoopClick = third as Function0<*>
        p1 as RowScope
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
          // Three icon buttons in the row's order, each wired straight to its captured click
          // callback with no remembering, since the callbacks are passed through unchanged.
          CardKt.IconButton(onBoostClick, null, false, null, null, ChaptersSheetKt.`_lambda$_2005358691`,
            composer, 1572864, 62)
          CardKt.IconButton(onSubSyncClick, null, false, null, null, ChaptersSheetKt.`lambda$1844213908`,
            composer, 1572864, 62)
          CardKt.IconButton(onLoopClick, null, false, null, null, ChaptersSheetKt.`lambda$1385578389`,
            composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val viewModel = first as UpdateViewModel
        val updateState = second as State<*>
        val checkingForUpdate = third as MutableState<*>
        p1 as ColumnScopeInstance
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
          // The switch shows the boolean held in updateState; toggling goes through a handler
          // built around the view model.
          val checked = updateState.value as Boolean
          val switchChanged = composer.changedInstance(viewModel)
          var onCheckedChange = composer.rememberedValue()
          if (switchChanged || onCheckedChange === empty) {
            onCheckedChange = `App$$ExternalSyntheticLambda0`(22, viewModel)
            composer.updateRememberedValue(onCheckedChange)
          }
          Icons.SwitchPreference(checked, onCheckedChange as Function1<*, *>, CardPreferencesKt.`lambda$1994395442`, null,
            false, CardPreferencesKt.`_lambda$_586883825`, CardPreferencesKt.`_lambda$_15654482`,
            composer, 1769856, 24)
          CardPreferencesKt.PreferenceDivider(null, composer, 0)
          // The preference is disabled while checkingForUpdate holds the Loading state; every
          // other state enables it.
          val enabled = checkingForUpdate.value as UpdateViewModel.UpdateState !is UpdateViewModel.UpdateState.Loading
          val title = CardPreferencesKt.`_lambda$_266734136`
          // Icon and summary are composable lambdas that read checkingForUpdate, so they can
          // reflect the current check state.
          val icon = Expect_jvmKt.rememberComposableLambda(1307684197,
            `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(21, checkingForUpdate), composer)
          val summary = Expect_jvmKt.rememberComposableLambda(1832490308,
            `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(22, checkingForUpdate), composer)
          // Both view-model handlers use changedInstance, so a different view model instance
          // rebuilds them.
          val clickChanged = composer.changedInstance(viewModel)
          var onClick = composer.rememberedValue()
          if (clickChanged || onClick === empty) {
            onClick = `MainActivity$$ExternalSyntheticLambda13`(viewModel, 2)
            composer.updateRememberedValue(onClick)
          }
          Icons.Preference(title, null, enabled, icon, summary, null, onClick as Function0<*>, composer, 27654, 34)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Any classId outside 0 to 8 lands here and casts its captures to subtitle preferences, a
        // context and a file manager; a mismatched capture fails with a cast exception.
        val subtitlesPreferences = first as SubtitlesPreferences
        val context = second as Context
        val externalSourceManager = third as FileManager
        val contentPadding = p1 as PaddingValues
        val composer = p2 as GapComposer
        var changedFlags = p3 as Int
        // Here the fallback order is reversed, giving 2 for unchanged padding and 4 for changed,
        // with the same meaning as the other branches.
        if ((changedFlags and 6) == 0) {
          changedFlags = changedFlags or (if (!composer.changed(contentPadding)) 2 else 4)
        }
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
          // Wraps the content in the preference locals, and the content lambda captures the
          // preferences, context, file manager and padding.
          Icons.ProvidePreferenceLocals(null, null,
            Expect_jvmKt.rememberComposableLambda(498444682,
              `TextFieldImplKt$$ExternalSyntheticLambda2`(subtitlesPreferences, context, externalSourceManager, contentPadding),
              composer), composer, 384, 3)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    // Every branch works through side effects on the composer or the path, so the function returns
    // only Unit.
    return Unit
  }
}
