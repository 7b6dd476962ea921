package xyz.jalvator.rex.presentation

/**
 * Screen transition styles; RexMotion.screenTransition dispatches on the ordinal. Default stands
 * for "the style chosen in the appearance settings" and draws like ExpressiveParallax.
 */
enum class MotionStyle {
  ExpressiveParallax,
  Zoom,
  Swipe,
  Default,
  ;

  companion object {
    /** The styles offered in the appearance settings. */
    val selectablePresets: List<MotionStyle> = listOf(ExpressiveParallax, Zoom, Swipe)
  }
}
