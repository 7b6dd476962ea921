package xyz.jalvator.rex.ui.theme

/** Whether the app draws dark, light, or as the system says. */
enum class DarkMode {
  Dark,
  Light,
  System,
}
