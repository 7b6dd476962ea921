package xyz.jalvator.rex.ui.theme

/**
 * The appearance setting for light and dark colours: always dark, always light, or following the
 * system. The preference stores the constant's name.
 */
enum class DarkMode {
  Dark,
  Light,
  System,
}
