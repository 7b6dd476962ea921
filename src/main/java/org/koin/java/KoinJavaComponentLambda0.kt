/*
 * Provides path helpers and small utilities for browsing media folders. folderKey is the common
 * normal form: parentKey and normalizedExcludedPaths build on it, and isPathExcluded compares
 * through comparableFolderPath. listDirectMedia reads one folder level into ScannedItem records
 * using canonical paths from normalizedPath. The file also has a Compose factory that keeps one
 * SelectionManager fed with the newest callbacks, and a lazy lookup in the global Koin context.
 */
package org.koin.java

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.icons.comparableFolderPath
import xyz.jalvator.rex.utils.storage.FileFilterUtils
import xyz.jalvator.rex.utils.storage.FileTypeUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.ScannedItem
import java.io.File
import java.util.Locale

/**
 * Trailing separators are dropped, e.g. "/a/b/" becomes "/a/b", and "///" trims to "" then falls
 * back to "/".
 */
fun folderKey(path: String): String {
    // Normalize folder paths without collapsing the root "/" to "".
    val trimmed = path.trimEnd(File.separatorChar)
    return trimmed.ifEmpty { File.separator }
}

fun parentKey(path: String): String {
    val normalized = folderKey(path)
    // File.parent is null for the root or a single relative name, and such a path yields "".
    val parent = File(normalized).parent ?: return ""
    val normalizedParent = folderKey(parent)
    // A folder whose key equals its parent's key has no parent.
    return if (normalizedParent == normalized) "" else normalizedParent
}

/**
 * Blank entries are discarded, and spellings that differ only by trailing separators merge, e.g.
 * "/x/" and "/x" become one "/x".
 */
fun normalizedExcludedPaths(excludedNames: Set<String>): HashSet<String> {
    return excludedNames
        .filter { it.isNotBlank() }
        .mapTo(HashSet(), ::folderKey)
}

fun isPathExcluded(path: String, excluded: Set<String>): Boolean {
    if (excluded.isEmpty()) return false
    val normalizedPath = comparableFolderPath(path)
    // A path matches when it equals an excluded entry, when that entry is the root separator
    // (which excludes every path), or when it sits below it; the "/" suffix keeps "/a/bc" from
    // matching "/a/b". Empty entries never match.
    return excluded.any { excludedPath ->
        val normalizedExcluded = comparableFolderPath(excludedPath)
        normalizedExcluded.isNotEmpty() &&
            (normalizedPath == normalizedExcluded ||
                normalizedExcluded == File.separator ||
                normalizedPath.startsWith("$normalizedExcluded/"))
    }
}

fun listDirectMedia(
    dir: File,
    policy: MediaScanPolicy,
): List<ScannedItem>? {
    // A null from listFiles, for a non-directory or unreadable folder, is returned as null so
    // callers can tell a failed listing from an empty one.
    val children = dir.listFiles() ?: return null
    if (!policy.includeNoMediaContent && FileFilterUtils.hasNoMediaFile(dir)) return emptyList()

    val result = ArrayList<ScannedItem>(children.size)
    for (child in children) {
        // Only direct files count; subfolders are not descended into.
        if (!child.isFile) continue
        if (FileFilterUtils.shouldSkipFile(child, policy)) continue

        val isVideo = FileTypeUtils.isVideoFile(child)
        val isAudio = FileTypeUtils.isAudioFile(child)
        if (!isVideo && !isAudio) continue

        result.add(
            ScannedItem(
                name = child.name,
                path = child.normalizedPath(),
                size = child.length(),
                duration = 0L,
                dateModified = child.lastModified() / 1000L,
                isAudio = isAudio,
            ),
        )
    }

    return result
}

fun normalizePath(file: File): String = file.normalizedPath()

/**
 * canonicalPath resolves links and can throw an IOException; on failure the absolute, normalized
 * path is used instead.
 */
fun File.normalizedPath(): String = runCatching { canonicalPath }.getOrElse { absoluteFile.normalize().path }

@Composable
fun rememberSelectionManager(
    items: List<*>,
    getId: (Any) -> Any,
    getPath: suspend (Any, Any) -> Any?,
    getName: (suspend (Any, Any) -> Any?)? = null,
    onImportComplete: () -> Unit,
): SelectionManager {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Use rememberUpdatedState to ensure the manager always calls the latest lambdas
    // without needing to be recreated.
    val currentItems by rememberUpdatedState(items)
    val currentGetId by rememberUpdatedState(getId)
    val currentGetPath by rememberUpdatedState(getPath)
    val currentGetName by rememberUpdatedState(getName)
    val currentOnImportComplete by rememberUpdatedState(onImportComplete)

    // With no keys the manager is built once per call site, capturing the first context and scope;
    // it still sees new items and callbacks because it reads them through the updated-state
    // holders.
    return remember {
        SelectionManager(
            items = { currentItems },
            getId = { item -> currentGetId(item) },
            context = context,
            scope = scope,
            getPath = { item, extra -> currentGetPath(item, extra) },
            getName = { item, extra -> currentGetName?.invoke(item, extra) },
            refreshTrigger = { currentOnImportComplete() },
        )
    }
}

/**
 * The default locale is used, so the same name can lowercase differently on devices with different
 * locale settings.
 */
fun lowerName(name: String): String = name.lowercase(Locale.getDefault())

/**
 * The lookup runs on the first access of value, under a lock so only one thread performs it, and
 * needs a Koin context already started.
 */
fun <T> inject(clazz: Class<*>): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<T>(clazz.kotlin, null, null) }
