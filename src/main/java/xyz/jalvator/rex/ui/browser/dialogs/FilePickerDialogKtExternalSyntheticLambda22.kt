/*
 * Stores every argument of one FilePickerDialog call so the composer can call it again with the
 * same values; invoke ignores its second argument and always returns Unit.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class FilePickerDialogKtExternalSyntheticLambda22(
    @JvmField val modifier: Modifier,
    @JvmField val firstText: String,
    @JvmField val secondText: String,
    @JvmField val firstAction: Function0<*>,
    @JvmField val firstCallback: Function1<*, *>,
    @JvmField val secondCallback: Function1<*, *>,
    @JvmField val secondAction: Function0<*>,
    @JvmField val thirdText: String,
    @JvmField val items: List<*>,
    @JvmField val flag: Boolean,
    @JvmField val thirdCallback: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as GapComposer
        // changed gets bit 0 set before updateChangedFlags, the same bit the other lambdas pass as
        // shouldExecute's first argument. changed1 is converted without it, and defaults is passed
        // exactly as stored.
        val dirty = Updater.updateChangedFlags(changed or 1)
        val dirty1 = Updater.updateChangedFlags(changed1)
        SortDialogKt.FilePickerDialog(modifier, firstText, secondText, firstAction, firstCallback, secondCallback,
            secondAction, thirdText, items, flag, thirdCallback, composer, dirty, dirty1, defaults)
        return Unit
    }
}
