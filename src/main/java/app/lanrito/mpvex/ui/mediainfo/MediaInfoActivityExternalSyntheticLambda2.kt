/*
 * Renders the media info screen through Compose. With classId 0, invoke lays out a Material
 * surface whose content is a remembered composable built from a second instance of this class with
 * classId 1. That second instance calls MediaInfoScreen on the captured activity. Both branches
 * skip their group when the composer reports nothing to run.
 */
package app.lanrito.mpvex.ui.mediainfo

import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import org.koin.java.`KoinJavaComponent$$ExternalSyntheticLambda0`

/**
 * Composable body for [MediaInfoActivity]; [classId] 0 wraps the screen in a surface,
 * any other value renders the media info screen itself.
 */
class `MediaInfoActivity$$ExternalSyntheticLambda2`(
    private val activity: MediaInfoActivity,
    private val enabled: Boolean,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // When the composer finds no reason to run this body, the else branch skips to the
                // group end, so the content emitted earlier is kept unchanged.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    SurfaceKt.Surface_T9BRK9s(
                        null,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            481131552,
                            `MediaInfoActivity$$ExternalSyntheticLambda2`(activity, enabled, 1),
                            composer,
                        ),
                        composer,
                        12582912,
                        127,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val activityChanged = composer.changedInstance(activity)
                    var onBack = composer.rememberedValue()
                    // The back callback is rebuilt only when a different activity instance arrives
                    // or nothing has been stored yet. Otherwise the stored callback is reused, so
                    // MediaInfoScreen receives the same object on every recomposition.
                    if (activityChanged || onBack == `Composer$Companion`.Empty) {
                        onBack = `KoinJavaComponent$$ExternalSyntheticLambda0`(9, activity)
                        composer.updateRememberedValue(onBack)
                    }
                    activity.MediaInfoScreen(0, composer, onBack as Function0<*>, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
