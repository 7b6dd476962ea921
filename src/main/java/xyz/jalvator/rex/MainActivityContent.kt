/*
 * Draws the app's main screen content, or forwards ten stored arguments to NavDisplay, depending
 * on which constructor built the object. With classId 0, invoke builds a full-size Box that holds
 * the navigation display and the mini player. It then shows at most one update dialog, for either
 * an app update or a REX-Ytdlp update. The ten State and value arguments are kept in slot fields
 * and cast back inside invoke. Because the State objects themselves are stored rather than their
 * values, each State is read during composition. Click callbacks are remembered in the composer
 * and rebuilt only when one of their input instances changes.
 */
package xyz.jalvator.rex

import android.content.Context

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.core.os.BundleCompat
import androidx.navigation3.runtime.NavBackStack

import coil.network.EmptyNetworkObserver

import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerKt
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.utils.update.Release
import xyz.jalvator.rex.utils.update.UpdateFeatureKt
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * Invoked by Compose as a composable body with the composer and the caller's change bits; both
 * constructors fill the same ten slots with different meanings.
 */
class MainActivityContent : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke. The second constructor sets 0, which gives the full screen.
     * The first sets 1, and any non-zero value takes the NavDisplay forwarding branch.
     */
    @JvmField val classId: Int
    /**
     * slot0 to slot9 hold the constructor arguments in order. Their types depend on classId, so
     * each slot must be read with the cast matching the constructor that filled it, or the cast
     * throws ClassCastException.
     */
    @JvmField val slot0: Any?
    @JvmField val slot1: Any?
    @JvmField val slot2: Any?
    @JvmField val slot3: Any?
    @JvmField val slot4: Any?
    @JvmField val slot5: Any?
    @JvmField val slot6: Any?
    @JvmField val slot7: Any?
    @JvmField val slot8: Any?
    @JvmField val slot9: Any?

    constructor(
        backStack: List<*>,
        modifier: Modifier,
        contentAlignment: Alignment,
        onBack: Function0<*>,
        entryDecorators: List<*>,
        sceneStrategy: EmptyNetworkObserver,
        transitionSpec: Function1<*, *>,
        popTransitionSpec: Function1<*, *>,
        predictivePopTransitionSpec: Function2<*, *, *>,
        entryProvider: Function1<*, *>,
        changed: Int,
    ) {
        // classId 1 makes invoke pass these ten values unchanged to NavDisplay, in the same order
        // they were stored.
        this.classId = 1
        this.slot0 = backStack
        this.slot1 = modifier
        this.slot2 = contentAlignment
        this.slot3 = onBack
        this.slot4 = entryDecorators
        this.slot5 = sceneStrategy
        this.slot6 = transitionSpec
        this.slot7 = popTransitionSpec
        this.slot8 = predictivePopTransitionSpec
        this.slot9 = entryProvider
    }

    /**
     * Each branch casts the slots back to the types its constructor stored. The composer is cast
     * to GapComposer, so this body only works with that composer type.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val updateViewModel = slot0 as UpdateViewModel?
                val latestRelease = slot1 as String
                val context = slot2 as Context
                val backStack = slot3 as NavBackStack
                val activity = slot4 as MainActivity
                val miniPlayerHeight = slot5 as State<*>
                val updateState = slot6 as State<*>
                val isDownloading = slot7 as State<*>
                val downloadProgress = slot8 as State<*>
                val ytdlpUpdateState = slot9 as State<*>
                val gapComposer = composer as GapComposer
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip the whole body through skipToGroupEnd. For example, changed =
                // 6 gives 6 and 3 = 2.
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full-size box holding the navigation display and the mini player
                    val element = SizeKt.FillWholeMaxSize
                    // Children are placed at the top start unless they set their own alignment;
                    // the mini player does this below with BottomCenter.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(gapComposer, element)
                    val constructor = ComposeUiNode.Constructor
                    // A layout node is started here and stays open until end(true). Everything
                    // emitted before that call, NavDisplay and MiniPlayer, becomes a child of this
                    // Box.
                    gapComposer.startReusableNode()
                    // On first composition the node is created; on recomposition the existing node
                    // is reused. Either way, the setters below then apply the measure policy, the
                    // composition locals, the key hash and the modifier.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(gapComposer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, modifier, ComposeUiNode.SetModifier)

                    // The remembered values are read in a fixed order, one slot per call. Adding,
                    // removing or reordering a rememberedValue call here shifts every later slot,
                    // so callbacks would be handed to the wrong parameters.
                    val changedBackStack = gapComposer.changedInstance(backStack)
                    var onBack = gapComposer.rememberedValue()
                    val empty = Composer.Empty
                    // The back handler is rebuilt when the backStack instance changes or on first
                    // composition. MainActivityStackAction with classId 0 removes the last entry,
                    // if any.
                    if (changedBackStack || onBack === empty) {
                        onBack = MainActivityStackAction(backStack, 0)
                        gapComposer.updateRememberedValue(onBack)
                    }
                    // The three transition functions and the entry provider have no inputs to
                    // compare against. They are created once and kept for as long as this
                    // composition lives.
                    var transitionSpec = gapComposer.rememberedValue()
                    if (transitionSpec === empty) {
                        transitionSpec = MainActivityFallbackLambda(0)
                        gapComposer.updateRememberedValue(transitionSpec)
                    }
                    var popTransitionSpec = gapComposer.rememberedValue()
                    if (popTransitionSpec === empty) {
                        popTransitionSpec = MainActivityFallbackLambda(7)
                        gapComposer.updateRememberedValue(popTransitionSpec)
                    }
                    var predictivePopTransitionSpec = gapComposer.rememberedValue()
                    if (predictivePopTransitionSpec === empty) {
                        predictivePopTransitionSpec = MainActivityFallbackFunction(0, 0)
                        gapComposer.updateRememberedValue(predictivePopTransitionSpec)
                    }
                    var entryProvider = gapComposer.rememberedValue()
                    if (entryProvider === empty) {
                        entryProvider = MainActivityFallbackLambda(8)
                        gapComposer.updateRememberedValue(entryProvider)
                    }
                    // Only the back stack, the back handler and the four remembered functions are
                    // supplied. The other positions are passed as null.
                    BundleCompat.NavDisplay(
                        backStack,
                        null,
                        null,
                        onBack as Function0<*>,
                        null,
                        null,
                        transitionSpec as Function1<*, *>,
                        popTransitionSpec as Function1<*, *>,
                        predictivePopTransitionSpec as Function2<*, *, *>,
                        entryProvider as Function1<*, *>,
                        gapComposer,
                        918552576,
                    )

                    // The mini player is aligned to the bottom centre of the Box and padded for
                    // the navigation bars. Its bottom padding equals the current miniPlayerHeight
                    // in dp, so a height change recomposes this body and moves the player.
                    val miniPlayerStateManager: MiniPlayerStateManager = activity.miniPlayerStateManager
                    val alignment = Alignment.BottomCenter
                    MiniPlayerKt.MiniPlayer(
                        miniPlayerStateManager,
                        OffsetKt.`padding_qDBjuR0$default`(
                            OffsetKt.windowInsetsPadding(
                                with(BoxScopeInstance) { Modifier.align(alignment) },
                                OffsetKt.navigationBarsLambda,
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            (miniPlayerHeight.value as Dp).value,
                            7,
                        ),
                        gapComposer,
                        8,
                    )
                    // Closes the Box node. The dialogs that follow are emitted outside the Box.
                    gapComposer.end(true)

                    // Show the app update dialog when an update is available or downloaded
                    if (updateViewModel != null) {
                        // Every outcome opens its own replace group, including the empty ones at
                        // 250, 255, 303 and 308. The composer can then tell the branches apart and
                        // drop the remembered callbacks of a branch that is no longer taken.
                        gapComposer.startReplaceGroup(-102381736)
                        val state = updateState.value
                        // An app update is offered but not yet downloaded. The button reads
                        // "Downloading..." while isDownloading is true and "Download" otherwise.
                        if (state is UpdateViewModel.UpdateState.Available) {
                            gapComposer.startReplaceGroup(-102347512)
                            val release: Release = (updateState.value as UpdateViewModel.UpdateState.Available).release
                            val downloading = isDownloading.value as Boolean
                            val progress = (downloadProgress.value as Number).toFloat()
                            val installButtonText = if (isDownloading.value as Boolean) "Downloading..." else "Download"
                            val changedModel = gapComposer.changedInstance(updateViewModel)
                            var onInstall = gapComposer.rememberedValue()
                            if (changedModel || onInstall === empty) {
                                // The three install callbacks differ only by the number passed: 1
                                // here, 2 when ready to install, and 0 for REX-Ytdlp.
                                onInstall = MainActivityInstallAction(updateViewModel, 1)
                                gapComposer.updateRememberedValue(onInstall)
                            }
                            // `or` is used instead of `||` so both changedInstance checks always
                            // run. Each check consumes a comparison slot, and short-circuiting
                            // would skip the second one and shift the slots that follow.
                            val changedLink = gapComposer.changedInstance(context) or gapComposer.changedInstance(release)
                            var onOpenInBrowser = gapComposer.rememberedValue()
                            if (changedLink || onOpenInBrowser === empty) {
                                onOpenInBrowser = MainActivityOpenReleaseAction(context, release, 1)
                                gapComposer.updateRememberedValue(onOpenInBrowser)
                            }
                            val changedIgnore = gapComposer.changedInstance(updateViewModel) or gapComposer.changedInstance(release)
                            var onIgnore = gapComposer.rememberedValue()
                            if (changedIgnore || onIgnore === empty) {
                                // MainActivityUpdateAction with 2 takes its fallback branch, which
                                // ignores the release as an app update. For example, tag "v1.4.0"
                                // becomes ignoreVersion("1.4.0").
                                onIgnore = MainActivityUpdateAction(updateViewModel, release, 2)
                                gapComposer.updateRememberedValue(onIgnore)
                            }
                            UpdateFeatureKt.UpdateDialog(
                                release,
                                downloading,
                                progress,
                                installButtonText,
                                latestRelease,
                                null,
                                onInstall as Function0<*>,
                                onOpenInBrowser as Function0<*>,
                                onIgnore as Function0<*>,
                                gapComposer,
                                8,
                                32,
                            )
                            gapComposer.end(false)
                        } else if (state is UpdateViewModel.UpdateState.ReadyToInstall) {
                            gapComposer.startReplaceGroup(-101130514)
                            val release: Release = (updateState.value as UpdateViewModel.UpdateState.ReadyToInstall).release
                            val downloading = isDownloading.value as Boolean
                            val progress = (downloadProgress.value as Number).toFloat()
                            val changedModel = gapComposer.changedInstance(updateViewModel)
                            var onInstall = gapComposer.rememberedValue()
                            if (changedModel || onInstall === empty) {
                                onInstall = MainActivityInstallAction(updateViewModel, 2)
                                gapComposer.updateRememberedValue(onInstall)
                            }
                            val changedLink = gapComposer.changedInstance(context) or gapComposer.changedInstance(release)
                            var onOpenInBrowser = gapComposer.rememberedValue()
                            if (changedLink || onOpenInBrowser === empty) {
                                onOpenInBrowser = MainActivityOpenReleaseAction(context, release, 2)
                                gapComposer.updateRememberedValue(onOpenInBrowser)
                            }
                            val changedIgnore = gapComposer.changedInstance(updateViewModel) or gapComposer.changedInstance(release)
                            var onIgnore = gapComposer.rememberedValue()
                            if (changedIgnore || onIgnore === empty) {
                                onIgnore = MainActivityUpdateAction(updateViewModel, release, 0)
                                gapComposer.updateRememberedValue(onIgnore)
                            }
                            UpdateFeatureKt.UpdateDialog(
                                release,
                                downloading,
                                progress,
                                "Install",
                                latestRelease,
                                null,
                                onInstall as Function0<*>,
                                onOpenInBrowser as Function0<*>,
                                onIgnore as Function0<*>,
                                gapComposer,
                                3080,
                                32,
                            )
                            gapComposer.end(false)
                        } else {
                            // Any other update state shows no app dialog, but still keeps an empty
                            // group so the group structure stays stable.
                            gapComposer.startReplaceGroup(-100025674)
                            gapComposer.end(false)
                        }
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-100005896)
                        gapComposer.end(false)
                    }

                    // REX-Ytdlp update, only when no app update dialog is showing
                    if (updateViewModel != null &&
                        updateState.value !is UpdateViewModel.UpdateState.Available &&
                        updateState.value !is UpdateViewModel.UpdateState.ReadyToInstall
                    ) {
                        // The outer condition rereads updateState, so the REX-Ytdlp dialog can
                        // only appear when neither app update dialog is shown. At most one dialog
                        // is on screen at a time.
                        gapComposer.startReplaceGroup(-99574934)
                        if (ytdlpUpdateState.value is UpdateViewModel.UpdateState.Available) {
                            gapComposer.startReplaceGroup(-99495171)
                            val release: Release = (ytdlpUpdateState.value as UpdateViewModel.UpdateState.Available).release
                            // When no installed version is reported, an empty string is shown as
                            // the current version.
                            val installedVersion = updateViewModel.ytdlpUpdateManager.installedVersion() ?: ""
                            val changedModel = gapComposer.changedInstance(updateViewModel)
                            var onInstall = gapComposer.rememberedValue()
                            if (changedModel || onInstall === empty) {
                                onInstall = MainActivityInstallAction(updateViewModel, 0)
                                gapComposer.updateRememberedValue(onInstall)
                            }
                            val changedLink = gapComposer.changedInstance(context) or gapComposer.changedInstance(release)
                            var onOpenInBrowser = gapComposer.rememberedValue()
                            if (changedLink || onOpenInBrowser === empty) {
                                onOpenInBrowser = MainActivityOpenReleaseAction(context, release, 0)
                                gapComposer.updateRememberedValue(onOpenInBrowser)
                            }
                            val changedIgnore = gapComposer.changedInstance(updateViewModel) or gapComposer.changedInstance(release)
                            var onIgnore = gapComposer.rememberedValue()
                            if (changedIgnore || onIgnore === empty) {
                                // classId 1 stores the release tag, with any leading "v" removed,
                                // as "ytdlp_ignored_version" in the "mpvEx_prefs" preferences. It
                                // then sets the view model's _companionUpdateState to Idle.
                                onIgnore = MainActivityUpdateAction(updateViewModel, release, 1)
                                gapComposer.updateRememberedValue(onIgnore)
                            }
                            // There is no download progress in this dialog: downloading is fixed
                            // to false and progress to 0. The dialog is given its own title
                            // string.
                            UpdateFeatureKt.UpdateDialog(
                                release,
                                false,
                                0.0f,
                                "Download",
                                installedVersion,
                                "REX-Ytdlp Update Available",
                                onInstall as Function0<*>,
                                onOpenInBrowser as Function0<*>,
                                onIgnore as Function0<*>,
                                gapComposer,
                                200120,
                                0,
                            )
                            gapComposer.end(false)
                        } else {
                            gapComposer.startReplaceGroup(-98620010)
                            gapComposer.end(false)
                        }
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-98600232)
                        gapComposer.end(false)
                    }
                } else {
                    // Reached when shouldExecute allows skipping. Nothing is emitted and the
                    // previous output is kept.
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // The first-constructor branch has no change checks of its own. It forwards every
                // slot and lets NavDisplay decide what to recompose.
                val gapComposer = composer as GapComposer
                BundleCompat.NavDisplay(
                    slot0 as List<*>,
                    slot1 as Modifier,
                    slot2 as Alignment,
                    slot3 as Function0<*>,
                    slot4 as List<*>,
                    slot5 as EmptyNetworkObserver,
                    slot6 as Function1<*, *>,
                    slot7 as Function1<*, *>,
                    slot8 as Function2<*, *, *>,
                    slot9 as Function1<*, *>,
                    gapComposer,
                    Updater.updateChangedFlags(918552577),
                )
            }
        }
    }

    /**
     * Stores State holders rather than their current values, so invoke reads them during
     * composition and is recomposed when any of them changes. This constructor sets classId 0.
     */
    constructor(
        updateViewModel: UpdateViewModel?,
        latestRelease: String,
        context: Context,
        backStack: NavBackStack,
        activity: MainActivity,
        miniPlayerHeight: State<Dp>,
        updateState: MutableState<UpdateViewModel.UpdateState>,
        isDownloading: MutableState<Boolean>,
        downloadProgress: MutableState<Float>,
        ytdlpUpdateState: MutableState<UpdateViewModel.UpdateState>,
    ) {
        this.classId = 0
        this.slot0 = updateViewModel
        this.slot1 = latestRelease
        this.slot2 = context
        this.slot3 = backStack
        this.slot4 = activity
        this.slot5 = miniPlayerHeight
        this.slot6 = updateState
        this.slot7 = isDownloading
        this.slot8 = downloadProgress
        this.slot9 = ytdlpUpdateState
    }
}
