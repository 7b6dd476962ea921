/*
 * Keeps the paths that pass isRexMotionPath and maps each one through rexMotionDisplayScriptPath
 * with resolvedPaths, keeping their order.
 */
package xyz.jalvator.rex.ui.player

internal fun audioTrackFiles(paths: List<String>, resolvedPaths: Map<String, String>): List<String> =
  paths.asSequence()
    .filter { it.isRexMotionPath() }
    .map { rexMotionDisplayScriptPath(it, resolvedPaths) }
    .toList()
