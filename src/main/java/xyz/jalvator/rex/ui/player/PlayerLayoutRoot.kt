package xyz.jalvator.rex.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The root of the player layout: a ConstraintLayout whose children fill it (the engine's surface
 * under the controls). It reads only the plain layout size from XML, not constraint attributes, so
 * it inflates without the constraint library's own resources, which this build leaves out.
 */
class PlayerLayoutRoot(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context) {
  init {
    attrs?.getAttributeResourceValue(ANDROID_NS, "id", NO_ID)?.let { if (it != NO_ID) id = it }
  }

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
    LayoutParams(ViewGroup.LayoutParams(context, attrs))

  private companion object {
    const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
  }
}
