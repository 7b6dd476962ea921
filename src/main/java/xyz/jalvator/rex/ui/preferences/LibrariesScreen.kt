/*
 * Shows a screen with a collapsible header, titled with the open-source libraries string, listing
 * the libraries the app is built with (name and licence, from res/raw/libraries.txt, one
 * tab-separated line each); back clicks call navigateBack on the current back stack.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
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
		) { modifier ->
			val context = LocalContext.current
			val libraries = remember(context) {
				context.resources.openRawResource(R.raw.libraries).bufferedReader().use { it.readLines() }
					.filter { it.isNotBlank() }.map { it.split('\t', limit = 2) }
			}
			ProvidePreferenceLocals {
				LazyColumn(modifier = modifier) {
					items(libraries) { (name, licence) ->
						Preference(title = { Text(name) }, summary = { Text(licence) })
					}
				}
			}
		}
	}

	/**
	 * The getter returns the Swipe motion style each time it is read.
	 */
	override val motion: MotionStyle?
		get() = MotionStyle.Swipe
}
