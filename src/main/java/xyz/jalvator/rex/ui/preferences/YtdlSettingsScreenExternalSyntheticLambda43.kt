/*
 * Writes its single argument into one YtdlPreferences entry, with kind picking which: 0
 * auto-detect, 1 proxy, 2 geo bypass, 3 nightly, 4 domains, 5 user agent, 6 custom format.
 */
package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.preferences.YtdlPreferences

class YtdlSettingsScreenExternalSyntheticLambda43(
  val preferences: YtdlPreferences,
  val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(p0: Any?) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3) {
            if (this.kind != 4) {
              if (this.kind != 5) {
                if (this.kind != 6) {
                  // Any kind above 6, or a negative one, falls through to the quality preference;
                  // the argument must match the entry's String or Boolean type, or the cast throws
                  // ClassCastException.
                  this.preferences.qualityPreference.set(p0 as String)
                } else {
                  this.preferences.customFormat.set(p0 as String)
                }
              } else {
                this.preferences.customUserAgent.set(p0 as String)
              }
            } else {
              this.preferences.customDomains.set(p0 as String)
            }
          } else {
            this.preferences.preferNightly.set(p0 as Boolean)
          }
        } else {
          this.preferences.geoBypass.set(p0 as Boolean)
        }
      } else {
        this.preferences.proxy.set(p0 as String)
      }
    } else {
      this.preferences.autoDetectWebPages.set(p0 as Boolean)
    }
  }
}
