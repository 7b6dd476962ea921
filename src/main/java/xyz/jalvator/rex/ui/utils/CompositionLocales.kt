package xyz.jalvator.rex.ui.utils

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** The app's navigation back stack, provided by MainActivity around everything it shows. */
val LocalBackStack = staticCompositionLocalOf<NavBackStack<NavKey>> { error("No back stack provided") }
