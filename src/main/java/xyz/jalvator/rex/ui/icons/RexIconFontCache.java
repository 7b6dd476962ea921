/*
 * Keeps one static ConcurrentHashMap shared by every caller, with untyped keys and values.
 */
package xyz.jalvator.rex.ui.icons;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RexIconFontCache {

  public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
