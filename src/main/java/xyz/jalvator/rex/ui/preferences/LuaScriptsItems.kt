package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.ui.browser.components.getItemId

class LuaScriptsItems(
    private val items: List<Any?>,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(
        index: Any?,
    ): Any? {
        // Index must be a Number or the cast throws; an out-of-range index throws for every
        // classId.
        val itemIndex = (index as Number).toInt()

        return when (classId) {
            2 -> getItemId(items[itemIndex])
            4 -> getItemId(items[itemIndex])
            else -> {
                // The item is still read, but no value is given for it
                items[itemIndex]
                null
            }
        }
    }
}
