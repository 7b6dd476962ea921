/*
 * Handles a switch change for one of two auto-update settings chosen by id: it saves the value to
 * preferences, mirrors it into the matching state and starts a check only when turned on; a null
 * view model makes it a no-op.
 */
package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.utils.update.UpdateViewModel

class UpdateToggleHandler(
    private val updateViewModel: UpdateViewModel?,
    private val id: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val enabled = p1
        when (id) {
            0 -> {
                updateViewModel?.let { vm ->
                    vm.prefs.edit().putBoolean("ytdlp_auto_update", enabled).apply()
                    vm._isYtdlpAutoUpdateEnabled.value = enabled
                    if (enabled) vm.checkCompanionUpdate(false)
                }
            }

            else -> {
                updateViewModel?.let { vm ->
                    vm.prefs.edit().putBoolean("auto_update", enabled).apply()
                    vm._isAutoUpdateEnabled.value = enabled
                    if (enabled) vm.checkForUpdate(false)
                }
            }
        }
    }
}
