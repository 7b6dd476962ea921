/*
 * Stores the arguments of one of five dialogs in seven shared untyped fields and renders that
 * dialog when invoked as a composable lambda. Each constructor decides which argument goes into
 * which field and sets classId. invoke reads classId and casts the fields back to the types its
 * dialog expects. Because generic parameters are erased, a lambda of the wrong type still passes
 * its cast and fails only when the dialog calls it.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.ui.preferences.ExclusionFolderPicker
import xyz.jalvator.rex.ui.preferences.FuzzySearch
import xyz.jalvator.rex.utils.media.CopyPasteOps.FileOperationProgress
import xyz.jalvator.rex.utils.media.CopyPasteOps.OperationType

class SortDialogContent : Function2<GapComposer, Int, Unit> {
  val anchor: Function<*>
  val first: Any
  val item: Any
  val secondary: Any
  val tertiary: Function<*>
  val with: Boolean
  val classId: Int

  /**
   * The multi-choice preference case, classId 4, reached through invoke's final else. The
   * parameter named secondary is stored in tertiary, and values is stored in secondary.
   */
  constructor(
    title: ComposableLambdaImpl,
    icon: ComposableLambdaImpl,
    currentValue: Map<*, *>,
    values: Set<*>,
    secondary: Function1<*, *>,
    useUnified: Boolean,
    changed: Int,
  ) {
    this.classId = 4
    this.anchor = title
    this.first = icon
    this.item = currentValue
    this.secondary = values
    this.tertiary = secondary
    this.with = useUnified
  }

  /**
   * The sort dialog case. classId comes from the caller, and only 0 (video) and 2 (folder) fit
   * these arguments. onSortChange goes into tertiary as the sort-type callback, and
   * onSecondaryMediaTypeToggle goes into secondary as the sort-order callback.
   */
  constructor(
    isOpen: Boolean,
    alternatives: Function0<Unit>,
    options: Enum<*>,
    currentSort: SortOrder,
    onSortChange: Function1<*, *>,
    onSecondaryMediaTypeToggle: Function1<*, *>,
    changed: Int,
    classId: Int,
  ) {
    this.classId = classId
    this.with = isOpen
    this.anchor = alternatives
    this.first = options
    this.item = currentSort
    this.tertiary = onSortChange
    this.secondary = onSecondaryMediaTypeToggle
  }

  /**
   * The file operation progress case, classId 1.
   */
  constructor(
    isOpen: Boolean,
    title: OperationType,
    progress: FileOperationProgress,
    primaryAction: Function0<Unit>,
    dismissAction: Function0<Unit>,
    secondary: Modifier,
    changed: Int,
  ) {
    this.classId = 1
    this.with = isOpen
    this.first = title
    this.item = progress
    this.anchor = primaryAction
    this.tertiary = dismissAction
    this.secondary = secondary
  }

  /**
   * The exclusion folder picker case, classId 3. categoryPath is the callback that takes one
   * String, and lastAddedPath is the one that takes no arguments.
   */
  constructor(activity: List<*>, selection: Set<*>, includePaths: Boolean, highlightItem: () -> Unit, categoryPath: Function1<*, *>, lastAddedPath: () -> Unit, changed: Int) {
    this.classId = 3
    this.first = activity
    this.item = selection
    this.with = includePaths
    this.anchor = highlightItem
    this.tertiary = categoryPath
    this.secondary = lastAddedPath
  }

  /**
   * The composer is passed straight to the chosen dialog, and each branch uses its own fixed flag
   * mask in updateChangedFlags.
   */
  override fun invoke(p0: GapComposer, changed: Int) {
    if (classId == 0) {
      VideoSortDialog(with, anchor as Function0<Unit>, first as VideoSortType, item as SortOrder, tertiary as Function1<VideoSortType, Unit>, secondary as Function1<SortOrder, Unit>, p0, updateChangedFlags(1))
    } else if (classId == 1) {
      FileOperationProgressDialog(
        with,
        first as OperationType,
        item as FileOperationProgress,
        anchor as Function0<Unit>,
        tertiary as Function0<Unit>,
        secondary as Modifier,
        p0,
        updateChangedFlags(3137),
      )
    } else if (classId == 2) {
      FolderSortDialog(with, anchor as Function0<Unit>, first as FolderSortType, item as SortOrder, tertiary as Function1<FolderSortType, Unit>, secondary as Function1<SortOrder, Unit>, p0, updateChangedFlags(1))
    } else if (classId == 3) {
      ExclusionFolderPicker(first as List<String>, item as Set<String>, with, anchor as Function0<Unit>, tertiary as Function1<String, Unit>, secondary as Function0<Unit>, p0, updateChangedFlags(3073))
    } else {
      FuzzySearch.MultiChoicePreference(anchor as ComposableLambdaImpl, first as ComposableLambdaImpl, item as Map<String, ComposableLambdaImpl>, secondary as Set<String>, tertiary as Function1<Set<String>, Unit>, with, p0, updateChangedFlags(196663))
    }
  }
}
