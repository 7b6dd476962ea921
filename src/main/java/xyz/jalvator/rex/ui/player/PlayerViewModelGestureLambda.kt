/*
 * Handlers for boolean properties, offsets, numbers, presses and folder sorting that accept their
 * arguments and return Unit without touching any state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import kotlinx.coroutines.CoroutineScope

private fun handleBoolean(value: Boolean, prop: String) = Unit

private fun handleOffset(context: CoroutineScope, offset: Offset) = Unit

/**
 * The number is converted to Float, but the result is dropped and the call still yields Unit.
 */
private fun handleFloat(context: CoroutineScope, v: Number) = v.toFloat().let { Unit }

private fun handlePress(scope: PressGestureScopeImpl, offset: Offset) = Unit

private fun handleSort(type: FolderSortType, order: SortOrder) {
}
