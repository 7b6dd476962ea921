/*
 * Mutable holder of one folder's media counts, sizes, durations and newest modification time.
 */
package xyz.jalvator.rex.utils.storage;

public final class DirectStats {
  public int videoCount;
  public int audioCount;
  public int newCount;
  public int unwatchedCount;
  public long videoSize;
  public long audioSize;
  public long videoDuration;
  public long audioDuration;
  public long latestModified;
}
