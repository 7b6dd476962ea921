/*
 * Renders small Compose UI pieces, picking the piece by an integer case number. Most cases cast
 * the stored value to a settings or welcome screen and call its Content with the composer passed
 * as the first argument. The other cases draw content themselves: a label for an HDR mapping, an
 * MPV profile or a seekbar style, a yt-dlp extraction result card, a yt-dlp version row, or a
 * color-scheme swatch. Each self-drawing case reads its recompose flags from the second argument
 * and skips its body when the composer allows it. Every node it opens is closed in the reverse
 * order it was opened.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import xyz.jalvator.rex.domain.hdr.HdrToysManager
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.player.MPVProfile
import xyz.jalvator.rex.ui.preferences.AppearancePreferencesScreen
import xyz.jalvator.rex.ui.preferences.AudioPreferencesScreen
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreen
import xyz.jalvator.rex.ui.preferences.CodecInformationScreen
import xyz.jalvator.rex.ui.preferences.ConfigEditorScreen
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.preferences.CustomButtonScreen
import xyz.jalvator.rex.ui.preferences.DecoderPreferencesScreen
import xyz.jalvator.rex.ui.preferences.FoldersPreferencesScreen
import xyz.jalvator.rex.ui.preferences.GesturePreferencesScreen
import xyz.jalvator.rex.ui.preferences.LibrariesScreen
import xyz.jalvator.rex.ui.preferences.LibraryRootsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreen
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreen
import xyz.jalvator.rex.ui.preferences.MediaLibraryPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.ui.preferences.SettingsSearchScreen
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreen
import xyz.jalvator.rex.ui.preferences.YtdlSettingsScreen

/**
 * Stores one payload and a case number, and implements the two-argument Compose content lambda.
 * The type value must have depends only on classId, so a mismatched pair fails with a
 * ClassCastException on the first invoke.
 */
