/*
 * Composes the main screen body: a full-size box holding the navigation display for the back
 * stack, with the mini player drawn after it. When a model is given and state3 holds an Available
 * update, an update dialog follows. Each callback handed to these composables is kept in the
 * composer's slot table and rebuilt only when the objects it captures change. Remembered values
 * are read back by position, so the order of these remember steps must stay the same on every
 * pass.
 */
package xyz.jalvator.rex

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation3.runtime.NavBackStack
import coil.util._Bitmaps
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerBarKt
import xyz.jalvator.rex.utils.update.UpdateFeatureKt
import xyz.jalvator.rex.utils.update.UpdateViewModel
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState.Available

/**
 * state drives the three transition specs, state1 and state2 receive writes from the mini player's
 * callbacks, and state3 holds the update state that decides whether the dialog is shown.
 */
class MainActivityExternalSyntheticLambda6(
    private val model: UpdateViewModel?,
    private val versionName: String,
    private val context: Context,
    private val stack: NavBackStack,
    private val state: MutableState<*>,
    private val activity: MainActivity,
    private val topPadding: Float,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        obj1: Any?,
        obj2: Any?,
    ): Any? {
        val composer = obj1 as GapComposer
        val changed = obj2 as Int
        // Nothing is composed when the caller reports unchanged inputs and skipping is allowed;
        // see the else branch.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Full-size box holding the navigation display and the mini player
            val fillWholeMaxSize = SizeKt.FillWholeMaxSize
            val cachedBoxMeasurePolicy =
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            // Key hash, resolved locals and materialized modifier are gathered before the node
            // starts, so they describe this call site rather than the node's children.
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val compositionLocalScope = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, fillWholeMaxSize)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // set_impl writes a value to the node only when it differs from the stored one, while
            // init_impl writes only when the node is first created.
            Updater.set_impl(composer, cachedBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, compositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)

            // Empty marks a slot that has not been remembered yet, which forces the initial build
            // of each callback.
            val empty = Composer.Companion.Empty
            val stackChanged = composer.changedInstance(stack)
            var onBack = composer.rememberedValue()
            // The back action is rebuilt only when a different stack instance arrives, so its
            // captured stack always matches the one shown.
            if (stackChanged || onBack == empty) {
                onBack = MainActivityExternalSyntheticLambda8(stack, 0)
                composer.updateRememberedValue(onBack)
            }
            val transitionChanged = composer.changed(state) or composer.changedInstance(this.context)
            var transitionSpec = composer.rememberedValue()
            // Push, pop and predictive-pop specs are each rebuilt when state changes or context is
            // a new instance; they read state when they run.
            if (transitionChanged || transitionSpec == empty) {
                transitionSpec = MainActivityExternalSyntheticLambda9(this.context, state, 0)
                composer.updateRememberedValue(transitionSpec)
            }
            val popChanged = composer.changed(state) or composer.changedInstance(this.context)
            var popTransitionSpec = composer.rememberedValue()
            if (popChanged || popTransitionSpec == empty) {
                popTransitionSpec = MainActivityExternalSyntheticLambda9(this.context, state, 1)
                composer.updateRememberedValue(popTransitionSpec)
            }
            val predictiveChanged = composer.changed(state) or composer.changedInstance(this.context)
            var predictivePopTransitionSpec = composer.rememberedValue()
            if (predictiveChanged || predictivePopTransitionSpec == empty) {
                // The predictive-pop spec takes two arguments, so it comes from the two-argument
                // callback class rather than the one used for push and pop.
                predictivePopTransitionSpec = MainActivityExternalSyntheticLambda11(this.context, state, 0)
                composer.updateRememberedValue(predictivePopTransitionSpec)
            }
            var entryProvider = composer.rememberedValue()
            // The entry provider has no keys, so it is built once and kept for the life of this
            // slot.
            if (entryProvider == empty) {
                entryProvider = MainActivityExternalSyntheticLambda12(0)
                composer.updateRememberedValue(entryProvider)
            }
            // The trailing 0 passes no changed-argument hints, so NavDisplay compares its inputs
            // itself.
            _Bitmaps.NavDisplay(
                stack,
                null,
                null,
                onBack as Function0<Unit>,
                null,
                null,
                transitionSpec as Function1<Any?, Any?>,
                popTransitionSpec as Function1<Any?, Any?>,
                predictivePopTransitionSpec as Function2<Any?, Any?, Any?>,
                entryProvider as Function1<Any?, Any?>,
                composer,
                0,
            )
            // The mini player's state manager is read from the activity on every pass rather than
            // remembered.
            val miniPlayerStateManager = this.activity.miniPlayerStateManager
            var state1Setter = composer.rememberedValue()
            if (state1Setter == empty) {
                // The first setter stores a Boolean into state1; like the second, it has no keys
                // and is built once.
                state1Setter = MainActivityExternalSyntheticLambda13(state1, 0)
                composer.updateRememberedValue(state1Setter)
            }
            var state2Setter = composer.rememberedValue()
            if (state2Setter == empty) {
                // The second setter stores the function it is given into state2 without calling
                // it.
                state2Setter = MainActivityExternalSyntheticLambda13(state2, 13)
                composer.updateRememberedValue(state2Setter)
            }
            MiniPlayerBarKt.MiniPlayer_TN_CM5M(
                miniPlayerStateManager,
                null,
                this.topPadding,
                state1Setter as Function1<Any?, Any?>,
                state2Setter as Function1<Any?, Any?>,
                composer,
                0x6C08,
            )
            // Closes the reusable node started above, ending the box before the dialog, which is
            // composed outside it.
            composer.end(true)

            // Update dialog, shown while a release is available
            val model = this.model
            // Each branch uses its own replace group key, so switching between dialog and no
            // dialog discards the other branch's remembered slots instead of reusing them.
            if (model != null) {
                composer.startReplaceGroup(-102337778)
                if (state3.value is Available) {
                    composer.startReplaceGroup(-102266664)
                    val release = (state3.value as Available).release
                    val modelChanged = composer.changedInstance(model)
                    var onDismiss = composer.rememberedValue()
                    if (modelChanged || onDismiss == empty) {
                        // Dismissing resets the update state to Idle, which hides the dialog on
                        // the next pass.
                        onDismiss = MainActivityExternalSyntheticLambda15(model, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val contextReleaseChanged =
                        composer.changedInstance(this.context) or composer.changedInstance(release)
                    var releaseContextAction = composer.rememberedValue()
                    if (contextReleaseChanged || releaseContextAction == empty) {
                        // This action captures context and release and is rebuilt when either
                        // instance changes.
                        releaseContextAction = MainActivityExternalSyntheticLambda16(0, this.context, release)
                        composer.updateRememberedValue(releaseContextAction)
                    }
                    val modelReleaseChanged =
                        composer.changedInstance(model) or composer.changedInstance(release)
                    var releaseModelAction = composer.rememberedValue()
                    if (modelReleaseChanged || releaseModelAction == empty) {
                        // This action captures the model and release and is rebuilt when either
                        // changes.
                        releaseModelAction = MainActivityExternalSyntheticLambda16(9, model, release)
                        composer.updateRememberedValue(releaseModelAction)
                    }
                    UpdateFeatureKt.UpdateDialog(
                        release,
                        versionName,
                        onDismiss as Function0<Unit>,
                        releaseContextAction as Function0<Unit>,
                        releaseModelAction as Function0<Unit>,
                        composer,
                        56,
                    )
                    composer.end(false)
                } else {
                    // An empty group still occupies the slot, keeping the group structure the same
                    // whether or not a release is pending.
                    composer.startReplaceGroup(-101417450)
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-101397672)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
