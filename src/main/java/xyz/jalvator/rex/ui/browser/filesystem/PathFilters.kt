package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.utils.storage.folderKey

/** The excluded folders as folder keys (no trailing separator), blank entries dropped. */
internal fun Set<String>.normalizedExcludedPaths(): Set<String> = filter { it.isNotBlank() }.mapTo(LinkedHashSet()) { folderKey(it) }

/** True when this path is one of the [normalizedExcluded] folders or lies below one. */
internal fun String.isPathExcluded(normalizedExcluded: Set<String>): Boolean =
  xyz.jalvator.rex.utils.storage.isPathExcluded(this, normalizedExcluded)
