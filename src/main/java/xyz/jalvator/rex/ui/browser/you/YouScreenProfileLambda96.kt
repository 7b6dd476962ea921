/*
 * Holds every argument of one YouProfileHeader call so Compose can run that call again by itself
 * during recomposition. invoke passes the captured values back in their original order, together
 * with the composer it receives.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap

/** Recomposes [YouScreen.YouProfileHeader] with the captured arguments. */
class YouScreenProfileLambda96(
    val screen: YouScreen,
    val text: String,
    val bitmap: AndroidImageBitmap?,
    val action: Function0<*>,
    val firstValue: Int,
    val secondValue: Int,
    val firstCallback: Function0<*>,
    val secondCallback: Function0<*>,
    val thirdCallback: Function0<*>,
    val fourthCallback: Function0<*>,
    val modifier: Modifier,
    changed: Int,
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, updated: Int) {
        // The flag word is always built from updateChangedFlags(1). Neither the updated argument
        // nor the changed constructor value is read.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        screen.YouProfileHeader(
            text, bitmap, action, firstValue, secondValue,
            firstCallback, secondCallback, thirdCallback, fourthCallback, modifier,
            composer, updateChangedFlags
        )
    }
}
