/*
 * Routes each emitted flow value to one of several unrelated targets, picked by classId, so one
 * collector class serves press tracking, preference saving, list sorting and state mirroring. The
 * target is cast to the type its branch expects, so a mismatched classId and target throws
 * ClassCastException on the first emission. Branch 7 passes its set to the suspend overload below,
 * which does repository work on the IO dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.motion

import android.content.SharedPreferences
import android.os.Build
import android.view.View

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.PredictiveBackEasing
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.WeakCache

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import me.zhanghai.compose.preference.MapPreferences

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserViewModel
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel
import xyz.jalvator.rex.ui.player.CollectAsStateState
import xyz.jalvator.rex.ui.player.managers.BookmarkManager
import xyz.jalvator.rex.utils.media.FolderPlaylistOps

/** Flow collector shared by several call sites; [classId] selects what is done with [target]. */
class RexPressCollector(
        val classId: Int,
        val target: Any
    ) : FlowCollector<Any?> {
      @Suppress("UNCHECKED_CAST", "ComplexMethod")
      override suspend fun emit(value: Any?) {
        when (classId) {
         0 -> {
            // Only press events change the flag: Press sets it, Release or Cancel clears it, and
            // any other interaction leaves it unchanged.
            when (value as Interaction) {
              is PressInteraction.Press -> (target as MutableState<Boolean>).value = true
              is PressInteraction.Release -> (target as MutableState<Boolean>).value = false
              is PressInteraction.Cancel -> (target as MutableState<Boolean>).value = false
            }
          }

          1 -> {
             // Below API 34 the value is ignored.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
               val cache = target as WeakCache<*>
               cache.imm.startStylusHandwriting(cache.values as View) }
          }

          // Back progress goes through the easing curve and snapTo sets it at once with no
          // animation, so the animatable follows the gesture.
          2 -> {
             (target as Animatable<Float, AnimationVector1D>).snapTo(PredictiveBackEasing
                 .transform((value as BackEventCompat).progress)) }

          3 -> {
             (target as MotionDurationScaleImpl)
                 .scaleFactor = (value as Number).toFloat() }

          4 -> {
             val producer = target as ProducerCoroutine<Any?>
             // Null becomes the NULL marker, so the channel gets a non-null element; send suspends
             // while the channel has no room.
             producer.channel.send(value ?: NULL) }

          5 -> {
             (target as Ref.ObjectRef<Any?>).element = value
             // Throwing AbortFlowException stops the upstream collection right after the first
             // value is stored.
             throw AbortFlowException(this) }

          6 -> {
             val preferences = value as MapPreferences
             val editor = (target as SharedPreferences).edit()
             // Clearing first makes the stored preferences mirror the map, so keys absent from the
             // map are removed.
             editor.clear()
            for ((key, prefValue) in preferences.map.entries) {
               when (prefValue) {
                 is Boolean -> editor.putBoolean(key as String, prefValue)
                 is Int -> editor.putInt(key as String, prefValue)
                 is Long -> error(
                     "Android-only support for Long isn't " +
                         "enabled by default. You can opt in by setting " +
                         "isDefaultPreferenceFlowLongSupportEnabled to true")

                 is Float -> editor.putFloat(key as String, prefValue)
                 is String -> editor.putString(key as String, prefValue)
                 is Set<*> -> editor.putStringSet(key as String, prefValue as Set<String>)
                 else -> error("Unsupported type for value $prefValue")
               }
             }
             // Reached only if every entry had a supported type; a Long or unknown value throws
             // first, so no staged change is applied.
             editor.apply()
          }

          7 -> {
             // The Set<String> argument selects the suspend overload below; its result is dropped.
             emit(value as Set<String>) }

           8 -> {
             (target as ParcelableSnapshotMutableIntState).intValue = (value as Number).toInt() }

          9 -> {
             val viewModel = target as NetworkBrowserViewModel
            viewModel._items
                 .update { items ->
                   val fileComparator = FolderPlaylistOps.networkFileComparator()
                   // Directories first, then the regular network file order
                   items.sortedWith { first, second ->
                     val byDirectory = second.isDirectory.compareTo(first.isDirectory)
                     // False orders before true, so comparing second against first puts
                     // directories ahead: for directory A and file B the result is -1 and A comes
                     // first.
                     if (byDirectory != 0) byDirectory else fileComparator.compare(first, second)
                   }
                 } }

          10 -> {
             val viewModel = target as VideoListViewModel
            // The emitted value is not read; it only triggers a reload for the current non-empty
            // list.
            if (viewModel._videos.value.isNotEmpty())
                viewModel.loadPlaybackInfo(viewModel._videos.value) }

          11 -> {
             (target as CollectAsStateState).value = value }

          else -> {
             ((target as BookmarkManager)._bookmarks as MutableStateFlow<Any?>).value = value as List<*> }
        }
      }

      /**
       * Applies the changed paths on the IO dispatcher and waits for that, then calls ensureFresh
       * on the caller's context and returns its result.
       */
      suspend fun emit(it: Set<String>): Any? {
        val repository = target as HybridMediaIndexRepository
        withContext(Dispatchers.IO) {
          repository.applyChangedPaths(it)
        }
        return repository.ensureFresh(true, false)
      }
    }
