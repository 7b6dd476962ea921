/*
 * Provides scoped composable content in two modes, chosen by which constructor is used. Mode 0
 * runs in a BoxScope over a playlist thumbnail. Once the bitmap state is non-null, it draws a
 * centered playlist icon over a dark offset shadow, and it adds a count pill at the bottom end
 * when argBoolean is set and argInt is positive. Mode 1 runs in a reorderable list item scope. It
 * renders one BottomNavTabItem as a grouped preference card whose position comes from argInt
 * within the list and whose elevation animates with argBoolean. In both modes the first argument
 * is cast to its scope type, and the scope's change result is merged into the flags before the
 * skip test.
 */
package xyz.jalvator.rex.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.versionedparcelable.ParcelUtils
import org.slf4j.helpers.Util
import sh.calvin.reorderable.ReorderableListItemScopeImpl
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda103
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda97
import xyz.jalvator.rex.ui.preferences.BottomNavTabItem
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.theme.ShapesKt

@Suppress("INAPPLICABLE_JVM_NAME", "ACCIDENTAL_OVERRIDE", "SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class PlaylistCardLambda2 private constructor(
    private val classId: Int,
    val entity: Any?,
    val argBoolean: Boolean,
    val argInt: Int,
    val state: Any?
) : Function3<Any?, GapComposer, Int, Unit> {

    constructor(list: List<*>, argInt: Int, argBoolean: Boolean, item: BottomNavTabItem) :
            this(1, list, argBoolean, argInt, item)

    constructor(entity: PlaylistEntity, argBoolean: Boolean, argInt: Int, state: MutableState<*>) :
            this(0, entity, argBoolean, argInt, state)

    override fun invoke(p1: Any?, composer: GapComposer, flags: Int) {
        var changed = flags
        val modifier = Modifier
        val flag = argBoolean
        val number = argInt
        when (classId) {
            0 -> {
                val entity = entity as PlaylistEntity
                val bitmap = state as MutableState<*>
                val boxScope = p1 as BoxScope
                // The scope is compared only when the bits under mask 6 are clear, adding 4 if it
                // changed and 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                // Mask 19 covers bits 0, 1 and 4. The body is skippable only when those bits equal
                // 18, meaning the scope is marked unchanged, bit 4 is set and bit 0 is clear.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Reading bitmap.value subscribes this content to the state, so the icons
                    // appear once a bitmap is stored. While the value is null, only an empty group
                    // is emitted.
                    if (bitmap.value as Bitmap? == null) {
                        composer.startReplaceGroup(-411678756)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-412436024)
                        val vector =
                            if (entity.isM3uPlaylist) ParcelUtils.getStream()
                            else Util.getPlaylistPlay()
                        val size = if (flag) 44f else 38f
                        val alignment = Alignment.Center
                        // Shadow copy slightly offset behind the main icon
                        IconKt.Icon_ww6aTOc_2(
                            vector,
                            null,
                            SizeKt.size_3ABfNKs(
                                OffsetKt.offset_VpY3zN4(boxScope.align(modifier, alignment), 1.0f, 1.0f),
                                size
                            ),
                            Color.`copy_wmQWz5c$default`(0.45f, Color.Black),
                            composer,
                            3120,
                            0
                        )
                        // The main icon uses the shadow's vector, alignment and size but is drawn
                        // second in 0.95 white, so it lands on top. Only this icon carries the
                        // "Playlist" description.
                        IconKt.Icon_ww6aTOc_2(
                            vector,
                            "Playlist",
                            SizeKt.size_3ABfNKs(boxScope.align(modifier, alignment), size),
                            Color.`copy_wmQWz5c$default`(0.95f, Color.White),
                            composer,
                            3120,
                            0
                        )
                        composer.end(false)
                    }
                    // Both conditions are needed. With argInt 3 and argBoolean true, a pill is
                    // built from YouScreenLambda103 holding 3, while argInt 0 shows no pill.
                    if (flag && number > 0) {
                        composer.startReplaceGroup(-411537458)
                        val pillShape = ShapesKt.pillShape
                        val background = Color.`copy_wmQWz5c$default`(0.72f, Color.Black)
                        val content = Color.White
                        SurfaceKt.Surface_T9BRK9s(
                            OffsetKt.padding_3ABfNKs(boxScope.align(modifier, Alignment.BottomEnd), 6.0f),
                            pillShape,
                            background,
                            content,
                            0.0f,
                            0.0f,
                            null,
                            Expect_jvmKt.rememberComposableLambda(1797057267, YouScreenLambda103(number, 2), composer),
                            composer,
                            12586368,
                            112
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-410655012)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Mode 1: entity must be a List and state a BottomNavTabItem. argInt is this
                // item's index in that list.
                val list = entity as List<*>
                val bottomNavTabItem = state as BottomNavTabItem
                val reorderableListItemScopeImpl = p1 as ReorderableListItemScopeImpl
                // With the mask 6 bits clear, the scope is compared with changed when bit 8 is
                // clear and with changedInstance when it is set. The result adds 4 if the scope
                // differs and 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or
                            if (
                                if (changed and 8 == 0) composer.changed(reorderableListItemScopeImpl)
                                else composer.changedInstance(reorderableListItemScopeImpl)
                            ) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // The checks run in order. A one-item list is always ONLY, then index 0 is
                    // FIRST and the final index is LAST; with 4 items, index 2 is MIDDLE, and an
                    // out-of-range index such as 7 also falls to MIDDLE.
                    val groupPosition =
                        when {
                            list.size == 1 -> GroupPosition.ONLY
                            number == 0 -> GroupPosition.FIRST
                            number == list.size - 1 -> GroupPosition.LAST
                            else -> GroupPosition.MIDDLE
                        }
                    // Elevation animates toward 8 while argBoolean is set and back to 1 when it is
                    // not. The animated Dp is passed on as a raw float.
                    val elevation = AnimateAsStateKt.animateDpAsState_AjpBEmI(
                        if (flag) 8.0f else 1.0f,
                        null,
                        "elevation",
                        composer,
                        384,
                        10
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        groupPosition,
                        null,
                        bottomNavTabItem.titleRes,
                        (elevation.value as Dp).value,
                        Expect_jvmKt.rememberComposableLambda(
                            -996179289,
                            YouScreenLambda97(21, bottomNavTabItem, reorderableListItemScopeImpl),
                            composer
                        ),
                        composer,
                        196608,
                        10
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
