/*
 * Sets search state on the view model when invoked: id 0 limits the scope to the current folder,
 * id 1 widens it to all storage, and any other id clears the query.
 */
package xyz.jalvator.rex.ui.browser.search

class SearchScreenLambda56(
    private val searchViewModel: SearchViewModel,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                searchViewModel.searchScope
                    .updateState(null, SearchScope.CURRENT_FOLDER)
            }

            1 -> {
                searchViewModel.searchScope
                    .updateState(null, SearchScope.ALL_STORAGE)
            }

            else -> {
                searchViewModel.searchQuery
                    .updateState(null, "")
            }
        }
    }
}
