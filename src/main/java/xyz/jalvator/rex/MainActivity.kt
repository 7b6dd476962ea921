package xyz.jalvator.rex

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.scene.Scene
import xyz.jalvator.rex.presentation.Screen

/**
 * CompositionLocal for UpdateViewModel.
 * Allows any composable in the tree to access the UpdateViewModel.
 */
val LocalUpdateViewModel = staticCompositionLocalOf<UpdateViewModel?> { null }

/** Extracts the Screen from a Scene's key, or [FallbackScreen] if the key isn't a Screen. */
fun screenOf(scene: Scene<*>): Screen = scene.key as? Screen ?: FallbackScreen
