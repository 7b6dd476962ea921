/*
 * Wraps the file picker's content in a Material surface whose width depends on the layout mode. On
 * each execution it builds the surface with the theme's extraLarge shape and surface color. Every
 * other captured value goes unchanged to FilePickerDialogKtExternalSyntheticLambda23, which
 * becomes the surface's content through rememberComposableLambda.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import java.io.File

/**
 * Holds the state, lists, callbacks and context the picker body needs. modifier is used only here,
 * wideLayout is both used here and forwarded, and everything else is only forwarded.
 */
class FilePickerDialogKtExternalSyntheticLambda21(
    @JvmField val modifier: Modifier,
    @JvmField val wideLayout: Boolean,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val text: String,
    @JvmField val firstState: MutableState<*>,
    @JvmField val file: File,
    @JvmField val firstAction: Function0<*>,
    @JvmField val tertiaryFlag: Boolean,
    @JvmField val firstList: List<*>,
    @JvmField val context: Context,
    @JvmField val secondList: List<*>,
    @JvmField val thirdList: List<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val thirdState: MutableState<*>,
    @JvmField val firstCallback: Function1<*, *>,
    @JvmField val secondAction: Function0<*>,
    @JvmField val secondCallback: Function1<*, *>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as GapComposer
        val changed = second as Int
        // Same skip test as the other composable bodies: when shouldExecute returns false, the
        // surface and its content are left from the previous pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val wide = wideLayout
            // wideLayout picks the width fraction: true fills 90 percent of the available width
            // (0.9f), false fills half (0.5f).
            val width = if (wide) 0.9f else 0.5f
            val modifierFillMaxWidth = SizeKt.fillMaxWidth(modifier, width)
            val local = MaterialThemeKt._localMaterialTheme
            // The theme is consumed twice from the same composition local, once for the extraLarge
            // shape and once for the surface color.
            SurfaceKt.Surface_T9BRK9s(modifierFillMaxWidth, (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surface, 0L, 6.0f, 0.0f, null,
                Expect_jvmKt.rememberComposableLambda(-1430916921,
                    FilePickerDialogKtExternalSyntheticLambda23(wide, secondaryFlag, text, firstState, file,
                        firstAction, tertiaryFlag, firstList, context, secondList, thirdList, secondState,
                        thirdState, firstCallback, secondAction, secondCallback), composer), composer, 12607488, 104)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
