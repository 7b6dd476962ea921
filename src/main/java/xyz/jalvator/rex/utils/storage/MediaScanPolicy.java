/*
 * Immutable pair of scanning flags with value equality. A secondary constructor fills in defaults
 * chosen by a bit mask.
 */
package xyz.jalvator.rex.utils.storage;

public final class MediaScanPolicy {
  public final boolean includeNoMediaContent;
  public final boolean showHiddenFiles;

  /**
   * If bit 0 of defaultsMask is set, includeNoMediaContent becomes false, and showHiddenFiles is
   * always false. For example, (true, 1) gives (false, false) and (true, 0) gives (true, false).
   */
  public MediaScanPolicy(boolean includeNoMediaContent, int defaultsMask) {
    this((defaultsMask & 1) != 0 ? false : includeNoMediaContent, false);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof MediaScanPolicy)) {
      return false;
    } else {
      MediaScanPolicy mediaScanPolicy = (MediaScanPolicy) o;
      if (this.includeNoMediaContent != mediaScanPolicy.includeNoMediaContent) {
        return false;
      } else {
        return this.showHiddenFiles == mediaScanPolicy.showHiddenFiles;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Hashes includeNoMediaContent times 31 plus showHiddenFiles, matching the field order that
    // equals checks.
    return Boolean.hashCode(this.showHiddenFiles) + (Boolean.hashCode(this.includeNoMediaContent) * 31);
  }

  @Override
  public final String toString() {
    return "MediaScanPolicy(includeNoMediaContent=" + this.includeNoMediaContent + ", showHiddenFiles=" + this.showHiddenFiles + ")";
  }

  public MediaScanPolicy(boolean includeNoMediaContent, boolean showHiddenFiles) {
    this.includeNoMediaContent = includeNoMediaContent;
    this.showHiddenFiles = showHiddenFiles;
  }
}
