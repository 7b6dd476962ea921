/*
 * Supplies the stored Float when invoked, throwing NullPointerException if it is null, whatever
 * the variant.
 */
package xyz.jalvator.rex.ui.browser.you

class YouScreenExternalSyntheticLambda112(@JvmField val value: Float?, @JvmField val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        // All three branches return the same value.
        when (variant) {
            0 -> {
                return value!!
            }
            1 -> {
                return value!!
            }
            else -> {
                return value!!
            }
        }
    }
}
