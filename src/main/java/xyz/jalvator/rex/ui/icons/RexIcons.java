/*
 * Declares a fixed set of shared icon constants, each a MaterialSymbolIcon built once from a
 * lowercase, underscore-separated symbol name when the class first initializes. Callers read the
 * static fields directly, so every screen gets the same instances. Adding an icon means adding
 * another field with its symbol name.
 */
package xyz.jalvator.rex.ui.icons;

public abstract class RexIcons {

  public static final MaterialSymbolIcon Home = new MaterialSymbolIcon("home");
  public static final MaterialSymbolIcon VideoLibrary = new MaterialSymbolIcon("video_library");
  public static final MaterialSymbolIcon History = new MaterialSymbolIcon("history");
  public static final MaterialSymbolIcon PlaylistPlay = new MaterialSymbolIcon("playlist_play");
  public static final MaterialSymbolIcon Language = new MaterialSymbolIcon("language");
  public static final MaterialSymbolIcon Person = new MaterialSymbolIcon("person");
  /**
   * The field name and the symbol name differ here: Play wraps "play_arrow", so field names and
   * symbol strings do not map one to one.
   */
  public static final MaterialSymbolIcon Play = new MaterialSymbolIcon("play_arrow");
  public static final MaterialSymbolIcon PlayArrow = new MaterialSymbolIcon("play_arrow");
  public static final MaterialSymbolIcon Pause = new MaterialSymbolIcon("pause");
  public static final MaterialSymbolIcon SkipNext = new MaterialSymbolIcon("skip_next");
  public static final MaterialSymbolIcon SkipPrevious = new MaterialSymbolIcon("skip_previous");
  public static final MaterialSymbolIcon Subtitles = new MaterialSymbolIcon("subtitles");
  /**
   * AudioTrack uses "audiotrack" with no underscore, unlike the other multiword names.
   */
  public static final MaterialSymbolIcon AudioTrack = new MaterialSymbolIcon("audiotrack");
  public static final MaterialSymbolIcon Repeat = new MaterialSymbolIcon("repeat");
  public static final MaterialSymbolIcon RepeatOne = new MaterialSymbolIcon("repeat_one");
  public static final MaterialSymbolIcon Shuffle = new MaterialSymbolIcon("shuffle");
  public static final MaterialSymbolIcon Fullscreen = new MaterialSymbolIcon("fullscreen");
  public static final MaterialSymbolIcon Movie = new MaterialSymbolIcon("movie");
  public static final MaterialSymbolIcon Palette = new MaterialSymbolIcon("palette");
  public static final MaterialSymbolIcon Code = new MaterialSymbolIcon("code");
  public static final MaterialSymbolIcon Info = new MaterialSymbolIcon("info");
  public static final MaterialSymbolIcon Gesture = new MaterialSymbolIcon("gesture");
  /**
   * Hardware is backed by the "memory" symbol, not by one named after the field.
   */
  public static final MaterialSymbolIcon Hardware = new MaterialSymbolIcon("memory");
  public static final MaterialSymbolIcon ExpandMore = new MaterialSymbolIcon("expand_more");
  public static final MaterialSymbolIcon KeyboardArrowDown = new MaterialSymbolIcon("keyboard_arrow_down");
  public static final MaterialSymbolIcon Close = new MaterialSymbolIcon("close");
}
