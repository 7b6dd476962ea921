/*
 * Renders one row of a lazy list in one of two layouts. In the playlist layout, each row is a
 * PlaylistItemCard whose click runs a handler built from the coroutine scope, the videos, the
 * repository, the playlist and the context. In the connection layout, each row is a
 * NetworkConnectionCard wired to the view model, the back stack and the dialog state. invoke
 * receives the item scope, the index, the composer and the change flags, works out which inputs
 * changed, and then either composes the row or skips it. Click handlers are remembered in composer
 * slots and rebuilt only when the instances they capture change.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import coil.util.ContinuationCallback
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.network.ConnectionStatus
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.cards.VideoCardKt
import xyz.jalvator.rex.ui.browser.networkstreaming.`NetworkStreamingScreen$Content$4$1$1$1$1$5$1$1`
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingViewModel
import xyz.jalvator.rex.ui.browser.you.`YouScreen$Content$3$1$2$1$1$1$3$2$1$2$2$1`
import xyz.jalvator.rex.ui.player.controls.components.sheets.`MoreSheetKt$Anime4KControls$1$1$1$2`
import xyz.jalvator.rex.ui.preferences.`FoldersPreferencesScreen$Content$2$1$2$1$1$1$1`

/**
 * classId records which constructor ran, and invoke casts the shared fields back to the types that
 * constructor stored.
 */
