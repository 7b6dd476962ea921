/*
 * Supplies composable content as a three-argument function whose body is picked by classId: ids 0
 * and 1 lay out BrowserBottomBar for selected items, and any other id lays out a row of
 * script-editor icon buttons. p0 is ignored, p1 must be the GapComposer and p2 the change flags,
 * which decide whether the body runs or the group is skipped. Each click callback is cached in the
 * composer's remembered slots: the code reads the next slot, rebuilds the callback only when a
 * keyed input changed or the slot is still empty, then stores it. Slots are matched by position,
 * so the remember calls and start/end group pairs must run in the same order on every pass.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.`padding_VpY3zN4$default`
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape_0680j_4
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.components.BrowserBottomBar
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogLambda81
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.CustomButtonScreenLambda7
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreen
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreenLambda11
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreenLambda9

/**
 * Holds its arguments in untyped fields so one class can serve both layouts; invoke casts each
 * field back according to classId, so a field's real type depends on which secondary constructor
 * built the instance.
 */
class SearchScreenLambda52 private constructor(
    private val classId: Int,
    private val primaryTarget: Any?,
    private val secondaryTarget: Any?,
    private val z: Boolean,
    private val mutableState: MutableState<Any?>,
    private val navigator: Any?,
    private val mutableState2: MutableState<Any?>,
    private val mutableState3: MutableState<Any?>,
    private val mutableState4: MutableState<Any?>,
    private val mutableState5: MutableState<Any?>,
    private val scopeHolder: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the script-editor variant with classId fixed at 2, so invoke always takes the else
     * branch; the Context goes to secondaryTarget, the NavBackStack to navigator and the
     * CoroutineScope to scopeHolder, matching the casts there.
     */
    constructor(
        z: Boolean,
        luaScriptEditorScreen: LuaScriptEditorScreen,
        context: Context,
        coroutineScope: CoroutineScope,
        mutableState: MutableState<Any?>,
        navBackStack: NavBackStack,
        mutableState2: MutableState<Any?>,
        mutableState3: MutableState<Any?>,
        mutableState4: MutableState<Any?>,
        mutableState5: MutableState<Any?>,
    ) : this(
        2,
        luaScriptEditorScreen,
        context,
        z,
        mutableState,
        navBackStack,
        mutableState2,
        mutableState3,
        mutableState4,
        mutableState5,
        coroutineScope,
    )

    /**
     * Builds a bottom-bar variant whose classId is passed through; the casts in branches 0 and 1
     * expect the launcher in navigator and trailingState in scopeHolder.
     */
    constructor(
        manager: SelectionManager,
        manager1: SelectionManager,
        z: Boolean,
        mutableState: MutableState<Any?>,
        launcher: ManagedActivityResultLauncher<Any?, *>,
        mutableState2: MutableState<Any?>,
        mutableState3: MutableState<Any?>,
        mutableState4: MutableState<Any?>,
        mutableState5: MutableState<Any?>,
        trailingState: MutableState<Any?>,
        classId: Int,
    ) : this(
        classId,
        manager,
        manager1,
        z,
        mutableState,
        launcher,
        mutableState2,
        mutableState3,
        mutableState4,
        mutableState5,
        trailingState,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Sentinel the composer returns for a slot never written; comparing against it by identity
        // is how each cached callback gets created on the first pass.
        val empty = Composer.Empty
        // 0 and 1 build the selection bottom bar, any other id the script editor action buttons
        when (classId) {
            0 -> {
                val manager = primaryTarget as SelectionManager
                val manager1 = secondaryTarget as SelectionManager
                val launcher = navigator as ManagedActivityResultLauncher<Any?, *>
                val trailingState = scopeHolder as MutableState<Any?>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // When the flags in p2 show nothing relevant changed and skipping is allowed, the
                // else branch calls skipToGroupEnd and the bar keeps its previous layout.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // With z false, z1 holds when either manager has a single selection, z2 when
                    // manager is in selection mode, and z3 when manager1 has at most one item
                    // selected; e.g. three items selected in manager1 gives z3 false. With z true
                    // all three are false.
                    val z1 = (manager.isSingleSelection() || manager1.isSingleSelection()) && !z
                    val z2 = manager.isInSelectionMode() && !z
                    val z3 = !z && manager1.getSelectedCount() <= 1
                    // Keyed on mutableState and the launcher instance only; a new mutableState5
                    // object alone keeps the old callback.
                    val z4 = composer.changed(mutableState) or composer.changedInstance(launcher)
                    var o7 = composer.rememberedValue()
                    if (z4 || o7 === empty) {
                        // Id 0 makes the callback record Copy in mutableState5, then set
                        // mutableState true or launch the launcher when the storage check fails.
                        o7 = SearchScreenLambda59(mutableState5, mutableState, launcher, 0)
                        composer.updateRememberedValue(o7)
                    }
                    val function = o7 as Function0<Unit>
                    val z5 = composer.changed(mutableState) or composer.changedInstance(launcher)
                    var o8 = composer.rememberedValue()
                    if (z5 || o8 === empty) {
                        // Id 5 runs the same flow with Move recorded instead.
                        o8 = SearchScreenLambda59(mutableState5, mutableState, launcher, 5)
                        composer.updateRememberedValue(o8)
                    }
                    val function1 = o8 as Function0<Unit>
                    // The next three callbacks are each keyed only on the single state object they
                    // are built from, with ids 22 to 24.
                    val changed = composer.changed(mutableState2)
                    var o9 = composer.rememberedValue()
                    if (changed || o9 === empty) {
                        o9 = SearchScreenLambda5(mutableState2, 22)
                        composer.updateRememberedValue(o9)
                    }
                    val function2 = o9 as Function0<Unit>
                    val changed1 = composer.changed(mutableState3)
                    var o10 = composer.rememberedValue()
                    if (changed1 || o10 === empty) {
                        o10 = SearchScreenLambda5(mutableState3, 23)
                        composer.updateRememberedValue(o10)
                    }
                    val function3 = o10 as Function0<Unit>
                    val changed2 = composer.changed(mutableState4)
                    var o11 = composer.rememberedValue()
                    if (changed2 || o11 === empty) {
                        o11 = SearchScreenLambda5(mutableState4, 24)
                        composer.updateRememberedValue(o11)
                    }
                    val function4 = o11 as Function0<Unit>
                    // Remembered with no key, so the callback built from trailingState on the
                    // first pass is kept for as long as this slot lives.
                    var o12 = composer.rememberedValue()
                    if (o12 === empty) {
                        o12 = SearchScreenLambda5(trailingState, 25)
                        composer.updateRememberedValue(o12)
                    }
                    // The flags go in the order z1, z3, z2, not the order they were computed; null
                    // and the two false arguments are fixed for this layout.
                    BrowserBottomBar(
                        function, function1, function2, function3, function4, null,
                        false, false, z1, z3, z2, o12 as Function0<Unit>, composer, 6, 384, 448
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as branch 0, differing only in the ids: 1 (Copy) and 2 (Move) for the
            // transfer callbacks, and SortDialogLambda81 with ids 14 to 17 for the other four.
            1 -> {
                val manager = primaryTarget as SelectionManager
                val manager1 = secondaryTarget as SelectionManager
                val launcher = navigator as ManagedActivityResultLauncher<Any?, *>
                val trailingState = scopeHolder as MutableState<Any?>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val z1 = (manager.isSingleSelection() || manager1.isSingleSelection()) && !z
                    val z2 = manager.isInSelectionMode() && !z
                    val z3 = !z && manager1.getSelectedCount() <= 1
                    val z4 = composer.changed(mutableState) or composer.changedInstance(launcher)
                    var o7 = composer.rememberedValue()
                    if (z4 || o7 === empty) {
                        o7 = SearchScreenLambda59(mutableState5, mutableState, launcher, 1)
                        composer.updateRememberedValue(o7)
                    }
                    val function = o7 as Function0<Unit>
                    val z5 = composer.changed(mutableState) or composer.changedInstance(launcher)
                    var o8 = composer.rememberedValue()
                    if (z5 || o8 === empty) {
                        o8 = SearchScreenLambda59(mutableState5, mutableState, launcher, 2)
                        composer.updateRememberedValue(o8)
                    }
                    val function1 = o8 as Function0<Unit>
                    val changed = composer.changed(mutableState2)
                    var o9 = composer.rememberedValue()
                    if (changed || o9 === empty) {
                        o9 = SortDialogLambda81(mutableState2, 14)
                        composer.updateRememberedValue(o9)
                    }
                    val function2 = o9 as Function0<Unit>
                    val changed1 = composer.changed(mutableState3)
                    var o10 = composer.rememberedValue()
                    if (changed1 || o10 === empty) {
                        o10 = SortDialogLambda81(mutableState3, 15)
                        composer.updateRememberedValue(o10)
                    }
                    val function3 = o10 as Function0<Unit>
                    val changed2 = composer.changed(mutableState4)
                    var o11 = composer.rememberedValue()
                    if (changed2 || o11 === empty) {
                        o11 = SortDialogLambda81(mutableState4, 16)
                        composer.updateRememberedValue(o11)
                    }
                    val function4 = o11 as Function0<Unit>
                    var o12 = composer.rememberedValue()
                    if (o12 === empty) {
                        o12 = SortDialogLambda81(trailingState, 17)
                        composer.updateRememberedValue(o12)
                    }
                    BrowserBottomBar(
                        function, function1, function2, function3, function4, null,
                        false, false, z1, z3, z2, o12 as Function0<Unit>, composer, 6, 384, 448
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Lays out up to three padded 40-size icon buttons with 8-radius rounded corners;
                // the first two appear only when z is false, while the last always appears.
                val screen = primaryTarget as LuaScriptEditorScreen
                val context = secondaryTarget as Context
                val scope = scopeHolder as CoroutineScope
                val stack = navigator as NavBackStack
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val companion = Modifier
                    val z1 = z
                    val state5 = mutableState
                    var z2: Boolean
                    // Both branches open and close a replace group with its own key, so the slot
                    // layout stays consistent whether or not the button is shown; z2 starts true
                    // either way and is only cleared further down.
                    if (!z1) {
                        z2 = true
                        composer.startReplaceGroup(-90084567)
                        // The first button's callback is rebuilt when z, the screen, the context
                        // or scope instance, or mutableState changes.
                        val z3 = composer.changed(z1) or composer.changed(screen) or
                            composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changed(state5)
                        var o7 = composer.rememberedValue()
                        if (z3 || o7 === empty) {
                            o7 = LuaScriptEditorScreenLambda9(z1, screen, context, scope, state5)
                            composer.updateRememberedValue(o7)
                        }
                        val function = o7 as Function0<Unit>
                        val modifier = size_3ABfNKs(`padding_VpY3zN4$default`(4.0f, 0.0f, 2, companion), 40.0f)
                        val local = _localMaterialTheme
                        // Styled with the theme's surfaceVariant and onSurfaceVariant, read
                        // through the material theme composition local.
                        IconButton(
                            1572912, 20, null,
                            MaterialTheme.iconButtonColors_ro_MJ88(
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceVariant,
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                                0L, 0L, composer, 12
                            ),
                            composer, modifier, RoundedCornerShape_0680j_4(8.0f), function,
                            CodecUtils.`_lambda$_1813621508`, false
                        )
                        composer.end(false)
                    } else {
                        z2 = true
                        composer.startReplaceGroup(-89496435)
                        composer.end(false)
                    }
                    // Second button, also shown only when z is false; its callback is remembered
                    // without keys, so it is built once from mutableState2 and never replaced, and
                    // it takes the errorContainer color pair.
                    if (!z1) {
                        composer.startReplaceGroup(-89382851)
                        var o7 = composer.rememberedValue()
                        if (o7 === empty) {
                            o7 = CustomButtonScreenLambda7(mutableState2, 28)
                            composer.updateRememberedValue(o7)
                        }
                        val function = o7 as Function0<Unit>
                        val modifier = size_3ABfNKs(`padding_VpY3zN4$default`(4.0f, 0.0f, 2, companion), 40.0f)
                        val local = _localMaterialTheme
                        IconButton(
                            1572918, 20, null,
                            MaterialTheme.iconButtonColors_ro_MJ88(
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer,
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer,
                                0L, 0L, composer, 12
                            ),
                            composer, modifier, RoundedCornerShape_0680j_4(8.0f), function,
                            CodecUtils.`_lambda$_1637812635`, false
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-88783187)
                        composer.end(false)
                    }
                    val state6 = mutableState3
                    // z2, the last button's final flag, stays true only when mutableState3 holds
                    // true and mutableState4 holds a non-blank string; e.g. true with "  " gives
                    // false. Both values are cast unchecked, so they must hold a Boolean and a
                    // String.
                    val booleanValue = state6.value as Boolean
                    val state7 = mutableState4
                    if (!booleanValue || (state7.value as String).isBlank()) {
                        z2 = false
                    }
                    val modifier = size_3ABfNKs(`padding_VpY3zN4$default`(4.0f, 0.0f, 2, companion), 40.0f)
                    val primaryContainer: Long
                    // The same test picks the container color: primaryContainer when it passes,
                    // otherwise a copy of surfaceVariant made with 0.38f; the content color below
                    // follows the same rule with onPrimaryContainer and onSurface, each choice in
                    // its own replace group.
                    if ((state6.value as Boolean) && !(state7.value as String).isBlank()) {
                        composer.startReplaceGroup(-88380063)
                        primaryContainer = MaterialTheme.getColorScheme(composer).primaryContainer
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-88298161)
                        primaryContainer = Color.`copy_wmQWz5c$default`(
                            0.38f,
                            MaterialTheme.getColorScheme(composer).surfaceVariant
                        )
                        composer.end(false)
                    }
                    val onPrimaryContainer: Long
                    if ((state6.value as Boolean) && !(state7.value as String).isBlank()) {
                        composer.startReplaceGroup(-88127041)
                        onPrimaryContainer = MaterialTheme.getColorScheme(composer).onPrimaryContainer
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-88043372)
                        onPrimaryContainer = Color.`copy_wmQWz5c$default`(
                            0.38f,
                            MaterialTheme.getColorScheme(composer).onSurface
                        )
                        composer.end(false)
                    }
                    // The third and fourth colors are fixed 0.38f copies of surfaceVariant and
                    // onSurface, passed whatever the test gave.
                    val colors: IconButtonColors = MaterialTheme.iconButtonColors_ro_MJ88(
                        primaryContainer,
                        onPrimaryContainer,
                        Color.`copy_wmQWz5c$default`(0.38f, MaterialTheme.getColorScheme(composer).surfaceVariant),
                        Color.`copy_wmQWz5c$default`(0.38f, MaterialTheme.getColorScheme(composer).onSurface),
                        composer, 0
                    )
                    val shape: RoundedCornerShape = RoundedCornerShape_0680j_4(8.0f)
                    // Keyed on context, scope, mutableState, z, screen and the back stack
                    // instance; mutableState3, mutableState4 and mutableState5 are handed to the
                    // callback but do not trigger a rebuild.
                    val z3 = composer.changedInstance(context) or composer.changedInstance(scope) or
                        composer.changed(state5) or composer.changed(z1) or composer.changed(screen) or
                        composer.changedInstance(stack)
                    var o7 = composer.rememberedValue()
                    if (z3 || o7 === empty) {
                        o7 = LuaScriptEditorScreenLambda11(
                            context, scope, state7, z1, screen, state5, mutableState5, stack, state6
                        )
                        composer.updateRememberedValue(o7)
                    }
                    // z2 goes in as the final argument, alongside colors chosen by the same test.
                    IconButton(
                        1572912, 16, null, colors, composer, modifier, shape, o7 as Function0<Unit>,
                        CodecUtils.`_lambda$_356401673`, z2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
