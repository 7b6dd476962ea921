package xyz.jalvator.rex.ui.player

import android.os.Looper
import `is`.xyz.jalvator.MPVLib

/**
 * Receives the engine's property changes and events (on whatever thread the engine reports them)
 * and hands them to the player on its main thread.
 */
class PlayerObserver(
  private val activity: PlayerActivity,
) : MPVLib.EventObserver {
  private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else activity.runOnUiThread(block)
  }

  private fun property(property: String, value: Any?) = onMain {
    if (!activity.isDestroyed) activity.onPropertyChanged(property, value)
  }

  override fun eventProperty(property: String) = property(property, null)

  override fun eventProperty(property: String, value: Long) = property(property, value)

  override fun eventProperty(property: String, value: Boolean) = property(property, value)

  override fun eventProperty(property: String, value: String) = property(property, value)

  override fun eventProperty(property: String, value: Double) = property(property, value)

  override fun event(eventId: Int) = onMain {
    if (!activity.isDestroyed) activity.eventDispatcher.dispatch(eventId)
  }
}
