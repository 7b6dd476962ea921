/*
 * Acts on the update view model by classId: 0 resets the update state to Idle, any other value
 * starts an update check with true.
 */
package xyz.jalvator.rex

import xyz.jalvator.rex.utils.update.UpdateViewModel

class MainActivityExternalSyntheticLambda15(
    private val model: UpdateViewModel?,
    private val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                model!!._updateState.value = UpdateViewModel.UpdateState.Idle
                Unit
            }
            else -> {
                // A null model makes this a no-op.
                model?.checkForUpdate(true)
                Unit
            }
        }
}
