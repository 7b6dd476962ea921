package xyz.jalvator.rex.ui.browser.dialogs

// Forwards a slider value, truncated to an int, to the selector's callback.
class SortDialogGridColumnSlider(
    private val selector: GridColumnSelector,
    private val classId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // toInt truncates toward zero, so a slider value of 3.9 yields 3, not 4.
                selector.onValueChange.invoke((p1 as Float).toInt())
            }
            else -> {
                selector.onValueChange.invoke((p1 as Float).toInt())
            }
        }
    }
}
