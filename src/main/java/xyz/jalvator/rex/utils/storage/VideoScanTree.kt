package xyz.jalvator.rex.utils.storage

import java.io.File

/*
 * The media tree as CoreMediaScanner reads it: a folder's shown children and a folder's own node,
 * with the totals of the tree nodes.
 */

/** The folders shown inside [parentPath], with flattened folders replaced by their children. */
fun VideoScanUtils.getEffectiveChildren(parentPath: String, tree: LibrarySnapshot): List<CoreMediaScanner.FolderNode> =
  tree.effectiveChildren(folderKey(File(parentPath).absoluteFile.normalize().path))
    .map { node -> (node as TreeNode).toFolderNode(node.path in tree.flattenedPaths) }

/** The node of [path] itself, with its whole subtree's totals, or null when it has no media. */
fun VideoScanUtils.getNode(path: String, tree: LibrarySnapshot): CoreMediaScanner.FolderNode? =
  (tree.nodes[folderKey(File(path).absoluteFile.normalize().path)] as TreeNode?)?.toFolderNode(false)

private fun TreeNode.toFolderNode(flattened: Boolean) =
  CoreMediaScanner.FolderNode(
    path = path,
    name = name,
    directVideoCount = directVideoCount,
    directAudioCount = directAudioCount,
    directNewCount = directNewCount,
    directUnwatchedCount = directUnwatchedCount,
    directVideoSize = directVideoSize,
    directAudioSize = directAudioSize,
    directVideoDuration = directVideoDuration,
    directAudioDuration = directAudioDuration,
    directSize = directVideoSize + directAudioSize,
    directDuration = directVideoDuration + directAudioDuration,
    lastModified = lastModified,
    hasDirectSubfolders = hasSubfolders,
    isFlattened = flattened,
    recursiveVideoCount = recursiveVideoCount,
    recursiveAudioCount = recursiveAudioCount,
    recursiveNewCount = recursiveNewCount,
    recursiveUnwatchedCount = recursiveUnwatchedCount,
    recursiveVideoSize = recursiveVideoSize,
    recursiveAudioSize = recursiveAudioSize,
    recursiveVideoDuration = recursiveVideoDuration,
    recursiveAudioDuration = recursiveAudioDuration,
    recursiveSize = recursiveVideoSize + recursiveAudioSize,
    recursiveDuration = recursiveVideoDuration + recursiveAudioDuration,
    latestModified = latestModified,
  )