class WelcomeScreenLambda10(
  private val classId: Int,
  private val value: Any?,
) : Function2<Any?, Any?, Unit> {

  /**
   * Stores the screen as the payload under the given classId, so the classId must be one of the
   * cases that casts value to that screen's concrete type.
   */
  constructor(screen: Screen, index: Int, classId: Int) : this(classId, screen)

  /**
   * p1 must be the GapComposer. p2 must be an Int of changed flags for the cases that draw their
   * own content. The screen-delegating cases ignore p2 and pass updateChangedFlags(1) to Content
   * instead.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    // Modifier's companion is the empty starting modifier that every layout and size chain below
    // builds on.
    val companion = Modifier
    // Cases 0 to 28 are matched explicitly. Any other classId, including negative ones, falls to
    // the final branch and must carry a ColorScheme.
    when (classId) {
      // Delegates to the screen's own Content. The same pattern repeats for each screen-typed case
      // below, only the cast differs.
      0 -> (value as WelcomeScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      1 -> (value as AppearancePreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      2 -> (value as AudioPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      3 -> (value as BlockedShortsScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      4 -> (value as CodecInformationScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      5 -> (value as ConfigEditorScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      6 -> (value as ControlLayoutEditorScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      7 -> (value as CustomButtonScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      8 -> {
        val mapping = value as HdrToysManager.ToneMapping
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // With changed = 2, (2 and 3) is 2, so the first argument is false and the composer may
        // skip. With changed = 1 or 0, the body always runs. The same gate opens every
        // self-drawing case below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The name gets two leading spaces, so a ToneMapping named X shows as "  X", in the
          // theme's outline color.
          TextKt.Text_Nvy7gAk(
            "  " + mapping.name, null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
          )
        } else {
          // When the body is skipped, skipToGroupEnd moves the composer past this group's slots,
          // so the previously emitted text is kept as it is.
          composer.skipToGroupEnd()
        }
      }
      // Mirrors case 8 for a GamutMapping: the same indent and outline color, with only the cast
      // type differing.
      9 -> {
        val mapping = value as HdrToysManager.GamutMapping
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            "  " + mapping.name, null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Shows the profile's displayName without the indent used for the HDR mappings, still in the
      // outline color.
      10 -> {
        val profile = value as MPVProfile
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            profile.displayName, null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> (value as DecoderPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      12 -> (value as FoldersPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      13 -> (value as GesturePreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      14 -> (value as LibrariesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      15 -> (value as LibraryRootsPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      16 -> (value as LuaScriptEditorScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      17 -> (value as LuaScriptsScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      18 -> (value as MediaLibraryPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      19 -> (value as PlayerControlsPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      // Draws the style's enum name.
      20 -> {
        val style = value as SeekbarStyle
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // No color and no style are given here, unlike cases 8 to 10, so the text keeps whatever
          // the surrounding defaults supply.
          TextKt.Text_Nvy7gAk(
            style.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> (value as PlayerPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      22 -> (value as PreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      23 -> (value as SettingsSearchScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      24 -> (value as ShortsPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      25 -> (value as SubtitlesPreferencesScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      // Draws a result card for a ResolvedStream. A bold headline says whether extraction
      // succeeded, followed by either four detail lines or one error line.
      26 -> {
        val stream = value as ResolvedStream
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The column is inset 12 on every side.
          val modifier = OffsetKt.padding_3ABfNKs(companion, 12.0f)
          // Children stack from the top and align to the start edge.
          val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
          // The composite key hash is folded from Long to Int and then written into the node as
          // its key hash.
          val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeUiNode.Companion.Constructor
          // startReusableNode opens a node group. When the composer is inserting, a fresh layout
          // node is created. When it is recomposing, the existing node is reused. The node must be
          // in place before the Updater calls below write its properties.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          // The measure policy, composition locals, key hash and modifier are written in this
          // order to the node that was just opened. init_impl writes the hash only when the node
          // is first created, while the set_impl calls update on change.
          Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          // reconcile_impl runs the deactivated-node assertion against the reused node.
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
          // One read of isSuccess drives the headline text, its color and the choice of detail
          // lines, so all three always agree.
          val isSuccess = stream.isSuccess
          val headline = if (isSuccess) "Extraction Succeeded" else "Extraction Failed"
          val weight = FontWeight.Bold
          val local = MaterialThemeKt._localMaterialTheme
          val titleSmall = (composer.consume(local) as MaterialTheme.Values).typography.titleSmall
          val headlineColor: Long
          // Each branch opens a replace group with its own key, so a switch between success and
          // failure replaces the group's slots instead of reusing the other branch's slots.
          if (isSuccess) {
            composer.startReplaceGroup(1051447737)
            headlineColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSecondaryContainer
          } else {
            composer.startReplaceGroup(1051449397)
            headlineColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer
          }
          // end(false) closes the replace group opened just above. Without it, the node group
          // would be closed against the wrong group.
          composer.end(false)
          // The headline uses the theme's titleSmall style in bold. Its color is
          // onSecondaryContainer on success and onErrorContainer on failure.
          TextKt.Text_Nvy7gAk(
            headline, null, headlineColor, 0L, weight, null, 0L, null, null, 0L, 0,
            false, 0, 0, titleSmall, composer, 1572864, 0, 131002,
          )
          // A spacer of height 4 separates the headline from the detail lines.
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 4.0f))
          // The success branch and the failure branch each use a separate replace group, for the
          // same reason as the headline color.
          if (isSuccess) {
            composer.startReplaceGroup(-1764569165)
            // A null title shows as "Title: N/A".
            val title = stream.title
            TextKt.Text_Nvy7gAk(
              "Title: " + (title ?: "N/A"), null, 0L,
              TransactorKt.getSp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              composer, 24576, 0, 262126,
            )
            // durationSeconds is shown as it stands, so a value of 95 reads "Duration: 95s".
            TextKt.Text_Nvy7gAk(
              "Duration: ${stream.durationSeconds}s", null, 0L, TransactorKt.getSp(12), null, null, 0L, null, null,
              0L, 0, false, 0, 0, null, composer, 24576, 0, 262126,
            )
            // Reads "Yes" when isDASH() returns true and "No" otherwise.
            TextKt.Text_Nvy7gAk(
              "DASH Separate Audio: " + (if (stream.isDASH()) "Yes" else "No"), null,
              0L, TransactorKt.getSp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              composer, 24576, 0, 262126,
            )
            // Counts the entries in httpHeaders, so a map with 3 entries reads "Headers Passed: 3"
            // and an empty map reads 0.
            TextKt.Text_Nvy7gAk(
              "Headers Passed: ${stream.httpHeaders.size}", null, 0L, TransactorKt.getSp(12), null, null, 0L, null, null,
              0L, 0, false, 0, 0, null, composer, 24576, 0, 262126,
            )
            // Closes the success replace group.
            composer.end(false)
          } else {
            // The failure branch shows only the error text. A null errorMessage reads "Error:
            // Unknown error".
            composer.startReplaceGroup(-1764056146)
            val errorMessage = stream.errorMessage
            TextKt.Text_Nvy7gAk(
              "Error: " + (errorMessage ?: "Unknown error"),
              null, 0L, TransactorKt.getSp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0,
              null, composer, 24576, 0, 262126,
            )
            composer.end(false)
          }
          // end(true) closes the column node opened by startReusableNode.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> (value as YtdlSettingsScreen).Content(Updater.updateChangedFlags(1), p1 as GapComposer)
      // Draws the yt-dlp status row. It fills the full width with padding of 16 horizontally and
      // 12 vertically, and each of its columns has a small outline-colored label above a bold
      // value.
      28 -> {
        val status = value as YtdlpStatus
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // One row holding three label/value columns: version, channel and short commit hash
          val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 12.0f)
          // SpaceBetween pushes the first column to the start and the last column to the end, with
          // the middle column spaced evenly between them.
          val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, Alignment.Top, composer, 6)
          val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val rowLocals = composer.currentCompositionLocalScope()
          val rowModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
          // The node constructor is read once and reused for the row and for all three columns.
          val nodeConstructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, rowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, rowHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, rowModifier, ComposeUiNode.Companion.SetModifier)

          // The version column is opened as a child node of the row, following the same
          // open-then-set order as the row.
          val versionPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
          val versionHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val versionLocals = composer.currentCompositionLocalScope()
          // The columns get only the empty modifier, so their size comes from their text.
          val versionModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, versionPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, versionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, versionHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, versionModifier, ComposeUiNode.Companion.SetModifier)
          // Each label uses the outline color and the labelSmall style. The value under it uses
          // bodyMedium in bold.
          TextKt.Text_Nvy7gAk(
            "yt-dlp Core", null, MaterialTheme.getColorScheme(composer).outline, 0L,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).labelSmall,
            composer, 6, 0, 131066,
          )
          // Blank versions count as missing, so both null and "  " show "Checking...".
          var version = status.version
          if (version == null || version.isBlank()) {
            version = null
          }
          val weight = FontWeight.Bold
          TextKt.Text_Nvy7gAk(
            version ?: "Checking...", null, 0L, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
            MaterialTheme.getTypography(composer).bodyMedium, composer, 1572864, 0, 131006,
          )
          // Closes the version column. The next column starts as a sibling inside the row.
          composer.end(true)

          val channelPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
          val channelHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val channelLocals = composer.currentCompositionLocalScope()
          val channelModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, channelPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, channelLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, channelHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, channelModifier, ComposeUiNode.Companion.SetModifier)
          TextKt.Text_Nvy7gAk(
            "Channel", null, MaterialTheme.getColorScheme(composer).outline, 0L, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).labelSmall,
            composer, 6, 0, 131066,
          )
          // Channel follows the same blank rule, so null or blank shows "STABLE".
          var channel = status.channel
          if (channel == null || channel.isBlank()) {
            channel = null
          }
          // Reuses the bold weight defined for the version value.
          TextKt.Text_Nvy7gAk(
            channel ?: "STABLE", null, 0L, 0L, weight, null, 0L, null,
            null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).bodyMedium, composer,
            1572864, 0, 131006,
          )
          // Closes the channel column.
          composer.end(true)

          // The commit column closes the row.
          val commitPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
          val commitHashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val commitLocals = composer.currentCompositionLocalScope()
          val commitModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, commitPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, commitLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, commitHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, commitModifier, ComposeUiNode.Companion.SetModifier)
          TextKt.Text_Nvy7gAk(
            "Git Commit", null, MaterialTheme.getColorScheme(composer).outline, 0L,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).labelSmall,
            composer, 6, 0, 131066,
          )
          // take(8) keeps the first 8 characters, so "a1b2c3d4e5f6" becomes "a1b2c3d4". A shorter
          // hash is kept whole, and a null hash stays null.
          val shortHash = status.commitHash?.take(8)
          var commit: String? = null
          // A null or blank result falls back to "Release".
          if (shortHash != null && !shortHash.isBlank()) {
            commit = shortHash
          }
          TextKt.Text_Nvy7gAk(
            commit ?: "Release", null, 0L, 0L, weight, null, 0L, null, null, 0L,
            0, false, 0, 0, MaterialTheme.getTypography(composer).bodyMedium, composer, 1572864, 0,
            131006,
          )
          // The first end closes the commit column and the second end closes the row. Dropping
          // either one would leave the composer's node groups unbalanced.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Reached by every classId outside 0 to 28. Draws a compact swatch for one ColorScheme.
        val scheme = value as ColorScheme
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The row fills the width, and the helper is given 6 and 0 together with the mask 2.
          val modifier = OffsetKt.`padding_VpY3zN4$default`(6.0f, 0.0f, 2, SizeKt.fillMaxWidth(companion, 1.0f))
          // The swatches sit at opposite ends of the row and are centred vertically.
          val policy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, Alignment.CenterVertically, composer, 54)
          val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
          // Color preview: a primary-colored pill next to a tertiary-colored dot
          val pill = ClipKt.clip(
            SizeKt.size_VpY3zN4(companion, 24.0f, 12.0f),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6.0f),
          )
          // The shape given to background is a plain rectangle. The rounded and circular outlines
          // come from the clip applied to each size modifier first.
          val rectangle = ColorKt.RectangleShape
          // The first swatch is 24 by 12, clipped to corners of radius 6 (half its height), and
          // filled with scheme.primary.
          BoxKt.Box(ImageKt.background_bw27NRU(pill, scheme.primary, rectangle), composer, 0)
          // The second swatch is a 10 by 10 circle filled with scheme.tertiary.
          BoxKt.Box(
            ImageKt.background_bw27NRU(
              ClipKt.clip(SizeKt.size_3ABfNKs(companion, 10.0f), RoundedCornerShapeKt.CircleShape),
              scheme.tertiary,
              rectangle,
            ),
            composer,
            0,
          )
          // Closes the swatch row node.
          composer.end(true)
        } else {
          // When skipped, the previous swatch is kept without reading the scheme again.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
