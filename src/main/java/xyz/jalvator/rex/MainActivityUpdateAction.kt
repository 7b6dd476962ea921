package xyz.jalvator.rex

import xyz.jalvator.rex.utils.update.Release
import xyz.jalvator.rex.utils.update.UpdateViewModel

/**
 * Ignores the given release: classId 1 ignores it as a REX-Ytdlp update,
 * every other value ignores it as an app update.
 */
class MainActivityUpdateAction(
    @JvmField val updateViewModel: UpdateViewModel,
    @JvmField val release: Release,
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // removePrefix strips one leading "v" only: "v1.2.3" is stored as "1.2.3", and a tag
            // without the prefix is stored unchanged.
            0 -> updateViewModel.ignoreVersion(release.tagName.removePrefix("v"))
            1 -> {
                val version = release.tagName.removePrefix("v")
                val ytdlpUpdateManager = updateViewModel.ytdlpUpdateManager
                // Mode 0 opens the preferences privately, and apply() writes them asynchronously.
                // State is then reset to Idle, so any dialog gated on Available stops showing on
                // the next composition.
                ytdlpUpdateManager.context.getSharedPreferences("mpvEx_prefs", 0).edit()
                    .putString("ytdlp_ignored_version", version).apply()
                updateViewModel._companionUpdateState.value = UpdateViewModel.UpdateState.Idle
            }
            else -> updateViewModel.ignoreVersion(release.tagName.removePrefix("v"))
        }
    }
}
