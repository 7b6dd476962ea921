/*
 * Returns true when at least one of the three boolean flags holds.
 */
package xyz.jalvator.rex.ui.player

private fun anyTrue(first: Boolean, second: Boolean, third: Boolean): Boolean = first || second || third
