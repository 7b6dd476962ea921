package xyz.jalvator.rex.preferences

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A place on the player screen that holds buttons; five in landscape, four in portrait. */
@Serializable
enum class LayoutRegion(val isPortrait: Boolean) {
  TOP_LEFT(false),
  TOP_RIGHT(false),
  BOTTOM_LEFT(false),
  BOTTOM_RIGHT(false),
  CENTER(false),
  @SerialName("PORTRAIT_BOTTOM")
  PORTRAIT_BOTTOM(true),
  @SerialName("PORTRAIT_TOP_LEFT")
  PORTRAIT_TOP_LEFT(true),
  @SerialName("PORTRAIT_TOP_RIGHT")
  PORTRAIT_TOP_RIGHT(true),
  @SerialName("PORTRAIT_CENTER")
  PORTRAIT_CENTER(true),
  ;

  companion object {
    /** Declaration order: where a button sits twice, the earlier region keeps it. */
    val all: List<LayoutRegion> = entries
    val landscape: List<LayoutRegion> = entries.filter { !it.isPortrait }
    val portrait: List<LayoutRegion> = entries.filter { it.isPortrait }
  }
}

/** A fresh id for a layout node. */
internal fun newId(): String = UUID.randomUUID().toString()
