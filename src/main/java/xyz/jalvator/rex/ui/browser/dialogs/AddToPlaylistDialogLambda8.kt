/*
 * Runs firstAction and then secondAction in that order; classId is stored, but every value takes
 * the same branch. If firstAction throws, secondAction does not run.
 */
package xyz.jalvator.rex.ui.browser.dialogs

class AddToPlaylistDialogLambda8(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            else -> {
                firstAction.invoke()
                secondAction.invoke()
            }
        }
    }
}
