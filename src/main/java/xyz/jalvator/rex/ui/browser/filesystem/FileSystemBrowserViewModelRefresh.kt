/*
 * Both extensions ignore their argument and call refresh(true), so any set or flag change forces
 * the same refresh.
 */
package xyz.jalvator.rex.ui.browser.filesystem

suspend fun FileSystemBrowserViewModel.refreshOnSetChange(set: Set<*>) = refresh(true)

suspend fun FileSystemBrowserViewModel.refreshOnFlagChange(flag: Boolean) = refresh(true)
