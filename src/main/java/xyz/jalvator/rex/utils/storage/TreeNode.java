/*
 * Folder node that carries its own media totals plus recursive totals, which start equal to the
 * direct ones. Identity and direct fields are final. The recursive totals, latestModified and
 * hasSubfolders are public and mutable, and LibrarySnapshot.toMediaFolder reports one set or the
 * other.
 */
package xyz.jalvator.rex.utils.storage;

public final class TreeNode {
  public final String path;
  public final String name;
  public final String parentPath;
  public final int directVideoCount;
  public final int directAudioCount;
  public final int directNewCount;
  public final int directUnwatchedCount;
  public final long directVideoSize;
  public final long directAudioSize;
  public final long directVideoDuration;
  public final long directAudioDuration;
  public final long lastModified;
  /**
   * The constructor never sets this, so every node starts as false.
   */
  public boolean hasSubfolders;
  public int recursiveVideoCount;
  public int recursiveAudioCount;
  public int recursiveNewCount;
  public int recursiveUnwatchedCount;
  public long recursiveVideoSize;
  public long recursiveAudioSize;
  public long recursiveVideoDuration;
  public long recursiveAudioDuration;
  /**
   * Starts as lastModified and is reported by toMediaFolder only for recursive views.
   */
  public long latestModified;

  public TreeNode(String path, String name, String parentPath, int directVideoCount, int directAudioCount, int directNewCount, int directUnwatchedCount, long directVideoSize, long directAudioSize, long directVideoDuration, long directAudioDuration, long lastModified) {
    // The getClass() calls throw a NullPointerException for a null path, name or parentPath before
    // any field is assigned.
    path.getClass();
    name.getClass();
    parentPath.getClass();
    this.path = path;
    this.name = name;
    this.parentPath = parentPath;
    this.directVideoCount = directVideoCount;
    this.directAudioCount = directAudioCount;
    this.directNewCount = directNewCount;
    this.directUnwatchedCount = directUnwatchedCount;
    this.directVideoSize = directVideoSize;
    this.directAudioSize = directAudioSize;
    this.directVideoDuration = directVideoDuration;
    this.directAudioDuration = directAudioDuration;
    this.lastModified = lastModified;
    // Seeding the recursive totals with the direct ones gives a leaf folder correct recursive
    // values at once, and any child totals added later stack on top of the folder's own. For
    // example, 3 direct videos give recursiveVideoCount 3.
    this.recursiveVideoCount = directVideoCount;
    this.recursiveAudioCount = directAudioCount;
    this.recursiveNewCount = directNewCount;
    this.recursiveUnwatchedCount = directUnwatchedCount;
    this.recursiveVideoSize = directVideoSize;
    this.recursiveAudioSize = directAudioSize;
    this.recursiveVideoDuration = directVideoDuration;
    this.recursiveAudioDuration = directAudioDuration;
    this.latestModified = lastModified;
  }
}
