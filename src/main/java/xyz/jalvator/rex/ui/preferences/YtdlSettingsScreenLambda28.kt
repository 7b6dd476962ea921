/*
 * Renders one of about two dozen Compose fragments for the settings screens from a single
 * two-argument function object: classId picks the branch and three captured values supply its
 * data. Each constructor fixes classId and the captures, and invoke later receives the composer as
 * its first argument and the change flags as its second. Some branches only forward the captures
 * to another composable with fixed flags. The rest emit layout nodes, text and preference widgets
 * inline. Callbacks are cached in the composer's remembered slots and rebuilt only when the
 * captures they depend on change, so the order of those slot reads must stay as written.
 */
package xyz.jalvator.rex.ui.preferences

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda1`
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.FallbackScreenLambda0
import xyz.jalvator.rex.MainActivityLambda11
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.hdr.HdrToysManager.GamutMapping
import xyz.jalvator.rex.domain.hdr.HdrToysManager.ToneMapping
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.ui.browser.dialogs.FilePickerDialogKtLambda14
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda67
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda16
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda41
import xyz.jalvator.rex.ui.icons.RexIconKtLambda3
import xyz.jalvator.rex.ui.player.MPVViewLambda0
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsKtLambda17
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda1
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda14
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda3
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda5
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.permission.PermissionUtilsLambda0
import xyz.jalvator.rex.utils.update.UpdateFeatureKtLambda0

// Shared composable body for several preference screens; classId selects which one runs.
class YtdlSettingsScreenLambda28 : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch that invoke runs. Values 0 to 23 each have their own branch. Any other
     * value, for example 24, runs the else branch, which draws the selection text button.
     */
    val classId: Int
    /**
     * Each branch casts the three captures to fixed types. Pairing a classId with captures of
     * other types therefore fails with ClassCastException only when invoke runs, not at
     * construction time.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    constructor(function: Function0<*>, set: Set<*>, function1: Function0<*>) {
        // Fixes classId 10 for the top app bar branch. The set goes into capturedA and the first
        // function into capturedB, which are the slots branch 10 reads back, so the parameter
        // order here differs from the field order.
        this.classId = 10
        this.capturedB = function
        this.capturedA = set
        this.capturedC = function1
    }

    /**
     * General form: the three values are stored in parameter order and the caller supplies
     * classId. Keeping the captures consistent with the branch is left entirely to the caller.
     */
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, classId: Int) {
        this.classId = classId
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * The extra Int is never stored or read. The captures land in the same slots as in the general
     * constructor, with the second one typed as Function0, and only classId decides what invoke
     * does.
     */
    constructor(capturedA: Any?, function: Function0<*>, capturedC: Any?, ignored: Int, classId: Int) {
        this.classId = classId
        this.capturedA = capturedA
        this.capturedB = function
        this.capturedC = capturedC
    }

    /**
     * Fixes classId 18. The title is stored in capturedC and the function in capturedB, which is
     * the order branch 18 uses to cast them back before calling PreferenceCategoryWithEditButton.
     * The trailing Int is never read.
     */
    constructor(screen: PlayerControlsPreferencesScreen, title: String, function: Function0<*>, ignored: Int) {
        this.classId = 18
        this.capturedA = screen
        this.capturedB = function
        this.capturedC = title
    }

    /**
     * Branch 19 draws an outlined text field. Its text is the TextFieldValue held in the captured
     * MutableState, the FocusRequester is attached so outside code can move focus to it, and its
     * keyboard action is built from the optional keyboard controller. The state is read during
     * composition, so any write to it recomposes this body with the new text.
     */
    private fun invokeSettingsSearchScreen(composer: GapComposer, intValue: Int): Any {
        val requester = capturedA as FocusRequester
        val controller = capturedB as SoftwareKeyboardController?
        val state = capturedC as MutableState<*>
        // shouldExecute receives the lowest flag bit and whether the two lowest bits differ from
        // 2. When it returns false, skipToGroupEnd keeps the previously emitted field as it is
        // instead of rebuilding it.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            val text = state.value as TextFieldValue
            // Modifier order matters here. Full width comes first, then 16 dp horizontal and 8 dp
            // vertical padding, then the focus requester, so the requester is attached to the
            // padded field itself.
            val focusable = FocusTraversalKt.focusRequester(
                OffsetKt.padding_VpY3zN4(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                    16.0f, 8.0f
                ),
                requester
            )
            // The same 28 dp radius is applied to every corner.
            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28.0f)
            val local = MaterialThemeKt._localMaterialTheme
            val primary = (composer.consume(local) as MaterialTheme.Values).colorScheme.primary
            // The theme outline colour at half opacity. The theme is read through its composition
            // local, so a theme change recomposes this body with the new colours.
            val outline = Color.`copy_wmQWz5c$default`(
                0.5f,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.outline
            )
            // surfaceContainerLow fills the first two colour arguments, followed by the primary
            // colour and the faded outline built above.
            val colors = MaterialTheme.colors_0hiis_0_2(
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerLow,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerLow,
                primary, outline, 0L, composer, 2147477455
            )
            val options = KeyboardOptions(0, 3, 119)

            // changed compares by equals, unlike the changedInstance calls elsewhere in this file.
            // A new but equal controller therefore keeps the cached action, and a null controller
            // is a valid key as well.
            val changed = composer.changed(controller)
            var searchAction = composer.rememberedValue()
            if (changed || searchAction == Composer.Companion.Empty) {
                searchAction = SearchScreenLambda67(controller, 1)
                composer.updateRememberedValue(searchAction)
            }
            val actions = KeyboardActions(null, searchAction as Function1<Any?, Unit>, 47)

            // The callback is rebuilt only when a different state object is passed, not when the
            // state's value changes. Typing therefore does not allocate a new callback on every
            // keystroke.
            val changed1 = composer.changed(state)
            var onValueChange = composer.rememberedValue()
            if (changed1 || onValueChange == Composer.Companion.Empty) {
                onValueChange = RexIconKtLambda3(state, 17)
                composer.updateRememberedValue(onValueChange)
            }

            // The trailing content lambda is wrapped under a fixed key, so the same composable
            // instance survives recompositions while still reading the current state.
            CardKt.OutlinedTextField(
                text, onValueChange as Function1<Any?, Unit>, focusable,
                false, null, null,
                CodecUtils.`_lambda$_753054999`, CodecUtils.`lambda$1270444552`,
                Expect_jvmKt.rememberComposableLambda(-1001023193, WelcomeScreenLambda5(state, 2), composer),
                null, false, null,
                options, actions, true, 0, 0,
                shape, colors, composer, 918552576, 12779520, 1866872
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Branch 20 draws one search result line: a settings icon at the start, then a column holding
     * the medium-weight title, an optional summary in the outline colour, and the preference's
     * category in small primary text. Nodes are emitted by hand, so each startReusableNode here
     * must be closed by one of the two end(true) calls at the bottom, inner column first.
     */
    private fun invokeSettingsSearchScreenKt(composer: GapComposer, intValue: Int): Any {
        val title = capturedA as String
        val summary = capturedB as String?
        val preference = capturedC as SearchablePreference
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            val companion = Modifier.Companion
            val modifier = OffsetKt.padding_VpY3zN4(
                SizeKt.fillMaxWidth(companion, 1.0f),
                16.0f, 12.0f
            )
            // Children are placed from the start and centred vertically, so the icon stays centred
            // against the text column whatever its height.
            val rowPolicy = RowKt.rowMeasurePolicy(
                OffsetKt.Start_2,
                Alignment.Companion.CenterVertically,
                composer, 48
            )
            // Node setup follows a fixed order. The key hash and the local scope are read before
            // the node starts. The node is then created on first composition or reused afterwards.
            // Finally the measure policy, the locals, the key hash and the modifier are written to
            // it.
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localScope = composer.currentCompositionLocalScope()
            val rowModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer, localScope, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.init_impl(composer, hashCode, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, deactivatedAssertion)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer, rowModifier, setModifier)
            // The image returned by ParcelUtils.getSettings() is drawn at 24 dp, tinted with the
            // theme primary colour, with a null content description.
            val settings = ParcelUtils.getSettings()
            val primary = MaterialTheme.getColorScheme(composer).primary
            IconKt.Icon_ww6aTOc_2(settings, null, SizeKt.size_3ABfNKs(companion, 24.0f), primary, composer, 432, 0)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 16.0f))
            // Weight 1 with fill makes the column take all the width left after the 24 dp icon and
            // the 16 dp spacer.
            val layout = LayoutWeightElement(1.0f, true)
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                OffsetKt.Top,
                Alignment.Companion.Start,
                composer, 0
            )
            val hashCode1 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localScope1 = composer.currentCompositionLocalScope()
            val columnModifier = ZIndexModifierKt.materializeModifier(composer, layout)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            Updater.set_impl(composer, localScope1, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode1, composer, setKeyHash, composer, deactivatedAssertion)
            Updater.set_impl(composer, columnModifier, setModifier)
            val bodyLarge = MaterialTheme.getTypography(composer).bodyLarge
            TextKt.Text_Nvy7gAk(
                title, null,
                0L, 0L,
                FontWeight.Companion.Medium, null, 0L, null,
                null, 0L, 2, false,
                1, 0, null, bodyLarge,
                composer, 1572864, 24960, 110526
            )
            // A null summary still records an empty replace group, under a key that differs from
            // the one used when a summary exists. Switching between the two cases therefore
            // replaces the group instead of reusing its slots.
            if (summary == null) {
                composer.startReplaceGroup(200929410)
                composer.end(false)
            } else {
                composer.startReplaceGroup(200929411)
                val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                TextKt.Text_Nvy7gAk(
                    summary, null,
                    MaterialTheme.getColorScheme(composer).outline, 0L,
                    null, null, 0L, null,
                    null, 0L, 2, false,
                    2, 0, null, bodyMedium,
                    composer, 0, 24960, 110586
                )
                composer.end(false)
            }
            // The category is always shown, in labelSmall, with the primary colour at alpha 0.7.
            val category = preference.category
            val labelSmall = MaterialTheme.getTypography(composer).labelSmall
            TextKt.Text_Nvy7gAk(
                category, null,
                Color.`copy_wmQWz5c$default`(0.7f, MaterialTheme.getColorScheme(composer).primary), 0L,
                null, null, 0L, null,
                null, 0L, 0, false,
                0, 0, null, labelSmall,
                composer, 0, 0, 131066
            )
            // The first end closes the column node and the second closes the row node. Dropping
            // either one leaves the composer's node nesting unbalanced.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Branch 23 draws a full-width clickable row for choosing a custom subtitle folder. A tap
     * anywhere runs a handler built from the activity result launcher. The left column shows the
     * heading and either the stored folder or a placeholder, and a clear button appears at the end
     * only while a folder is stored. Nodes nest as box, row, column, and the end(true) calls close
     * them innermost first.
     */
    private fun invokeSubtitlesPreferencesScreen(composer: GapComposer, intValue: Int): Any {
        val launcher = capturedA as ManagedActivityResultLauncher<*, *>
        val preferences = capturedB as SubtitlesPreferences
        val folderState = capturedC as State<*>
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            val companion = Modifier.Companion
            val modified = SizeKt.fillMaxWidth(companion, 1.0f)

            // changedInstance compares by identity, so only a different launcher object rebuilds
            // the tap handler.
            val changeDep = composer.changedInstance(launcher)
            var outVal = composer.rememberedValue()
            if (changeDep || outVal == Composer.Companion.Empty) {
                outVal = WelcomeScreenLambda1(launcher, 15)
                composer.updateRememberedValue(outVal)
            }

            // clickable comes before the padding, so the 16 dp padding lies inside the touch
            // target and a tap on the margin still runs the handler.
            val paddingModifier = OffsetKt.padding_VpY3zN4(
                ImageKt.`clickable_oSLSa3U$default`(modified, false, null, null, outVal as Function0<Unit>, 15),
                16.0f, 16.0f
            )

            // Outer box
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val compScope = composer.currentCompositionLocalScope()
            val mod = ZIndexModifierKt.materializeModifier(composer, paddingModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer, compScope, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.init_impl(composer, hashCode, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, deactivatedAssertion)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer, mod, setModifier)

            // Row content
            val innerMod = SizeKt.fillMaxWidth(companion, 1.0f)
            // SpaceBetween pushes the clear button to the far end, and vertical centring keeps it
            // level with the two lines of text.
            val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54)
            val hashCode2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val compScope2 = composer.currentCompositionLocalScope()
            val mod2 = ZIndexModifierKt.materializeModifier(composer, innerMod)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, compScope2, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode2, composer, setKeyHash, composer, deactivatedAssertion)
            Updater.set_impl(composer, mod2, setModifier)

            // Column content
            val layout = LayoutWeightElement(1.0f, true)
            // With weight 1 and fill, the text column takes whatever width the clear button
            // leaves, because weighted children are measured after the others. A long path
            // therefore cannot push the button out of the row.
            val colPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
            val hashCode3 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val compScope3 = composer.currentCompositionLocalScope()
            val mod3 = ZIndexModifierKt.materializeModifier(composer, layout)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, colPolicy, setMeasurePolicy)
            Updater.set_impl(composer, compScope3, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode3, composer, setKeyHash, composer, deactivatedAssertion)
            Updater.set_impl(composer, mod3, setModifier)

            // Text: Folder title
            val titleStr = Dimension.stringResource(R.string.pref_subtitles_custom_picker_folder_title, composer)
            val local = MaterialThemeKt._localMaterialTheme
            TextKt.Text_Nvy7gAk(
                titleStr, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(local) as MaterialTheme.Values).typography.titleMedium,
                composer, 0, 0, 131070
            )

            // Folder path, or a placeholder when none is set
            val folderText: String
            // isBlank treats empty and whitespace-only strings alike, so a stored value of "   "
            // shows the placeholder resource instead of spaces. The other side records an empty
            // replace group under its own key before using the stored path.
            if ((folderState.value as String).isBlank()) {
                folderText = `Level$EnumUnboxingLocalUtility`.m(composer, -619687827, R.string.not_set_video_default, composer, false)
            } else {
                composer.startReplaceGroup(-619686189)
                composer.end(false)
                folderText = folderState.value as String
            }
            val descStyle = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
            TextKt.Text_Nvy7gAk(
                folderText, null,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descStyle, composer, 0, 0, 131066
            )
            // Closes the column, so the clear button below becomes the row's second child.
            composer.end(true)

            // Clear button, only when a folder is set
            if (!(folderState.value as String).isBlank()) {
                composer.startReplaceGroup(1414993454)
                // The clear handler depends only on preferences and does not capture folderState.
                // It is rebuilt only when a different preferences instance arrives.
                val clearDep = composer.changedInstance(preferences)
                var clearOut = composer.rememberedValue()
                if (clearDep || clearOut == Composer.Companion.Empty) {
                    clearOut = SubtitlesPreferencesScreenLambda56(preferences, 0)
                    composer.updateRememberedValue(clearOut)
                }
                CardKt.IconButton(
                    1572864, 62, null, null, composer, null, null,
                    clearOut as Function0<Unit>, CodecUtils.`_lambda$_1577188158`, false
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1415342297)
                composer.end(false)
            }
            // Closes the row, then the outer box.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. p1 is always the composer. p2 is the change flags as an Int and is
     * read only by the branches that can skip. Branches 0, 1, 2, 18 and 21 ignore p2 and instead
     * pass flags from Updater.updateChangedFlags to the composable they forward to. Every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        // Each remembered value is compared against this sentinel to tell an empty slot from a
        // cached callback. Every cache below follows the same pattern: read the slot, test it, and
        // store a new value only when a key changed or the slot is empty.
        val empty = Composer.Companion.Empty

        when (classId) {
            0 -> {
                val screen = capturedA as YtdlSettingsScreen
                val function = capturedB as Function0<Unit>
                val function1 = capturedC as Function0<Unit>
                val composer = p1 as GapComposer
                // Hands the whole body to AddonNotInstalledCard with both callbacks in capture
                // order. Skipping is left to that composable.
                screen.AddonNotInstalledCard(function, function1, composer, Updater.updateChangedFlags(385))
                return Unit
            }
            1 -> {
                val result = capturedA as WyzieTmdbResult
                val function = capturedB as Function0<Unit>
                val modifier = capturedC as Modifier
                val composer = p1 as GapComposer
                // Forwards the TMDB result, its click callback and its modifier unchanged to
                // TmdbResultRow.
                ChaptersSheetKt.TmdbResultRow(result, function, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val subtitle = capturedA as WyzieSubtitle
                val function = capturedB as Function0<Unit>
                val modifier = capturedC as Modifier
                val composer = p1 as GapComposer
                // Forwards the subtitle, its click callback and its modifier unchanged to
                // WyzieSubtitleRow.
                ChaptersSheetKt.WyzieSubtitleRow(subtitle, function, modifier, composer, Updater.updateChangedFlags(9))
                return Unit
            }
            3 -> {
                val preferences = capturedA as AdvancedPreferences
                val context = capturedB as Context
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val value = state.value as Boolean
                    // `or` on Booleans evaluates both sides, so both changedInstance calls always
                    // run and each records its argument, even when the first already reports a
                    // change. A short-circuit || would skip the second comparison whenever the
                    // first was true.
                    val orWith = composer.changedInstance(preferences) or composer.changedInstance(context)
                    var remembered = composer.rememberedValue()
                    if (orWith || remembered == empty) {
                        remembered = AdvancedPreferencesScreenLambda14(preferences, context)
                        composer.updateRememberedValue(remembered)
                    }
                    // The switch shows the Boolean held in state. Flipping it calls the cached
                    // handler built from preferences and context.
                    ThemePickerKt.SwitchPreference(
                        value, remembered as Function1<Any?, Unit>,
                        CodecUtils.`lambda$51860913`, CodecUtils.`_lambda$_590453262`,
                        null, false, null, null, null, null, null,
                        composer, 3456, 2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = capturedA as CoroutineScope
                val manager = capturedB as ClipboardManager
                val activity = capturedC as Activity
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val prefTitle = CodecUtils.`_lambda$_475908093`
                    val prefSummary = CodecUtils.`lambda$1665217919`
                    // All three captures are keys. A new scope, clipboard manager or activity
                    // rebuilds the click handler, and the non-short-circuit or makes sure all
                    // three comparisons run every time.
                    val finalChange = composer.changedInstance(scope) or composer.changedInstance(manager) or
                        composer.changedInstance(activity)
                    var outVal = composer.rememberedValue()
                    if (finalChange || outVal == empty) {
                        outVal = YouScreenLambda41(scope, manager, activity, 21)
                        composer.updateRememberedValue(outVal)
                    }
                    Icons.Preference(prefTitle, null, false, null, prefSummary, null, outVal as Function0<Unit>, composer, 24582, 46)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val launcher = capturedA as ManagedActivityResultLauncher<*, *>
                val preferences = capturedB as AdvancedPreferences
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // An empty or whitespace-only path means there is no value: "" and " " both
                    // give false. This flag is passed to TwoTargetIconButtonPreference together
                    // with the two handlers.
                    val hasValue = !(state.value as String).isBlank()
                    val prefTitle = Expect_jvmKt.rememberComposableLambda(
                        -1665860608, AudioPreferencesScreenLambda14(state, 7), composer
                    )

                    // Two caches are read one after the other, and each rememberedValue call takes
                    // the next slot, so their order must stay the same across recompositions. The
                    // first handler depends on the launcher, the second on preferences.
                    val changeDep = composer.changedInstance(launcher)
                    var outVal = composer.rememberedValue()
                    if (changeDep || outVal == empty) {
                        outVal = WelcomeScreenLambda1(launcher, 6)
                        composer.updateRememberedValue(outVal)
                    }
                    val clickHandler = outVal as Function0<Unit>

                    val changeDep2 = composer.changedInstance(preferences)
                    var outVal2 = composer.rememberedValue()
                    if (changeDep2 || outVal2 == empty) {
                        outVal2 = MPVViewLambda0(10, preferences)
                        composer.updateRememberedValue(outVal2)
                    }

                    Icons.TwoTargetIconButtonPreference(
                        null, false, prefTitle, clickHandler, hasValue,
                        outVal2 as Function0<Unit>, composer, 196662
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val storageState = capturedA as State<*>
                val enabledState = capturedB as State<*>
                val scriptsState = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The storage path must be non-blank and the feature enabled before scripts
                    // are counted. Otherwise the set-storage-first message shows, even when
                    // scripts are selected.
                    if (!(storageState.value as String).isBlank() && enabledState.value as Boolean) {
                        // There are three count cases. An empty set shows the no-scripts resource,
                        // exactly one shows the fixed singular text, and larger sets use the size,
                        // so three selected scripts read "3 scripts enabled".
                        if ((scriptsState.value as Set<*>).isEmpty()) {
                            composer.startReplaceGroup(487650039)
                            TextKt.Text_Nvy7gAk(
                                Dimension.stringResource(R.string.pref_advanced_no_scripts_enabled, composer), null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
                            )
                            composer.end(false)
                        } else if ((scriptsState.value as Set<*>).size == 1) {
                            composer.startReplaceGroup(487657391)
                            TextKt.Text_Nvy7gAk(
                                "1 script enabled", null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(487662854)
                            TextKt.Text_Nvy7gAk(
                                "${(scriptsState.value as Set<*>).size} scripts enabled", null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
                            )
                            composer.end(false)
                        }
                    } else {
                        // Each of the four messages sits in its own replace group key, so moving
                        // between cases replaces the text node instead of updating it in place.
                        composer.startReplaceGroup(487642554)
                        TextKt.Text_Nvy7gAk(
                            Dimension.stringResource(R.string.pref_advanced_lua_set_storage_first, composer), null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val preferences = capturedA as DecoderPreferences
                val state = capturedB as State<*>
                val context = capturedC as Context
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 7 builds a column by hand. The HDR switch is always shown, and the
                    // tone and gamut lists appear only while the switch is on. The column node
                    // opened here is closed by the final end(true).
                    val colDef = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localScope = composer.currentCompositionLocalScope()
                    val mod = ZIndexModifierKt.materializeModifier(composer, companion)
                    val cons = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cons)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, colDef, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod, ComposeUiNode.Companion.SetModifier)

                    // The switch and the condition below both read state.value during this
                    // composition. Toggling the switch therefore recomposes this body and adds or
                    // removes the two lists.
                    val switchVal = state.value as Boolean
                    val changeDep1 = composer.changedInstance(preferences)
                    var outVal1 = composer.rememberedValue()
                    if (changeDep1 || outVal1 == empty) {
                        outVal1 = DecoderPreferencesScreenLambda11(preferences, 2)
                        composer.updateRememberedValue(outVal1)
                    }
                    ThemePickerKt.SwitchPreference(
                        switchVal, outVal1 as Function1<Any?, Unit>, CodecUtils.`_lambda$_556870115`,
                        Expect_jvmKt.rememberComposableLambda(-761114082, `KoinExtKt$$ExternalSyntheticLambda1`(context, 4), composer),
                        null, false, null, null, null, null, null,
                        composer, 3456, 2032
                    )

                    if (state.value as Boolean) {
                        composer.startReplaceGroup(-1524747764)

                        // collectAsState sits inside the conditional group, so its subscription to
                        // the preference exists only while the switch is on. It is dropped when
                        // the group is removed.
                        val toneState = MediaFormatter.collectAsState(preferences.hdrToysToneMapping, composer)
                        // Unknown stored names fall back to the default mapping
                        val toneMappingVal = runCatching { ToneMapping.valueOf(toneState.value as String) }
                            .getOrDefault(ToneMapping.ASTRA)
                        // Each list keeps its own cached setter, keyed on preferences, in a fixed
                        // slot order. The three setters built from preferences differ only in
                        // their second argument: 2, 3 and 4.
                        val changeDep2 = composer.changedInstance(preferences)
                        var outVal2 = composer.rememberedValue()
                        if (changeDep2 || outVal2 == empty) {
                            outVal2 = DecoderPreferencesScreenLambda11(preferences, 3)
                            composer.updateRememberedValue(outVal2)
                        }
                        val toneTitle = CodecUtils.`lambda$1787352035`
                        val toneSummary = Expect_jvmKt.rememberComposableLambda(
                            368607207, FallbackScreenLambda0(29, toneMappingVal), composer
                        )
                        // entries supplies every ToneMapping constant as a choice. The summary
                        // lambda captures the resolved enum value, not the raw string, so an
                        // invalid stored name still gives a summary for the fallback.
                        Icons.ListPreference(
                            toneMappingVal, outVal2 as Function1<Any?, Unit>,
                            ToneMapping.entries, toneTitle, null, false, null,
                            toneSummary, null, null, null, composer,
                            12585984, 1904
                        )

                        // This uses the same fallback as tone mapping. valueOf throws for any name
                        // not in GamutMapping, and runCatching also absorbs a value that is not a
                        // String, so a stored "" or an unknown name yields BOTTOSSON.
                        val gamutState = MediaFormatter.collectAsState(preferences.hdrToysGamutMapping, composer)
                        val gamutMappingVal = runCatching { GamutMapping.valueOf(gamutState.value as String) }
                            .getOrDefault(GamutMapping.BOTTOSSON)
                        val changeDep3 = composer.changedInstance(preferences)
                        var outVal3 = composer.rememberedValue()
                        if (changeDep3 || outVal3 == empty) {
                            outVal3 = DecoderPreferencesScreenLambda11(preferences, 4)
                            composer.updateRememberedValue(outVal3)
                        }
                        val gamutTitle = CodecUtils.`lambda$1684335514`
                        val gamutSummary = Expect_jvmKt.rememberComposableLambda(
                            -224811362, LibrariesScreenLambda1(1, gamutMappingVal), composer
                        )
                        Icons.ListPreference(
                            gamutMappingVal, outVal3 as Function1<Any?, Unit>,
                            GamutMapping.entries, gamutTitle, null, false, null,
                            gamutSummary, null, null, null, composer,
                            12585984, 1904
                        )
                        composer.end(false)
                    } else {
                        // When the switch is off, an empty group with a different key stands in
                        // for the two lists.
                        composer.startReplaceGroup(-1523188061)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val preferences = capturedA as AppearancePreferences
                val context = capturedB as Context
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The selected value is the MotionStyle held in state, and the choices are
                    // MotionStyle.selectablePresets. The state value is passed as selected whether
                    // or not it appears among the presets.
                    val styleVal = state.value as MotionStyle
                    val navigationMotionStyle = preferences.navigationMotionStyle
                    // The cache is keyed on the navigationMotionStyle preference object, not on
                    // preferences. The bound reference to its set method is cached and receives
                    // the style the user picks.
                    val changeDep1 = composer.changedInstance(navigationMotionStyle)
                    var outVal1 = composer.rememberedValue()
                    if (changeDep1 || outVal1 == empty) {
                        val setter = navigationMotionStyle::set
                        composer.updateRememberedValue(setter)
                        outVal1 = setter
                    }
                    val presets = MotionStyle.selectablePresets
                    val depFun1 = outVal1 as Function1<Any?, Unit>
                    val prefTitle = CodecUtils.`_lambda$_1057031332`
                    val prefLabel = CodecUtils.`_lambda$_1717893281`
                    val prefSummary = Expect_jvmKt.rememberComposableLambda(
                        -506524832, AudioPreferencesScreenLambda14(state, 8), composer
                    )
                    // A second cache, keyed on context, holds a function built from the context
                    // and passed to the list. It is rebuilt only when the context instance
                    // changes.
                    val changeDep2 = composer.changedInstance(context)
                    var outVal2 = composer.rememberedValue()
                    if (changeDep2 || outVal2 == empty) {
                        outVal2 = `KoinExtKt$$ExternalSyntheticLambda0`(context, 11)
                        composer.updateRememberedValue(outVal2)
                    }
                    Icons.ListPreference(
                        styleVal, depFun1, presets, prefTitle, null, false,
                        prefLabel, prefSummary, null, outVal2 as Function1<Any?, Any?>, null, composer,
                        14158848, 1328
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val preferences = capturedA as AudioPreferences
                val context = capturedB as Context
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The selected value is the AudioChannels held in state, and entries supplies
                    // every constant as a choice. The summary lambda is given both context and
                    // state.
                    val stateVal = state.value as AudioChannels
                    val changeDep1 = composer.changedInstance(preferences)
                    var outVal1 = composer.rememberedValue()
                    if (changeDep1 || outVal1 == empty) {
                        // The selection handler depends only on preferences and is rebuilt only
                        // for a new preferences instance.
                        outVal1 = PlayerSheetsKtLambda17(preferences, 7)
                        composer.updateRememberedValue(outVal1)
                    }
                    val depFun1 = outVal1 as Function1<Any?, Unit>
                    val prefTitle = CodecUtils.`lambda$685100813`
                    val prefSummary = Expect_jvmKt.rememberComposableLambda(
                        -165141743, MainActivityLambda11(context, state, 1), composer
                    )
                    val changeDep2 = composer.changedInstance(context)
                    var outVal2 = composer.rememberedValue()
                    if (changeDep2 || outVal2 == empty) {
                        outVal2 = `KoinExtKt$$ExternalSyntheticLambda0`(context, 12)
                        composer.updateRememberedValue(outVal2)
                    }
                    val depFun2 = outVal2 as Function1<Any?, Any?>
                    Icons.ListPreference(
                        stateVal, depFun1, AudioChannels.entries, prefTitle, null, false,
                        null, prefSummary, null, depFun2, null, composer,
                        12585984, 1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val function = capturedB as Function0<*>
                val set = capturedA as Set<*>
                val function1 = capturedC as Function0<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val title = CodecUtils.`_lambda$_1864145816`
                    // Branch 10 is the top app bar. The navigation icon lambda wraps the first
                    // function, and the actions lambda wraps the set together with the second
                    // function. Each is held under a fixed key, so it is reused across
                    // recompositions.
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(
                        645418218, UpdateFeatureKtLambda0(function, 13, 0.toByte()), composer
                    )
                    val actions = Expect_jvmKt.rememberComposableLambda(
                        1124730579, WelcomeScreenLambda3(22, set, function1), composer
                    )
                    // The bar's colours start from the theme surface colour, read through the
                    // theme composition local.
                    val surfColor = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surface
                    val topAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(surfColor, 0L, composer, 62)
                    AppBarKt.TopAppBar_gNPyAyM(
                        title, null, navigationIcon, actions,
                        0.0f, null, topAppBarColors, null,
                        composer, 3462, 434
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val preferences = capturedA as GesturePreferences
                val flagRef1 = capturedB as MutableState<*>
                val flagRef2 = capturedC as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 11 draws a text button whose handler uses the gesture preferences and
                    // both MutableStates. Only preferences is a key, so new state objects passed
                    // with the same preferences keep the earlier handler.
                    val changeDep = composer.changedInstance(preferences)
                    var outVal = composer.rememberedValue()
                    if (changeDep || outVal == empty) {
                        outVal = YouScreenLambda41(preferences, flagRef1, flagRef2, 23)
                        composer.updateRememberedValue(outVal)
                    }
                    CardKt.TextButton(outVal as Function0<Unit>, null, false, null, null, null, CodecUtils.`_lambda$_952595800`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val preferences = capturedA as GesturePreferences
                val options = capturedB as List<*>
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Any boxed number is accepted and converted with toInt: a Long 3 becomes 3,
                    // and a Float 2.9 becomes 2.
                    val intVal = (state.value as Number).toInt()
                    val changeDep = composer.changedInstance(preferences)
                    var outVal = composer.rememberedValue()
                    if (changeDep || outVal == empty) {
                        outVal = GesturePreferencesScreenLambda54(preferences, 14)
                        composer.updateRememberedValue(outVal)
                    }
                    val callback = outVal as Function1<Any?, Unit>
                    val prefTitle = CodecUtils.`_lambda$_299904527`
                    val prefSummary = Expect_jvmKt.rememberComposableLambda(
                        1650492405, AudioPreferencesScreenLambda14(state, 15), composer
                    )
                    // The formatter has no key. It is built the first time its slot is empty and
                    // then reused for the life of the composition.
                    var formatter = composer.rememberedValue()
                    if (formatter == empty) {
                        formatter = AboutScreenLambda16(17)
                        composer.updateRememberedValue(formatter)
                    }
                    // The choices come straight from capturedB, so the caller decides which values
                    // are offered. intVal is passed as the selected value.
                    Icons.ListPreference(
                        intVal, callback, options, prefTitle, null, false,
                        null, prefSummary, null, formatter as Function1<Any?, Any?>, null, composer,
                        817892736, 1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = capturedA as CoroutineScope
                val repository = capturedB as PinnedItemRepositoryImpl
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 13 draws a switch whose handler needs the coroutine scope and the
                    // pinned item repository. A new instance of either one rebuilds the handler.
                    val currentVal = state.value as Boolean
                    val changed = composer.changedInstance(scope) or composer.changedInstance(repository)
                    var outVal = composer.rememberedValue()
                    if (changed || outVal == empty) {
                        outVal = PermissionUtilsLambda0(7, scope, repository)
                        composer.updateRememberedValue(outVal)
                    }
                    ThemePickerKt.SwitchPreference(
                        currentVal, outVal as Function1<Any?, Unit>,
                        CodecUtils.`lambda$768221760`, CodecUtils.`_lambda$_1476487871`,
                        null, false, null, null, null, null, null,
                        composer, 3456, 2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val preferences = capturedA as AppearancePreferences
                val state = capturedB as State<*>
                val dialogState = capturedC as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 14 draws a column holding one switch and, while dialogState holds
                    // true, an alert dialog. The switch handler captures dialogState as well as
                    // preferences.
                    val colDef = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localScope = composer.currentCompositionLocalScope()
                    val mod = ZIndexModifierKt.materializeModifier(composer, companion)
                    val cons = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cons)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, colDef, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod, ComposeUiNode.Companion.SetModifier)

                    val switchVal = state.value as Boolean
                    val changeDep = composer.changedInstance(preferences)
                    var outVal = composer.rememberedValue()
                    if (changeDep || outVal == empty) {
                        outVal = PermissionUtilsLambda0(6, preferences, dialogState)
                        composer.updateRememberedValue(outVal)
                    }
                    ThemePickerKt.SwitchPreference(
                        switchVal, outVal as Function1<Any?, Unit>,
                        CodecUtils.`_lambda$_1447707408`, CodecUtils.`lambda$484532593`,
                        null, false, null, null, null, null, null,
                        composer, 3456, 2032
                    )

                    // dialogState is read here during composition, so any write to it from the
                    // handlers adds or removes the dialog on the next recomposition.
                    if (dialogState.value as Boolean) {
                        composer.startReplaceGroup(1429540173)
                        // The dismiss handler is cached once with no key. It captures only
                        // dialogState, and this object's captures cannot change after
                        // construction.
                        var dismissHandler = composer.rememberedValue()
                        if (dismissHandler == empty) {
                            dismissHandler = WelcomeScreenLambda14(dialogState, 8)
                            composer.updateRememberedValue(dismissHandler)
                        }
                        // The two content lambdas get fixed keys. One is built from preferences
                        // and dialogState, the other from dialogState alone.
                        CardKt.AlertDialog_Oix01E0(
                            dismissHandler as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(224405317, YouScreenLambda16(preferences, dialogState, 1), composer),
                            null,
                            Expect_jvmKt.rememberComposableLambda(446181251, AboutScreenLambda12(dialogState, 28), composer),
                            null, CodecUtils.`lambda$667957185`, CodecUtils.`_lambda$_1368638496`, null,
                            0L, 0L, 0L, 0L, 0.0f,
                            null, composer, 1772598, 0, 16276
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1430803888)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = capturedA as CoroutineScope
                val repo = capturedB as HybridMediaIndexRepository
                val context = capturedC as Context
                val comp = p1 as GapComposer
                val frame = p2 as Int
                // Branches 15 and 16 have the same shape: a plain preference whose click handler
                // takes the scope, the context and the repository, in that order. That order
                // differs from the capture order, which is scope, repository, context.
                if (comp.shouldExecute((frame and 3) != 2, frame and 1)) {
                    val title = CodecUtils.`lambda$1477277509`
                    val summary = CodecUtils.`lambda$2027784009`
                    val changed = comp.changedInstance(scope) or comp.changedInstance(repo) or comp.changedInstance(context)
                    var outVal = comp.rememberedValue()
                    if (changed || outVal == empty) {
                        outVal = YouScreenLambda41(scope, context, repo, 25)
                        comp.updateRememberedValue(outVal)
                    }
                    Icons.Preference(title, null, false, null, summary, null, outVal as Function0<Unit>, comp, 24582, 46)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = capturedA as CoroutineScope
                val repo = capturedB as VideoMetadataCacheRepository
                val context = capturedC as Context
                val comp = p1 as GapComposer
                val frame = p2 as Int
                // This is the same as branch 15, but with the video metadata cache repository, and
                // it builds the handler with tag 24 instead of 25.
                if (comp.shouldExecute((frame and 3) != 2, frame and 1)) {
                    val title = CodecUtils.`lambda$1427895278`
                    val summary = CodecUtils.`_lambda$_2111302926`
                    val changed = comp.changedInstance(scope) or comp.changedInstance(repo) or comp.changedInstance(context)
                    var outVal = comp.rememberedValue()
                    if (changed || outVal == empty) {
                        outVal = YouScreenLambda41(scope, context, repo, 24)
                        comp.updateRememberedValue(outVal)
                    }
                    Icons.Preference(title, null, false, null, summary, null, outVal as Function0<Unit>, comp, 24582, 46)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val stack = capturedA as NavBackStack<*>
                val context = capturedB as Context
                val state = capturedC as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 17 is a box that stacks a preference and, while the preference is
                    // disabled, a tap catcher over it. Later children of a box are drawn on top,
                    // so the overlay must be emitted after the preference.
                    val bxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localScope = composer.currentCompositionLocalScope()
                    val mod = ZIndexModifierKt.materializeModifier(composer, companion)
                    val cons = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cons)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, bxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod, ComposeUiNode.Companion.SetModifier)

                    // The same Boolean drives both the preference's enabled flag and the overlay
                    // test below.
                    val enabled = state.value as Boolean
                    val prefTitle = CodecUtils.`lambda$1987796274`
                    val prefDesc = CodecUtils.`lambda$78886574`
                    val changeDep1 = composer.changedInstance(stack)
                    var outVal = composer.rememberedValue()
                    if (changeDep1 || outVal == empty) {
                        outVal = LuaScriptsScreenLambda5(stack, 6)
                        composer.updateRememberedValue(outVal)
                    }
                    Icons.Preference(prefTitle, null, enabled, null, prefDesc, null, outVal as Function0<Unit>, composer, 24582, 42)

                    // While disabled, an overlay catches taps on the preference
                    if (!(state.value as Boolean)) {
                        composer.startReplaceGroup(-1972278974)
                        // matchParentSize sizes the overlay to the box after the preference has
                        // been measured, without changing the box's own size.
                        val size = BoxScopeInstance.matchParentSize(companion)
                        val remembered = composer.rememberedValue()
                        val interactionSource = (if (remembered == empty) {
                            `IntIntPair$$ExternalSyntheticOutline0`.m(composer)
                        } else {
                            remembered
                        }) as MutableInteractionSourceImpl
                        // This handler is rebuilt only for a new context. It receives the taps
                        // that land on the disabled preference, because the overlay covers it.
                        val changeDep2 = composer.changedInstance(context)
                        var outValTap = composer.rememberedValue()
                        if (changeDep2 || outValTap == empty) {
                            outValTap = AboutScreenLambda18(context, 9)
                            composer.updateRememberedValue(outValTap)
                        }
                        BoxKt.Box(
                            ImageKt.`clickable_O2vRcR0$default`(size, interactionSource, null, false, null, outValTap as Function0<Unit>, 28),
                            composer, 0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1971073880)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val screen = capturedA as PlayerControlsPreferencesScreen
                val title = capturedC as String
                // The title is read from capturedC and the function from capturedB, matching the
                // dedicated constructor.
                val function = capturedB as Function0<Unit>
                val composer = p1 as GapComposer
                screen.PreferenceCategoryWithEditButton(title, function, composer, Updater.updateChangedFlags(385))
                return Unit
            }
            // Branches 19, 20 and 23 are implemented in their own methods and receive the same
            // composer and flags.
            19 -> return invokeSettingsSearchScreen(p1 as GapComposer, p2 as Int)
            20 -> return invokeSettingsSearchScreenKt(p1 as GapComposer, p2 as Int)
            21 -> {
                val searchPref = capturedA as SearchablePreference
                val searchClick = capturedB as Function0<Unit>
                val modifier = capturedC as Modifier
                val composer = p1 as GapComposer
                // Forwards the search result, its click callback and its modifier to
                // SearchResultItem.
                FuzzySearch.SearchResultItem(searchPref, searchClick, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val preferences = capturedA as BrowserPreferences
                val flagRef1 = capturedB as MutableState<*>
                val flagRef2 = capturedC as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branch 22 mirrors branch 11 for the browser preferences: a text button whose
                    // handler uses preferences and two MutableStates, keyed on preferences alone.
                    val changeDep = composer.changedInstance(preferences)
                    var outVal = composer.rememberedValue()
                    if (changeDep || outVal == empty) {
                        outVal = YouScreenLambda41(preferences, flagRef1, flagRef2, 26)
                        composer.updateRememberedValue(outVal)
                    }
                    CardKt.TextButton(outVal as Function0<Unit>, null, false, null, null, null, CodecUtils.`_lambda$_2068017084`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> return invokeSubtitlesPreferencesScreen(p1 as GapComposer, p2 as Int)
            else -> {
                // Any classId not matched above lands here. It draws a text button that is enabled
                // only while the selected set is non-empty and runs a handler built from the
                // function and both states.
                val function = capturedA as Function1<*, *>
                val selectedState = capturedB as MutableState<*>
                val otherState = capturedC as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // For example, an empty set disables the button, and a set with one entry
                    // enables it.
                    val notEmptyBool = !(selectedState.value as Set<*>).isEmpty()
                    // This branch uses equality-based changed, unlike most branches. otherState is
                    // not a key, so replacing only that state keeps the old handler.
                    val changed = composer.changed(function) or composer.changed(selectedState)
                    var outVal = composer.rememberedValue()
                    if (changed || outVal == empty) {
                        outVal = FilePickerDialogKtLambda14(function, selectedState, otherState, 1)
                        composer.updateRememberedValue(outVal)
                    }
                    CardKt.TextButton(outVal as Function0<Unit>, null, notEmptyBool, null, null, null, CodecUtils.`lambda$1449028036`, composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
