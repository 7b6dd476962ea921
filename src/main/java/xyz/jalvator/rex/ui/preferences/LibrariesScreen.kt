/*
 * Shows a screen with a collapsible header, titled with the open-source libraries string and with
 * an empty body; back clicks call navigateBack on the current back stack.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
object LibrariesScreen : Screen {

	@Composable
	override fun Content() {
		val backstack = LocalBackStack.current

		// The back lambda is remembered with the back stack as its key, so recomposition reuses it
		// until a different stack is provided.
		CollapsibleHeaderScreen(
			title = stringResource(R.string.pref_about_oss_libraries),
			isRootScreen = true,
			onBackClick = remember(backstack) { { backstack.navigateBack() } },
		) {

		}
	}

	/**
	 * The getter returns the Swipe motion style each time it is read.
	 */
	override val motion: MotionStyle?
		get() = MotionStyle.Swipe
}
