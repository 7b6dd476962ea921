/*
 * Draws one of three main-screen pieces as a composable lambda, chosen by classId: 0 is a bottom
 * navigation bar, 1 is a row with a tinted round icon beside a flow row and a description, and any
 * other value is a padded column with a title, a subtitle and an optional text button. The four
 * Any? fields are cast to different types in each branch, so a caller must pass values that match
 * the classId it picks. Each branch first asks the composer whether to run, and otherwise skips to
 * the group end so the earlier output stays. Layout nodes are opened and closed by hand, so every
 * startReusableNode needs a matching end(true) in the same branch.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ShortNavigationBarKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import kotlin.Unit
import xyz.jalvator.rex.ui.preferences.CustomButtonContent

// One composable body per classId; the four captured values change meaning with it.
class MainScreenSectionContent(
  val highlighted: Boolean,
  val content: Any?,
  val text: Any?,
  val label: Any?,
  val onClick: Any?,
  val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * scope is never read. composerArg must be a GapComposer and changed an Int, or the casts throw
   * ClassCastException. Each branch returns Unit whether it ran or skipped.
   */
  override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
    val isHighlighted = highlighted
    val unit = Unit
    val companion = Modifier
    when (classId) {
      0 -> {
        // These casts are nullable, so a null list, bitmap, feedback or state is passed on
        // unchanged to MainScreenBarContent.
        val list = content as List<*>?
        val bitmap = text as AndroidImageBitmap?
        val feedback = label as HapticFeedback?
        val state = onClick as ParcelableSnapshotMutableIntState?
        val composer = composerArg as GapComposer
        val intValue = changed as Int
        // The body runs only when shouldExecute agrees. It gets bit 0 of changed and whether the
        // 0x11 bits differ from 16: for changed = 16 the first flag is false, and for 17 it is
        // true.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
          val systemBarsForVisualComponents = ShapeUtilKt.getSystemBarsForVisualComponents(composer)
          val horizontalSides = OffsetKt.Horizontal
          // The bar is 64 dp tall plus the bottom padding of the system-bar insets, limited to the
          // sides in the mask. With 24 dp of bottom inset, the bar is 88 dp tall.
          val modifier =
            SizeKt.height_3ABfNKs(
              companion,
              64.0f +
                OffsetKt.asPaddingValues(
                    LimitInsets(systemBarsForVisualComponents, 0xf or 0x20),
                    composer,
                  )
                  .calculateBottomPadding_D9Ej5fM(),
            )
          // When highlighted, the bar is transparent with white content. Otherwise both colors
          // come from the current Material color scheme.
          val barHighlighted = highlighted
          val containerColor: Color
          if (barHighlighted) {
            // Each branch opens and closes its own replace group under a distinct key, even when
            // it reads nothing. Flipping highlighted then swaps whole groups instead of
            // misaligning slots.
            composer.startReplaceGroup(-820908096)
            composer.end(false)
            containerColor = Color.Transparent
          } else {
            composer.startReplaceGroup(-820906715)
            val themeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            containerColor = (themeValues as MaterialTheme.Values).colorScheme.surfaceContainer
            composer.end(false)
          }
          val contentColor: Color
          if (barHighlighted) {
            composer.startReplaceGroup(-820904294)
            composer.end(false)
            contentColor = Color.White
          } else {
            composer.startReplaceGroup(-820903106)
            val contentThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            contentColor = (contentThemeValues as MaterialTheme.Values).colorScheme.onSurface
            composer.end(false)
          }

          val defaultInsets = null
          // The bar items come from MainScreenBarContent, which gets the highlight flag, list,
          // bitmap, haptics and int state. rememberComposableLambda keeps that lambda under a
          // fixed key across recompositions.
          ShortNavigationBarKt.ShortNavigationBar_kQ6Tpik(
            modifier,
            containerColor,
            contentColor,
            defaultInsets,
            Expect_jvmKt.rememberComposableLambda(
              36295648,
              MainScreenBarContent(
                barHighlighted,
                list,
                bitmap,
                feedback,
                state,
                0,
              ),
              composer,
            ),
            composer,
            196608,
          )
        } else {
          // Skipping leaves the bar emitted earlier in place when shouldExecute declines.
          composer.skipToGroupEnd()
        }
        return unit
      }
      1 -> {
        // Here content must be an ImageVector and text a non-null String. label and onClick are
        // optional strings passed on to the flow row.
        val vector = content as ImageVector
        val description = text as String
        val primaryLabel = label as String?
        val secondaryLabel = onClick as String?
        val composer = composerArg as GapComposer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
          // The outer row fills the width with 14 dp padding on every side. Its children are the
          // 40 dp icon circle, a 12 dp spacer and a weighted column.
          val modifier1 =
            OffsetKt.padding_3ABfNKs(
              SizeKt.fillMaxWidth(companion, 1.0f),
              14.0f,
            )
          val sizeDp = 40.0f
          val sizeDp2 = 22.0f
          val startRestartGroup = composer
          val vertical = Alignment.CenterVertically
          val horizontal = OffsetKt.Start_2
          val policy: MeasurePolicy =
            RowKt.rowMeasurePolicy(
              horizontal,
              vertical,
              startRestartGroup,
              48,
            )
          val rowKeyHash = composer.compositeKeyHashCode.hashCode()
          val map =
            composer.currentCompositionLocalScope()
          val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier1)
          val constructor = ComposeUiNode.Companion.Constructor
          // Creates the row's layout node when inserting and reuses the existing one otherwise.
          // The Updater calls below then push the measure policy, locals, key hash and modifier
          // into it. The node stays open until the second end(true) at the bottom of the branch.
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
          Updater.init_impl(composer, rowKeyHash, setKeyHash)
          val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyDeactivated)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, modifier2, setModifier)
          val modifier3 = SizeKt.size_3ABfNKs(companion, sizeDp)
          // The circle background uses primary when highlighted and secondary otherwise, both at
          // 0.15 alpha, so a strong theme color becomes a faint tint behind the icon.
          val circleColor: Color
          if (isHighlighted) {
            composer.startReplaceGroup(2078756169)
            circleColor = MaterialTheme.getColorScheme(composer).primary.copy(alpha = 0.15f)
            composer.end(false)
          } else {
            composer.startReplaceGroup(2078844519)
            circleColor = MaterialTheme.getColorScheme(composer).secondary.copy(alpha = 0.15f)
            composer.end(false)
          }
          val modifier4 = ImageKt.background_bw27NRU(modifier3, circleColor, RoundedCornerShapeKt.CircleShape)
          val center = Alignment.Center
          val measurePolicy2: MeasurePolicy =
            BoxKt.maybeCachedBoxMeasurePolicy(center, false)
          val boxKeyHash = composer.compositeKeyHashCode.hashCode()
          val map2 =
            composer.currentCompositionLocalScope()
          val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
          // This is the box node for the icon circle, nested inside the row. The end(true) right
          // after the Icon call closes it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val boxSetMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, measurePolicy2, boxSetMeasurePolicy)
          val boxSetLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, map2, boxSetLocals)
          val boxSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.init_impl(composer, boxKeyHash, boxSetKeyHash)
          val boxApplyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, boxApplyDeactivated)
          val boxSetModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, modifier5, boxSetModifier)
          // The icon uses the same color role as its circle but at full alpha, so it stands out
          // against the 0.15-alpha background.
          val iconColor: Color
          if (isHighlighted) {
            composer.startReplaceGroup(1096330023)
            iconColor = MaterialTheme.getColorScheme(composer).primary
            composer.end(false)
          } else {
            composer.startReplaceGroup(1096331273)
            iconColor = MaterialTheme.getColorScheme(composer).secondary
            composer.end(false)
          }
          val iconModifier = SizeKt.size_3ABfNKs(companion, sizeDp2)

          // The icon gets no content description. At 22 dp, centered in the 40 dp circle, it
          // leaves 9 dp on each side.
          IconKt.Icon_ww6aTOc_2(vector, null, iconModifier, iconColor, composer, 432, 0)
          // Closes the box node, so the spacer and column that follow become children of the row,
          // not of the box.
          composer.end(true)
          val spacerWidth =
            SizeKt.width_3ABfNKs(companion, 12.0f)
          OffsetKt.Spacer(composer, spacerWidth)
          // Weight 1 with fill true makes the text column take all the row width left after the 40
          // dp circle and the 12 dp spacer.
          val layoutWeightElement =
            LayoutWeightElement(1.0f, true)

          val topArrangement = OffsetKt.Top
          val startAlignment = Alignment.Start
          val policy2: ColumnMeasurePolicy =
            ColumnKt.columnMeasurePolicy(
              topArrangement,
              startAlignment,
              composer,
              0,
            )
          val columnKeyHash = composer.compositeKeyHashCode.hashCode()
          val map3 =
            composer.currentCompositionLocalScope()
          val modifier6 = ZIndexModifierKt.materializeModifier(composer, layoutWeightElement)
          // The column node reuses the setter values fetched for the box. These are the same
          // companion setters, so the order of set calls matches the row and the box.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, policy2, boxSetMeasurePolicy)
          Updater.set_impl(composer, map3, boxSetLocals)
          Updater.init_impl(composer, columnKeyHash, boxSetKeyHash)
          Updater.reconcile_impl(composer, boxApplyDeactivated)
          Updater.set_impl(composer, modifier6, boxSetModifier)
          // In the flow row, items on one line are 8 dp apart and wrapped lines are 4 dp apart.
          // spacedBy2 becomes the horizontal arrangement and spacedBy the vertical one.
          val spacedBy = Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
          val spacedBy2 = Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))

          val flowComposer = composer

          val modifier7 = SizeKt.fillMaxWidth(companion, 1.0f)

          val horizontalArr = spacedBy2
          val verticalArr = spacedBy
          // The flow row items come from CustomButtonContent with the primary label, the highlight
          // flag and the secondary label. Null labels are passed to it as they are.
          OffsetKt.FlowRow(
            modifier7,
            horizontalArr,
            verticalArr,
            null,
            0,
            0,
            Expect_jvmKt.rememberComposableLambda(
              -1905162421,
              CustomButtonContent(
                primaryLabel,
                isHighlighted,
                secondaryLabel,
              ),
              flowComposer,
            ),
            flowComposer,
            1573302,
            56,
          )

          val spaceHeight = SizeKt.height_3ABfNKs(companion, 4.0f)
          OffsetKt.Spacer(composer, spaceHeight)

          // The description sits 4 dp below the flow row in bodySmall, colored onSurfaceVariant
          // from the current scheme.
          val style = MaterialTheme.getTypography(composer).bodySmall
          val colorScheme = MaterialTheme.getColorScheme(composer)
          val color = colorScheme.onSurfaceVariant
          val textComposer = composer
          val descriptionText = description

          val descriptionStyle = style
          val descriptionColor = color
          TextKt.Text_Nvy7gAk(
            descriptionText,
            null,
            descriptionColor,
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
            descriptionStyle,
            textComposer,
            0,
            0,
            131066,
          )

          // These two end(true) calls close the column and then the row, the two nodes still open.
          // Dropping one leaves the row open and shifts every later slot.
          flowComposer.end(true)
          flowComposer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      else -> {
        // This branch handles every other classId. content and text must be non-null Strings, and
        // onClick, when set, must be a no-argument lambda.
        val title = content as String
        val subtitle = text as String
        val actionLabel = label as String?
        val onAction = onClick as (() -> Unit)?
        val composer = composerArg as GapComposer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {

          // A column with 16 dp padding places the title, subtitle and optional button 4 dp apart.
          val modifier8 = OffsetKt.padding_3ABfNKs(companion, 16.0f)

          val spacedBy3 = Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
          val alignment3 = Alignment.Start
          val horizontalAlignment = alignment3
          val verticalArrangement = spacedBy3
          val policy3 =
            ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 6)
          val columnKeyHash = composer.compositeKeyHashCode.hashCode()
          val map4 =
            composer.currentCompositionLocalScope()
          val modifier9 = ZIndexModifierKt.materializeModifier(composer, modifier8)
          val constructor2 = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor2)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, policy3, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, map4, setLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.init_impl(composer, columnKeyHash, setKeyHash)
          val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyDeactivated)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, modifier9, setModifier)
          val themeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
          val titleSmall = (themeValues as MaterialTheme.Values).typography.titleSmall
          val semiBold = FontWeight.SemiBold
          val titleColor: Color
          // The title is onErrorContainer when highlighted and onSurface otherwise. Both branches
          // start a group, and the single end(false) after the if closes whichever one was
          // started.
          if (isHighlighted) {
            composer.startReplaceGroup(86897617)
            val errorThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            val errorColorScheme = (errorThemeValues as MaterialTheme.Values).colorScheme
            titleColor = errorColorScheme.onErrorContainer
          } else {
            composer.startReplaceGroup(86899146)
            val surfaceThemeValues = composer.consume(MaterialThemeKt._localMaterialTheme)
            val surfaceColorScheme = (surfaceThemeValues as MaterialTheme.Values).colorScheme
            titleColor = surfaceColorScheme.onSurface
          }
          composer.end(false)
          val titleComposer = composer

          val color2 = titleColor

          val titleModifier = null

          val fontWeight = semiBold

          val fontFamily = null

          val titleTextStyle = titleSmall

          val titleText = title
          // The title draws in SemiBold on top of the titleSmall style. The explicit fontWeight
          // argument takes precedence over the weight in the style.
          TextKt.Text_Nvy7gAk(
            titleText,
            titleModifier,
            color2,
            0L,
            fontWeight,
            fontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleTextStyle,
            titleComposer,
            1572864,
            0,
            131002,
          )
          val bodySmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
          val color3 = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant

          val subtitleText = subtitle
          TextKt.Text_Nvy7gAk(
            subtitleText,
            null,
            color3,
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
            0,
            0,
            131066,
          )
          // The text button appears only when both the label and the callback are present. A label
          // without onAction, or the reverse, shows nothing. The empty group in the else branch
          // keeps the slot layout the same either way.
          if (actionLabel != null && onAction != null) {
            composer.startReplaceGroup(-1600864492)
            // The button has zero content padding on both axes. Its content is built from
            // actionLabel and held by rememberComposableLambda.
            CardKt.TextButton(
              onAction,
              null,
              false,
              null,
              null,
              OffsetKt.`PaddingValues_YgX7TsA$default`(
                /* horizontal= */ 0.0f,
                /* vertical= */ 0.0f,
                2,
              ),
              Expect_jvmKt.rememberComposableLambda(
                -1589100007,
                `SheetDefaultsKt$$ExternalSyntheticLambda0`(
                  actionLabel,
                  3,
                ),
                composer,
              ),
              composer,
              817889280,
              382,
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1600698239)
            composer.end(false)
          }
          // Closes the column node opened at the start of this branch.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
    }
  }
}
