/*
 * Builds the three items of a floating action button menu for one of three screens, selected by
 * classId. The instance holds a result launcher, a coroutine scope, a context and two boolean
 * states. Invoking it inside a FloatingActionButtonMenuScope adds three items in a fixed order:
 * the first handler wraps the first state and the launcher, the second wraps the first state, the
 * scope and the context, and the third wraps both states. The branches differ only in the variant
 * numbers passed to those handlers and in which screen supplies the label and icon composables.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.lanrito.mpvex.ui.browser.filesystem.BreadcrumbNavigationKt
import app.lanrito.mpvex.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import app.lanrito.mpvex.ui.player.controls.PlayerSheetsExternalSyntheticLambda23
import kotlinx.coroutines.CoroutineScope

class FolderListScreenExternalSyntheticLambda48(
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    private val scope1: CoroutineScope,
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val state1: MutableState<Boolean>,
    private val classId: Int,
) {
    // Emits the three entries of the floating action button menu for the screen chosen by classId.
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke(menuScope: FloatingActionButtonMenuScope) {
        // classId 0 takes its labels and icons from FolderListScreenKt, 1 from
        // BreadcrumbNavigationKt, and any other value from RecentlyPlayedScreenKt. For example,
        // classId 1 builds all three handlers with variant 1, while classId 5 falls to the last
        // branch with variants 3, 2 and 8.
        when (classId) {
            0 -> {
                // Keyed only on launcher, so this handler is rebuilt only when the launcher object
                // changes; state is captured as it was when the handler was last built.
                val function = remember(launcher) {
                    PlayerSheetsExternalSyntheticLambda23(state, launcher, 2)
                }
                // The positional arguments fill the onClick, text and icon slots of the Material 3
                // menu item, so the two FolderListScreenKt values are the label and the icon.
                menuScope.FloatingActionButtonMenuItem(
                    function,
                    FolderListScreenKt.lambda675869095,
                    FolderListScreenKt._lambda_1224047384,
                )
                // Rebuilt when scope or context changes; variant 0 here makes
                // FolderListScreenExternalSyntheticLambda50 launch its content block with variant
                // 2.
                val function5 = remember(scope1, context) {
                    FolderListScreenExternalSyntheticLambda50(state, scope1, context, 0)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function5,
                    FolderListScreenKt.lambda1274736158,
                    FolderListScreenKt.lambda816100639,
                )
                // Has no keys, so this handler is created once for this position in the
                // composition and keeps the first pair of states it saw.
                val function6 = remember {
                    `TooltipKt$$ExternalSyntheticLambda2`(state, state1, 3)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function6,
                    FolderListScreenKt.lambda1722851743,
                    FolderListScreenKt.lambda1264216224,
                )
            }

            1 -> {
                val function = remember(launcher) {
                    PlayerSheetsExternalSyntheticLambda23(state, launcher, 1)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function,
                    BreadcrumbNavigationKt._lambda_167846610,
                    BreadcrumbNavigationKt._lambda_991657425,
                )
                val function5 = remember(scope1, context) {
                    FolderListScreenExternalSyntheticLambda50(state, scope1, context, 1)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function5,
                    BreadcrumbNavigationKt.lambda1105021413,
                    BreadcrumbNavigationKt._lambda_303189338,
                )
                val function6 = remember {
                    `TooltipKt$$ExternalSyntheticLambda2`(state, state1, 1)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function6,
                    BreadcrumbNavigationKt._lambda_1098416346,
                    BreadcrumbNavigationKt.lambda1788340199,
                )
            }

            else -> {
                val function = remember(launcher) {
                    PlayerSheetsExternalSyntheticLambda23(state, launcher, 3)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function,
                    RecentlyPlayedScreenKt._lambda_1023150963,
                    RecentlyPlayedScreenKt.lambda119196622,
                )
                val function5 = remember(scope1, context) {
                    // Variant 2 sends FolderListScreenExternalSyntheticLambda50 to its else
                    // branch, which launches with variant 0.
                    FolderListScreenExternalSyntheticLambda50(state, scope1, context, 2)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function5,
                    RecentlyPlayedScreenKt._lambda_1278374652,
                    RecentlyPlayedScreenKt.lambda1300994053,
                )
                val function6 = remember {
                    `TooltipKt$$ExternalSyntheticLambda2`(state, state1, 8)
                }
                menuScope.FloatingActionButtonMenuItem(
                    function6,
                    RecentlyPlayedScreenKt.lambda1785300101,
                    RecentlyPlayedScreenKt.lambda69701510,
                )
            }
        }
    }
}
