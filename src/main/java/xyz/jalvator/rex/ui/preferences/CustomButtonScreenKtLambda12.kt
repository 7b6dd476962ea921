/*
 * Builds one of two composable bodies from captured values and emits it when called with a
 * composer and change flags. Each constructor fixes classId and stores its arguments in the same
 * shared fields, so a field such as source holds a String title in case 0 but a SelectionManager
 * in case 1, and invoke casts every field back to the type its branch expects. Case 0 creates or
 * reuses remembered callbacks for its states and passes them, with the states' current values, to
 * CodecUtils.ButtonExpandedContent. Case 1 shows a single icon button, a row of icon buttons
 * ending in a main button, or nothing, depending on the content flag, selection mode and whether
 * the list is empty.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda5
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import java.io.Serializable
import java.util.ArrayList

/**
 * Shared composable lambda: [classId] 0 renders the expanded content of a custom button,
 * [classId] 1 renders the action row of the playlist detail screen.
 */
class CustomButtonScreenKtLambda12 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke: the secondary constructor sets 0 and the primary one sets 1, and
     * any value other than 0 takes the second branch.
     */
    val classId: Int
    /**
     * Holds the first text in case 0. In case 1 it is checked by
     * PlaylistDetailScreen.isContentFlagSet and handed to the first and third icon callbacks.
     */
    val state: MutableState<*>
    /**
     * Holds a String title in case 0 and a SelectionManager in case 1, and invoke casts it to
     * match the branch chosen by classId.
     */
    val source: Any?
    val data: Serializable
    /**
     * Holds a Boolean in case 0, read as secondFlag. In case 1 it is the state behind the
     * secondary icon button's callback.
     */
    val secondState: MutableState<*>
    /**
     * Passed as the enabled argument in case 0. In case 1, true hides the extra icon button, and
     * the value is also captured by the main button's click lambda.
     */
    val flag: Boolean
    /**
     * Typed as State, but in case 0 it holds a MutableState whose value is a String, and invoke
     * casts it back. In case 1 its value is the nullable PlaylistEntity used for the M3U check.
     */
    val watchedState: State<*>
    /**
     * Holds a String-valued state in case 0. In case 1 it is a pending state that only the main
     * button's click lambda receives.
     */
    val thirdState: MutableState<*>
    /**
     * Holds a MutableState of String in case 0 and the CoroutineScope in case 1, which the main
     * button's click lambda captures.
     */
    val scope: Any?
    val model: Any?
    val context: Any?
    val target: Any?

    constructor(
        toggleState: MutableState<*>,
        selectionManager: SelectionManager,
        items: ArrayList<*>,
        actionState: MutableState<*>,
        hideExtraAction: Boolean,
        playlistState: State<*>,
        pendingState: MutableState<*>,
        coroutineScope: CoroutineScope,
        viewModel: PlaylistDetailViewModel,
        hostContext: Context,
        screen: PlaylistDetailScreen
    ) {
        classId = 1
        state = toggleState
        source = selectionManager
        data = items
        secondState = actionState
        flag = hideExtraAction
        watchedState = playlistState
        thirdState = pendingState
        scope = coroutineScope
        model = viewModel
        context = hostContext
        target = screen
    }

    /**
     * The receiver is ignored, composerArg must be a GapComposer and flags an Int, and both
     * branches return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val unit = Unit
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val title = source as String
                val key = data as String
                val onChange = target as Function1<*, *>
                val watched = watchedState as MutableState<*>
                val scopeState = scope as MutableState<*>
                val modelState = model as MutableState<*>
                val contextState = context as MutableState<*>
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                // The body runs unless the composer may skip. For example, flags 16 give (16 and
                // 0x11) = 16, so the first argument is false and skipping is allowed, while flags
                // 0 give true and force execution. When skipping, skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val firstText = state.value as String
                    val thirdText = thirdState.value as String
                    val watchedText = watched.value as String
                    val scopeText = scopeState.value as String
                    val secondFlag = secondState.value as Boolean
                    // Remembered values come from consecutive composer slots, so these reads must
                    // happen in the same order on every composition. A new callback is stored only
                    // when the state instance has changed or the slot is still empty.
                    val firstChanged = composer.changed(state)
                    var firstCallback = composer.rememberedValue()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = CustomButtonScreenLambda5(state, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirstChange = firstCallback as Function1<*, *>
                    val secondChanged = composer.changed(secondState)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = CustomButtonScreenLambda5(secondState, 2)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecondChange = secondCallback as Function1<*, *>
                    // Uses the non-short-circuit or, so every changed() call runs and records its
                    // argument each time. With || the later comparisons would be skipped and their
                    // slots would fall out of step.
                    val anyChanged = composer.changed(onChange) or composer.changed(key) or composer.changed(state) or
                        composer.changed(thirdState) or composer.changed(watched) or composer.changed(scopeState) or
                        composer.changed(secondState)
                    var submitCallback = composer.rememberedValue()
                    // A change to any of the seven inputs rebuilds the submit callback. modelState
                    // is captured but not checked, so a new instance alone keeps the old callback.
                    if (anyChanged || submitCallback === empty) {
                        submitCallback = CustomButtonScreenKtLambda9(onChange, key, state, thirdState,
                            watched, scopeState, secondState, modelState, 1)
                        composer.updateRememberedValue(submitCallback)
                    }
                    val onSubmit = submitCallback as Function0<*>
                    // This callback and the next have no change check. They are built on the first
                    // composition only and keep the state objects captured then.
                    var modelCallback = composer.rememberedValue()
                    if (modelCallback === empty) {
                        modelCallback = CustomButtonScreenKtLambda7(modelState, 10)
                        composer.updateRememberedValue(modelCallback)
                    }
                    val onModelAction = modelCallback as Function0<*>
                    var contextCallback = composer.rememberedValue()
                    if (contextCallback === empty) {
                        contextCallback = CustomButtonScreenLambda5(contextState, 3)
                        composer.updateRememberedValue(contextCallback)
                    }
                    val onContextChange = contextCallback as Function1<*, *>
                    // State values are read above, inside this composition, so a change to any of
                    // them recomposes this body with fresh text and flag values.
                    CodecUtils.ButtonExpandedContent(title, key, flag, firstText, thirdText, watchedText, scopeText,
                        secondFlag, onFirstChange, onSecondChange, onSubmit, onModelAction, onContextChange,
                        composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // The casts here match the primary constructor. If classId were 1 with fields from
                // the other constructor, these casts would throw ClassCastException.
                val manager = source as SelectionManager
                val list = data as ArrayList<*>
                val coroutineScope = scope as CoroutineScope
                val viewModel = model as PlaylistDetailViewModel
                val hostContext = context as Context
                val screen = target as PlaylistDetailScreen
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // First layout: when the content flag is set, only one icon button is shown
                    // and the row below is not built.
                    if (PlaylistDetailScreen.isContentFlagSet(state)) {
                        composer.startReplaceGroup(-1870374941)
                        val changed = composer.changed(state)
                        var toggleCallback = composer.rememberedValue()
                        if (changed || toggleCallback === empty) {
                            toggleCallback = SearchScreenLambda5(state, 1)
                            composer.updateRememberedValue(toggleCallback)
                        }
                        CardKt.IconButton(1572864, 62, null, null, composer, null, null,
                            toggleCallback as Function0<*>, PlaylistScreenKt.activeStateIcon, false)
                        composer.end(false)
                    } else if (!manager.isInSelectionMode() && !list.isEmpty()) {
                        composer.startReplaceGroup(-1869681750)
                        val vertical = Alignment.Companion.CenterVertically
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        // These steps emit a layout node by hand. startReusableNode is followed by
                        // createNode on first insertion or useNode on recomposition, and the
                        // updaters then apply the row measure policy, the composition locals, the
                        // key hash and the modifier. The row is closed by end(true) after the main
                        // button.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val companion = Modifier.Companion
                        val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                        val constructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        val actionChanged = composer.changed(secondState)
                        var actionCallback = composer.rememberedValue()
                        if (actionChanged || actionCallback === empty) {
                            actionCallback = SearchScreenLambda5(secondState, 2)
                            composer.updateRememberedValue(actionCallback)
                        }
                        CardKt.IconButton(1572864, 62, null, null, composer, null, null,
                            actionCallback as Function0<*>, PlaylistScreenKt.secondaryActionIcon, false)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                        val playlist = watchedState.value as PlaylistEntity?
                        // The extra action is hidden for M3U playlists or when the flag asks for it
                        if (playlist != null && playlist.isM3uPlaylist || flag) {
                            // An empty replace group is still opened and closed, so the hidden and
                            // shown branches keep separate group keys in the slot table.
                            composer.startReplaceGroup(1953313209)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1952823099)
                            val toggleChanged = composer.changed(state)
                            var extraCallback = composer.rememberedValue()
                            if (toggleChanged || extraCallback === empty) {
                                extraCallback = SearchScreenLambda5(state, 3)
                                composer.updateRememberedValue(extraCallback)
                            }
                            CardKt.IconButton(1572864, 62, null, null, composer, null, null,
                                extraCallback as Function0<*>, PlaylistScreenKt.toggleActionIcon, false)
                            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                            composer.end(false)
                        }
                        val contentPadding = ButtonDefaults.ContentPadding
                        val local = MaterialThemeKt._localMaterialTheme
                        // The container and content colors come from the current theme's
                        // colorScheme. Because consume reads the theme local during composition, a
                        // theme change recomposes with new colors.
                        val colors = ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primaryContainer,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, 0L,
                            0L, composer, 12)
                        val large = (composer.consume(local) as MaterialTheme.Values).shapes.large
                        val buttonModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 20.0f, 0.0f,
                            11)
                        // The click lambda is rebuilt when any captured input changes, using
                        // changed for the states, flag and screen, and changedInstance for the
                        // scope, view model, context and list.
                        val playlistChanged = composer.changed(watchedState)
                        val inputsChanged = playlistChanged or composer.changed(thirdState) or
                            composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or
                            composer.changedInstance(hostContext) or composer.changedInstance(list) or
                            composer.changed(flag) or composer.changed(screen)
                        var clickCallback = composer.rememberedValue()
                        if (inputsChanged || clickCallback === empty) {
                            val lambda = LuaScriptEditorScreenLambda4(coroutineScope, hostContext, list, flag, screen,
                                watchedState, thirdState, viewModel)
                            composer.updateRememberedValue(lambda)
                            clickCallback = lambda
                        }
                        // The main button takes the remembered click lambda, the padded modifier,
                        // the theme's large shape and the container colors built above.
                        CardKt.Button(clickCallback as Function0<*>, buttonModifier, false, large, colors, null, null,
                            null, PlaylistScreenKt.primaryButtonContent, composer, 805306416, 484)
                        // end(true) closes the row node opened by startReusableNode, and
                        // end(false) then closes the surrounding replace group, so the two calls
                        // must stay in this order.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1865074220)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    constructor(
        title: String,
        key: String,
        enabled: Boolean,
        firstState: MutableState<*>,
        flagState: MutableState<*>,
        onChange: Function1<*, *>,
        textState: MutableState<*>,
        labelState: MutableState<*>,
        extraTextState: MutableState<*>,
        actionState: MutableState<*>,
        callbackState: MutableState<*>
    ) {
        classId = 0
        source = title
        data = key
        flag = enabled
        state = firstState
        secondState = flagState
        target = onChange
        thirdState = textState
        watchedState = labelState
        scope = extraTextState
        model = actionState
        context = callbackState
    }
}
