/*
 * Holds several unrelated roles in one class, and the constructor that builds an instance decides
 * which role it plays. The roles include an async HTTP call scheduler with a lazily created thread
 * pool, an emoji metadata index built from a flatbuffer, navigation-event input and handler
 * registration, a keyed primitive-set builder, an HMAC parameters builder, a Markdown node visitor
 * that writes spans, a pointer-to-view event forwarder, a view model lookup, action mode callback
 * wrapping, a per-component vector animation spec and a socket wrapper. Each constructor stores
 * its role's objects in the four generic fields. Every method casts those fields to the types its
 * own role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
package okhttp3

import android.content.Context
import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.view.autofill.AutofillManager
import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.collection.SimpleArrayMap
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.`ZIndexNode$measure$1`
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerIconKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.node.`NodeChainKt$fillVector$1`
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.internal.view.SupportMenuItem
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.emoji2.text.flatbuffer.Table
import androidx.lifecycle.AtomicReference
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.NavigationEventProcessor
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.OnBackInvokedDefaultInput
import coil.network.EmptyNetworkObserver
import coil.request.RequestService
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`
import com.google.crypto.tink.Key
import com.google.crypto.tink.PrimitiveSet
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.SerializationRegistry
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.monitoring.MonitoringAnnotations
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.OutputPrefixType
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderPropsImpl
import io.noties.markwon.SpannableBuilder
import io.noties.markwon.image.ImageSpanFactory
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.ClassReference
import okhttp3.internal._UtilJvmKt
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda1`
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda2`
import okhttp3.internal.connection.RealCall
import okio.`Path$Companion`
import okio.Sink
import okio.Socket
import okio.Source
import okio.internal.DefaultSocket
import org.commonmark.Extension
import org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.internal.DocumentParser
import org.commonmark.internal.HeadingParser
import org.commonmark.internal.InlineParserImpl
import org.commonmark.node.Node
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.SingleActionGesture
import xyz.jalvator.rex.ui.player.controls.TapRegion
import xyz.jalvator.rex.ui.player.managers.PlayerGestureManager

/**
 * The three interfaces each belong to one role. The animation methods read a DrawResult from
 * executorServiceOrNull, and the Socket members read the wrapped java.net.Socket, SocketSource and
 * SocketSink.
 */
