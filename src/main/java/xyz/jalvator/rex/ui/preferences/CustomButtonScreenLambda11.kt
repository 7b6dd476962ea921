/*
 * Calls ButtonSlotCard again with the arguments captured at construction, so the card can be
 * recomposed by itself.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

class CustomButtonScreenLambda11(
	val label: String,
	val title: CustomButton,
	val enabled: Boolean,
	val weight: Float,
	val valueContent: ComposableLambdaImpl,
	val onClick: Function1<*, *>,
	val onValue: Function0<*>,
	val changedFlags: Int
) : Function2<Any?, Any?, Any?> {

	// Recomposes the button slot card with the captured arguments.
	override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
		val composer = composerArg as GapComposer
		// ORing in 1 sets bit 0, the same bit the shouldExecute checks test, before the adjusted
		// flags are passed on.
		val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
		FuzzySearch.ButtonSlotCard(label, title, enabled, weight, valueContent, onClick, onValue, composer, updateChangedFlags)
		return Unit
	}
}
