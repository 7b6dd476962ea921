/*
 * Builds the custom-button settings screen, a serializable navigation destination. Each
 * composition resolves PlayerPreferences from Koin, then keeps remembered state: eight nullable
 * button slots in a SnapshotStateList, a flag that shows the import picker, the buttons offered
 * for import, and the set of chosen slot indexes. Two document launchers, two effects tied to the
 * preferences object, and a reorderable list state are wired to that state. All of these go to a
 * Scaffold whose body lays out the slots. While the flag is true, an ImportSelectionScreen is
 * composed after the Scaffold. Remembered values are matched by call order, so steps must not be
 * reordered or made conditional.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.NavBackStack

import coil.util.DrawableUtils

import kotlinx.serialization.Serializable

import org.koin.core.scope.Scope
import org.slf4j.event.LevelEnumUnboxingUtility

import sh.calvin.reorderable.ReorderableLazyListState

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.crash.CrashActivityOutline0
import xyz.jalvator.rex.ui.browser.MainScreenLambda8
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda12
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda19
import xyz.jalvator.rex.ui.player.PlayerViewModel4Lambda
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda10
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda11
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda13
import xyz.jalvator.rex.utils.media.CopyPasteOpsCopyFiles2
import xyz.jalvator.rex.utils.media.M3UParserParseFromUri2
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

@Serializable
object CustomButtonScreen : Screen {
    override fun Content(changed: Int, composer: GapComposer) {
        composer.startRestartGroup(-1988876030)
        val changedFlags = changed and 1
        // No parameters are compared here, so the force bit and the composer's own skipping state
        // alone decide whether the body runs.
        if (composer.shouldExecute(changedFlags != 0, changedFlags)) {
            val context = composer.consume(LocalContext) as Context
            val backstack = composer.consume(LocalBackStack) as NavBackStack
            // Resolves PlayerPreferences from the current Koin scope
            val scope: Scope = CrashActivityOutline0.m(composer, -1168520582, composer, -1633490746)
            // The preferences are resolved again only when the scope instance changes; otherwise
            // the remembered instance is reused.
            val invalid = composer.changed(null) or composer.changed(scope)
            val rememberedPlayer = composer.rememberedValue()
            val policy = Composer.Empty
            val injected = if (invalid || rememberedPlayer == policy)
                LevelEnumUnboxingUtility.m(PlayerPreferences::class.java, scope, null, null, composer)
            else rememberedPlayer
            // Each end call closes a group opened while resolving the preferences, and they must
            // stay balanced with those starts or the composer's group structure breaks.
            composer.end(false)
            composer.end(false)
            val player = injected as PlayerPreferences

            var rememberedSlots = composer.rememberedValue()
            // This is remembered with no key, so the slot list is created only on the first
            // composition and survives recompositions; null marks an empty slot.
            if (rememberedSlots == policy) {
                val buttons = Array<CustomButton?>(8) { null }
                val list = SnapshotStateList<CustomButton?>()
                rememberedSlots = list
                // addAll gives the list exactly eight entries from the start, matching the indexes
                // that the slot callbacks and the selection set refer to.
                list.addAll(buttons.toList())
                composer.updateRememberedValue(rememberedSlots)
            }
            val buttonSlots = rememberedSlots as SnapshotStateList<CustomButton?>

            var rememberedShow = composer.rememberedValue()
            if (rememberedShow == policy) {
                rememberedShow = mutableStateOf(false)
                composer.updateRememberedValue(rememberedShow)
            }
            val showImportSelection = rememberedShow as MutableState<Boolean>

            var rememberedButtons = composer.rememberedValue()
            if (rememberedButtons == policy) {
                rememberedButtons = mutableStateOf(emptyList<CustomButton>())
                composer.updateRememberedValue(rememberedButtons)
            }
            val m3uButtons = rememberedButtons as MutableState<List<CustomButton>>

            var rememberedSelection = composer.rememberedValue()
            if (rememberedSelection == policy) {
                rememberedSelection = mutableStateOf(emptySet<Int>())
                composer.updateRememberedValue(rememberedSelection)
            }
            // This holds the slot indexes chosen in the import picker; CustomButtonStateLambda
            // with id 0 toggles entries in it.
            val compatibleSlots = rememberedSelection as MutableState<Set<Int>>

            val openFolderContract = OpenDocumentTreeContract(1)
            val contextChanged = composer.changedInstance(context)
            var onFolderResult = composer.rememberedValue()
            // The callback is rebuilt only when the Context instance changes, so the folder result
            // callback never refers to an older Context.
            if (contextChanged || onFolderResult == policy) {
                onFolderResult = PreferencesScreenLambda6(2, buttonSlots, context)
                composer.updateRememberedValue(onFolderResult)
            }
            val openFolderLauncher: ManagedActivityResultLauncher<*, *> = rememberLauncherForActivityResult(
                openFolderContract,
                onFolderResult as Function1<Any?, Unit>,
                composer,
                0,
            )

            val openM3UContract = OpenDocumentTreeContract(3)
            val contextChanged1 = composer.changedInstance(context)
            var onM3UResult = composer.rememberedValue()
            // Like the folder callback, this one is keyed on Context; it also captures the
            // imported-buttons list, the selection set and the visibility flag.
            if (contextChanged1 || onM3UResult == policy) {
                val callback = WelcomeScreenLambda11(context, m3uButtons, compatibleSlots, showImportSelection, 14)
                composer.updateRememberedValue(callback)
                onM3UResult = callback
            }
            val openM3ULauncher: ManagedActivityResultLauncher<*, *> = rememberLauncherForActivityResult(
                openM3UContract,
                onM3UResult as Function1<Any?, Unit>,
                composer,
                0,
            )

            val playerChanged = composer.changedInstance(player)
            var loadEffect = composer.rememberedValue()
            // Keying on the preferences instance lets the effect body capture the current one.
            if (playerChanged || loadEffect == policy) {
                loadEffect = CopyPasteOpsCopyFiles2(player, buttonSlots, null, 19)
                composer.updateRememberedValue(loadEffect)
            }
            // Keyed on Unit, this effect starts once when the screen enters composition and is not
            // restarted by later recompositions.
            Updater.LaunchedEffect(composer, Unit, loadEffect as Function2<Any?, Any?, Any?>)

            // A fresh copy is the key because the SnapshotStateList instance never changes. Lists
            // compare by contents, so any edit or reorder, such as slot 2 going from null to a
            // button, yields an unequal key. That restarts the effect below and cancels a run
            // still in progress. Reading every element also makes this composition rerun on any
            // slot change.
            val slotsSnapshot = buttonSlots.toList()
            val playerChanged1 = composer.changedInstance(player)
            var saveEffect = composer.rememberedValue()
            if (playerChanged1 || saveEffect == policy) {
                saveEffect = M3UParserParseFromUri2(player, buttonSlots, null, 6)
                composer.updateRememberedValue(saveEffect)
            }
            Updater.LaunchedEffect(composer, slotsSnapshot, saveEffect as Function2<Any?, Any?, Any?>)

            val lazyListState: LazyListState = rememberLazyListState(0, 0, composer, 3)
            var onMove = composer.rememberedValue()
            // No key is needed because buttonSlots is itself remembered for the screen's lifetime,
            // so the move callback never holds a stale list.
            if (onMove == policy) {
                onMove = PlayerViewModel4Lambda(buttonSlots, null, 3)
                composer.updateRememberedValue(onMove)
            }
            val reorderableLazyListState: ReorderableLazyListState = DrawableUtils.rememberReorderableLazyListState_TN_CM5M(
                lazyListState,
                onMove as Function4<Any?, Any?, Any?, Any?, Any?>,
                composer,
            )

            // The arguments are positional: the second is the top bar content built with the back
            // stack, and the tenth is the body, given both list states, both launchers and the
            // slots.
            Scaffold(
                null,
                rememberComposableLambda(737435070, YouScreenLambda19(backstack, 20), composer),
                null, null, null, 0, 0L, 0L, null,
                rememberComposableLambda(
                    -1811703021,
                    WelcomeScreenLambda13(
                        lazyListState,
                        reorderableLazyListState,
                        openM3ULauncher,
                        openFolderLauncher,
                        buttonSlots,
                        6,
                    ),
                    composer,
                ),
                composer, 805306416, 509,
            )

            // Distinct replace-group keys in the two branches let the composer drop the picker's
            // remembered callbacks when the flag turns false; the empty group keeps the structure
            // the same shape.
            if (showImportSelection.value) {
                composer.startReplaceGroup(-1519970267)
                val availableTemplates = m3uButtons.value
                // A plain copy of the slots is passed, so the picker sees the contents as of this
                // composition.
                val currentSlots = buttonSlots.toList()
                val selectedSlots = compatibleSlots.value
                var onSlotSelected = composer.rememberedValue()
                if (onSlotSelected == policy) {
                    onSlotSelected = CustomButtonStateLambda(compatibleSlots as MutableState<Any?>, 0)
                    composer.updateRememberedValue(onSlotSelected)
                }
                val contextChanged2 = composer.changedInstance(context)
                var onConfirm = composer.rememberedValue()
                // The confirm callback captures the selection, the candidate buttons, Context, the
                // slots and the visibility flag. It is rebuilt only when Context changes, since
                // the rest are stable remembered holders.
                if (contextChanged2 || onConfirm == policy) {
                    val callback = YouScreenLambda12(
                        9,
                        compatibleSlots,
                        m3uButtons,
                        context,
                        buttonSlots,
                        showImportSelection,
                    )
                    composer.updateRememberedValue(callback)
                    onConfirm = callback
                }
                var onDismiss = composer.rememberedValue()
                if (onDismiss == policy) {
                    onDismiss = MainScreenLambda8(showImportSelection, compatibleSlots, 13)
                    composer.updateRememberedValue(onDismiss)
                }
                CodecUtils.ImportSelectionScreen(
                    availableTemplates,
                    currentSlots,
                    selectedSlots,
                    onSlotSelected as Function1<Any?, Any?>,
                    onConfirm as Function0<Any?>,
                    onDismiss as Function0<Any?>,
                    composer,
                    199680,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1518591232)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        // endRestartGroup returns null when nothing here needs restarting; otherwise the stored
        // block, built from this screen and its changed flags, is what the runtime calls to
        // recompose only this scope.
        if (restartScope != null) {
            restartScope.block = WelcomeScreenLambda10(this, changed, 7)
        }
    }
}
