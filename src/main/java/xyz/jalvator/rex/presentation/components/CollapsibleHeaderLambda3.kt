/*
 * Replays SliderItemKt.CollapsibleHeaderScreen_WUmuMrs with the arguments captured at
 * construction, so a later call needs only a composer.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.Unit

internal class CollapsibleHeaderLambda3(
    private val title: String?,
    private val subtitle: String?,
    private val modifier: Modifier,
    private val alignEnd: Boolean,
    private val onClick: Function0<Any?>?,
    private val content: Function3<Any?, Any?, Any?, Any?>?,
    private val navigationIcon: Function2<Any?, Any?, Any?>?,
    private val height: Float,
    private val containerColor: Long,
    private val titleColor: Long,
    private val subtitleColor: Long,
    private val collapsedHeight: Float,
    private val actions: Function2<Any?, Any?, Any?>?,
    private val body: ComposableLambdaImpl,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : Function2<Any?, Any?, Any?>
{
    /**
     * p2 is ignored. The first flags word is passed with bit 1 set and the second unchanged, each
     * through updateChangedFlags. defaultFlags goes in as is, so the callee applies the same
     * parameter defaults it applied before.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        SliderItemKt.CollapsibleHeaderScreen_WUmuMrs(
            title,
            subtitle,
            modifier,
            alignEnd,
            onClick,
            content,
            navigationIcon,
            height,
            containerColor,
            titleColor,
            subtitleColor,
            collapsedHeight,
            actions,
            body,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
            Updater.updateChangedFlags(changedFlags1),
            defaultFlags,
        )
        return Unit
    }
}
