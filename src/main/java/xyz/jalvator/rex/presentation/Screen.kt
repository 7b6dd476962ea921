package xyz.jalvator.rex.presentation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

/**
 * A destination on the app's back stack: it draws itself in [Content] and names the [motion] that
 * the navigation display uses when it is pushed or popped (null or Default: the user's choice).
 */
interface Screen : NavKey {
  val motion: MotionStyle?
    get() = MotionStyle.Default

  @Composable
  fun Content()
}
