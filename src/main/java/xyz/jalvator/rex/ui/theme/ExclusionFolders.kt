/*
 * The depth-first listing of expanded exclusion folders, kept apart from AppTheme.kt, where it
 * stood, because ExclusionFolder (utils/storage, data part) is not in the build yet.
 */
package xyz.jalvator.rex.ui.theme

import xyz.jalvator.rex.utils.storage.ExclusionFolder

/** Adds [folder] and, when it is expanded, its sorted children depth-first. */
fun `visibleExclusionFolders$append`(
    result: ArrayList<ExclusionFolder>,
    expanded: LinkedHashSet<String>,
    childrenByParent: LinkedHashMap<String, List<ExclusionFolder>>,
    folder: ExclusionFolder,
) {
    // The folder is always listed, and only its children depend on the expanded set. A path with
    // no map entry contributes no children.
    result.add(folder)
    if (expanded.contains(folder.path)) {
        (childrenByParent[folder.path] ?: emptyList())
            .sortedBy { it.path }
            .forEach { child ->
                `visibleExclusionFolders$append`(result, expanded, childrenByParent, child)
            }
    }
}
