/*
 * Wraps a view model as a no-argument callback that reloads it with refresh(false); every classId
 * value makes that same call.
 */
package xyz.jalvator.rex.ui.browser.filesystem

class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda1`(
    val model: FileSystemBrowserViewModel,
    val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> model.refresh(false)
            1 -> model.refresh(false)
            else -> model.refresh(false)
        }
    }
}
