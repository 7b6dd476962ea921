/*
 * Holds four separate composable bodies behind one Function3. classId selects the body, and each
 * constructor fixes it. The eight generic fields, first to eighth, carry that body's captures, and
 * invoke casts them back to the types the body needs. Read what each slot holds from the
 * constructor assignments and the casts in invoke, not from the constructor parameter names.
 * Branch 0 is an icon button that saves. Branch 1 is NetworkBrowserContent inside the scope
 * padding. Branch 2 is a lazy list with a themed scrollbar kept above the navigation bar. Branch 3
 * is PlayerControlsPreferencesScreenLambda5 content wrapped in ProvidePreferenceLocals.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.animation.core.`Animatable$stop$2`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import app.lanrito.mpvex.AppLambda0
import app.lanrito.mpvex.database.dao.PlaylistDaoImplLambda8
import app.lanrito.mpvex.preferences.AppearancePreferences
import app.lanrito.mpvex.preferences.PlayerPreferences
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.MainScreenKt
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserScreen
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserScreenLambda3
import app.lanrito.mpvex.ui.browser.networkstreaming.NetworkBrowserViewModel
import kotlin.uuid.UuidKt
import me.zhanghai.compose.preference.Icons
import my.nanihadesuka.compose.ScrollbarSettings

class CustomButtonScreenLambda21 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The constructors set this once, to 0, 3, 1 and 2 in declaration order. invoke falls back to
     * the classId-3 body for any value other than 0, 1 and 2.
     */
    val classId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        showFpsState: MutableState<String>,
        showModeState: MutableState<String>,
        showMemoryState: MutableState<String>,
        showBitrateState: MutableState<String>,
        showSeekbarEndState: MutableState<Boolean>,
        showBufferProgressState: MutableState<Boolean>,
        showExpandedState: String,
        baseOnClickRow: (Any?) -> Unit
    ) {
        // Branch 0 slots: first is the title state, second the save callback and third the button
        // id. Fourth to sixth are the three content states, seventh the enabled state and eighth
        // the expanded state; invoke reads them in exactly these slots.
        classId = 0
        first = showFpsState
        second = baseOnClickRow
        third = showExpandedState
        fourth = showModeState
        fifth = showMemoryState
        sixth = showBitrateState
        seventh = showSeekbarEndState
        eighth = showBufferProgressState
    }

    constructor(
        selectedSlots: NavBackStack,
        onSlotToggle: List<*>,
        onSelectAll: List<*>,
        onSelectNone: List<*>,
        onExport: List<*>,
        currentButtons: List<*>,
        showBackupOptions: AppearancePreferences,
        exportLuaButtonLauncher: PlayerPreferences
    ) {
        // Branch 3 slots: first is the back stack, second AppearancePreferences and third
        // PlayerPreferences. Fourth to eighth are five lists, handed on in that order to
        // PlayerControlsPreferencesScreenLambda5.
        classId = 3
        first = selectedSlots
        second = showBackupOptions
        third = exportLuaButtonLauncher
        fourth = onSlotToggle
        fifth = onSelectAll
        sixth = onSelectNone
        seventh = onExport
        eighth = currentButtons
    }

    constructor(
        onSlotToggle: NetworkBrowserScreen,
        state_connectionId: MutableState<*>,
        state_connectionName: NetworkBrowserViewModel,
        onSlotSelected: NavBackStack,
        showBackupOptions: MutableState<*>,
        exportLuaButtonLauncher: MutableState<*>,
        selectedSlots: MutableState<*>,
        currentButtons: MutableState<*>
    ) {
        // Branch 1 slots: first is the state passed on as browserState, second the UiSettings
        // state and third the String state. Fourth is the screen, fifth the view model, sixth the
        // back stack, seventh the item-list state and eighth the Boolean loading state.
        classId = 1
        first = state_connectionId
        second = selectedSlots
        third = currentButtons
        fourth = onSlotToggle
        fifth = state_connectionName
        sixth = onSlotSelected
        seventh = showBackupOptions
        eighth = exportLuaButtonLauncher
    }

    constructor(
        baseOnClickRow: LazyListState,
        state_passwordInput: State<*>,
        state_usernameInput: ArrayList<*>,
        onSlotSelected: Function1<*, *>,
        showBackupDialog: ArrayList<*>,
        showRestoreDialog: UiSettings,
        onComplete: Function1<*, *>,
        showResetAllDialog: MutableState<*>
    ) {
        // Branch 2 slots: first is a MutableState, second and third are two Function1 actions, and
        // fourth is the LazyListState. Fifth is the alpha state, sixth and seventh are two
        // ArrayLists, and eighth is UiSettings. Most of these go on to
        // NetworkBrowserScreenLambda3.
        classId = 2
        first = showResetAllDialog
        second = onSlotSelected
        third = onComplete
        fourth = baseOnClickRow
        fifth = state_passwordInput
        sixth = state_usernameInput
        seventh = showBackupDialog
        eighth = showRestoreDialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val titleState = first as MutableState<String>
                val onSave = second as (Any?) -> Unit
                val buttonId = third as String
                val contentState = fourth as MutableState<String>
                val secondaryContentState = fifth as MutableState<String>
                val tertiaryContentState = sixth as MutableState<String>
                val enabledState = seventh as MutableState<Boolean>
                val expandedState = eighth as MutableState<Boolean>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Branch 0 ignores its scope argument, so only the changed bits decide whether it
                // skips. When it skips, the icon button emitted earlier stays in place.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The eight checks use non-short-circuit or, so every slot comparison runs and
                    // is recorded.
                    val inputsChanged = composer.changed(titleState) or composer.changed(onSave) or composer.changed(buttonId) or
                        composer.changed(contentState) or composer.changed(secondaryContentState) or
                        composer.changed(tertiaryContentState) or composer.changed(enabledState) or composer.changed(expandedState)
                    var onClick = composer.rememberedValue()
                    // The save click is rebuilt when any of its eight inputs change. expandedState
                    // is captured into the new instance.
                    if (inputsChanged || onClick === `Composer$Companion`.Empty) {
                        onClick = CustomButtonScreenLambda9(onSave, buttonId, titleState, contentState, secondaryContentState, tertiaryContentState, enabledState, expandedState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button draws CardPreferencesKt.actionIconContent, and a click runs the
                    // remembered CustomButtonScreenLambda9 built with classId 2.
                    CardKt.IconButton(onClick as () -> Unit, null, false, null, null, CardPreferencesKt.actionIconContent, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val screen = fourth as NetworkBrowserScreen
                val browserState = first as MutableState<*>
                val viewModel = fifth as NetworkBrowserViewModel
                val backStack = sixth as NavBackStack
                val itemsState = seventh as State<*>
                val loadingState = eighth as State<*>
                val uiSettingsState = second as State<*>
                val textState = third as State<*>
                val config = scopeArg as PaddingValues
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // If the caller passed no change information for the padding, the composer is
                // asked directly and the answer is folded into changed before the skip test. New
                // padding therefore always makes this branch run.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(config)) 4 else 2
                }
                var showLoading = false
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val items = itemsState.value as List<*>
                    val connectionId = screen.connectionId
                    val connectionName = screen.connectionName
                    // showLoading is true only while loading and the list is still empty. Loading
                    // with 3 items gives false, so the existing items stay on screen; loading with
                    // 0 items gives true.
                    if ((loadingState.value as Boolean) && (itemsState.value as List<*>).isEmpty()) {
                        showLoading = true
                    }
                    val uiSettings = uiSettingsState.value as UiSettings
                    val text = textState.value as String
                    // changedInstance compares by identity, so the callbacks tied to the view
                    // model are rebuilt only when a different view model object arrives, not when
                    // its contents change.
                    val modelChanged = composer.changedInstance(viewModel)
                    var refreshAction = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (modelChanged || refreshAction === empty) {
                        refreshAction = `Animatable$stop$2`(viewModel, null, 3)
                        composer.updateRememberedValue(refreshAction)
                    }
                    // The navigate action depends on both the back stack instance and the screen,
                    // so a change to either one replaces it.
                    val navigationChanged = composer.changedInstance(backStack) or composer.changed(screen)
                    var navigateAction = composer.rememberedValue()
                    if (navigationChanged || navigateAction === empty) {
                        navigateAction = PlaylistDaoImplLambda8(10, backStack, screen)
                        composer.updateRememberedValue(navigateAction)
                    }
                    // The view model is checked a second time because each changedInstance call
                    // reads its own slot. Merging this check with the first one would shift the
                    // slot order for every later read.
                    val modelChangedAgain = composer.changedInstance(viewModel)
                    var modelAction = composer.rememberedValue()
                    if (modelChangedAgain || modelAction === empty) {
                        modelAction = AppLambda0(21, viewModel)
                        composer.updateRememberedValue(modelAction)
                    }
                    // The scope padding is applied as a modifier, and the three remembered
                    // callbacks are passed in the order they were created.
                    NetworkBrowserScreenKt.NetworkBrowserContent(
                        items, connectionId, connectionName, showLoading, uiSettings, browserState, text,
                        refreshAction as Function1<*, *>, navigateAction as Function1<*, *>, modelAction as Function1<*, *>,
                        OffsetKt.padding(`Modifier$Companion`.`$$INSTANCE`, config), composer, 196608
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val listState = fourth as LazyListState
                val alphaState = fifth as State<*>
                val firstItems = sixth as ArrayList<*>
                val firstAction = second as Function1<*, *>
                val secondItems = seventh as ArrayList<*>
                val uiSettings = eighth as UiSettings
                val secondAction = third as Function1<*, *>
                val mutableState = first as MutableState<*>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The navigation bar height from the composition local becomes bottom padding,
                    // which keeps the list and scrollbar above the bar. The same height is also
                    // passed to the list content.
                    val navigationBarHeight = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.FillWholeMaxSize, 0.0f, 0.0f, 0.0f, navigationBarHeight, 7)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    val b = ScrollbarSettings.Default
                    val theme = MaterialThemeKt._localMaterialTheme
                    val c = (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.primary
                    // Both thumb colors come from the theme primary and the alpha state. The first
                    // color uses 0.4 times the alpha and the second uses the full alpha, so alpha
                    // 0.5 gives 0.2 and 0.5, and alpha 0 makes both transparent.
                    val thumbColor = Color.`copy_wmQWz5c$default`((alphaState.value as Number).toFloat() * 0.4f, c)
                    val d = (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.primary
                    val selectedThumbColor = Color.`copy_wmQWz5c$default`((alphaState.value as Number).toFloat(), d)
                    // The scrollbar follows listState. The list items are drawn by a remembered
                    // NetworkBrowserScreenLambda3 over the same captures and the navigation bar
                    // height.
                    UuidKt.LazyColumnScrollbar(
                        listState, null, ScrollbarSettings(thumbColor, selectedThumbColor),
                        Expect_jvmKt.rememberComposableLambda(
                            963055626,
                            NetworkBrowserScreenLambda3(navigationBarHeight, listState, firstItems, firstAction, secondItems, uiSettings, secondAction, mutableState),
                            composer
                        ),
                        composer, 24576, 10
                    )
                    // Closes the box node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val backStack = first as NavBackStack
                val firstList = fourth as List<*>
                val secondList = fifth as List<*>
                val thirdList = sixth as List<*>
                val fourthList = seventh as List<*>
                val fifthList = eighth as List<*>
                val appearancePreferences = second as AppearancePreferences
                val playerPreferences = third as PlayerPreferences
                // In this branch the scope argument is PaddingValues; it is forwarded to the
                // content lambda.
                val loggerPreferences = scopeArg as PaddingValues
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // This is the same fill-in of change information for the padding as in branch 1.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(loggerPreferences)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The content is a remembered PlayerControlsPreferencesScreenLambda5 over the
                    // padding, the back stack, the five lists and both preference objects.
                    Icons.ProvidePreferenceLocals(
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1093604862,
                            PlayerControlsPreferencesScreenLambda5(loggerPreferences, backStack, firstList, secondList, thirdList, fourthList, fifthList, appearancePreferences, playerPreferences),
                            composer
                        ),
                        composer, 384, 3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
