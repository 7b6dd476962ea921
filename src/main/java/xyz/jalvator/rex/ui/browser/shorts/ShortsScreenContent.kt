/*
 * Draws one full-screen page of the shorts feed as the content of a BoxWithConstraints, stacking
 * its layers in composition order so each later layer paints over the earlier ones: the thumbnail
 * crossfade, a dim veil while not playing, the confetti and heart bursts, the pause flash, the
 * bottom title/metadata/progress overlay with the action column, the seek readout, then the info
 * dialog, more-actions sheet and confirm dialog. Nearly all changing input arrives as snapshot
 * State objects held in fields, so reading them inside invoke makes the page recompose when they
 * change. Callbacks handed to children are cached in the composer's slot table and rebuilt only
 * when their keys change. Every optional layer opens its own replace group under a distinct key,
 * including an empty group when the layer is absent, so the composer can tell the branches apart.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.content.Context

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.collection.internal.Lock
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import androidx.room.coroutines.`Pool$acquireWithTimeout$2`

import coil.ImageLoaders
import coil.util._Bitmaps

import `is`.xyz.jalvator.MPVLib

import org.koin.java.`KoinJavaComponent$$ExternalSyntheticLambda0`
import org.slf4j.helpers.Util

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import xyz.jalvator.rex.ui.browser.sheets.`PlayLinkSheetKt$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda102`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda30`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda48`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda57`
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Holds every input of one page as a field and is invoked by Compose as the box content. The
 * Boolean fields are fixed at construction, so a new instance is needed to change them. The
 * MutableState and State fields are read through unchecked casts (Number, Boolean, Offset, Dp), so
 * a state that holds another type fails with ClassCastException during composition.
 */
