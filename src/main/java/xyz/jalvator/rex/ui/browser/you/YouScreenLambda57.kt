/*
 * Renders fifteen small composable bodies from one three-argument function object, picking the
 * body by classId and reading the single MutableState captured at construction. Each call receives
 * a branch-specific argument, a GapComposer and an Int of change flags, and always returns Unit.
 * Every branch first asks the composer whether to run. When the composer declines, skipToGroupEnd
 * keeps what was emitted before. Branches that swap content open one replace group per
 * alternative, and branches that emit layout nodes create or reuse a node and then set its policy,
 * locals, key hash and modifier. Click handlers are cached in composer slots, and two icon vectors
 * in shared top-level fields, so they are built once and reused.
 */
package xyz.jalvator.rex.ui.browser.you

import android.graphics.Bitmap
import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$FloatingActionButtonMenuItemColumn$4$scope$1$1`
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.`Lifecycle$State`
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.`NavEntry$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import coil.size.Dimension
import kotlin.math.MathKt
import okhttp3.`Headers$Builder`
import org.koin.core.instance.NoClass
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.`App$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda27`
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenKt
import xyz.jalvator.rex.ui.preferences.CodecFilter
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.`CustomButtonScreenKt$$ExternalSyntheticLambda7`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda14`

// One composable body per classId, each reading the captured state.
class YouScreenLambda57(val state: MutableState<*>, val classId: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * o carries the branch's own argument: a NavEntry, a menu scope, a Boolean or an inner text
     * field. Branches that need none ignore it. o1 must be a GapComposer and o2 an Int, or the
     * casts throw ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // rememberedValue returns this sentinel when nothing is stored yet at the current slot, so
        // comparing against it tells a first composition from a later one.
        val empty = `Composer$Companion`.Empty
        val companion = `Modifier$Companion`.`$$INSTANCE`
        val unit = Unit
        // classId is fixed per instance, so an instance always renders the same branch; any value
        // outside 0 to 14 falls through to the else branch.
        when (classId) {
            0 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                // shouldExecute gets bit 0 of flags and whether flags masked with 0x11 differs
                // from 16. For flags = 16 the masked value is 16 and the Boolean is false. For
                // flags = 0 it is 0 and the Boolean is true.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // An 18 dp icon, then a 6 dp spacer, then the label, so the text always sits 6
                    // dp after the icon.
                    IconKt.Icon_ww6aTOc_2(NoClass.getAddPhotoAlternate(), null,
                            SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 6.0f))
                    // Reading state.value here ties this body to the state, so assigning a new
                    // bitmap recomposes it. Null gives Choose Photo, and any bitmap gives Change
                    // Photo.
                    TextKt.Text_Nvy7gAk(if (state.value as AndroidImageBitmap? != null) "Change Photo"
                            else "Choose Photo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                } else {
                    // Skipping leaves the icon and label emitted last time in place until
                    // shouldExecute lets the body run again.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val entry = o as NavEntry<*>
                val composer = o1 as GapComposer
                var flags = o2 as Int
                // When the caller supplied no change bits for entry, they are computed here: 4 if
                // the composer saw a different entry at this position, otherwise 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(entry)) 4 else 2)
                }
                // Mask 0x13 also covers the entry bits. For example, flags = 18 (unchanged entry)
                // masks to 18, so the Boolean is false, while flags = 20 (changed entry) masks to
                // 20, so it is true.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val value = state.value as List<*>?
                    val entryChanged = (flags and 0xe) == 4
                    // The cached predicate is reused across recompositions and replaced only on
                    // the first run or when the entry bits read 4, so it always refers to the
                    // current entry.
                    var remembered = composer.rememberedValue()
                    if (entryChanged || remembered === empty) {
                        remembered = `App$$ExternalSyntheticLambda0`(16, entry)
                        composer.updateRememberedValue(remembered)
                    }
                    // The slot holds the predicate built from entry; it must return a Boolean for
                    // each list element, or the cast inside the loops throws.
                    @Suppress("UNCHECKED_CAST")
                    val predicate = remembered as Function1<Any?, *>
                    // The entry's lifecycle is resumed when any element of the list matches it.
                    var anyMatches = false
                    // RandomAccess lists are scanned by index, without allocating an iterator, and
                    // the scan stops at the first element the predicate accepts.
                    if (value is RandomAccess) {
                        val size = value.size
                        var index = 0
                        while (index < size) {
                            if (predicate.invoke(value[index]) as Boolean) {
                                anyMatches = true
                                break
                            }
                            index++
                        }
                    } else if (value == null || !value.isEmpty()) {
                        // Other collections are walked with an iterator, stopping at the first
                        // match in the same way.
                        val iterator = value!!.iterator()
                        while (iterator.hasNext()) {
                            if (predicate.invoke(iterator.next()) as Boolean) {
                                anyMatches = true
                                break
                            }
                        }
                    }
                    // An empty list never matches, so it always yields CREATED. A single matching
                    // element among any number of others yields RESUMED.
                    val lifecycleState = if (anyMatches) `Lifecycle$State`.RESUMED else `Lifecycle$State`.CREATED
                    // The desired state is computed on every run and handed over each time, so the
                    // value tracks the list as it changes.
                    val owner = DecodeUtils.rememberLifecycleOwner(lifecycleState, composer)
                    // The owner is provided as LocalLifecycleOwner around the entry's content
                    // lambda, so lifecycle-aware code inside the entry sees this owner instead of
                    // the enclosing one.
                    Updater.CompositionLocalProvider(LocalLifecycleOwnerKt.LocalLifecycleOwner.`defaultProvidedValue$runtime`(owner),
                            Expect_jvmKt.rememberComposableLambda(-1713684244,
                            `NavEntry$$ExternalSyntheticLambda0`(entry, 2, 0.toByte()), composer), composer, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, 1 and flags)) {
                    // While state is true a spinner replaces the Sign in label. Each alternative
                    // opens a replace group with its own key, so switching discards the other
                    // alternative's slots instead of reusing them.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(-785618318)
                        // The spinner is sized only by an 18 dp height.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.height_3ABfNKs(companion,
                                18.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                    } else {
                        composer.startReplaceGroup(-785616251)
                        TextKt.Text_Nvy7gAk("Sign in", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 262142)
                    }
                    // Closes whichever replace group was opened above; both alternatives reach
                    // this line, which keeps the group structure balanced.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The only format argument is the list size, so an empty list still renders
                    // the string with 0. State must hold a non-null List, or the cast throws.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.file_picker_import_selected,
                            arrayOf<Any>((state.value as List<*>).size), composer), null, 0L,
                            0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Icon and description use the same test. A blank string, empty or only
                    // whitespace such as three spaces, gets the paste icon and label. Anything
                    // else gets the play icon and label. A null state makes the cast throw.
                    IconKt.Icon_ww6aTOc_2(if ((state.value as String).isBlank()) MathKt.getContentPaste()
                            else LazyDslKt.getPlayArrow(),
                            Dimension.stringResource(if ((state.value as String).isBlank()) R.string.paste
                            else R.string.play, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val menuScope = o as `FloatingActionButtonMenuKt$FloatingActionButtonMenuItemColumn$4$scope$1$1`
                val composer = o1 as GapComposer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    // Bit 8 chooses how the scope is compared: changed uses equality, and
                    // changedInstance uses identity. The result sets 4 or 2 as in the NavEntry
                    // branch.
                    flags = flags or (if (if ((flags and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    var onClick = composer.rememberedValue()
                    // The click handler is built only on the first composition and never replaced;
                    // its captures, the state object and a constant, do not change for this
                    // instance.
                    if (onClick === empty) {
                        onClick = `SearchScreen$$ExternalSyntheticLambda27`(state, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    // The scope's own bits, flags and 0xe, are passed through in the item's flags,
                    // so the item receives the change result computed above.
                    FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(menuScope, onClick as Function0<*>,
                            RecentlyPlayedScreenKt.`_lambda$_1425190203`, RecentlyPlayedScreenKt.`_lambda$_638839546`,
                            null, 0L, 0L, composer, (flags and 0xe) or 0xdb0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // A null state is formatted as an empty argument, so formatting still gets a
                    // value.
                    val value = state.value as String?
                    val message = Dimension.stringResource(R.string.media_info_error_prefix,
                            arrayOf<Any>(value ?: ""), composer)
                    // The theme local is consumed twice, for the bodyLarge style and the
                    // onErrorContainer colour. The explicit colour and Medium weight take
                    // precedence over those in the style.
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyLarge = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyLarge
                    val weight = FontWeight.Medium
                    val onErrorContainer = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onErrorContainer
                    // 20 dp of padding on every side surrounds the message.
                    TextKt.Text_Nvy7gAk(message, OffsetKt.padding_3ABfNKs(companion, 20.0f), onErrorContainer, 0L, weight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                // visible is this branch's argument. Its change bits are computed the same way as
                // for the NavEntry branch, but with changed on a Boolean.
                val visible = o as Boolean
                val composer = o1 as GapComposer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(visible)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // When false, only an empty full-size box is emitted, so the space stays
                    // occupied without drawing anything.
                    if (visible) {
                        composer.startReplaceGroup(-1489460223)
                        // State may hold null. In that case no image is drawn and a black
                        // full-size box fills the area instead, so the area is black either way.
                        val bitmap = state.value as Bitmap?
                        val rectangleShape = ColorKt.RectangleShape
                        val shown: Unit?
                        if (bitmap == null) {
                            composer.startReplaceGroup(-1489451699)
                            composer.end(false)
                            shown = null
                        } else {
                            composer.startReplaceGroup(-1489451698)
                            // The bitmap is wrapped anew on every run and scaled with Fit over a
                            // black background. Any area the fitted image leaves uncovered shows
                            // black.
                            ImageKt.Image_5h_nEew(AndroidImageBitmap(bitmap), null,
                                    ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Black, rectangleShape),
                                    `ContentScale$Companion`.Fit, composer, 25008, 232)
                            composer.end(false)
                            shown = unit
                        }
                        if (shown == null) {
                            composer.startReplaceGroup(1060341783)
                            BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Black, rectangleShape),
                                    composer, 6)
                        } else {
                            composer.startReplaceGroup(1060331553)
                        }
                        // The first end closes the group chosen by shown, and the second closes
                        // the outer group opened when visible was true.
                        composer.end(false)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1489061501)
                        BoxKt.Box(SizeKt.FillWholeMaxSize, composer, 6)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val menuScope = o as `FloatingActionButtonMenuKt$FloatingActionButtonMenuItemColumn$4$scope$1$1`
                val composer = o1 as GapComposer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    // Same comparison rule as the other menu item: equality without bit 8,
                    // identity with it.
                    flags = flags or (if (if ((flags and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    var onClick = composer.rememberedValue()
                    // Built once per slot, like the other menu handler, because it captures only
                    // the fixed state object and a constant.
                    if (onClick === empty) {
                        onClick = `YouScreen$$ExternalSyntheticLambda2`(state, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    // The scope bits pass through unchanged; only the handler and the two stored
                    // content lambdas differ from the other menu item.
                    FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(menuScope, onClick as Function0<*>,
                            VideoListScreenKt.`lambda$16625185`, VideoListScreenKt.`lambda$1587859968`, null, 0L, 0L,
                            composer, (flags and 0xe) or 0xdb0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val innerTextField = o as Function2<*, *, *>
                val composer = o1 as GapComposer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    // The inner field is compared by identity, since lambdas are compared as
                    // instances.
                    flags = flags or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Background is applied before padding, so the surfaceContainer colour and the
                    // 16 dp rounded shape extend under the 16 dp horizontal and 8 dp vertical
                    // padding.
                    val fillWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    val boxModifier = OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(fillWidth,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.surfaceContainer,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f)), 16.0f, 8.0f)
                    // CenterStart places every child at the start edge, vertically centred, in the
                    // same box.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.CenterStart,
                            false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Node emission follows a fixed order: start a reusable node, create it on
                    // first insertion or reuse it otherwise, then set measure policy, composition
                    // locals, key hash and modifier before any child is composed.
                    composer.startReusableNode()
                    // inserting is true only when this position is composed for the first time;
                    // afterwards the existing node is reused, so it is not rebuilt on each
                    // recomposition.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // The placeholder shows only when the text length is zero; a single space
                    // counts as text and hides it.
                    if ((state.value as String).length == 0) {
                        composer.startReplaceGroup(-492040153)
                        val placeholder = Dimension.stringResource(R.string.playlist_search_placeholder, composer)
                        val bodyMedium = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyMedium
                        // Drawn in onSurface at 40% alpha with bodyMedium, so it reads fainter
                        // than entered text.
                        TextKt.Text_Nvy7gAk(placeholder, null,
                                Color.`copy_wmQWz5c$default`(0.4f,
                                (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurface), 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-491768531)
                        composer.end(false)
                    }
                    `Key$$ExternalSyntheticOutline0`.m(flags and 0xe, composer, innerTextField, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The chips share a full-width row padded 16 dp horizontally and 8 dp
                    // vertically, spaced 8 dp apart and top-aligned.
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f)
                    val measurePolicy = RowKt.rowMeasurePolicy(`Arrangement$SpacedAligned`(8.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(2)), `Alignment$Companion`.Top, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // Each chip is selected when state equals its own filter, so at most one of
                    // ALL, VIDEO, AUDIO and HW_ONLY is selected. A null state or any other value
                    // selects none.
                    val allSelected = (state.value as CodecFilter?) == CodecFilter.ALL
                    // Each handler lives in its own slot, matched by position. The four remember
                    // steps must keep this order, or a chip would pick up another chip's handler.
                    var onAll = composer.rememberedValue()
                    if (onAll === empty) {
                        onAll = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(state, 14)
                        composer.updateRememberedValue(onAll)
                    }
                    ChipKt.FilterChip(allSelected, onAll as Function0<*>, CodecUtils.`lambda$752737475`, null, false, null, null,
                            null, null, null, null, null, composer, 432, 0, 16376)
                    val videoSelected = (state.value as CodecFilter?) == CodecFilter.VIDEO
                    var onVideo = composer.rememberedValue()
                    if (onVideo === empty) {
                        onVideo = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(state, 15)
                        composer.updateRememberedValue(onVideo)
                    }
                    ChipKt.FilterChip(videoSelected, onVideo as Function0<*>, CodecUtils.`lambda$60190522`, null, false, null, null, null,
                            null, null, null, null, composer, 432, 0, 16376)
                    val audioSelected = (state.value as CodecFilter?) == CodecFilter.AUDIO
                    var onAudio = composer.rememberedValue()
                    if (onAudio === empty) {
                        onAudio = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(state, 16)
                        composer.updateRememberedValue(onAudio)
                    }
                    ChipKt.FilterChip(audioSelected, onAudio as Function0<*>, CodecUtils.`lambda$419604859`, null, false, null, null,
                            null, null, null, null, null, composer, 432, 0, 16376)
                    val hwOnlySelected = (state.value as CodecFilter?) == CodecFilter.HW_ONLY
                    var onHwOnly = composer.rememberedValue()
                    if (onHwOnly === empty) {
                        onHwOnly = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(state, 17)
                        composer.updateRememberedValue(onHwOnly)
                    }
                    ChipKt.FilterChip(hwOnlySelected, onHwOnly as Function0<*>, CodecUtils.`lambda$779019196`, null, false, null, null,
                            null, null, null, null, null, composer, 432, 0, 16376)
                    // end(true) closes the row node opened by startReusableNode above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The handler is built once, capturing the fixed state object; the button
                    // itself reads no state, so this body never changes with it.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(state, 19)
                        composer.updateRememberedValue(onClick)
                    }
                    // The icon content comes from a stored lambda, so only the click handler
                    // involves state.
                    CardKt.IconButton(1572870, 62, null, null, composer, null, null, onClick as Function0<*>,
                            CodecUtils.`_lambda$_815573557`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val innerTextField = o as Function2<*, *, *>
                val composer = o1 as GapComposer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    if ((state.value as String).length == 0) {
                        composer.startReplaceGroup(-557196174)
                        val local = MaterialThemeKt._localMaterialTheme
                        val headlineSmall = (composer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall
                        val weight = FontWeight.ExtraBold
                        TextKt.Text_Nvy7gAk("Script name", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null,
                                TextStyle.`copy_p1EtxEg$default`(headlineSmall,
                                Color.`copy_wmQWz5c$default`(0.5f,
                                (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant), 0L,
                                weight, null, null, 0L, 0L, null, null, 16777210), composer, 6, 0, 131070)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-556845409)
                        composer.end(false)
                    }
                    `Key$$ExternalSyntheticOutline0`.m(flags and 0xe, composer, innerTextField, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // This is the only branch whose handler is rebuilt when changed reports a
                    // different state object in this slot, besides the empty-slot case.
                    val changed = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `WelcomeScreen$$ExternalSyntheticLambda14`(state, 16)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                            CodecUtils.`_lambda$_1618217103`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // True shows an 18 dp onPrimary spinner with a 2 dp stroke, an 8 dp gap and a
                    // resolving label. False shows the play icon and the Test Extraction label,
                    // each alternative in its own replace group.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(-1528078691)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 18.0f),
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary,
                                2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk("Resolving via Addon...", null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1527524411)
                        // Lazily builds and caches the outlined play-arrow icon.
                        var vector: ImageVector? = BackHandlerKt._playArrow
                        // Built on the first run that reaches the false branch and stored in a
                        // shared top-level field, so later compositions and other instances reuse
                        // the same vector.
                        if (vector == null) {
                            // The vector is 24 by 24 dp on a 24 by 24 viewport, with a black solid
                            // fill.
                            val builder = `ImageVector$Builder`("Outlined.PlayArrow", 24.0f,
                                    24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val color = SolidColor(Color.Black)
                            val pathBuilder = `Key$$ExternalSyntheticOutline0`.m(10.0f, 8.64f, 15.27f, 12.0f)
                            // After the opening segment, the path goes to (10, 15.36) and back up
                            // to y 8.64, then a second subpath starts at (8, 5) and drops 14
                            // units.
                            pathBuilder.lineTo(10.0f, 15.36f)
                            pathBuilder.verticalLineTo(8.64f)
                            pathBuilder.moveTo(8.0f, 5.0f)
                            pathBuilder.verticalLineToRelative(14.0f)
                            `Key$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 11.0f, -7.0f, 8.0f, 5.0f)
                            `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color,
                                    1.0f, 2, 1.0f)
                            vector = builder.build()
                            BackHandlerKt._playArrow = vector
                        }
                        // No description and no modifier are given, so the icon keeps its default
                        // size.
                        IconKt.Icon_ww6aTOc_2(vector, null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk("Test Extraction", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = o1 as GapComposer
                val flags = o2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The icon and label are centred in a row; true gives the check icon with the
                    // get-started text, and false gives the forward arrow with the
                    // grant-permission text.
                    val vertical = `Alignment$Companion`.CenterVertically
                    val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Center, vertical, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    var icon: ImageVector?
                    if (state.value as Boolean) {
                        icon = MathKt.getCheck()
                    } else {
                        // Lazily builds and caches the auto-mirrored forward arrow icon.
                        icon = BackHandlerKt._arrowForward
                        // Same caching as the play arrow: built once on the first false run and
                        // kept in a shared top-level field.
                        if (icon == null) {
                            val builder = `ImageVector$Builder`("AutoMirrored.Filled.ArrowForward",
                                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                            val color = SolidColor(Color.Black)
                            // Starting at (12, 4), the path steps back 1.41 on both axes, goes to
                            // (16.17, 11), left to x 4, down 2, right 12.17, and diagonally to
                            // (12, 20), then up to (20, 12), and closes.
                            val pathBuilder = `Headers$Builder`(1, false)
                            pathBuilder.moveTo(12.0f, 4.0f)
                            pathBuilder.lineToRelative(-1.41f, 1.41f)
                            pathBuilder.lineTo(16.17f, 11.0f)
                            pathBuilder.horizontalLineTo(4.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.horizontalLineToRelative(12.17f)
                            pathBuilder.lineToRelative(-5.58f, 5.59f)
                            pathBuilder.lineTo(12.0f, 20.0f)
                            pathBuilder.lineToRelative(8.0f, -8.0f)
                            pathBuilder.close()
                            `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color,
                                    1.0f, 2, 1.0f)
                            icon = builder.build()
                            BackHandlerKt._arrowForward = icon
                        }
                    }
                    // The icon is 20 dp, followed by a 10 dp spacer before the label.
                    IconKt.Icon_ww6aTOc_2(icon, null, SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 10.0f))
                    val groupKey: Int
                    val labelRes: Int
                    // groupKey and labelRes are picked by the same Boolean that picked the icon,
                    // so icon and text always agree.
                    if (state.value as Boolean) {
                        groupKey = -2043769410
                        labelRes = R.string.welcome_get_started
                    } else {
                        groupKey = -2043677991
                        labelRes = R.string.welcome_grant_permission
                    }
                    val label = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, labelRes, composer, false)
                    val titleMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.titleMedium
                    // titleMedium with an explicit Bold weight, which takes precedence over the
                    // style's own weight.
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, titleMedium, composer, 1572864, 0, 131006)
                    // end(true) closes the row node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
