package xyz.jalvator.rex.ui.player

/** mpv's hardware-decoding modes: [value] is what the hwdec property takes. */
enum class Decoder(val title: String, val value: String) {
  AutoCopy("Auto copy", "auto-copy"),
  Auto("Auto", "auto"),
  SW("Software", "no"),
  HW("Hardware", "mediacodec-copy"),
  HWPlus("Hardware+", "mediacodec"),
  ;

  companion object {
    /** The decoder whose [value] mpv reports (hwdec or hwdec-current); software when unknown. */
    fun fromValue(value: String?): Decoder = entries.firstOrNull { it.value == value } ?: SW
  }
}
