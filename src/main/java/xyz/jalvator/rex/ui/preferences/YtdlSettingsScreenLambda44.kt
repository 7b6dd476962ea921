/*
 * Wraps a one-argument function so that invoking it passes false when classId is 0 and true for
 * every other classId.
 */
package xyz.jalvator.rex.ui.preferences

class YtdlSettingsScreenLambda44(val function: (Any?) -> Any?, val classId: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when(classId) {
            0 ->  {
                function(false)
                return Unit
            }
            else ->  {
                function(true)
                return Unit
            }
        }

    }

}
