/*
 * Holds one shared ComposableLambdaImpl for each of six MainScreenComposable ids: 0 and 10 through
 * 14, which render the folder list, shorts, recently played, playlist, network streaming and you
 * screens.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$MainScreenKt` {
  /**
   * Each wrapper is built once when the object initializes. Its last argument equals the number in
   * the field name, for example -1924866152 for id 11.
   */
  @JvmField
  val `lambda$1687136683`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(0), false, 1687136683)

  @JvmField
  val `lambda$959083974`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(10), false, 959083974)

  @JvmField
  val `_lambda$_1924866152`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(11), false, -1924866152)

  @JvmField
  val `lambda$1517695823`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(12), false, 1517695823)

  @JvmField
  val `lambda$690894398`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(13), false, 690894398)

  @JvmField
  val `lambda$330434687`: ComposableLambdaImpl = ComposableLambdaImpl(MainScreenComposable(14), false, 330434687)
}