class ShortsScreenContent(
    @JvmField val isActive: Boolean,
    @JvmField val isVideoReady: Boolean,
    @JvmField val isPlaying: Boolean,
    @JvmField val confettiTriggerState: MutableState<*>,
    @JvmField val heartAlpha: Animatable<*, *>,
    @JvmField val heartScale: Animatable<*, *>,
    @JvmField val isImmersive: Boolean,
    @JvmField val isLiked: Boolean,
    @JvmField val isSaved: Boolean,
    @JvmField val onLike: () -> Unit,
    @JvmField val onComment: () -> Unit,
    @JvmField val onShare: () -> Unit,
    @JvmField val onSave: () -> Unit,
    @JvmField val viewModel: ShortsViewModel,
    @JvmField val loopTargetState: MutableState<*>,
    @JvmField val video: Video,
    @JvmField val backStack: NavBackStack,
    @JvmField val thumbnailState: MutableState<*>,
    @JvmField val burstOffsetState: MutableState<*>,
    @JvmField val heartOffsetState: MutableState<*>,
    @JvmField val pauseFlashTriggerState: MutableState<*>,
    @JvmField val pausedState: MutableState<*>,
    @JvmField val isSeekingState: MutableState<*>,
    @JvmField val seekProgressState: ParcelableSnapshotMutableFloatState,
    @JvmField val progressState: ParcelableSnapshotMutableFloatState,
    @JvmField val progressBarHeightState: State<*>,
    @JvmField val showMoreSheetState: MutableState<*>,
    @JvmField val showInfoDialogState: MutableState<*>,
    @JvmField val loopState: MutableState<*>,
    @JvmField val showConfirmDialogState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    // Receives the box scope, the composer and the changed bitmask as untyped arguments because it
    // implements Function3; passing any other types throws ClassCastException at the casts below.
    // It always returns Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val impl = p1 as BoxWithConstraintsScopeImpl
        val composer = p2 as GapComposer
        // Compose change bitmask for this call; bits 1–2 describe whether the scope argument
        // changed.
        var changed = p3 as Int
        val center = Alignment.Companion.Center
        // When the caller left the scope bits unset, the composer is asked directly: 4 marks the
        // scope as changed and 2 as unchanged. For example, with changed = 0 and the same scope as
        // last time, changed becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(impl)) 4 else 2)
        }
        // With changed = 2 the masked value is 2, not 18, so the body runs. Only when the masked
        // value equals 18 and the composer agrees can the whole page be skipped, and then the
        // previous output is reused through skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Thumbnail stays visible until the page is active and the video is ready
            CrossfadeKt.Crossfade(
                !isActive || !isVideoReady, null, ArcSplineKt.`tween$default`(300, 0, null, 6),
                "thumbnail_fade",
                Expect_jvmKt.rememberComposableLambda(
                    2030151385, `YouScreen$$ExternalSyntheticLambda57`(thumbnailState, 6),
                    composer
                ), composer, 28032, 2
            )
            // One rectangle shape is shared by the three full-size dark backgrounds drawn below.
            val rectangleShape = ColorKt.RectangleShape
            // While not playing, a full-size black box at 30% alpha is laid over the
            // thumbnail/video layer.
            if (!isPlaying) {
                composer.startReplaceGroup(-287106719)
                BoxKt.Box(
                    ImageKt.background_bw27NRU(
                        SizeKt.FillWholeMaxSize,
                        Color.`copy_wmQWz5c$default`(0.3f, Color.Black), rectangleShape
                    ), composer, 6
                )
                composer.end(false)
            } else {
                // An empty group under a different key keeps the playing and not-playing branches
                // distinct in the slot table, so state from one branch is never matched to the
                // other. The same pattern follows every conditional layer below.
                composer.startReplaceGroup(-287005814)
                composer.end(false)
            }

            // Confetti burst layer
            val confettiTrigger = (confettiTriggerState.value as Number).toLong()
            // The confetti layer is always composed; it gets the trigger as a Long and the burst
            // origin as the packed 64-bit form of the Offset held in burstOffsetState.
            ShortsScreenKt.ConfettiBurst_ubNVwUQ(confettiTrigger, (burstOffsetState.value as Offset).packedValue, composer, 0)

            // Heart burst on instant like
            val heartAlphaValue = (heartAlpha.value as Number).toFloat()
            val companion = Modifier.Companion
            // Composer.Empty is the sentinel rememberedValue returns for a slot that has never
            // been written. Each cache below compares against it by identity to decide whether to
            // build its value.
            val empty = Composer.Companion.Empty
            // The heart icon is only composed while heartAlpha is above zero, so a finished fade
            // to 0 removes it from the tree entirely rather than drawing it invisibly.
            if (heartAlphaValue > 0f) {
                composer.startReplaceGroup(-286707935)
                val favorite = OpenDocumentTreeContract.getFavorite()
                val red = Color.Red
                // The heart is a 100 dp red favorite icon whose scale, alpha and position come
                // from a graphicsLayer block instead of plain modifiers.
                val modifier = SizeKt.size_3ABfNKs(companion, 100f)
                // The graphicsLayer block is built from heartScale, heartAlpha and
                // heartOffsetState and is cached. It is rebuilt only when either Animatable is a
                // different instance; changing values alone reuse the cached block.
                val heartChanged = composer.changedInstance(heartScale) or composer.changedInstance(heartAlpha)
                var heartLayer = composer.rememberedValue()
                if (heartChanged || heartLayer === empty) {
                    heartLayer = `ShortsScreen$$ExternalSyntheticLambda7`(heartScale, heartAlpha, heartOffsetState)
                    composer.updateRememberedValue(heartLayer)
                }
                @Suppress("UNCHECKED_CAST")
                IconKt.Icon_ww6aTOc_2(
                    favorite, null, ColorKt.graphicsLayer(modifier, heartLayer as Function1<Any?, Unit>), red, composer,
                    3120, 0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-286166582)
                composer.end(false)
            }

            // Pause indicator - centered flash
            val pauseFlashTrigger = (pauseFlashTriggerState.value as Number).toLong()
            // The flash is composed only while the trigger is above zero. Its Animatables are
            // remembered inside this group, so a return to 0 drops them, and the next positive
            // trigger starts again from scale 0.6 and alpha 0.
            if (pauseFlashTrigger > 0L) {
                composer.startReplaceGroup(-286034677)
                // rememberedValue hands out slots strictly in call order within a group. The three
                // caches here must therefore keep their order and must never be skipped
                // conditionally, or each would read another's value.
                var flashScaleValue = composer.rememberedValue()
                if (flashScaleValue === empty) {
                    // Scale starts at 0.6 and alpha at 0, so before the effect animates them the
                    // flash is shrunk and invisible.
                    flashScaleValue = ArcSplineKt.`Animatable$default`(0.6f)
                    composer.updateRememberedValue(flashScaleValue)
                }
                val flashScale = flashScaleValue as Animatable<*, *>
                var flashAlphaValue = composer.rememberedValue()
                if (flashAlphaValue === empty) {
                    flashAlphaValue = ArcSplineKt.`Animatable$default`(0f)
                    composer.updateRememberedValue(flashAlphaValue)
                }
                val flashAlpha = flashAlphaValue as Animatable<*, *>
                // The trigger value is the key of the effect below. Each new value, for example 3
                // to 4, cancels the running coroutine and starts it again, replaying the flash.
                // The same value on recomposition leaves it running.
                val flashKey: Long = (pauseFlashTriggerState.value as Number).toLong()
                val flashChanged = composer.changedInstance(flashAlpha) or composer.changedInstance(flashScale)
                var flashEffect = composer.rememberedValue()
                if (flashChanged || flashEffect === empty) {
                    // The effect block receives both Animatables and is rebuilt only when either
                    // one is a different instance.
                    flashEffect = `Pool$acquireWithTimeout$2`(flashAlpha, flashScale, null, 18)
                    composer.updateRememberedValue(flashEffect)
                }
                @Suppress("UNCHECKED_CAST")
                Updater.LaunchedEffect(composer, flashKey, flashEffect as Function2<Any?, Any?, Any?>)
                // The box is only emitted while the animated alpha is above zero; reading
                // flashAlpha.value here makes this scope recompose on every animation frame.
                if ((flashAlpha.value as Number).toFloat() > 0f) {
                    composer.startReplaceGroup(-285499710)
                    val alignedModifier = impl.align(companion, center)
                    val scale = (flashScale.value as Number).toFloat()
                    // Modifier order decides the look. Scale and alpha apply to everything after
                    // them. Clipping before the background rounds the 50% black fill. Padding
                    // comes last, so the 16 dp inset lies inside the filled area around the 36 dp
                    // icon.
                    val flashModifier = OffsetKt.padding_3ABfNKs(
                        ImageKt.background_bw27NRU(
                            ClipKt.clip(
                                ClipKt.alpha(
                                    ClipKt.scale(alignedModifier, scale, scale),
                                    (flashAlpha.value as Number).toFloat()
                                ),
                                RoundedCornerShapeKt.RoundedCornerShape()
                            ), Color.`copy_wmQWz5c$default`(0.5f, Color.Black),
                            rectangleShape
                        ), 16f
                    )
                    // Below, a layout node is emitted by hand. It is started, created on first
                    // insert or reused later, then given its measure policy, composition locals,
                    // key hash and modifier before its children are composed.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, flashModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // inserting is true only the first time this position is composed; afterwards
                    // the existing node is reused, and only the setters whose values differ take
                    // effect.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The icon follows pausedState: getPause when paused, getPlayArrow otherwise.
                    val flashIcon = if (pausedState.value as Boolean) BackHandlerKt.getPause()
                    else Util.getPlayArrow()
                    val white = Color.White
                    IconKt.Icon_ww6aTOc_2(flashIcon, null, SizeKt.size_3ABfNKs(companion, 36f), white, composer, 3504, 0)
                    // end(true) closes the node opened by startReusableNode; the end(false) after
                    // it closes the replace group. Swapping or dropping either call breaks the
                    // group nesting.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-284815478)
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-284805558)
                composer.end(false)
            }

            // Title, metadata and progress overlay, hidden while playing in immersive mode
            if (isImmersive && !(pausedState.value as Boolean)) {
                composer.startReplaceGroup(-282293814)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-284645381)
                // The overlay spans the full width at the bottom start of the box and fades from
                // transparent to 80% black, so the white text stays readable over bright video.
                val bottomModifier = SizeKt.fillMaxWidth(impl.align(companion, Alignment.Companion.BottomStart), 1f)
                val colors = arrayOf(
                    Color(Color.Transparent),
                    Color(Color.`copy_wmQWz5c$default`(0.8f, Color.Black))
                )
                // The padding is 16 dp at the start, 96 dp at the end and 48 dp at the bottom; the
                // wide end inset leaves room where the action column is aligned at the bottom end.
                val columnModifier = OffsetKt.`padding_qDBjuR0$default`(
                    ImageKt.`background$default`(
                        bottomModifier,
                        Lock.`verticalGradient_8A_3gB4$default`(ImageLoaders.listOf(*colors), 0f, 0f, 14), null, 0f,
                        6
                    ), 16f, 0f, 96f, 48f, 2
                )
                // The column stacks title, chip row and progress bar top-to-bottom, aligned to the
                // start.
                val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                Updater.set_impl(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                Updater.init_impl(composer, keyHash, setKeyHash)
                val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                Updater.reconcile_impl(composer, applyOnDeactivated)
                val setModifier = ComposeUiNode.Companion.SetModifier
                Updater.set_impl(composer, materialized, setModifier)
                val displayName = video.displayName
                val sizeFormatted = video.sizeFormatted
                val white = Color.White
                // The title is white, bold and 15 sp, styled with ShortsScreenKt.textWithStroke.
                TextKt.Text_Nvy7gAk(
                    displayName, null, white, TransactorKt.getSp(15), FontWeight.Bold, null, 0L, null,
                    null, 0L, 2, false, 2, 0, ShortsScreenKt.textWithStroke, composer, 1597824, 12607872, 110506
                )
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 6f))
                val vertical = Alignment.Companion.CenterVertically
                // The chip row centres its children vertically; its modifier is the bare Modifier,
                // so it takes only the width its chips need.
                val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalScope()
                val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                Updater.set_impl(composer, rowLocalMap, setLocals)
                // This call receives the same key-hash and deactivation-assertion setters that the
                // other nodes pass to init_impl and reconcile_impl.
                `IntIntPair$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                Updater.set_impl(composer, rowMaterialized, setModifier)
                val resolution = video.resolution
                // A chip appears only for a non-empty resolution other than "0x0": "1920x1080"
                // shows a chip and an 8 dp gap, while "" or "0x0" shows neither.
                if (resolution.length > 0 && resolution != "0x0") {
                    composer.startReplaceGroup(-1128373616)
                    ShortsScreenKt.MetadataChip(resolution, composer, 0)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8f))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1128242920)
                    composer.end(false)
                }
                // The size chip is independent of the resolution chip, so either one can appear
                // alone; the 8 dp gap is added only after a resolution chip.
                if (sizeFormatted.length > 0) {
                    composer.startReplaceGroup(-1128181664)
                    ShortsScreenKt.MetadataChip(sizeFormatted, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1128097096)
                    composer.end(false)
                }
                // Closes the chip row node; the 14 dp spacer that follows belongs to the column.
                composer.end(true)
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 14f))
                // The indicator receives a function instead of a number, so progress is read when
                // the function is called. The function is built once from the seeking flag, seek
                // position and playback progress, with no keys.
                var progressProvider = composer.rememberedValue()
                if (progressProvider === empty) {
                    progressProvider = `ShortsScreenKt$$ExternalSyntheticLambda20`(
                        isSeekingState, seekProgressState, progressState, 0
                    )
                    composer.updateRememberedValue(progressProvider)
                }
                // The bar fills the width, takes its height from progressBarHeightState read as
                // Dp, and is clipped to rounded ends.
                val barModifier = ClipKt.clip(
                    SizeKt.height_3ABfNKs(
                        SizeKt.fillMaxWidth(companion, 1f),
                        (progressBarHeightState.value as Dp).value
                    ), RoundedCornerShapeKt.RoundedCornerShape()
                )
                val barColor: Long
                // While seeking the bar uses the theme's primary colour at full strength;
                // otherwise the same colour at 80% alpha. Each branch has its own group because
                // each reads MaterialTheme through consume.
                if (isSeekingState.value as Boolean) {
                    composer.startReplaceGroup(476535189)
                    barColor = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(476536704)
                    barColor = Color.`copy_wmQWz5c$default`(
                        0.8f,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                    )
                    composer.end(false)
                }
                // The unfilled part of the track is white at 25% alpha.
                val trackColor = Color.`copy_wmQWz5c$default`(0.25f, white)
                @Suppress("UNCHECKED_CAST")
                ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
                    progressProvider as Function0<Float>, barModifier, barColor, trackColor, 0, 0f, null,
                    composer, 3078
                )
                // Closes the column node opened for the overlay.
                composer.end(true)
                // The action column sits at the bottom end, 16 dp from the end and 48 dp from the
                // bottom, the same bottom inset as the text column.
                val actionModifier = OffsetKt.`padding_qDBjuR0$default`(
                    impl.align(companion, Alignment.Companion.BottomEnd), 0f, 0f, 16f, 48f, 3
                )
                // Both callbacks are built once with no keys and capture only state holders
                // (showMoreSheetState and burstOffsetState).
                var onMore = composer.rememberedValue()
                if (onMore === empty) {
                    onMore = `ShortsScreen$$ExternalSyntheticLambda13`(showMoreSheetState, 9)
                    composer.updateRememberedValue(onMore)
                }
                var onBurstOrigin = composer.rememberedValue()
                if (onBurstOrigin === empty) {
                    onBurstOrigin = `YouScreen$$ExternalSyntheticLambda48`(burstOffsetState, 23)
                    composer.updateRememberedValue(onBurstOrigin)
                }
                // ActionColumn is composed inside the same non-immersive branch as the overlay, so
                // it hides and returns together with it.
                @Suppress("UNCHECKED_CAST")
                ShortsScreenKt.ActionColumn(
                    actionModifier, isLiked, isSaved, isImmersive, onLike, onComment, onShare, onSave,
                    onMore as Function0<Unit>, onBurstOrigin as Function1<Any?, Unit>,
                    composer, 905969664
                )
                composer.end(false)
            }

            // Seek position readout
            if (isSeekingState.value as Boolean) {
                // While seeking, a centred readout of the target time appears over a full-size
                // black veil at 30% alpha.
                composer.startReplaceGroup(-282248399)
                val dimModifier = ImageKt.background_bw27NRU(
                    SizeKt.FillWholeMaxSize,
                    Color.`copy_wmQWz5c$default`(0.3f, Color.Black), rectangleShape
                )
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, dimModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                // The duration is read straight from the player during composition and is not a
                // snapshot state, so the readout updates only when something else, such as the
                // seek position, triggers recomposition. A null result counts as 0, which makes
                // the readout show zero time.
                val durationProperty = MPVLib.getPropertyInt("duration")
                val duration = if (durationProperty != null) durationProperty.toInt() else 0
                // The seek fraction is scaled by the duration in seconds, cut to whole seconds,
                // then turned into milliseconds. For example, 0.25 × 200 gives 50, so 50000 ms is
                // formatted. The text is white, 48 sp, and uses textWithStroke.
                TextKt.Text_Nvy7gAk(
                    _Bitmaps.formatDuration((seekProgressState.floatValue * duration).toInt() * 1000L), null,
                    Color.White, TransactorKt.getSp(48), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ShortsScreenKt.textWithStroke, composer, 24960, 12582912, 131050
                )
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-281609334)
                composer.end(false)
            }
            // The info dialog stays shown as long as showInfoDialogState is true; its dismiss
            // callback is built once from that same state.
            if (showInfoDialogState.value as Boolean) {
                composer.startReplaceGroup(-281555456)
                var dismissInfo = composer.rememberedValue()
                if (dismissInfo === empty) {
                    dismissInfo = `ShortsScreen$$ExternalSyntheticLambda13`(showInfoDialogState, 10)
                    composer.updateRememberedValue(dismissInfo)
                }
                // rememberComposableLambda keys each slot lambda by a fixed integer, so the dialog
                // gets the same lambda instance on later passes instead of a new one.
                val infoConfirm = Expect_jvmKt.rememberComposableLambda(
                    -1740059926,
                    `YouScreen$$ExternalSyntheticLambda5`(showInfoDialogState, 19), composer
                )
                val infoText = Expect_jvmKt.rememberComposableLambda(
                    1723245423,
                    `YouScreen$$ExternalSyntheticLambda102`(video, 4), composer
                )
                @Suppress("UNCHECKED_CAST")
                CardKt.AlertDialog_Oix01E0(
                    dismissInfo as Function0<Unit>, infoConfirm, null, null, null,
                    `ComposableSingletons$ShortsScreenKt`.`lambda$171590894`, infoText, null, 0L, 0L, 0L, 0L, 0f, null,
                    composer, 1769526, 0, 16284
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-280623286)
                composer.end(false)
            }
            // The more-actions sheet is composed only while showMoreSheetState is true. Everything
            // collected or cached in this group exists only while the sheet is up.
            if (showMoreSheetState.value as Boolean) {
                composer.startReplaceGroup(-280559023)
                // Collection of autoSwipe starts when the sheet enters composition and stops when
                // it leaves, so the flow is not watched while the sheet is hidden.
                val autoSwipeState = Updater.collectAsState(viewModel.autoSwipe, composer)
                val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                var dismissSheet = composer.rememberedValue()
                if (dismissSheet === empty) {
                    dismissSheet = `ShortsScreen$$ExternalSyntheticLambda13`(showMoreSheetState, 11)
                    composer.updateRememberedValue(dismissSheet)
                }
                val autoSwipe = autoSwipeState.value as Boolean
                // toggleAutoSwipe is rebuilt only when viewModel is a different instance; a new
                // view model object yields a new callback bound to it.
                val viewModelChanged = composer.changedInstance(viewModel)
                var toggleAutoSwipe = composer.rememberedValue()
                if (viewModelChanged || toggleAutoSwipe === empty) {
                    toggleAutoSwipe = `KoinJavaComponent$$ExternalSyntheticLambda0`(23, viewModel)
                    composer.updateRememberedValue(toggleAutoSwipe)
                }
                val loopEnabled = loopState.value as Boolean
                // changed compares loopTargetState by equals, whereas changedInstance, used for
                // viewModel, context and backStack, compares by identity.
                val loopTargetChanged = composer.changed(loopTargetState)
                var onLoopChange = composer.rememberedValue()
                if (loopTargetChanged || onLoopChange === empty) {
                    onLoopChange = `PlayLinkSheetKt$$ExternalSyntheticLambda5`(loopState, loopTargetState, 5)
                    composer.updateRememberedValue(onLoopChange)
                }
                // The info callback is rebuilt when the Context instance changes or the video
                // stops being equal to the previous one, so it never holds a stale file.
                val infoInputsChanged = composer.changedInstance(context) or composer.changed(video)
                var onShowInfo = composer.rememberedValue()
                if (infoInputsChanged || onShowInfo === empty) {
                    onShowInfo = `YouScreen$$ExternalSyntheticLambda30`(context, video, showMoreSheetState)
                    composer.updateRememberedValue(onShowInfo)
                }
                val backStackChanged = composer.changedInstance(backStack)
                var onNavigate = composer.rememberedValue()
                if (backStackChanged || onNavigate === empty) {
                    onNavigate = `YouScreen$$ExternalSyntheticLambda1`(19, backStack, showMoreSheetState)
                    composer.updateRememberedValue(onNavigate)
                }
                // Both dialog-opening callbacks receive showMoreSheetState together with one
                // dialog's state and are built once, as they capture only state holders.
                var onOpenInfoDialog = composer.rememberedValue()
                if (onOpenInfoDialog === empty) {
                    onOpenInfoDialog = `MainScreen$$ExternalSyntheticLambda8`(showMoreSheetState, showInfoDialogState, 9)
                    composer.updateRememberedValue(onOpenInfoDialog)
                }
                var onOpenConfirmDialog = composer.rememberedValue()
                if (onOpenConfirmDialog === empty) {
                    onOpenConfirmDialog = `MainScreen$$ExternalSyntheticLambda8`(showMoreSheetState, showConfirmDialogState, 10)
                    composer.updateRememberedValue(onOpenConfirmDialog)
                }
                @Suppress("UNCHECKED_CAST")
                ShortsScreenKt.MoreActionsSheet(
                    dismissSheet as Function0<Unit>, autoSwipe, toggleAutoSwipe as Function0<Unit>, loopEnabled,
                    onLoopChange as Function1<Any?, Unit>, onShowInfo as Function0<Unit>,
                    onNavigate as Function0<Unit>, onOpenInfoDialog as Function0<Unit>,
                    onOpenConfirmDialog as Function0<Unit>, composer, 113246214
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-279304918)
                composer.end(false)
            }
            // The confirm dialog is shown while showConfirmDialogState is true and is composed
            // after the sheet, so it sits above the sheet layer.
            if (showConfirmDialogState.value as Boolean) {
                composer.startReplaceGroup(-279199859)
                var dismissConfirm = composer.rememberedValue()
                if (dismissConfirm === empty) {
                    dismissConfirm = `ShortsScreen$$ExternalSyntheticLambda13`(showConfirmDialogState, 8)
                    composer.updateRememberedValue(dismissConfirm)
                }
                // The confirm button receives viewModel, video and showConfirmDialogState; the
                // dismiss button and text receive only the dialog state and the video.
                val confirmButton = Expect_jvmKt.rememberComposableLambda(
                    -353743192,
                    `MenuKt$$ExternalSyntheticLambda1`(viewModel, video, showConfirmDialogState, 20), composer
                )
                val dismissButton = Expect_jvmKt.rememberComposableLambda(
                    -1545401430,
                    `YouScreen$$ExternalSyntheticLambda5`(showConfirmDialogState, 18), composer
                )
                val confirmText = Expect_jvmKt.rememberComposableLambda(
                    -1185405139,
                    `YouScreen$$ExternalSyntheticLambda102`(video, 3), composer
                )
                @Suppress("UNCHECKED_CAST")
                CardKt.AlertDialog_Oix01E0(
                    dismissConfirm as Function0<Unit>, confirmButton, null, dismissButton, null,
                    `ComposableSingletons$ShortsScreenKt`.`lambda$1557907628`, confirmText, null, 0L, 0L, 0L, 0L, 0f, null,
                    composer, 1772598, 0, 16276
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-277111606)
                composer.end(false)
            }
        } else {
            // Skipping keeps the previously emitted tree and remembered values untouched; nothing
            // on the page is re-read.
            composer.skipToGroupEnd()
        }
        // Unit is returned explicitly because the Function3 signature requires a return value.
        return Unit
    }
}
