/*
 * Renders the main-screen body as a two-argument composable lambda: classId 0 shows the selected
 * tab's content, and classId 1 shows a column of info cards. The constructor that is called fixes
 * classId, and the two public constructors differ only in parameter order. Both branches check
 * shouldExecute and otherwise skip to the group end, keeping the earlier output.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`TabRowKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import kotlin.Unit
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogContent
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreen

// classId 0 renders the selected tab, classId 1 renders the info cards.
class MainScreenTabContent private constructor(
  val classId: Int,
  val selectedIndex: Int,
  val tabs: List<VisibleTab>,
) : Function2<Any?, Any?, Any?> {

  /**
   * Argument order (selectedIndex, tabs) selects classId 0, the tab body. Passing the same values
   * in the other order builds the card column instead.
   */
  constructor(
    selectedIndex: Int,
    tabs: List<VisibleTab>,
  ) : this(0, selectedIndex, tabs)

  /**
   * Argument order (tabs, selectedIndex) selects classId 1, the card column.
   */
  constructor(
    tabs: List<VisibleTab>,
    selectedIndex: Int,
  ) : this(1, selectedIndex, tabs)

  /**
   * Here the mask is 0x3, and 2 is the value that stops execution. For example, changed = 2 gives
   * false and changed = 3 gives true.
   */
  override fun invoke(composerArg: Any?, changed: Any?): Any? {
    val index = selectedIndex
    val list = tabs
    val unit = Unit
    when (classId) {
      0 -> {
        val composer = composerArg as GapComposer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x3) != 2, intValue and 1)) {
          // An index outside 0 until size falls back to FolderListScreen, so an empty tab list or
          // an index of -1 shows the folder list instead of throwing.
          if (index >= 0
          ) {
            if (index < list.size) {
              composer.startReplaceGroup(-1569835663)
              val tabContent = list[index].content

              // The selected tab's content lambda is called with this composer and a changed value
              // of 0.
              tabContent(composer, 0)

              composer.end(false)
            } else {
              composer.startReplaceGroup(-1569768393)

              FolderListScreen.Content(6, composer)

              composer.end(false)
            }
          } else {
            // Both fallback branches use the same group key, so moving between a negative index
            // and one that is too large keeps the same group.
            composer.startReplaceGroup(-1569768393)

            FolderListScreen.Content(6, composer)

            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      else -> {
        val composer = composerArg as GapComposer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x3) != 2, intValue and 1)) {
          // The column stacks its cards 16 dp apart and adds no padding or size of its own.
          val spacedBy = Arrangement.SpacedAligned(16.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
          val alignment = Alignment.Start
          val horizontalAlignment = alignment
          val verticalArrangement = spacedBy
          val policy =
            ColumnKt.columnMeasurePolicy(
              /* verticalArrangement= */ verticalArrangement,
              /* horizontalAlignment= */ horizontalAlignment,
              /* $composer= */ composer,
              /* $changed= */ 6,
            )
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val map =
            composer.currentCompositionLocalScope()
          val companion: Modifier.Companion = Modifier.Companion
          val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, policy, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, map, setLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.init_impl(composer, keyHash, setKeyHash)
          val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyDeactivated)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(
            /* $composer= */ composer,
            /* value= */ modifier,
            /* block= */ setModifier,
          )
          val themeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
          val colorScheme = (themeValues as MaterialTheme.Values).colorScheme
          // The first card is drawn in errorContainer at 0.5 alpha, with the theme's extraLarge
          // shape and full width. Its content lambda receives the selected index.
          val composed =
            Color.`copy_wmQWz5c$default`(
              /* alpha= */ 0.5f,
              /* color= */ colorScheme.errorContainer,
            )
          val color = composed

          val cardColors = CardKt.cardColors_ro_MJ88(color, 0L, 0L, 0L, composer, 24576, 14)

          val shapeThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
          val shapes = (shapeThemeValues as MaterialTheme.Values).shapes
          val extraLarge = shapes.extraLarge
          val cardShape = extraLarge

          val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)

          val colorsVal = cardColors

          val cardIndex = index

          CardKt.Card(
            /* modifier= */ modifier2,
            /* shape= */ cardShape,
            /* colors= */ colorsVal,
            /* elevation= */ null,
            /* border= */ null,
            /* content= */ Expect_jvmKt.rememberComposableLambda(
              694522245,
              `TabRowKt$$ExternalSyntheticLambda0`(
                cardIndex,
                3,
              ),
              composer,
            ),
            /* $composer= */ composer,
            /* $changed= */ 196614,
            /* $default= */ 24,
          )
          // The second card is drawn in primaryContainer at 0.4 alpha and appears only when there
          // are tabs. Its SortDialogContent receives the whole tab list.
          if (!list.isEmpty()) {
            composer.startReplaceGroup(-104795790)
            val tabsThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            val tabsColorScheme = (tabsThemeValues as MaterialTheme.Values).colorScheme
            val tabsComposed =
              Color.`copy_wmQWz5c$default`(
                /* alpha= */ 0.4f,
                /* color= */ tabsColorScheme.primaryContainer,
              )
            val tabsColor = tabsComposed

            val tabsCardColors = CardKt.cardColors_ro_MJ88(tabsColor, 0L, 0L, 0L, composer, 24576, 14)

            val tabsShapeThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            val tabsShapes = (tabsShapeThemeValues as MaterialTheme.Values).shapes
            val tabsExtraLarge = tabsShapes.extraLarge
            val tabsCardShape = tabsExtraLarge

            val tabsModifier = SizeKt.fillMaxWidth(companion, 1.0f)

            val tabsColorsVal = tabsCardColors

            CardKt.Card(
              /* modifier= */ tabsModifier,
              /* shape= */ tabsCardShape,
              /* colors= */ tabsColorsVal,
              /* elevation= */ null,
              /* border= */ null,
              /* content= */ Expect_jvmKt.rememberComposableLambda(
                -2066785376,
                SortDialogContent(
                  list,
                  3,
                ),
                composer,
              ),
              /* $composer= */ composer,
              /* $changed= */ 196614,
              /* $default= */ 24,
            )
            composer.end(false)
          } else {
            // The empty group for the no-tabs case keeps the group structure aligned when the list
            // later gains items.
            composer.startReplaceGroup(-103343409)
            composer.end(false)
          }
          // Closes the column node opened for the cards.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
    }
  }
}
