package xyz.jalvator.rex.utils.media

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** Leaves the screen on top of the back stack; an empty stack is left as it is. */
fun NavBackStack<NavKey>.navigateBack() {
  removeLastOrNull()
}
