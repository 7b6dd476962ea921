package xyz.jalvator.rex.utils.media;

/**
 * Possible results of handling a single font found in a folder.
 */
public enum FolderFontOutcome {
    ADDED,
    UPDATED,
    UNCHANGED,
    KEPT_IMPORTED,
    SKIPPED,
    FAILED
}
