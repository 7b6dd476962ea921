/*
 * Wraps an untyped Kotlin Function2 as a Java BiFunction, casting its result to FolderState? for
 * kind 0 and Video? otherwise, so a mismatched result throws ClassCastException.
 */
package xyz.jalvator.rex.domain.thumbnail

import java.util.function.BiFunction
import xyz.jalvator.rex.domain.media.model.Video

class ThumbnailFunctionAdapter(
    private val kind: Int,
    private val function: Function2<*, *, *>,
) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t: Any?, u: Any?): Any? =
        when (kind) {
            0 -> {
                (function as Function2<Any?, Any?, Any?>).invoke(t, u) as FolderState?
            }

            else -> {
                (function as Function2<Any?, Any?, Any?>).invoke(t, u) as Video?
            }
        }
}
