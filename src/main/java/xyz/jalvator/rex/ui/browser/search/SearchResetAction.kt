/*
 * A no-argument callback that changes one field of the shared SearchViewModel; every classId other
 * than 0 and 1 falls through to clearing the query.
 */
package xyz.jalvator.rex.ui.browser.search

// Switches the search scope or clears the search query, depending on classId.
internal class SearchResetAction(
    private val model: SearchViewModel,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> model.searchScope.value = SearchScope.CURRENT_FOLDER
            1 -> model.searchScope.value = SearchScope.ALL_STORAGE
            else -> model.searchQuery.value = ""
        }
    }
}
