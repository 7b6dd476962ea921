/*
 * Indexes folder nodes by parent path so callers can list a folder's children, with flattened
 * folders replaced in the listing by their own children. The constructor groups the nodes once
 * into childrenByParent. flattenedPaths starts empty and is public and mutable, so it can be
 * filled later. effectiveChildren consults both structures, and toMediaFolder turns one node into
 * a MediaFolder using either its direct or its recursive totals.
 */
package xyz.jalvator.rex.utils.storage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import xyz.jalvator.rex.domain.media.model.MediaFolder;

/// [nodes]: every known folder node.
/// [childrenByParent]: direct children of each parent path.
/// [flattenedPaths]: folders that are replaced by their own children when listing.
public final class LibrarySnapshot {
  public final LinkedHashMap nodes;
  public final Function1<String, Boolean> isStorageRoot;
  public final LinkedHashSet flattenedPaths = new LinkedHashSet();
  public final LinkedHashMap childrenByParent;

  public LibrarySnapshot(LinkedHashMap nodes, Function1<String, Boolean> isStorageRoot) {
    this.nodes = nodes;
    this.isStorageRoot = isStorageRoot;
    // Nodes are grouped by their raw parentPath in the map's iteration order, and each child list
    // keeps that order. This happens only once, so nodes added to the map afterwards never appear
    // as children.
    LinkedHashMap grouped = new LinkedHashMap();
    for (Object element : (Iterable) this.nodes.values()) {
      Object key = ((TreeNode) element).parentPath;
      Object group = grouped.get(key);
      if (group == null) {
        group = new ArrayList();
        grouped.put(key, group);
      }
      ((List) group).add(element);
    }
    this.childrenByParent = grouped;
  }

  public final List effectiveChildren(String folderPath) {
    // Lookups pass the path through PathExclusionKt.folderKey, so a node's parentPath must
    // already be in that form for the node to be found.
    Object raw = this.childrenByParent.get(PathExclusionKt.folderKey(folderPath));
    if (raw == null) {
      raw = EmptyList.INSTANCE;
    }
    List children = (List) raw;
    // Fast path: the list stored in childrenByParent is returned itself, so a caller that modifies
    // it alters the snapshot.
    if (this.flattenedPaths.isEmpty() || children.isEmpty()) {
      return children;
    }
    // Scanning first avoids building a new list when no direct child is flattened.
    boolean anyFlattened = false;
    for (Object node : children) {
      if (this.flattenedPaths.contains(((TreeNode) node).path)) {
        anyFlattened = true;
        break;
      }
    }
    if (!anyFlattened) {
      return children;
    }
    ArrayList acc = new ArrayList();
    // visited is shared across all siblings, so a flattened folder reached along two routes is
    // expanded only once.
    HashSet visited = new HashSet();
    for (Object child : (Iterable) children) {
      effectiveChildren$collect(this, visited, acc, (TreeNode) child);
    }
    return acc;
  }

  // Replaces each flattened folder by its children, recursively; each folder is expanded once.
  public static final void effectiveChildren$collect(LibrarySnapshot librarySnapshot, HashSet visited, ArrayList acc, TreeNode node) {
    // A node is kept unchanged when it is not flattened or has already been expanded. The second
    // case ends cycles: if flattened A lists itself as a child, the second visit adds A instead of
    // recursing forever.
    if (!librarySnapshot.flattenedPaths.contains(node.path) || !visited.add(node.path)) {
      acc.add(node);
      return;
    }
    String key = PathExclusionKt.folderKey(node.path);
    Object rawChildren = librarySnapshot.childrenByParent.get(key);
    if (rawChildren == null) {
      rawChildren = EmptyList.INSTANCE;
    }
    // A flattened folder that has no children adds nothing, so it disappears from the result.
    List children = (List) rawChildren;
    Iterator<TreeNode> iterator = ((Iterable<TreeNode>) children).iterator();
    while (iterator.hasNext()) {
      TreeNode child = iterator.next();
      effectiveChildren$collect(librarySnapshot, visited, acc, child);
    }
  }

  /**
   * isRecursive selects the recursive totals and latestModified, and otherwise the direct totals
   * and lastModified. Total size and duration are video plus audio; for example, 700 video bytes
   * and 300 audio bytes give 1000.
   */
  public static MediaFolder toMediaFolder(TreeNode node, boolean isRecursive) {
    // Fails fast with a NullPointerException when node is null.
    node.getClass();
    if (isRecursive) {
      return new MediaFolder(
        node.path,
        node.name,
        node.path,
        node.recursiveVideoCount,
        node.recursiveAudioCount,
        node.recursiveVideoSize + node.recursiveAudioSize,
        node.recursiveVideoDuration + node.recursiveAudioDuration,
        node.recursiveVideoSize,
        node.recursiveAudioSize,
        node.recursiveVideoDuration,
        node.recursiveAudioDuration,
        node.latestModified,
        node.hasSubfolders,
        true,
        node.recursiveNewCount,
        node.recursiveUnwatchedCount);
    }
    return new MediaFolder(
      node.path,
      node.name,
      node.path,
      node.directVideoCount,
      node.directAudioCount,
      node.directVideoSize + node.directAudioSize,
      node.directVideoDuration + node.directAudioDuration,
      node.directVideoSize,
      node.directAudioSize,
      node.directVideoDuration,
      node.directAudioDuration,
      node.lastModified,
      node.hasSubfolders,
      false,
      node.directNewCount,
      node.directUnwatchedCount);
  }
}