class Dispatcher : VectorizedFiniteAnimationSpec<AnimationVector>,
    Autofill,
    Socket {

    // Selects which of the roles sharing this class an instance plays.
    @JvmField
    var `$r8$classId`: Int = 0

    /**
     * Holds the queue of waiting async calls in the scheduling role. Other roles keep their own
     * object here: the emoji code point array, the navigation processor, the primitive map, the
     * HMAC tag size, the pointer dispatch state, a Context, a view model factory, render props,
     * gesture preferences or the cached animation value vector.
     */
    @JvmField
    var readyAsyncCalls: Any? = null

    /**
     * Holds the deque of running async calls in the scheduling role. Other roles keep here the
     * emoji trie root, registered navigation handlers, the primary primitive entry, the HMAC hash
     * type, the SpannableBuilder, the socket source, the AutofillManager, cached action mode
     * wrappers, default creation extras or the cached velocity vector.
     */
    @JvmField
    var runningAsyncCalls: Any? = null

    /**
     * Holds running synchronous calls in the scheduling role. Other roles keep here the typeface,
     * registered navigation inputs, the HMAC variant, the PointerInteropFilter, the node visitor
     * map, the view model lock, the socket sink, the menu wrapper map, the autofill id or the
     * cached end-velocity vector.
     */
    @JvmField
    var runningSyncCalls: Any? = null

    /**
     * Starts null in the scheduling role and receives the thread pool on the first call to
     * executorService(). Other roles store their main collaborator here: the metadata list, HMAC
     * key size, socket, DrawResult, ViewModelStore, action mode callback, Markwon configuration,
     * player view model or node coordinator.
     */
    @JvmField
    var executorServiceOrNull: Any? = null

    /**
     * Builds the emoji lookup. For every metadata item, its id is written as a code point into a
     * char array at slot index*2, and its rasterizer is inserted into the trie root, keyed by the
     * item's code point vector.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        `$r8$classId` = 6
        runningSyncCalls = typeface
        executorServiceOrNull = metadataList
        runningAsyncCalls = MetadataRepo.Node(1024)
        // Each item gets two chars because Character.toChars writes one char for a BMP code point
        // and two for a supplementary one. For example, 3 items give 6 chars, and item 2 writes at
        // offsets 4 and 5.
        readyAsyncCalls = CharArray(readVectorLength(metadataList, 6) * 2)
        val count = readVectorLength(metadataList, 6)
        for (index in 0 until count) {
            val rasterizer = TypefaceEmojiRasterizer(this, index)
            val item = rasterizer.metadataItem
            // __offset returns 0 when the field is absent, so a missing id is written as code
            // point 0.
            val idOffset = item.__offset(4)
            Character.toChars(
                if (idOffset != 0) (item.bb as ByteBuffer).getInt(idOffset + item.bb_pos) else 0,
                readyAsyncCalls as CharArray,
                index * 2
            )
            // An item whose code point vector is empty or absent stops construction with an
            // exception, so every indexed rasterizer has at least one code point.
            if (readVectorLength(rasterizer.metadataItem, 16) <= 0) {
                `_UtilJvmKt$$ExternalSyntheticLambda1`.m("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val root = runningAsyncCalls as MetadataRepo.Node
            // The end index passed to put is inclusive, so a vector of length 2 is inserted over
            // positions 0 to 1.
            root.put(rasterizer, 0, readVectorLength(rasterizer.metadataItem, 16) - 1)
        }
    }

    /** Reads the length of the flatbuffer vector stored at [fieldOffset], or 0 when absent. */
    private fun readVectorLength(table: Table, fieldOffset: Int): Int {
        val offset = table.__offset(fieldOffset)
        if (offset == 0) {
            return 0
        }
        val buffer = table.bb as ByteBuffer
        val position = offset + table.bb_pos
        return buffer.getInt(buffer.getInt(position) + position)
    }

    /**
     * The handler is added to the set before its ownership is checked. Registering the same
     * handler twice therefore does nothing, because the set add returns false.
     */
    fun addHandler(handler: NavigationEventHandler) {
        if ((runningAsyncCalls as LinkedHashSet<Any?>).add(handler)) {
            val processor = readyAsyncCalls as NavigationEventProcessor
            if (handler.dispatcher == null) {
                // New default handlers go to the head of the processor's list, ahead of handlers
                // registered earlier. The enabled set is then recomputed.
                processor.defaultHandlers.addFirst(handler)
                handler.dispatcher = this
                processor.refreshEnabledHandlers()
                return
            }
            // A handler that already belongs to a dispatcher is not linked to this one. The helper
            // receives the message parts instead.
            `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`.m(
                "Handler '", handler,
                "' is already registered with a dispatcher"
            )
        }
    }

    /**
     * Schedules async calls. Under this monitor it retires finished calls, queues the new call,
     * shares per-host counters, and moves ready calls to running while the running count stays
     * below 64 and the call's host counter stays below 5. After releasing the monitor, it submits
     * the promoted calls to the executor, or fails them if the executor is shut down or rejects
     * them.
     */
    fun promoteAndExecute(
        enqueuedCall: RealCall.AsyncCall? = null,
        finishedCall: RealCall? = null,
        finishedAsyncCall: RealCall.AsyncCall? = null,
    ) {
        // isShutdown is read once, so the promotion step and the dispatch loop below agree on
        // which path every call takes.
        val shutdown = executorService().isShutdown
        val executableCalls = synchronized(this) {
            // A finished synchronous call must still be in runningSyncCalls. Finishing it twice
            // throws IllegalStateException.
            if (finishedCall != null && !(runningSyncCalls as ArrayDeque<Any?>).remove(finishedCall)) {
                throw IllegalStateException("Call wasn't in-flight!")
            }
            if (finishedAsyncCall != null) {
                // The counter is shared by all calls to the same host, so it is decremented before
                // the call leaves the running deque.
                finishedAsyncCall.callsPerHost.decrementAndGet()
                if (!(runningAsyncCalls as ArrayDeque<Any?>).remove(finishedAsyncCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
            }
            if (enqueuedCall != null) {
                (readyAsyncCalls as ArrayDeque<Any?>).add(enqueuedCall)
                // Web socket calls keep their own counter. Other calls adopt the counter of any
                // queued or running call with an equal host, so they all count against one limit.
                val call = enqueuedCall.`this$0`
                if (!call.forWebSocket) {
                    val existingCall = findExistingCallWithHost((call.originalRequest.url as HttpUrl).host)
                    if (existingCall != null) {
                        enqueuedCall.callsPerHost = existingCall.callsPerHost
                    }
                }
            }
            if ((finishedCall != null || finishedAsyncCall != null) &&
                (shutdown || (runningAsyncCalls as ArrayDeque<*>).isEmpty())
            ) {
                (runningSyncCalls as ArrayDeque<*>).isEmpty()
            }
            if (!shutdown) {
                val list = ArrayList<Any?>()
                val iterator = (readyAsyncCalls as ArrayDeque<Any?>).iterator()
                while (iterator.hasNext()) {
                    val asyncCall = iterator.next() as RealCall.AsyncCall
                    // Reaching 64 running calls stops the whole scan. A host at its limit only
                    // skips that call, and later calls to other hosts can still be promoted.
                    if ((runningAsyncCalls as ArrayDeque<*>).size >= 64) {
                        break
                    }
                    // Example: a host counter at 4 lets this call through and becomes 5. The next
                    // ready call for that host stays queued until one finishes.
                    if (asyncCall.callsPerHost.get() < 5) {
                        iterator.remove()
                        asyncCall.callsPerHost.incrementAndGet()
                        list.add(asyncCall)
                        (runningAsyncCalls as ArrayDeque<Any?>).add(asyncCall)
                    }
                }
                ConnectionPool(10, list)
            } else {
                // After shutdown, every ready call is drained from the queue so the loop below can
                // fail it.
                val list = (readyAsyncCalls as ArrayDeque<Any?>).toList()
                (readyAsyncCalls as ArrayDeque<*>).clear()
                ConnectionPool(10, list)
            }
        }
        val calls = executableCalls.delegate as List<*>
        val size = calls.size
        // This loop runs after the monitor is released, so executor submission and failure
        // callbacks never run while this dispatcher is locked.
        for (index in 0 until size) {
            val asyncCall = calls[index] as RealCall.AsyncCall
            if (asyncCall !== enqueuedCall) {
                asyncCall.`this$0`
            }
            if (shutdown) {
                // With a shut-down executor, each drained call gets an InterruptedIOException with
                // no cause, has its exchanges ended, and is reported through its callback.
                val exception = InterruptedIOException("executor rejected")
                exception.initCause(null)
                val call = asyncCall.`this$0`
                call.`noMoreExchanges$okhttp`(exception)
                asyncCall.responseCallback.onFailure(call, exception)
            } else {
                val executor: Executor = executorService()
                val call = asyncCall.`this$0`
                var success = false
                try {
                    executor.execute(asyncCall)
                    success = true
                } catch (e: RejectedExecutionException) {
                    // A rejected submission is reported like a shutdown, but with the
                    // RejectedExecutionException kept as the cause.
                    val exception = InterruptedIOException("executor rejected")
                    exception.initCause(e)
                    val rejectedCall = asyncCall.`this$0`
                    rejectedCall.`noMoreExchanges$okhttp`(exception)
                    asyncCall.responseCallback.onFailure(rejectedCall, exception)
                } finally {
                    // A call that was never handed to the executor is passed back as finished.
                    // This removes it from running, decrements its host counter, and may promote
                    // other ready calls.
                    if (!success) {
                        call.client.dispatcher.promoteAndExecute(finishedAsyncCall = asyncCall)
                    }
                }
            }
        }
    }

    /**
     * Only priorities 0 and 1 are accepted. Any other value is reported through the helper and the
     * input is not added.
     */
    fun addInput(input: OnBackInvokedDefaultInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`(
                `IntIntPair$$ExternalSyntheticOutline0`.m(priority, "Unsupported priority value: ") as Any
            )
            return
        }
        // The set makes registration idempotent. Only the first add of an input reaches the
        // processor.
        if ((runningSyncCalls as LinkedHashSet<Any?>).add(input)) {
            (readyAsyncCalls as NavigationEventProcessor).addInput(this, input, priority)
        }
    }

    /**
     * Adds a key's primitive to the map of entries grouped by output prefix. The map in
     * readyAsyncCalls must be present; when it is null, the call reports that it came after build.
     * At least one of the two primitives must be given, and only ENABLED keys are accepted.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, protoKey: Keyset.Key, asPrimary: Boolean) {
        if ((readyAsyncCalls as ConcurrentHashMap<*, *>?) != null) {
            if (fullPrimitive == null && primitive == null) {
                `_Utils$$ExternalSyntheticBUOutline0`.m("at least one of the `fullPrimitive` or `primitive` must be set")
                return
            }
            if (protoKey.status == KeyStatusType.ENABLED) {
                val primitives = readyAsyncCalls as ConcurrentHashMap<Any?, Any?>
                val keyId: Int = protoKey.keyId
                // RAW keys carry no id requirement when their serialization is parsed. Every other
                // prefix type binds the key id.
                val idRequirement: Int? = if (protoKey.outputPrefixType == OutputPrefixType.RAW) null else keyId
                val key = MutableSerializationRegistry.GLOBAL_INSTANCE.parseKeyWithLegacyFallback(
                    ProtoKeySerialization.create(
                        protoKey.keyData.typeUrl, protoKey.keyData.value, protoKey.keyData.keyMaterialType,
                        protoKey.outputPrefixType, idRequirement
                    )
                )
                // Output prefix: TINK uses 0x01, LEGACY and CRUNCHY use 0x00, RAW has none.
                val identifier: ByteArray = when (protoKey.outputPrefixType.ordinal) {
                    // Prefixed identifiers are 5 bytes: a marker byte, then the key id as a
                    // big-endian int. For example, key id 0x01020304 with marker 1 gives bytes 01
                    // 01 02 03 04.
                    1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(protoKey.keyId).array()
                    2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(protoKey.keyId).array()
                    3 -> Key.RAW_PREFIX
                    4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(protoKey.keyId).array()
                    else -> {
                        `_Utils$$ExternalSyntheticBUOutline0`.m("unknown output prefix type")
                        return
                    }
                }
                val entry = PrimitiveSet.Entry(
                    fullPrimitive, primitive, identifier, protoKey.status, protoKey.outputPrefixType,
                    protoKey.keyId, protoKey.keyData.typeUrl, key
                )
                val list = ArrayList<Any?>()
                list.add(entry)
                // The map key is a copy of the identifier bytes, so keys with the same prefix
                // share one bucket.
                val prefix = PrimitiveSet.Prefix(entry.identifier.copyOf(entry.identifier.size))
                // Every bucket is an unmodifiable list. A second entry with the same prefix
                // replaces the single-entry list with a merged copy that holds both, in insertion
                // order.
                val previous = primitives.put(prefix, Collections.unmodifiableList(list)) as List<Any?>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    primitives.put(prefix, Collections.unmodifiableList(merged))
                }
                if (asPrimary) {
                    // Only one primary entry is allowed. A second primary is reported through the
                    // helper, although its entry has already been added to the map by this point.
                    if ((runningAsyncCalls as PrimitiveSet.Entry<*>?) == null) {
                        runningAsyncCalls = entry
                        return
                    }
                    `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("you cannot set two primary primitives")
                }
                return
            }
            `_Utils$$ExternalSyntheticBUOutline0`.m("only ENABLED key is allowed")
            return
        }
        `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("addPrimitive cannot be called after build")
    }

    /**
     * Between sibling blocks it ensures a newline and then adds another, leaving one blank line.
     * For example, "abc" becomes "abc\n\n". The last child of its parent gets nothing.
     */
    fun blockEnd(node: Node) {
        if (node.next != null) {
            ensureNewLine()
            (runningAsyncCalls as SpannableBuilder).append_2('\n')
        }
    }

    /**
     * Checks that the four settings are present in a fixed order: key size, tag size, hash type,
     * then variant. The first one missing is reported and null is returned. The key must be at
     * least 16 bytes. The tag must be at least 10 bytes and no longer than the chosen hash's
     * output.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): HmacParameters? {
        val keySizeBytes = executorServiceOrNull as Int?
        if (keySizeBytes != null) {
            if ((readyAsyncCalls as Int?) != null) {
                if ((runningAsyncCalls as HmacParameters.Variant?) != null) {
                    if ((runningSyncCalls as HmacParameters.Variant?) != null) {
                        if (keySizeBytes < 16) {
                            throw InvalidAlgorithmParameterException(
                                String.format(
                                    "Invalid key size in bytes %d; must be at least 16 bytes",
                                    executorServiceOrNull as Int?
                                )
                            )
                        }
                        // In this role, readyAsyncCalls holds the tag size, runningAsyncCalls the
                        // hash type, runningSyncCalls the variant and executorServiceOrNull the
                        // key size.
                        val tagSizeBytes = readyAsyncCalls as Int
                        val hashType = runningAsyncCalls as HmacParameters.Variant
                        if (tagSizeBytes < 10) {
                            throw GeneralSecurityException(
                                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeBytes)
                            )
                        }
                        if (hashType === HmacParameters.Variant.SHA1) {
                            if (tagSizeBytes > 20) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeBytes)
                                )
                            }
                        } else if (hashType === HmacParameters.Variant.SHA224) {
                            if (tagSizeBytes > 28) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeBytes)
                                )
                            }
                        } else if (hashType === HmacParameters.Variant.SHA256) {
                            // Example: SHA256 with a 32-byte tag passes, and a 33-byte tag throws
                            // here.
                            if (tagSizeBytes > 32) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeBytes)
                                )
                            }
                        } else if (hashType === HmacParameters.Variant.SHA384) {
                            if (tagSizeBytes > 48) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeBytes)
                                )
                            }
                        } else {
                            if (hashType !== HmacParameters.Variant.SHA512) {
                                `_Utils$$ExternalSyntheticBUOutline0`.m("unknown hash type; must be SHA256, SHA384 or SHA512")
                                return null
                            }
                            if (tagSizeBytes > 64) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeBytes)
                                )
                            }
                        }
                        // The arguments go in the order key size, tag size, variant, hash type.
                        return HmacParameters(
                            executorServiceOrNull as Int, readyAsyncCalls as Int,
                            runningSyncCalls as HmacParameters.Variant,
                            runningAsyncCalls as HmacParameters.Variant
                        )
                    }
                    `_Utils$$ExternalSyntheticBUOutline0`.m("variant is not set")
                    return null
                }
                `_Utils$$ExternalSyntheticBUOutline0`.m("hash type is not set")
                return null
            }
            `_Utils$$ExternalSyntheticBUOutline0`.m("tag size is not set")
            return null
        }
        `_Utils$$ExternalSyntheticBUOutline0`.m("key size is not set")
        return null
    }

    /**
     * Cancelling closes the underlying socket, which ends both the source and the sink built on
     * it.
     */
    override fun cancel() {
        (executorServiceOrNull as java.net.Socket).close()
    }

    /**
     * Starts a back gesture only when none is in progress, meaning direction 0. It records the
     * resolved handler, direction -1 and the input. A null event does only this bookkeeping,
     * without notifying the handler or publishing a transition state.
     */
    fun `dispatchOnStarted$navigationevent`(inProgressInput: NavigationEventInput, event: NavigationEvent?) {
        val processor = readyAsyncCalls as NavigationEventProcessor
        if (processor.inProgressDirection == 0) {
            val handler = processor.resolveEnabledHandler(-1)
            processor.inProgressHandler = handler
            processor.inProgressDirection = -1
            processor.inProgressInput = inProgressInput
            if (event != null) {
                if (handler != null) {
                    handler.transitionState = NavigationEventTransitionState.InProgress(event, -1)
                    handler.onBackStarted(event)
                }
                processor._transitionState.updateState(null, NavigationEventTransitionState.InProgress(event, -1))
            }
        }
    }

    /**
     * If any change was already consumed, forwarding stops for the whole gesture. Otherwise the
     * event is converted using the coordinator's root offset and passed to the view. If the state
     * is still Dispatching afterwards, the changes are optionally consumed, and movement
     * consumption is suppressed unless the filter disallows intercepting.
     */
    fun dispatchToView(event: PointerEvent, consumeChanges: Boolean) {
        val filter = runningSyncCalls as PointerInteropFilter
        val changes = event.changes
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as PointerInputChange).isConsumed) {
                stopDispatching(event)
                return
            }
        }
        val coordinator = executorServiceOrNull as NodeCoordinator?
        if (coordinator != null) {
            PointerIconKt.toMotionEventScope_ubNVwUQ(
                event, coordinator.localToRoot_MK_Hz9U(0L),
                `ZIndexNode$measure$1`(4, this, filter), false
            )
            if ((readyAsyncCalls as PointerInteropFilter.DispatchToViewState?) ==
                PointerInteropFilter.DispatchToViewState.Dispatching
            ) {
                if (consumeChanges) {
                    val changeCount = changes.size
                    for (index in 0 until changeCount) {
                        (changes[index] as PointerInputChange).consume()
                    }
                }
                val internalPointerEvent = event.internalPointerEvent
                if (internalPointerEvent != null) {
                    internalPointerEvent.suppressMovementConsumption = !filter.disallowIntercept
                }
            }
            return
        }
        // Without layout coordinates nothing is forwarded and the helper reports the error.
        `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("layoutCoordinates not set")
    }

    /**
     * Appends a newline only when the text is non-empty and does not already end with one. An
     * empty builder stays empty.
     */
    fun ensureNewLine() {
        val spannableBuilder = runningAsyncCalls as SpannableBuilder
        val builder = spannableBuilder.builder
        if (builder.length > 0 && builder[builder.length - 1] != '\n') {
            spannableBuilder.append_2('\n')
        }
    }

    /**
     * Creates the pool on first use. Because this method is synchronized, only one pool is ever
     * stored.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        val executorService = executorServiceOrNull as ThreadPoolExecutor?
        return executorService ?: run {
            // Core size 0 with a SynchronousQueue hands every task straight to a thread. A new
            // thread is started whenever none is idle, and idle threads end after 60 seconds.
            val threadPoolExecutor = ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                `_UtilJvmKt$$ExternalSyntheticLambda2`(_UtilJvmKt.okHttpName + " Dispatcher", false)
            )
            executorServiceOrNull = threadPoolExecutor
            threadPoolExecutor
        }
    }

    /**
     * Only TablesExtension instances are used. Depending on their role id, they add a heading
     * block parser factory or a strikethrough delimiter processor. A null set is reported instead
     * of ignored.
     */
    fun extensions(extensionSet: Set<*>?) {
        if (extensionSet != null) {
            for (extension in extensionSet as Set<Extension>) {
                if (extension is TablesExtension) {
                    when (extension.`$r8$classId`) {
                        0 -> (executorServiceOrNull as ArrayList<Any?>).add(HeadingParser.Factory(1))
                        else -> (readyAsyncCalls as ArrayList<Any?>).add(StrikethroughDelimiterProcessor())
                    }
                }
            }
            return
        }
        `_Utils$$ExternalSyntheticBUOutline0`.`m$2`("extensions must not be null")
    }

    /**
     * Searches running calls before ready ones and returns the first whose host string is equal,
     * or null when no call matches.
     */
    fun findExistingCallWithHost(host: String): RealCall.AsyncCall? {
        val runningCalls = runningAsyncCalls as ArrayDeque<*>
        for (call in runningCalls) {
            val asyncCall = call as RealCall.AsyncCall
            if ((asyncCall.`this$0`.originalRequest.url as HttpUrl).host == host) return asyncCall
        }
        val readyCalls = readyAsyncCalls as ArrayDeque<*>
        for (call in readyCalls) {
            val asyncCall = call as RealCall.AsyncCall
            if ((asyncCall.`this$0`.originalRequest.url as HttpUrl).host == host) return asyncCall
        }
        return null
    }

    fun findFragmentByWho() {
        for (value in (readyAsyncCalls as HashMap<*, *>).values) {
            `Key$$ExternalSyntheticOutline0`.m(value)
        }
    }

    /**
     * Finds the cached wrapper by identity with the given mode, skipping null slots. Otherwise it
     * creates one and caches it, so repeated callbacks for one mode get the same wrapper.
     */
    fun getActionModeWrapper(mode: ActionMode): SupportActionModeWrapper {
        val wrappers = runningAsyncCalls as ArrayList<Any?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index] as SupportActionModeWrapper?
            if (wrapper != null && wrapper.mWrappedObject === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(readyAsyncCalls as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getActiveFragmentStateManagers(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (value in (readyAsyncCalls as HashMap<*, *>).values) {
            `Key$$ExternalSyntheticOutline0`.m(value)
        }
        return list
    }

    /**
     * The vector's duration is the longest of its per-component durations. For example, components
     * lasting 100 and 300 ns give 300. A zero-size vector gives 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long {
        val size = initialValue.`getSize$animation_core`()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (executorServiceOrNull as DrawResult).get(index).getDurationNanos(
                    initialValue.`get$animation_core`(index),
                    targetValue.`get$animation_core`(index),
                    initialVelocity.`get$animation_core`(index)
                )
            )
        }
        return duration
    }

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The result vector is created once from the initial velocity's shape and then reused.
        // Every call overwrites and returns the same object.
        var endVelocityVector = runningSyncCalls as AnimationVector?
        if (endVelocityVector == null) {
            endVelocityVector = initialVelocity.`newVector$animation_core`()
            runningSyncCalls = endVelocityVector
        }
        val size = endVelocityVector.`getSize$animation_core`()
        for (index in 0 until size) {
            endVelocityVector.`set$animation_core`(
                (executorServiceOrNull as DrawResult).get(index).getEndVelocity(
                    initialValue.`get$animation_core`(index),
                    targetValue.`get$animation_core`(index),
                    initialVelocity.`get$animation_core`(index)
                ),
                index
            )
        }
        return endVelocityVector
    }

    fun getFragments(): List<*> {
        // An empty list returns the shared empty list without locking. Otherwise the caller gets a
        // snapshot copied while holding the list's monitor.
        if ((executorServiceOrNull as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        return synchronized(executorServiceOrNull as ArrayList<*>) {
            ArrayList(executorServiceOrNull as ArrayList<*>)
        }
    }

    override val sink: Sink
        get() = runningSyncCalls as DefaultSocket.SocketSink

    override val source: Source
        get() = runningAsyncCalls as DefaultSocket.SocketSource

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // Value, velocity and end velocity each have their own cached vector in a different field,
        // so the three results never alias one another.
        var valueVector = readyAsyncCalls as AnimationVector?
        if (valueVector == null) {
            valueVector = initialValue.`newVector$animation_core`()
            readyAsyncCalls = valueVector
        }
        val size = valueVector.`getSize$animation_core`()
        for (index in 0 until size) {
            valueVector.`set$animation_core`(
                (executorServiceOrNull as DrawResult).get(index).getValueFromNanos(
                    playTimeNanos,
                    initialValue.`get$animation_core`(index),
                    targetValue.`get$animation_core`(index),
                    initialVelocity.`get$animation_core`(index)
                ),
                index
            )
        }
        return valueVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The cached velocity vector is created from the initial velocity's shape on first use and
        // overwritten on each later call.
        var velocityVector = runningAsyncCalls as AnimationVector?
        if (velocityVector == null) {
            velocityVector = initialVelocity.`newVector$animation_core`()
            runningAsyncCalls = velocityVector
        }
        val size = velocityVector.`getSize$animation_core`()
        for (index in 0 until size) {
            velocityVector.`set$animation_core`(
                (executorServiceOrNull as DrawResult).get(index).getVelocityFromNanos(
                    playTimeNanos,
                    initialValue.`get$animation_core`(index),
                    targetValue.`get$animation_core`(index),
                    initialVelocity.`get$animation_core`(index)
                ),
                index
            )
        }
        return velocityVector
    }

    /**
     * Under the shared lock, an existing instance of the requested class is returned. If the
     * factory is a SavedStateViewModelFactory with a lifecycle, its saved-state handle is
     * reattached first. A missing value or one of another class is replaced by a newly created
     * model, and the replaced model is cleared.
     */
    fun `getViewModel$lifecycle_viewmodel`(key: String, modelClass: ClassReference): ViewModel {
        return synchronized(runningSyncCalls as SynchronizedObject) {
            val store = executorServiceOrNull as ViewModelStore
            val existing = store.map[key] as ViewModel?
            if (modelClass.isInstance(existing)) {
                val factory = readyAsyncCalls as ViewModelProvider.Factory?
                if (factory is SavedStateViewModelFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val savedStateRegistry: RequestService = factory.savedStateRegistry
                        ViewModelKt.attachHandleIfNeeded(existing!!, savedStateRegistry, lifecycle)
                    }
                }
                existing!!
            } else {
                // The default extras are copied and the key is added, so the stored defaults are
                // never modified.
                val extras = MutableCreationExtras(runningAsyncCalls as CreationExtras)
                extras.extras.put(AtomicReference.VIEW_MODEL_KEY, key)
                val factory = readyAsyncCalls as ViewModelProvider.Factory
                // Fall back to older factory overloads when the newer ones are not implemented.
                val created: ViewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.jClass, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.jClass)
                    }
                }
                // Example: if the key held a model of another class, put returns that model and it
                // is cleared once the new one is stored.
                val previous = (executorServiceOrNull as ViewModelStore).map.put(key, created) as ViewModel?
                previous?.`clear$lifecycle_viewmodel`()
                created
            }
        }
    }

    fun length(): Int = (runningAsyncCalls as SpannableBuilder).builder.length

    /**
     * In this role, the three regions are indexed by ordinal. A single tap runs the region's
     * configured gesture. A double tap first handles seek state, then calls the left or right
     * double-tap handler, or runs the center gesture.
     */
    fun onAction(region: TapRegion, singleTap: Boolean) {
        val preferences = readyAsyncCalls as GesturePreferences
        val viewModel = executorServiceOrNull as PlayerViewModel
        val gesture: SingleActionGesture = when (region.ordinal) {
            0 -> preferences.leftSingleActionGesture.get() as SingleActionGesture
            1 -> preferences.centerSingleActionGesture.get() as SingleActionGesture
            2 -> preferences.rightSingleActionGesture.get() as SingleActionGesture
            else -> {
                `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                return
            }
        }
        if (singleTap) {
            when (region.ordinal) {
                0 -> {
                    val manager = viewModel._gestureManager
                    PlayerGestureManager.`executeGestureAction$default`(
                        manager,
                        manager.gesturePreferences.leftSingleActionGesture.get() as SingleActionGesture, 4
                    )
                }
                1 -> {
                    val manager = viewModel._gestureManager
                    PlayerGestureManager.`executeGestureAction$default`(
                        manager,
                        manager.gesturePreferences.centerSingleActionGesture.get() as SingleActionGesture, 6
                    )
                }
                2 -> {
                    val manager = viewModel._gestureManager
                    PlayerGestureManager.`executeGestureAction$default`(
                        manager,
                        manager.gesturePreferences.rightSingleActionGesture.get() as SingleActionGesture, 2
                    )
                }
                else -> `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
            }
            return
        }
        // The seek flag is set, and a tap on the other side from the one recorded in the state
        // clears the accumulated amount and base position. For example, a recorded value of true
        // with a left tap gives false != true, so the seek resets.
        if (gesture == SingleActionGesture.Seek) {
            (runningAsyncCalls as MutableState<Boolean>).value = true
            // Switching sides resets the accumulated seek.
            if ((region == TapRegion.Right) != ((runningSyncCalls as State<*>).value as Boolean)) {
                val manager = viewModel._gestureManager
                manager._doubleTapSeekAmount.updateState(null, 0)
                manager._doubleTapSeekBasePos.value = null
            }
        }
        when (region.ordinal) {
            0 -> viewModel.handleLeftDoubleTap()
            1 -> {
                val manager = viewModel._gestureManager
                PlayerGestureManager.`executeGestureAction$default`(
                    manager,
                    manager.gesturePreferences.centerSingleActionGesture.get() as SingleActionGesture, 6
                )
            }
            2 -> viewModel.handleRightDoubleTap()
            else -> `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
        }
    }

    /**
     * Both the mode and the item are wrapped before being passed to the framework callback.
     */
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (executorServiceOrNull as android.view.ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(readyAsyncCalls as Context, item as SupportMenuItem)
        )
    }

    /**
     * Menu wrappers are cached per builder, so repeated creation for one builder passes the same
     * Menu object to the callback.
     */
    fun onCreateActionMode(mode: ActionMode, builder: MenuBuilder): Boolean {
        val callback = executorServiceOrNull as android.view.ActionMode.Callback
        val actionModeWrapper = getActionModeWrapper(mode)
        val menus = runningSyncCalls as SimpleArrayMap<Any?, Any?>
        var menu = menus.get(builder) as Menu?
        if (menu == null) {
            menu = MenuWrapperICS(readyAsyncCalls as Context, builder)
            menus.put(builder, menu)
        }
        return callback.onCreateActionMode(actionModeWrapper, menu)
    }

    /**
     * Applies the spans for the node's exact class, from start to the current end of the text. For
     * example, start 5 with length 12 covers 5 to 12. A class with no factory gets no spans.
     */
    fun setSpansForNodeOptional(node: Node, start: Int) {
        val nodeClass = node.javaClass
        val configuration = executorServiceOrNull as MarkwonConfiguration
        val factory: ImageSpanFactory? = configuration.spansFactory.get(nodeClass)
        if (factory != null) {
            val spans = factory.getSpans(configuration, readyAsyncCalls as RenderPropsImpl)
            val spannableBuilder = runningAsyncCalls as SpannableBuilder
            SpannableBuilder.setSpans(spannableBuilder, spans, start, spannableBuilder.builder.length)
        }
    }

    /**
     * If the state is Dispatching, a final event is sent to the view with the flag true. The state
     * then always becomes NotDispatching, except when the coordinator is missing: in that case it
     * returns early and the state is unchanged.
     */
    fun stopDispatching(event: PointerEvent) {
        if ((readyAsyncCalls as PointerInteropFilter.DispatchToViewState?) ==
            PointerInteropFilter.DispatchToViewState.Dispatching
        ) {
            val coordinator = executorServiceOrNull as NodeCoordinator?
            if (coordinator == null) {
                `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("layoutCoordinates not set")
                return
            }
            PointerIconKt.toMotionEventScope_ubNVwUQ(
                event, coordinator.localToRoot_MK_Hz9U(0L),
                `NodeChainKt$fillVector$1`(11, runningSyncCalls as PointerInteropFilter), true
            )
        }
        readyAsyncCalls = PointerInteropFilter.DispatchToViewState.NotDispatching
    }

    /**
     * Only the socket role describes itself by its socket. All other roles use the default.
     */
    override fun toString(): String = when (`$r8$classId`) {
        14 -> (executorServiceOrNull as java.net.Socket).toString()
        else -> super.toString()
    }

    /**
     * Visitors are looked up by the node's exact runtime class, so subclasses do not inherit a
     * parent class's visitor. A node with no visitor has its children visited instead.
     */
    fun visit(node: Node) {
        val visitor = (runningSyncCalls as Map<*, *>)[node.javaClass] as MarkwonVisitor.NodeVisitor<Node>?
        if (visitor != null) {
            visitor.visit(this, node)
            return
        }
        visitChildren(node)
    }

    fun visitChildren(node: Node) {
        var child = node.firstChild
        while (child != null) {
            // The next sibling is read before accept, so a visitor can unlink or replace the
            // current child without ending the traversal.
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * Inputs added without a priority are registered with priority -1.
     */
    fun addInput(input: NavigationEventInput) {
        if ((runningSyncCalls as LinkedHashSet<Any?>).add(input)) {
            (readyAsyncCalls as NavigationEventProcessor).addInput(this, input, -1)
        }
    }

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultExtras: CreationExtras,
    ) {
        `$r8$classId` = 8
        executorServiceOrNull = store
        readyAsyncCalls = factory
        runningAsyncCalls = defaultExtras
        // Each provider gets its own lock object, so lookups through different providers do not
        // block one another.
        runningSyncCalls = SynchronizedObject()
    }

    /**
     * Builds the parser setup from a builder in the role that constructor 15 sets up. Custom block
     * parser factories come first, followed by the core factory for each enabled block type, in
     * the set's order. The builder's delimiter processors and its other list are reused, not
     * copied.
     */
    constructor(builder: Dispatcher) {
        `$r8$classId` = 16
        val blockParserFactories = builder.executorServiceOrNull as ArrayList<Any?>
        val enabledBlockTypes = builder.runningSyncCalls as Set<Class<*>>
        val list = ArrayList<Any?>()
        list.addAll(blockParserFactories)
        for (type in enabledBlockTypes) {
            list.add(DocumentParser.NODES_TO_CORE_FACTORIES.get(type))
        }
        executorServiceOrNull = list
        runningAsyncCalls = `Path$Companion`()
        runningSyncCalls = builder.runningAsyncCalls as ArrayList<*>
        val delimiterProcessors = builder.readyAsyncCalls as ArrayList<*>
        readyAsyncCalls = delimiterProcessors
        InlineParserImpl(RequestService(21, delimiterProcessors, Collections.EMPTY_MAP))
    }

    constructor(classId: Int) {
        `$r8$classId` = classId
        // Roles 7, 11, 12 and 15 get their own empty collections. Every other id gets the three
        // empty deques of the scheduling role, with no executor until executorService() is first
        // called.
        when (classId) {
            7 -> {
                executorServiceOrNull = ArrayList<Any?>()
                readyAsyncCalls = HashMap<Any?, Any?>()
                runningAsyncCalls = HashMap<Any?, Any?>()
            }
            11 -> {
                executorServiceOrNull = HashMap<Any?, Any?>()
                readyAsyncCalls = HashMap<Any?, Any?>()
                runningAsyncCalls = HashMap<Any?, Any?>()
                runningSyncCalls = HashMap<Any?, Any?>()
            }
            12 -> {}
            15 -> {
                executorServiceOrNull = ArrayList<Any?>()
                readyAsyncCalls = ArrayList<Any?>()
                runningAsyncCalls = ArrayList<Any?>()
                runningSyncCalls = DocumentParser.CORE_FACTORY_TYPES
            }
            else -> {
                readyAsyncCalls = ArrayDeque<Any?>()
                runningAsyncCalls = ArrayDeque<Any?>()
                runningSyncCalls = ArrayDeque<Any?>()
            }
        }
    }

    @Throws(IOException::class)
    constructor(socket: java.net.Socket) {
        `$r8$classId` = 14
        executorServiceOrNull = socket
        readyAsyncCalls = AtomicInteger()
        // The source and sink both refer back to this instance, which owns the socket they read
        // and write.
        runningAsyncCalls = DefaultSocket.SocketSource(this)
        runningSyncCalls = DefaultSocket.SocketSink(this)
    }

    constructor(view: AndroidComposeView, autofillTree: AutofillTree) {
        `$r8$classId` = 4
        executorServiceOrNull = view
        readyAsyncCalls = autofillTree
        // Construction fails if the platform provides no AutofillManager.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        if (autofillManager == null) {
            `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("Autofill service could not be located.")
            throw NullPointerException()
        }
        runningAsyncCalls = autofillManager
        // A value of 1 marks the view as important for autofill. The view must also already have
        // an autofill id.
        view.importantForAutofill = 1
        val autofillId = view.autofillId
            ?: throw `Key$$ExternalSyntheticOutline0`.`m$1`("Required value was null.")
        runningSyncCalls = autofillId
    }

    constructor(filter: PointerInteropFilter) {
        `$r8$classId` = 5
        runningSyncCalls = filter
        // The state starts as Unknown, and only stopDispatching shown here moves it to
        // NotDispatching.
        readyAsyncCalls = PointerInteropFilter.DispatchToViewState.Unknown
    }

    constructor(registry: SerializationRegistry) {
        `$r8$classId` = 11
        // Each registry map is copied, so later changes to this builder do not reach the registry.
        executorServiceOrNull = HashMap(registry.keySerializerMap)
        readyAsyncCalls = HashMap(registry.keyParserMap)
        runningAsyncCalls = HashMap(registry.parametersSerializerMap)
        runningSyncCalls = HashMap(registry.parametersParserMap)
    }

    constructor(
        configuration: MarkwonConfiguration,
        renderProps: RenderPropsImpl,
        builder: SpannableBuilder,
        nodes: Map<*, *>,
        observer: EmptyNetworkObserver,
    ) {
        `$r8$classId` = 13
        executorServiceOrNull = configuration
        readyAsyncCalls = renderProps
        runningAsyncCalls = builder
        runningSyncCalls = nodes
    }

    constructor(onBackCompleted: `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`) {
        `$r8$classId` = 9
        executorServiceOrNull = onBackCompleted
        // Handlers go into runningAsyncCalls and inputs into runningSyncCalls. Both are kept in
        // insertion-ordered sets.
        readyAsyncCalls = NavigationEventProcessor()
        LinkedHashSet<Any?>()
        runningAsyncCalls = LinkedHashSet<Any?>()
        runningSyncCalls = LinkedHashSet<Any?>()
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        `$r8$classId` = classId
        executorServiceOrNull = first
        readyAsyncCalls = second
        runningAsyncCalls = third
        runningSyncCalls = fourth
    }

    constructor(context: Context, callback: android.view.ActionMode.Callback) {
        `$r8$classId` = 1
        readyAsyncCalls = context
        executorServiceOrNull = callback
        runningAsyncCalls = ArrayList<Any?>()
        runningSyncCalls = SimpleArrayMap<Any?, Any?>(0)
    }

    constructor(primitiveClass: Class<*>) {
        `$r8$classId` = 10
        // Entries start in an empty concurrent map, and there is no primary until addPrimitive
        // sets one.
        readyAsyncCalls = ConcurrentHashMap<Any?, Any?>()
        executorServiceOrNull = primitiveClass
        runningSyncCalls = MonitoringAnnotations.EMPTY
    }

    constructor(animations: DrawResult) {
        `$r8$classId` = 2
        // The DrawResult supplies one component animation per vector index for the animation
        // methods.
        executorServiceOrNull = animations
    }

    /**
     * The float spec is wrapped in a DrawResult, so every vector component is driven by the same
     * spec.
     */
    constructor(spec: FloatAnimationSpec) : this(DrawResult(12, spec))
}
