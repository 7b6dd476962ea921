/*
 * Provides one composable lambda type whose classId chooses among unrelated icon and hint
 * renderers, each reading its captured object from thisReorderableItem. Id 0 draws the drag handle
 * of a reorderable slot. Ids 1 to 3 draw icon boxes through the text context menu helpers, from a
 * menu item, a Drawable or a RemoteAction. Any other id shows the speed lock hint from a player
 * state. Each branch casts the receiver and captured value to the type it needs, so passing the
 * wrong kind for an id throws ClassCastException.
 */
package xyz.jalvator.rex.ui.preferences

import android.app.RemoteAction
import android.graphics.drawable.Drawable

import androidx.activity.compose.BackHandlerKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.room.TransactorKt

import coil.ImageLoaders

import kotlin.Unit
import kotlin.jvm.functions.Function3

import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.controls.PlayerControlsKt
import xyz.jalvator.rex.ui.player.controls.components.SeekbarKt

class SlotIconLambda(
    private val classId: Int,
    private val thisReorderableItem: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val api = TextContextMenuHelperApi28
        val unit = Unit
        val captured = thisReorderableItem
        when (classId) {
            0 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as GapComposer
                var flags = (changedArg as Number).toInt()
                // The modifier is compared only when the caller left its change bits empty; 4
                // means it changed and 2 means it is the same.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 18: modifier unchanged (2),
                // bit 16 set and force bit clear. For example, flags 20 from a changed modifier
                // mask to 16, so the body runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // draggableHandle wraps the incoming modifier so drag gestures start from this
                    // icon, and the 8 and 12 dp padding added after it lies inside the draggable
                    // area. The tint is onSurfaceVariant at 60% alpha.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getDragHandle(),
                        TransactorKt.stringResource(R.string.drag_to_reorder, composer),
                        OffsetKt.padding_VpY3zN4(
                            ImageLoaders.draggableHandle(captured as ReorderableCollectionItemScopeImpl, modifier),
                            8.0F, 12.0F
                        ),
                        Color.copy_wmQWz5c(
                            0.6F,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
                        ),
                        composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val value = (receiver as Color).value
                val composer = composerArg as GapComposer
                var flags = (changedArg as Number).toInt()
                // As in id 0, the receiver colour's change state is computed only when the caller
                // supplied none.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(value)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The shift moves the colour's change bits into IconBox's second parameter
                    // slot; flags 4 becomes 32, which the 0x70 mask keeps.
                    DefaultTextContextMenuDropdownProvider_androidKt.IconBox_RPmYEkk(
                        (captured as TextContextMenuItem).leadingIcon,
                        value, composer, (flags shl 3) and 0x70
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val value = (receiver as Color).value
                val composer = composerArg as GapComposer
                val flags = (changedArg as Number).toInt()
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    api.IconBox(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val value = (receiver as Color).value
                val composer = composerArg as GapComposer
                val flags = (changedArg as Number).toInt()
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The icon comes from the RemoteAction's icon field rather than from the
                    // captured object itself.
                    api.IconBox((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val scope = receiver as AnimatedVisibilityScope
                val composer = composerArg as GapComposer
                val flags = (changedArg as Number).toInt()
                val state = captured as MutableState<PlayerUpdates>
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val local: StaticProvidableCompositionLocal<*> = PlayerControlsKt.LocalPlayerButtonsClickEvent
                    // Only a SpeedLockHint state shows the hint, and its isLocked flag picks
                    // between the two literal messages.
                    if (state.value is PlayerUpdates.SpeedLockHint) {
                        // Each branch has its own replace-group key, so switching between showing
                        // and hiding the hint replaces the group instead of reusing its contents.
                        composer.startReplaceGroup(-1232966613)
                        val value = state.value
                        SeekbarKt.LockHint(
                            if ((value as PlayerUpdates.SpeedLockHint).isLocked) "Speed Locked"
                            else "Swipe up to lock",
                            null, composer, 0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1232795555)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
