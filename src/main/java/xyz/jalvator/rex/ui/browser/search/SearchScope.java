/*
 * Choice of where a search looks, with no per-value data.
 */
package xyz.jalvator.rex.ui.browser.search;

/**
 * Defines the scope for search operations
 */
public enum SearchScope {
    ALL_STORAGE,

    CURRENT_FOLDER
}
