/*
 * Parameterless factory whose `$r8$classId` decides what invoke returns: kotlinx serializers for
 * MainScreen, FileSystemBrowserRootScreen, layout-node lists and Wyzie lists, new snapshot states
 * holding false or 0, constant values, Unit, or a cancel signal for id 22.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.Dp
import java.lang.annotation.Annotation
import kotlin.collections.EmptySet
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.StringSerializer
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.repository.wyzie.`WyzieEpisode$$serializer`
import xyz.jalvator.rex.repository.wyzie.`WyzieSeason$$serializer`
import xyz.jalvator.rex.repository.wyzie.`WyzieTmdbResult$$serializer`
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserRootScreen
import xyz.jalvator.rex.utils.media.CopyPasteOps

class `MainScreen$$ExternalSyntheticLambda4`(classId: Int) : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * State and serializer branches construct a new object on every call; EmptySet and the Boolean
     * constants are shared values.
     */
    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> EnumSerializer("xyz.jalvator.rex.ui.browser.MainScreen", MainScreen.INSTANCE, arrayOf<Annotation>())
            1 -> ArrayListSerializer(LayoutNode.Companion_2.serializer())
            2 -> java.lang.Boolean.TRUE
            // Ids 3, 4, 12, 13 and 17 are no-op actions that only return Unit.
            3, 4 -> Unit
            5 -> ArrayListSerializer(`WyzieEpisode$$serializer`.INSTANCE)
            6 -> ArrayListSerializer(StringSerializer.INSTANCE)
            7 -> ArrayListSerializer(`WyzieTmdbResult$$serializer`.INSTANCE)
            8 -> ArrayListSerializer(`WyzieSeason$$serializer`.INSTANCE)
            9 -> Updater.`mutableStateOf$default`(java.lang.Boolean.FALSE)
            10 -> Dp(0.0f)
            11 -> java.lang.Boolean.FALSE
            12, 13 -> Unit
            14 -> Updater.`mutableStateOf$default`(java.lang.Boolean.FALSE)
            15, 16 -> EmptySet.INSTANCE
            17 -> Unit
            18 -> EnumSerializer(
                "xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserRootScreen",
                FileSystemBrowserRootScreen.INSTANCE, arrayOf<Annotation>()
            )
            19 -> ParcelableSnapshotMutableIntState(0)
            20 -> ParcelableSnapshotMutableIntState(0)
            21 -> Updater.`mutableStateOf$default`(java.lang.Boolean.FALSE)
            22 -> {
                // Id 22 is the only branch with a side effect: it sets the shared
                // CopyPasteOps.isCancelled flag to true.
                CopyPasteOps.isCancelled.set(true)
                Unit
            }
            // Any id above 28, or below 0, falls through to a new int state starting at 0, the
            // same result as ids 19 and 20.
            23, 24, 25, 26, 27, 28 -> Updater.`mutableStateOf$default`(java.lang.Boolean.FALSE)
            else -> ParcelableSnapshotMutableIntState(0)
        }
    }
}
