/*
 * Writes its single argument into one YtdlPreferences entry chosen by classId. Ids 0 to 4 set
 * proxy, quality preference, custom format, user agent and custom domains as strings. Ids 5 and 6
 * set web-page auto-detection and the nightly preference as booleans, and any other id sets geo
 * bypass. The argument is cast before set, so a value of the wrong type throws ClassCastException
 * instead of being stored.
 */
package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.preferences.YtdlPreferences

class YtdlSettingsScreenLambda46(val preferences: YtdlPreferences, val classId: Int) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        when(classId) {
            0 ->  {
                preferences.proxy.set(p1 as String)
                return Unit
            }
            1 ->  {
                preferences.qualityPreference.set(p1 as String)
                return Unit
            }
            2 ->  {
                preferences.customFormat.set(p1 as String)
                return Unit
            }
            3 ->  {
                preferences.customUserAgent.set(p1 as String)
                return Unit
            }
            4 ->  {
                preferences.customDomains.set(p1 as String)
                return Unit
            }
            5 ->  {
                preferences.autoDetectWebPages.set(p1 as Boolean)
                return Unit
            }
            6 ->  {
                preferences.preferNightly.set(p1 as Boolean)
                return Unit
            }
            else ->  {
                preferences.geoBypass.set(p1 as Boolean)
                return Unit
            }
        }
    }

}