class `AddToPlaylistDialogKt$AddToPlaylistDialog$lambda$9$0$0$1$0$$inlined$items$default$4` :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val classId: Int

    @JvmField
    val items: List<*>

    // The captured values below are shared by both item layouts:
    // playlists use them as repository, scope, videos and context;
    // network connections as back stack, status map, view model and dialog state.
    @JvmField
    val repository: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val videos: Any?

    @JvmField
    val context: Any?

    constructor(
        items: List<*>,
        repository: PlaylistRepository,
        scope: CoroutineScope,
        videos: List<*>,
        context: Context,
    ) {
        // Playlist layout: each field keeps the meaning its name gives it.
        classId = 0
        this.items = items
        this.repository = repository
        this.scope = scope
        this.videos = videos
        this.context = context
    }

    constructor(
        items: List<*>,
        model: NetworkStreamingViewModel,
        backStack: NavBackStack,
        statuses: State<*>,
        dialogState: MutableState<*>,
    ) {
        // Connection layout: each value goes into whichever field the playlist layout would use,
        // so branch 1 of invoke must cast by this mapping, for example casting videos back to
        // NetworkStreamingViewModel.
        classId = 1
        this.items = items
        videos = model
        repository = backStack
        scope = statuses
        context = dialogState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val policy: NeverEqualPolicy = `Composer$Companion`.Empty
        when (classId) {
            0 -> {
                val videoList = videos as List<*>
                val itemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as GapComposer
                val changed = (p4 as Number).toInt()
                val playlistRepository = repository as PlaylistRepository
                var dirty: Int
                // If the caller left the scope bits under mask 6 empty, they are filled in: 4 when
                // itemScope differs from last time, 2 when it is the same.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(itemScope)) 2 else 4)
                } else {
                    dirty = changed
                }
                // Likewise for the index bits under mask 0x30: 32 when the index changed, 16
                // otherwise.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping is possible only when the bits under 0x93 equal 146. For example, dirty
                // 146 may skip, while dirty 148 (scope changed) masks to 144 and runs the body.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // index must lie within items, and every element must be a PlaylistEntity in
                    // this layout, or the cast throws.
                    val playlist = items[index] as PlaylistEntity
                    // Opens a group that composer.end(false) closes below, so the two calls must
                    // stay paired on every path.
                    composer.startReplaceGroup(1353293357)
                    // The handler is rebuilt when any of its five captures is a different instance
                    // from last time, or on the first composition.
                    val invalid = composer.changedInstance(scope as CoroutineScope) or composer.changedInstance(videoList) or
                        composer.changedInstance(playlistRepository) or composer.changedInstance(playlist) or
                        composer.changedInstance(context as Context)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === policy) {
                        onClick = `FoldersPreferencesScreen$Content$2$1$2$1$1$1$1`(
                            scope as CoroutineScope, videoList,
                            playlistRepository, playlist, context as Context,
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    // The repository goes to the card directly as well as through the captured
                    // handler.
                    SortDialogKt.PlaylistItemCard(playlist, playlistRepository, onClick as Function0<*>, composer, 64)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as GapComposer
                val changed = (p4 as Number).toInt()
                val backStack = repository as NavBackStack
                val model = videos as NetworkStreamingViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(itemScope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val connection = items[index] as NetworkConnection
                    composer.startReplaceGroup(-880332479)
                    // The status comes from the current map by connection id. An id missing from
                    // the map gives null, which the card call turns into not connected, not
                    // connecting and no error.
                    val status = ((scope as State<*>).value as Map<*, *>)[connection.id] as ConnectionStatus?
                    val tapChanged = composer.changedInstance(model)
                    var onTap: Any? = composer.rememberedValue()
                    if (tapChanged || onTap === policy) {
                        // The three view-model handlers differ only in the selector 0, 1 or 2
                        // passed along with the model.
                        onTap = `NetworkStreamingScreen$Content$4$1$1$1$1$5$1$1`(model, 0)
                        composer.updateRememberedValue(onTap)
                    }
                    val reconnectChanged = composer.changedInstance(model)
                    var onReconnect: Any? = composer.rememberedValue()
                    if (reconnectChanged || onReconnect === policy) {
                        onReconnect = `NetworkStreamingScreen$Content$4$1$1$1$1$5$1$1`(model, 1)
                        composer.updateRememberedValue(onReconnect)
                    }
                    // No change check: this handler is created on the row's first composition and
                    // then reused, always over the dialog state captured at that point.
                    var onConfigure: Any? = composer.rememberedValue()
                    if (onConfigure === policy) {
                        onConfigure = `YouScreen$Content$3$1$2$1$1$1$3$2$1$2$2$1`(context as MutableState<*>, 1)
                        composer.updateRememberedValue(onConfigure)
                    }
                    val disconnectChanged = composer.changedInstance(model)
                    var onDisconnect: Any? = composer.rememberedValue()
                    if (disconnectChanged || onDisconnect === policy) {
                        onDisconnect = `NetworkStreamingScreen$Content$4$1$1$1$1$5$1$1`(model, 2)
                        composer.updateRememberedValue(onDisconnect)
                    }
                    // Depends on the current status and the back stack, so a status change for
                    // this connection rebuilds it.
                    val ejectChanged = composer.changedInstance(status) or composer.changedInstance(backStack)
                    var onEject: Any? = composer.rememberedValue()
                    if (ejectChanged || onEject === policy) {
                        onEject = ContinuationCallback(13, status, backStack)
                        composer.updateRememberedValue(onEject)
                    }
                    val statsChanged = composer.changedInstance(model)
                    var onStats: Any? = composer.rememberedValue()
                    if (statsChanged || onStats === policy) {
                        onStats = `MoreSheetKt$Anime4KControls$1$1$1$2`(1, model)
                        composer.updateRememberedValue(onStats)
                    }
                    // The card uses 2 dp rounded corners, and its connection flags fall back to
                    // false and null when there is no status.
                    VideoCardKt.NetworkConnectionCard(
                        connection,
                        onTap as Function1<*, *>,
                        onReconnect as Function1<*, *>,
                        onConfigure as Function1<*, *>,
                        onDisconnect as Function1<*, *>,
                        onEject as Function1<*, *>,
                        onStats as Function2<*, *, *>,
                        null,
                        status?.isConnected ?: false,
                        status?.isConnecting ?: false,
                        status?.error,
                        null,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(2.0f),
                        composer,
                        3072,
                    )
                    // Closes the group opened by startReplaceGroup above.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
