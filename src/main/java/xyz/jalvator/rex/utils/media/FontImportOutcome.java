package xyz.jalvator.rex.utils.media;

/**
 * Possible results of importing one font file.
 */
public enum FontImportOutcome {
    ADDED,
    ALREADY_PRESENT,
    FAILED,
    SKIPPED_BATCH_LIMIT
}
