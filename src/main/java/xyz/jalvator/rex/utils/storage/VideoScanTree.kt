package xyz.jalvator.rex.utils.storage

import java.io.File

/*
 * The media tree as CoreMediaScanner reads it: a folder's shown children, with the totals of the
 * tree nodes.
 */

/** The folders shown inside [parentPath], with flattened folders replaced by their children. */
fun VideoScanUtils.getEffectiveChildren(parentPath: String, tree: LibrarySnapshot): List<CoreMediaScanner.FolderNode> =
  tree.effectiveChildren(folderKey(File(parentPath).absoluteFile.normalize().path))
    .map { node -> (node as TreeNode).toFolderNode(node.path in tree.flattenedPaths) }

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
